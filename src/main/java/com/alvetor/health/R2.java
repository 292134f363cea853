/*
 * Maps resource names to fixed int ids, grouped by resource kind into the nested classes string,
 * id, drawable, dimen, attr, bool and color. Every member is a static final int with a literal
 * initializer, so Java treats it as a compile-time constant: its value is copied into each class
 * that reads it, and it may be used in switch case labels and annotation arguments. Each group
 * keeps to its own block of values, with upper halves 0x7f0f for string, 0x7f09 for id, 0x7f07 for
 * drawable, 0x7f06 for dimen, 0x7f03 for attr, 0x7f04 for bool and 0x7f05 for color. Because of
 * that, no number is shared between groups, even where a field name repeats. The ints are only
 * handles; the text, images, sizes, flags and colours they name are fetched at run time through
 * the platform's Resources calls.
 */
package com.alvetor.health;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;


/**
 * Has no fields or methods of its own and holds no state; callers use only the nested classes, as
 * in R2.id.edit. Because javac copies constant ints into the classes that use them, changing any
 * value here only takes effect in classes that are recompiled afterwards, and an older class keeps
 * the old number. Some groups write their values in decimal and others in hex, but both are
 * ordinary int literals with the same meaning.
 */
public final class R2 {
    /**
     * String resource ids in decimal. The first, 2131689472, equals 0x7f0f0000, and each field
     * after it is one greater, ending with fmt_safe_device_count at 2131689781 (0x7f0f0135), which
     * makes 310 entries. An id names a string, and Context.getString or Resources.getString
     * returns the text. Whether a formatting call needs arguments depends on that stored text,
     * which the int does not show.
     */
    public static final class string {
        /**
         * Names that begin with an uppercase letter come first, then names that begin with an
         * underscore, then lowercase ones, which is ordering by character code. The values rise in
         * the same order: Whether_to_send is 2131689580, __picker_all_image is 2131689581 and
         * abc_action_bar_home_description is 2131689594.
         */
        @StringRes
        public final static int Add_a_button_was_clicked = 2131689472;
        @StringRes
        public final static int Add_a_friend = 2131689473;
        @StringRes
        public final static int Add_group_members_fail = 2131689474;
        @StringRes
        public final static int Agree_with_failure = 2131689475;
        @StringRes
        public final static int Agreed_to_your_group_chat_application = 2131689476;
        @StringRes
        public final static int Application_and_notify = 2131689477;
        @StringRes
        public final static int Apply_to_the_group_of = 2131689478;
        @StringRes
        public final static int Are_agree_with = 2131689479;
        /**
         * Differs from are_connected_to_each_other further down only in the case of its first
         * letter. Java names are case-sensitive, so these are two separate fields: this one is
         * 2131689480 and the lowercase one is 2131689640.
         */
        @StringRes
        public final static int Are_connected_to_each_other = 2131689480;
        @StringRes
        public final static int Are_logged_out = 2131689481;
        @StringRes
        public final static int Are_moving_to_blacklist = 2131689482;
        @StringRes
        public final static int Are_removed = 2131689483;
        @StringRes
        public final static int Cant_chat_with_yourself = 2131689484;
        @StringRes
        public final static int Change_the_group_name = 2131689485;
        @StringRes
        public final static int Confirm_password_cannot_be_empty = 2131689486;
        @StringRes
        public final static int Connection_failure = 2131689487;
        @StringRes
        public final static int Current_version = 2131689488;
        @StringRes
        public final static int Delete_failed = 2131689489;
        @StringRes
        public final static int Delete_the_contact = 2131689490;
        @StringRes
        public final static int Did_not_download = 2131689491;
        @StringRes
        public final static int Dissolve_group_chat_tofail = 2131689492;
        @StringRes
        public final static int Download_the_pictures = 2131689493;
        @StringRes
        public final static int Download_the_pictures_new = 2131689494;
        @StringRes
        public final static int Empty_the_chat_record = 2131689495;
        @StringRes
        public final static int Exit_the_group_chat = 2131689496;
        @StringRes
        public final static int Exit_the_group_chat_failure = 2131689497;
        @StringRes
        public final static int Failed_to_create_groups = 2131689498;
        @StringRes
        public final static int Failed_to_download_file = 2131689499;
        @StringRes
        public final static int Failed_to_get_group_chat_information = 2131689500;
        @StringRes
        public final static int Failed_to_join_the_group_chat = 2131689501;
        @StringRes
        public final static int File_does_not_exist = 2131689502;
        @StringRes
        public final static int Group_chat = 2131689503;
        @StringRes
        public final static int Group_chat_information = 2131689504;
        @StringRes
        public final static int Group_chat_profile = 2131689505;
        @StringRes
        public final static int Group_name_cannot_be_empty = 2131689506;
        @StringRes
        public final static int Group_of_Lord = 2131689507;
        @StringRes
        public final static int Hands_free = 2131689508;
        @StringRes
        public final static int Has_agreed_to = 2131689509;
        @StringRes
        public final static int Has_agreed_to_your_friend_request = 2131689510;
        @StringRes
        public final static int Has_been_cancelled = 2131689511;
        @StringRes
        public final static int Has_refused_to = 2131689512;
        @StringRes
        public final static int Have_downloaded = 2131689513;
        @StringRes
        public final static int In_the_call = 2131689514;
        @StringRes
        public final static int Into_the_blacklist = 2131689515;
        @StringRes
        public final static int Introduction = 2131689516;
        @StringRes
        public final static int Invite_you_to_join_a_group_chat = 2131689517;
        @StringRes
        public final static int Is_download_voice_click_later = 2131689518;
        @StringRes
        public final static int Is_landing = 2131689519;
        @StringRes
        public final static int Is_moved_into_blacklist = 2131689520;
        @StringRes
        public final static int Is_not_yet_connected_to_the_server = 2131689521;
        @StringRes
        public final static int Is_sending_a_request = 2131689522;
        @StringRes
        public final static int Is_the_registered = 2131689523;
        @StringRes
        public final static int Is_to_create_a_group_chat = 2131689524;
        @StringRes
        public final static int Is_unblock = 2131689525;
        @StringRes
        public final static int Join_the_group_chat = 2131689526;
        @StringRes
        public final static int Log_Upload_failed = 2131689527;
        @StringRes
        public final static int Log_uploaded_successfully = 2131689528;
        @StringRes
        public final static int Login_failed = 2131689529;
        @StringRes
        public final static int Logoff_notification = 2131689530;
        @StringRes
        public final static int Making_sure_your_location = 2131689531;
        @StringRes
        public final static int Modify_the_group_name_successful = 2131689532;
        @StringRes
        public final static int Move_into_blacklist_failure = 2131689533;
        @StringRes
        public final static int Move_into_blacklist_success = 2131689534;
        @StringRes
        public final static int Move_into_the_blacklist_new = 2131689535;
        @StringRes
        public final static int Network_error = 2131689536;
        @StringRes
        public final static int Not_Set = 2131689537;
        @StringRes
        public final static int Open_group_chat = 2131689538;
        @StringRes
        public final static int Open_group_members_invited = 2131689539;
        @StringRes
        public final static int Open_the_equipment_failure = 2131689540;
        @StringRes
        public final static int Password_cannot_be_empty = 2131689541;
        @StringRes
        public final static int Please_enter_a_username = 2131689542;
        @StringRes
        public final static int Recording_without_permission = 2131689543;
        @StringRes
        public final static int Refused = 2131689544;
        @StringRes
        public final static int Registered_successfully = 2131689545;
        @StringRes
        public final static int Remove_the_notification = 2131689546;
        @StringRes
        public final static int Removed_from_the_failure = 2131689547;
        @StringRes
        public final static int Request_add_buddy_failure = 2131689548;
        @StringRes
        public final static int Request_to_add_you_as_a_friend = 2131689549;
        @StringRes
        public final static int Request_to_join = 2131689550;
        @StringRes
        public final static int Select_the_contact = 2131689551;
        @StringRes
        public final static int Send_the_following_pictures = 2131689552;
        @StringRes
        public final static int Send_voice_need_sdcard_support = 2131689553;
        @StringRes
        public final static int Shielding_of_the_message = 2131689554;
        @StringRes
        public final static int Sync_Groups_From_Server = 2131689555;
        @StringRes
        public final static int The_delete_button_is_clicked = 2131689556;
        @StringRes
        public final static int The_file_is_not_greater_than_10_m = 2131689557;
        @StringRes
        public final static int The_new_group_chat = 2131689558;
        @StringRes
        public final static int The_other_is_hang_up = 2131689559;
        @StringRes
        public final static int The_other_is_not_online = 2131689560;
        @StringRes
        public final static int The_other_is_on_the_phone = 2131689561;
        @StringRes
        public final static int The_other_is_on_the_phone_please = 2131689562;
        @StringRes
        public final static int The_other_party_did_not_answer = 2131689563;
        @StringRes
        public final static int The_other_party_did_not_answer_new = 2131689564;
        @StringRes
        public final static int The_other_party_has_refused_to = 2131689565;
        @StringRes
        public final static int The_other_party_is_not_online = 2131689566;
        @StringRes
        public final static int The_other_party_refused_to_accept = 2131689567;
        @StringRes
        public final static int The_recording_time_is_too_short = 2131689568;
        @StringRes
        public final static int The_video_to_start = 2131689569;
        @StringRes
        public final static int This_user_is_already_your_friend = 2131689570;
        @StringRes
        public final static int To_join_the_chat = 2131689571;
        @StringRes
        public final static int Two_input_password = 2131689572;
        @StringRes
        public final static int Upload_the_log = 2131689573;
        @StringRes
        public final static int User_already_exists = 2131689574;
        @StringRes
        public final static int User_name_cannot_be_empty = 2131689575;
        @StringRes
        public final static int Version_number_is_wrong = 2131689576;
        @StringRes
        public final static int Video_footage = 2131689577;
        @StringRes
        public final static int Whether_the_public = 2131689578;
        @StringRes
        public final static int Whether_to_empty_all_chats = 2131689579;
        @StringRes
        public final static int Whether_to_send = 2131689580;
        /**
         * The thirteen __picker_ entries run from 2131689581 to 2131689593. Their double
         * underscore puts them after every uppercase name and before every lowercase one.
         */
        @StringRes
        public final static int __picker_all_image = 2131689581;
        @StringRes
        public final static int __picker_cancel = 2131689582;
        @StringRes
        public final static int __picker_confirm_to_delete = 2131689583;
        /**
         * drawable.__picker_delete has the same simple name but is a different constant,
         * 0x7f070005. Nested classes are separate namespaces, so the group prefix (string or
         * drawable) is what selects the value.
         */
        @StringRes
        public final static int __picker_delete = 2131689584;
        @StringRes
        public final static int __picker_deleted_a_photo = 2131689585;
        @StringRes
        public final static int __picker_done = 2131689586;
        @StringRes
        public final static int __picker_done_with_count = 2131689587;
        @StringRes
        public final static int __picker_image_count = 2131689588;
        @StringRes
        public final static int __picker_image_index = 2131689589;
        @StringRes
        public final static int __picker_over_max_count_tips = 2131689590;
        @StringRes
        public final static int __picker_title = 2131689591;
        @StringRes
        public final static int __picker_undo = 2131689592;
        @StringRes
        public final static int __picker_yes = 2131689593;
        /**
         * The abc_ entries run from 2131689594 to 2131689624, 31 values in a row. Like every field
         * here, each is only an id until it is resolved through Resources.
         */
        @StringRes
        public final static int abc_action_bar_home_description = 2131689594;
        @StringRes
        public final static int abc_action_bar_home_description_format = 2131689595;
        @StringRes
        public final static int abc_action_bar_home_subtitle_description_format = 2131689596;
        @StringRes
        public final static int abc_action_bar_up_description = 2131689597;
        @StringRes
        public final static int abc_action_menu_overflow_description = 2131689598;
        @StringRes
        public final static int abc_action_mode_done = 2131689599;
        @StringRes
        public final static int abc_activity_chooser_view_see_all = 2131689600;
        @StringRes
        public final static int abc_activitychooserview_choose_application = 2131689601;
        @StringRes
        public final static int abc_capital_off = 2131689602;
        @StringRes
        public final static int abc_capital_on = 2131689603;
        @StringRes
        public final static int abc_font_family_body_1_material = 2131689604;
        @StringRes
        public final static int abc_font_family_body_2_material = 2131689605;
        @StringRes
        public final static int abc_font_family_button_material = 2131689606;
        @StringRes
        public final static int abc_font_family_caption_material = 2131689607;
        @StringRes
        public final static int abc_font_family_display_1_material = 2131689608;
        @StringRes
        public final static int abc_font_family_display_2_material = 2131689609;
        @StringRes
        public final static int abc_font_family_display_3_material = 2131689610;
        @StringRes
        public final static int abc_font_family_display_4_material = 2131689611;
        @StringRes
        public final static int abc_font_family_headline_material = 2131689612;
        @StringRes
        public final static int abc_font_family_menu_material = 2131689613;
        @StringRes
        public final static int abc_font_family_subhead_material = 2131689614;
        @StringRes
        public final static int abc_font_family_title_material = 2131689615;
        @StringRes
        public final static int abc_search_hint = 2131689616;
        @StringRes
        public final static int abc_searchview_description_clear = 2131689617;
        @StringRes
        public final static int abc_searchview_description_query = 2131689618;
        @StringRes
        public final static int abc_searchview_description_search = 2131689619;
        @StringRes
        public final static int abc_searchview_description_submit = 2131689620;
        @StringRes
        public final static int abc_searchview_description_voice = 2131689621;
        @StringRes
        public final static int abc_shareactionprovider_share_with = 2131689622;
        @StringRes
        public final static int abc_shareactionprovider_share_with_application = 2131689623;
        @StringRes
        public final static int abc_toolbar_collapse_description = 2131689624;
        @StringRes
        public final static int about_family = 2131689625;
        @StringRes
        public final static int account = 2131689626;
        @StringRes
        public final static int add_device = 2131689627;
        @StringRes
        public final static int add_friend = 2131689628;
        @StringRes
        public final static int add_public_chat_room = 2131689629;
        @StringRes
        public final static int add_public_group_chat = 2131689630;
        @StringRes
        public final static int add_text = 2131689631;
        @StringRes
        public final static int address_book = 2131689632;
        @StringRes
        public final static int agree = 2131689633;
        @StringRes
        public final static int agreement_name = 2131689634;
        @StringRes
        public final static int album = 2131689635;
        @StringRes
        public final static int all_members = 2131689636;
        @StringRes
        public final static int answer = 2131689637;
        /**
         * app_name is 2131689638 (0x7f0f00a6). Code that needs its text must resolve it with
         * getString, not print the int.
         */
        @StringRes
        public final static int app_name = 2131689638;
        @StringRes
        public final static int appbar_scrolling_view_behavior = 2131689639;
        /**
         * The lowercase partner of Are_connected_to_each_other. The two values are 160 apart
         * (2131689640 − 2131689480) because every name starting with an uppercase letter, and
         * every __picker_ and abc_ name, sorts between them.
         */
        @StringRes
        public final static int are_connected_to_each_other = 2131689640;
        @StringRes
        public final static int are_empty_group_of_news = 2131689641;
        @StringRes
        public final static int attach_file = 2131689642;
        @StringRes
        public final static int attach_location = 2131689643;
        @StringRes
        public final static int attach_picture = 2131689644;
        @StringRes
        public final static int attach_smile = 2131689645;
        @StringRes
        public final static int attach_take_pic = 2131689646;
        @StringRes
        public final static int attach_video = 2131689647;
        @StringRes
        public final static int attach_video_call = 2131689648;
        @StringRes
        public final static int attach_voice_call = 2131689649;
        /**
         * drawable.back is a separate constant, 0x7f070078, while this one is 2131689650
         * (0x7f0f00b2). A call that needs the image must name the drawable group explicitly.
         */
        @StringRes
        public final static int back = 2131689650;
        @StringRes
        public final static int back_to_login = 2131689651;
        @StringRes
        public final static int be_removing = 2131689652;
        @StringRes
        public final static int begin_date = 2131689653;
        @StringRes
        public final static int being_added = 2131689654;
        @StringRes
        public final static int bind_gateway = 2131689655;
        @StringRes
        public final static int black_item = 2131689656;
        @StringRes
        public final static int blacklist = 2131689657;
        /**
         * blood_oxygen (2131689658) and blood_oxygen_unit (2131689659) are adjacent only because
         * of name order. Nothing links them, so code that shows a reading with its unit must fetch
         * each id on its own.
         */
        @StringRes
        public final static int blood_oxygen = 2131689658;
        @StringRes
        public final static int blood_oxygen_unit = 2131689659;
        @StringRes
        public final static int blood_pressure = 2131689660;
        @StringRes
        public final static int blood_pressure_unit = 2131689661;
        @StringRes
        public final static int blood_sugar = 2131689662;
        @StringRes
        public final static int blood_sugar_unit = 2131689663;
        @StringRes
        public final static int bmi = 2131689664;
        @StringRes
        public final static int bmi_str = 2131689665;
        @StringRes
        public final static int bmi_unit = 2131689666;
        @StringRes
        public final static int body_temp = 2131689667;
        @StringRes
        public final static int body_temp_unit = 2131689668;
        @StringRes
        public final static int body_weight = 2131689669;
        @StringRes
        public final static int body_weight_unit = 2131689670;
        @StringRes
        public final static int book_black = 2131689671;
        @StringRes
        public final static int bottom_sheet_behavior = 2131689672;
        @StringRes
        public final static int break_connected = 2131689673;
        @StringRes
        public final static int button_add = 2131689674;
        @StringRes
        public final static int button_cancel = 2131689675;
        @StringRes
        public final static int button_logout = 2131689676;
        @StringRes
        public final static int button_pushtotalk = 2131689677;
        @StringRes
        public final static int button_save = 2131689678;
        @StringRes
        public final static int button_search = 2131689679;
        @StringRes
        public final static int button_send = 2131689680;
        @StringRes
        public final static int button_uploadlog = 2131689681;
        @StringRes
        public final static int call_duration = 2131689682;
        @StringRes
        public final static int call_version_inconsistent = 2131689683;
        @StringRes
        public final static int can_not_connect_chat_server_connection = 2131689684;
        @StringRes
        public final static int cancel = 2131689685;
        @StringRes
        public final static int cant_find_pictures = 2131689686;
        @StringRes
        public final static int capture_image = 2131689687;
        @StringRes
        public final static int change_the_group_name_failed_please = 2131689688;
        /**
         * Like every other entry, this holds only the id 2131689689. Any placeholder the text
         * contains is known only by reading the string resource.
         */
        @StringRes
        public final static int character_counter_pattern = 2131689689;
        @StringRes
        public final static int charge = 2131689690;
        @StringRes
        public final static int chat = 2131689691;
        @StringRes
        public final static int chat_room = 2131689692;
        @StringRes
        public final static int chatroom_allow_owner_leave = 2131689693;
        @StringRes
        public final static int chatset = 2131689694;
        @StringRes
        public final static int chatting_is_dissolution = 2131689695;
        @StringRes
        public final static int clear_all_records = 2131689696;
        @StringRes
        public final static int clear_records = 2131689697;
        @StringRes
        public final static int compare_to_prev = 2131689698;
        @StringRes
        public final static int complete = 2131689699;
        @StringRes
        public final static int confirm_forward_to = 2131689700;
        @StringRes
        public final static int confirm_resend = 2131689701;
        @StringRes
        public final static int confirm_the_members = 2131689702;
        @StringRes
        public final static int confirmpassword = 2131689703;
        @StringRes
        public final static int connect_conflict = 2131689704;
        @StringRes
        public final static int connect_failuer_toast = 2131689705;
        @StringRes
        public final static int connect_success = 2131689706;
        @StringRes
        public final static int connected = 2131689707;
        @StringRes
        public final static int connected_and_measure = 2131689708;
        @StringRes
        public final static int connected_failure = 2131689709;
        @StringRes
        public final static int connecting = 2131689710;
        /**
         * The lowercase twin of Connection_failure, the field holding 2131689487. Each resolves to
         * its own string resource.
         */
        @StringRes
        public final static int connection_failure = 2131689711;
        @StringRes
        public final static int consultation_registration = 2131689712;
        @StringRes
        public final static int copy = 2131689713;
        @StringRes
        public final static int copy_message = 2131689714;
        @StringRes
        public final static int create_family = 2131689715;
        @StringRes
        public final static int date_design = 2131689716;
        @StringRes
        public final static int date_time_design = 2131689717;
        @StringRes
        public final static int define_roundedimageview = 2131689718;
        @StringRes
        public final static int delete = 2131689719;
        @StringRes
        public final static int delete_conversation = 2131689720;
        @StringRes
        public final static int delete_conversation_messages = 2131689721;
        @StringRes
        public final static int delete_message = 2131689722;
        @StringRes
        public final static int delete_video = 2131689723;
        @StringRes
        public final static int delete_voice = 2131689724;
        @StringRes
        public final static int deleting = 2131689725;
        @StringRes
        public final static int developing = 2131689726;
        @StringRes
        public final static int device_not_found = 2131689727;
        @StringRes
        public final static int device_table = 2131689728;
        @StringRes
        public final static int diagnose = 2131689729;
        @StringRes
        public final static int diastolic_pressure = 2131689730;
        @StringRes
        public final static int did_not_answer = 2131689731;
        @StringRes
        public final static int direct_call = 2131689732;
        @StringRes
        public final static int dismiss_group = 2131689733;
        @StringRes
        public final static int dissolution_group_hint = 2131689734;
        @StringRes
        public final static int dl_cancel = 2131689735;
        @StringRes
        public final static int dl_msg_local_upload = 2131689736;
        @StringRes
        public final static int dl_msg_take_photo = 2131689737;
        @StringRes
        public final static int dl_ok = 2131689738;
        @StringRes
        public final static int dl_title_upload_photo = 2131689739;
        @StringRes
        public final static int dl_update_nick = 2131689740;
        @StringRes
        public final static int dl_update_photo = 2131689741;
        @StringRes
        public final static int dl_waiting = 2131689742;
        /**
         * id.does_label has the same name with the value 0x7f090175. A view lookup needs the id
         * one, and setText(int) needs this one, 2131689743.
         */
        @StringRes
        public final static int does_label = 2131689743;
        @StringRes
        public final static int does_unit = 2131689744;
        @StringRes
        public final static int downwaiting = 2131689745;
        @StringRes
        public final static int dynamic_expression = 2131689746;
        @StringRes
        public final static int dynamic_measure = 2131689747;
        @StringRes
        public final static int ease_user_remove = 2131689748;
        /**
         * id.ecg shares this name with the value 0x7f09017c. This string ecg is 2131689749
         * (0x7f0f0115), so passing it to findViewById looks up a view by a number that no id field
         * here holds.
         */
        @StringRes
        public final static int ecg = 2131689749;
        @StringRes
        public final static int ecg_unit = 2131689750;
        @StringRes
        public final static int edit = 2131689751;
        @StringRes
        public final static int edit_drug = 2131689752;
        @StringRes
        public final static int egc = 2131689753;
        @StringRes
        public final static int egc_state_design = 2131689754;
        /**
         * id.egc_unit (0x7f09018c) has the same name. This one, 2131689755, is the text id.
         */
        @StringRes
        public final static int egc_unit = 2131689755;
        /**
         * Another name used in two groups. id.end_date is 0x7f090194 and this string is
         * 2131689756.
         */
        @StringRes
        public final static int end_date = 2131689756;
        @StringRes
        public final static int error_send_invalid_content = 2131689757;
        @StringRes
        public final static int error_send_not_in_the_group = 2131689758;
        @StringRes
        public final static int every_day = 2131689759;
        /**
         * exit_family appears in three groups: here as 2131689760, as id.exit_family 0x7f0901a3
         * and as drawable.exit_family 0x7f070192. Each fits a different resource call.
         */
        @StringRes
        public final static int exit_family = 2131689760;
        @StringRes
        public final static int exit_group = 2131689761;
        @StringRes
        public final static int exit_group_hint = 2131689762;
        /**
         * export_report is also an id field (0x7f0901a6). The two values are unrelated apart from
         * the shared name.
         */
        @StringRes
        public final static int export_report = 2131689763;
        @StringRes
        public final static int expression = 2131689764;
        @StringRes
        public final static int failed_to_load_data = 2131689765;
        @StringRes
        public final static int failed_to_move_into = 2131689766;
        /**
         * drawable.family (0x7f07019a) shares this name; this string is 2131689767.
         */
        @StringRes
        public final static int family = 2131689767;
        @StringRes
        public final static int file = 2131689768;
        /**
         * id.finish is 0x7f0901c1 and this string finish is 2131689769. Both are ints, so only the
         * annotation and the group prefix tell them apart.
         */
        @StringRes
        public final static int finish = 2131689769;
        /**
         * The twelve fmt_ entries run from 2131689770 to 2131689781. The number and type of
         * arguments a formatted getString call needs must be read from each string resource;
         * nothing in these ints enforces it.
         */
        @StringRes
        public final static int fmt_blood_oxygen_range = 2131689770;
        @StringRes
        public final static int fmt_body_temp_range = 2131689771;
        @StringRes
        public final static int fmt_diastolic_pressure_range = 2131689772;
        @StringRes
        public final static int fmt_get_verify_code_again = 2131689773;
        @StringRes
        public final static int fmt_medicine_count = 2131689774;
        @StringRes
        public final static int fmt_medicine_use_number = 2131689775;
        @StringRes
        public final static int fmt_percent = 2131689776;
        @StringRes
        public final static int fmt_plan_count = 2131689777;
        @StringRes
        public final static int fmt_plan_running = 2131689778;
        @StringRes
        public final static int fmt_plan_running_count = 2131689779;
        @StringRes
        public final static int fmt_plan_warning_count = 2131689780;
        /**
         * Last string id, 2131689781 (0x7f0f0135). The ids from 2131689472 up to here step by one
         * with no gaps.
         */
        @StringRes
        public final static int fmt_safe_device_count = 2131689781;
    }

    public static final class id {
        @IdRes
        public static final int diastolic_pressure_value=0x7f090172;

        @IdRes
        public static final int disableHome=0x7f090173;

        @IdRes
        public static final int does=0x7f090174;

        @IdRes
        public static final int does_label=0x7f090175;

        @IdRes
        public static final int done=0x7f090176;

        @IdRes
        public static final int dot=0x7f090177;

        @IdRes
        public static final int dot_unread=0x7f090178;

        @IdRes
        public static final int dynamic_check_box=0x7f090179;

        @IdRes
        public static final int dynamic_content_layout=0x7f09017a;

        @IdRes
        public static final int dynamic_layout=0x7f09017b;

        @IdRes
        public static final int ecg=0x7f09017c;

        /**
         * Shares the name edit with string.edit (0x7f0f0117). This view id is 0x7f09017d.
         */
        @IdRes
        public static final int edit=0x7f09017d;

        /**
         * The order here is by character code, so an uppercase letter after "edit" sorts before
         * the underscore. editIV is 0x7f09017e, editLimitTV 0x7f09017f, editLimitValueTV
         * 0x7f090180, editPlanIV 0x7f090181, and only then edit_flag at 0x7f090182.
         */
        @IdRes
        public static final int editIV=0x7f09017e;

        @IdRes
        public static final int editLimitTV=0x7f09017f;

        @IdRes
        public static final int editLimitValueTV=0x7f090180;

        @IdRes
        public static final int editPlanIV=0x7f090181;

        @IdRes
        public static final int edit_flag=0x7f090182;

        @IdRes
        public static final int edit_gatemagnetic_time=0x7f090183;

        @IdRes
        public static final int edit_infrared_time=0x7f090184;

        @IdRes
        public static final int edit_query=0x7f090185;

        @IdRes
        public static final int editor_info=0x7f090186;

        @IdRes
        public static final int edittext_layout=0x7f090187;

        @IdRes
        public static final int effectiveET=0x7f090188;

        @IdRes
        public static final int egc_name=0x7f090189;

        @IdRes
        public static final int egc_name_flag=0x7f09018a;

        @IdRes
        public static final int egc_state=0x7f09018b;

        @IdRes
        public static final int egc_unit=0x7f09018c;

        @IdRes
        public static final int egc_value=0x7f09018d;

        @IdRes
        public static final int emergency_contact=0x7f09018e;

        @IdRes
        public static final int emojicon=0x7f09018f;

        @IdRes
        public static final int emojicon_menu_container=0x7f090190;

        /**
         * end (0x7f090191) is followed by endDateTV and endTimeTV before end_date (0x7f090194),
         * again because uppercase letters sort before the underscore.
         */
        @IdRes
        public static final int end=0x7f090191;

        @IdRes
        public static final int endDateTV=0x7f090192;

        @IdRes
        public static final int endTimeTV=0x7f090193;

        @IdRes
        public static final int end_date=0x7f090194;

        @IdRes
        public static final int end_layout=0x7f090195;

        @IdRes
        public static final int end_padder=0x7f090196;

        @IdRes
        public static final int end_time=0x7f090197;

        @IdRes
        public static final int enterAlways=0x7f090198;

        @IdRes
        public static final int enterAlwaysCollapsed=0x7f090199;

        @IdRes
        public static final int equipment=0x7f09019a;

        @IdRes
        public static final int equipmentLL=0x7f09019b;

        @IdRes
        public static final int equipmentNameTV=0x7f09019c;

        @IdRes
        public static final int equipment_avatar=0x7f09019d;

        @IdRes
        public static final int equipment_info=0x7f09019e;

        @IdRes
        public static final int errorIV=0x7f09019f;

        @IdRes
        public static final int et_sendmessage=0x7f0901a0;

        @IdRes
        public static final int exitGroupBtn=0x7f0901a1;

        @IdRes
        public static final int exitUntilCollapsed=0x7f0901a2;

        /**
         * Same name as string.exit_family and drawable.exit_family. This view id is 0x7f0901a3.
         */
        @IdRes
        public static final int exit_family=0x7f0901a3;

        @IdRes
        public static final int expand_activities_button=0x7f0901a4;

        @IdRes
        public static final int expanded_menu=0x7f0901a5;

        @IdRes
        public static final int export_report=0x7f0901a6;

        @IdRes
        public static final int extend_menu=0x7f0901a7;

        @IdRes
        public static final int extend_menu_container=0x7f0901a8;

        @IdRes
        public static final int fab=0x7f0901a9;

        @IdRes
        public static final int face_dot=0x7f0901aa;

        @IdRes
        public static final int face_dots_container=0x7f0901ab;

        @IdRes
        public static final int face_img=0x7f0901ac;

        @IdRes
        public static final int face_text=0x7f0901ad;

        @IdRes
        public static final int face_viewpager=0x7f0901ae;

        @IdRes
        public static final int familiy_layout=0x7f0901af;

        @IdRes
        public static final int familyCreateBtn=0x7f0901b0;

        @IdRes
        public static final int familyCreateNickET=0x7f0901b1;

        @IdRes
        public static final int familyCreateSkipLL=0x7f0901b2;

        @IdRes
        public static final int familyCreateView=0x7f0901b3;

        @IdRes
        public static final int familyJoinBtn=0x7f0901b4;

        @IdRes
        public static final int familyJoinKeyET=0x7f0901b5;

        @IdRes
        public static final int familyJoinSkipLL=0x7f0901b6;

        @IdRes
        public static final int familyJoinView=0x7f0901b7;

        @IdRes
        public static final int family_avatar=0x7f0901b8;

        @IdRes
        public static final int family_layout=0x7f0901b9;

        @IdRes
        public static final int family_name=0x7f0901ba;

        @IdRes
        public static final int family_qr_code=0x7f0901bb;

        @IdRes
        public static final int family_secret=0x7f0901bc;

        @IdRes
        public static final int fen_lei_title=0x7f0901bd;

        @IdRes
        public static final int fill=0x7f0901be;

        @IdRes
        public static final int fill_horizontal=0x7f0901bf;

        @IdRes
        public static final int fill_vertical=0x7f0901c0;

        @IdRes
        public static final int finish=0x7f0901c1;

        @IdRes
        public static final int finishBtn=0x7f0901c2;

        @IdRes
        public static final int first=0x7f0901c3;

        @IdRes
        public static final int fit_center=0x7f0901c4;

        @IdRes
        public static final int fit_end=0x7f0901c5;

        @IdRes
        public static final int fit_start=0x7f0901c6;

        @IdRes
        public static final int fit_xy=0x7f0901c7;

        @IdRes
        public static final int fixed=0x7f0901c8;

        @IdRes
        public static final int fl_error_item=0x7f0901c9;

        @IdRes
        public static final int floating_header=0x7f0901ca;

        @IdRes
        public static final int forgetBackLL=0x7f0901cb;

        @IdRes
        public static final int forgetCodeBtn=0x7f0901cc;

        @IdRes
        public static final int forgetCodeET=0x7f0901cd;

        @IdRes
        public static final int forgetCompleteBtn=0x7f0901ce;

        @IdRes
        public static final int forgetPhoneET=0x7f0901cf;

        @IdRes
        public static final int forgetPwdET=0x7f0901d0;

        @IdRes
        public static final int forgetPwdView=0x7f0901d1;

        /**
         * forget_password comes after the camel-case forget... names (forgetBackLL at 0x7f0901cb
         * up to forgetPwdView at 0x7f0901d1) and sits at 0x7f0901d2.
         */
        @IdRes
        public static final int forget_password=0x7f0901d2;

        /**
         * The number in these names does not set their order: fourET is 0x7f0901d3, oneET
         * 0x7f0902e0, threeET 0x7f090402 and twoET 0x7f090450. Code that handles the first to
         * fourth field in turn must list the constants explicitly instead of computing them from
         * one another.
         */
        @IdRes
        public static final int fourET=0x7f0901d3;

        @IdRes
        public static final int fourIV=0x7f0901d4;

        @IdRes
        public static final int fourLL=0x7f0901d5;

        @IdRes
        public static final int fourTimeLL=0x7f0901d6;

        @IdRes
        public static final int fourTimeTV=0x7f0901d7;

        @IdRes
        public static final int fu_wu_code=0x7f0901d8;

        @IdRes
        public static final int function_layout=0x7f0901d9;

        @IdRes
        public static final int function_layout_row_1=0x7f0901da;

        @IdRes
        public static final int function_layout_row_2=0x7f0901db;

        @IdRes
        public static final int getMessageIV=0x7f0901dc;

        /**
         * drawable.get_verify_code has the same name with the value 0x7f0701a3. This view id is
         * 0x7f0901dd.
         */
        @IdRes
        public static final int get_verify_code=0x7f0901dd;

        @IdRes
        public static final int goodThingTV=0x7f0901de;

        @IdRes
        public static final int govLL=0x7f0901df;

        @IdRes
        public static final int govRecyclerView=0x7f0901e0;

        @IdRes
        public static final int govScoreTV=0x7f0901e1;

        @IdRes
        public static final int govScore_View=0x7f0901e2;

        @IdRes
        public static final int gov_allowance=0x7f0901e3;

        @IdRes
        public static final int gridview=0x7f0901e4;

        @IdRes
        public static final int group_info=0x7f0901e5;

        @IdRes
        public static final int group_name=0x7f0901e6;

        @IdRes
        public static final int gu_ge_hanliang_title=0x7f0901e7;

        @IdRes
        public static final int guanai_container=0x7f0901e8;

        /**
         * handle_0, handle_1 and handle_2 are consecutive, 0x7f0901e9 to 0x7f0901eb. The next
         * field, header, follows at 0x7f0901ec, so a count above three runs into an unrelated id.
         */
        @IdRes
        public static final int handle_0=0x7f0901e9;

        @IdRes
        public static final int handle_1=0x7f0901ea;

        @IdRes
        public static final int handle_2=0x7f0901eb;

        @IdRes
        public static final int header=0x7f0901ec;

        @IdRes
        public static final int header_bar=0x7f0901ed;

        @IdRes
        public static final int health_state=0x7f0901ee;

        @IdRes
        public static final int health_videos=0x7f0901ef;

        @IdRes
        public static final int healthy=0x7f0901f0;

        @IdRes
        public static final int heartTV=0x7f0901f1;

        @IdRes
        public static final int heartValueTV=0x7f0901f2;

        @IdRes
        public static final int heartValueUnitTV=0x7f0901f3;

        @IdRes
        public static final int heartView=0x7f0901f4;

        @IdRes
        public static final int heart_rate_layout=0x7f0901f5;

        @IdRes
        public static final int heart_rate_name=0x7f0901f6;

        @IdRes
        public static final int heart_rate_name_flag=0x7f0901f7;

        @IdRes
        public static final int heart_rate_unit=0x7f0901f8;

        @IdRes
        public static final int heart_rate_value=0x7f0901f9;

        @IdRes
        public static final int highET=0x7f0901fa;

        @IdRes
        public static final int highView=0x7f0901fb;

        @IdRes
        public static final int history_tip_code=0x7f0901fc;

        @IdRes
        public static final int home=0x7f0901fd;

        @IdRes
        public static final int homeAsUp=0x7f0901fe;

        @IdRes
        public static final int horizontal=0x7f0901ff;

        @IdRes
        public static final int hour=0x7f090200;

        @IdRes
        public static final int hour1TV=0x7f090201;

        @IdRes
        public static final int hour2TV=0x7f090202;

        @IdRes
        public static final int icon=0x7f090203;

        @IdRes
        public static final int iconIV=0x7f090204;

        @IdRes
        public static final int iconLayout=0x7f090205;

        @IdRes
        public static final int icon_group=0x7f090206;

        @IdRes
        public static final int idCardET=0x7f090207;

        /**
         * Despite the "id_" prefix these are ordinary view ids in the same sequence, 0x7f090208 to
         * 0x7f09020a.
         */
        @IdRes
        public static final int id_recorder_dialog_icon=0x7f090208;

        @IdRes
        public static final int id_recorder_dialog_label=0x7f090209;

        @IdRes
        public static final int id_recorder_dialog_voice=0x7f09020a;

        @IdRes
        public static final int ifRoom=0x7f09020b;

        @IdRes
        public static final int image=0x7f09020c;

        @IdRes
        public static final int imageView=0x7f09020d;

        @IdRes
        public static final int image_container=0x7f09020e;

        @IdRes
        public static final int import_report=0x7f09020f;

        @IdRes
        public static final int indicatorInside=0x7f090210;

        @IdRes
        public static final int indicator_view=0x7f090211;

        @IdRes
        public static final int info=0x7f090212;

        @IdRes
        public static final int infoCycleIV=0x7f090213;

        @IdRes
        public static final int infoLL=0x7f090214;

        @IdRes
        public static final int infoRL=0x7f090215;

        @IdRes
        public static final int infoTV=0x7f090216;

        @IdRes
        public static final int inner_bottom_line=0x7f090217;

        @IdRes
        public static final int inputET=0x7f090218;

        @IdRes
        public static final int input_layout=0x7f090219;

        @IdRes
        public static final int input_menu=0x7f09021a;

        @IdRes
        public static final int input_part=0x7f09021b;

        @IdRes
        public static final int input_type=0x7f09021c;

        @IdRes
        public static final int invisible=0x7f09021d;

        @IdRes
        public static final int is_select=0x7f09021e;

        @IdRes
        public static final int itemLL=0x7f09021f;

        @IdRes
        public static final int itemRV=0x7f090220;

        @IdRes
        public static final int item_click=0x7f090221;

        @IdRes
        public static final int item_touch_helper_previous_elevation=0x7f090222;

        @IdRes
        public static final int iv_call_icon=0x7f090223;

        @IdRes
        public static final int iv_dir_cover=0x7f090224;

        @IdRes
        public static final int iv_expression=0x7f090225;

        @IdRes
        public static final int iv_face_checked=0x7f090226;

        @IdRes
        public static final int iv_face_normal=0x7f090227;

        @IdRes
        public static final int iv_handsfree=0x7f090228;

        @IdRes
        public static final int iv_icon=0x7f090229;

        @IdRes
        public static final int iv_mute=0x7f09022a;

        @IdRes
        public static final int iv_pager=0x7f09022b;

        @IdRes
        public static final int iv_photo=0x7f09022c;

        @IdRes
        public static final int iv_scan=0x7f09022d;

        @IdRes
        public static final int iv_switch_close=0x7f09022e;

        @IdRes
        public static final int iv_switch_open=0x7f09022f;

        @IdRes
        public static final int iv_unread_voice=0x7f090230;

        @IdRes
        public static final int iv_userhead=0x7f090231;

        @IdRes
        public static final int iv_voice=0x7f090232;

        @IdRes
        public static final int ji_chu_daixie_title=0x7f090233;

        @IdRes
        public static final int jirou_hanliang_title=0x7f090234;

        @IdRes
        public static final int join_family=0x7f090235;

        @IdRes
        public static final int key=0x7f090236;

        @IdRes
        public static final int keyET=0x7f090237;

        @IdRes
        public static final int keyLL=0x7f090238;

        @IdRes
        public static final int keyTV=0x7f090239;

        @IdRes
        public static final int last=0x7f09023a;

        @IdRes
        public static final int lastLineView=0x7f09023b;

        @IdRes
        public static final int lastTV=0x7f09023c;

        @IdRes
        public static final int lastTimeTV=0x7f09023d;

        @IdRes
        public static final int lastUnitTV=0x7f09023e;

        @IdRes
        public static final int lastValueTV=0x7f09023f;

        @IdRes
        public static final int layout_surface_container=0x7f090240;

        @IdRes
        public static final int left=0x7f090241;

        @IdRes
        public static final int leftBottomRV=0x7f090242;

        @IdRes
        public static final int leftLL=0x7f090243;

        @IdRes
        public static final int leftLineView=0x7f090244;

        @IdRes
        public static final int leftRecyclerView=0x7f090245;

        @IdRes
        public static final int leftTV_img=0x7f090246;

        @IdRes
        public static final int leftTV_text=0x7f090247;

        @IdRes
        public static final int leftTopRV=0x7f090248;

        @IdRes
        public static final int leftView=0x7f090249;

        @IdRes
        public static final int left_image=0x7f09024a;

        @IdRes
        public static final int left_layout=0x7f09024b;

        @IdRes
        public static final int left_part=0x7f09024c;

        @IdRes
        public static final int line=0x7f09024d;

        /**
         * line1 (0x7f09024e), line1View (0x7f09024f), line2View (0x7f090250), line3 (0x7f090251)
         * and line3View (0x7f090252) interleave by name. The digits do not give a step between
         * related views.
         */
        @IdRes
        public static final int line1=0x7f09024e;

        @IdRes
        public static final int line1View=0x7f09024f;

        @IdRes
        public static final int line2View=0x7f090250;

        @IdRes
        public static final int line3=0x7f090251;

        @IdRes
        public static final int line3View=0x7f090252;

        /**
         * lineChart, lineChart1 and lineChart2 hold 0x7f090253, 0x7f090254 and 0x7f090255, so the
         * unsuffixed name comes first.
         */
        @IdRes
        public static final int lineChart=0x7f090253;

        @IdRes
        public static final int lineChart1=0x7f090254;

        @IdRes
        public static final int lineChart2=0x7f090255;

        @IdRes
        public static final int lineView=0x7f090256;

        @IdRes
        public static final int line_center=0x7f090257;

        @IdRes
        public static final int line_char_view=0x7f090258;

        @IdRes
        public static final int line_chart=0x7f090259;

        @IdRes
        public static final int line_xlv=0x7f09025a;

        @IdRes
        public static final int list=0x7f09025b;

        @IdRes
        public static final int listMode=0x7f09025c;

        @IdRes
        public static final int listView=0x7f09025d;

        @IdRes
        public static final int list_itease_layout=0x7f09025e;

        @IdRes
        public static final int list_item=0x7f09025f;

        @IdRes
        public static final int ll_bottom_container=0x7f090260;

        @IdRes
        public static final int ll_btns=0x7f090261;

        @IdRes
        public static final int ll_coming_call=0x7f090262;

        @IdRes
        public static final int ll_face_container=0x7f090263;

        @IdRes
        public static final int ll_loading=0x7f090264;

        @IdRes
        public static final int ll_person_first=0x7f090265;

        @IdRes
        public static final int ll_surface_baseline=0x7f090266;

        @IdRes
        public static final int ll_top_container=0x7f090267;

        @IdRes
        public static final int ll_voice_control=0x7f090268;

        @IdRes
        public static final int loadUpBtn=0x7f090269;

        @IdRes
        public static final int load_more_load_end_view=0x7f09026a;

        @IdRes
        public static final int load_more_load_fail_view=0x7f09026b;

        @IdRes
        public static final int load_more_loading_view=0x7f09026c;

        @IdRes
        public static final int loading=0x7f09026d;

        @IdRes
        public static final int loading_bar=0x7f09026e;

        @IdRes
        public static final int loading_layout=0x7f09026f;

        @IdRes
        public static final int loading_progress=0x7f090270;

        @IdRes
        public static final int loading_text=0x7f090271;

        @IdRes
        public static final int local_surface=0x7f090272;

        @IdRes
        public static final int login=0x7f090273;

        @IdRes
        public static final int loginBtn=0x7f090274;

        @IdRes
        public static final int loginForgetTV=0x7f090275;

        @IdRes
        public static final int loginPhoneET=0x7f090276;

        @IdRes
        public static final int loginPwdET=0x7f090277;

        @IdRes
        public static final int loginRegisterBtn=0x7f090278;

        @IdRes
        public static final int loginView=0x7f090279;

        @IdRes
        public static final int logo_out_info=0x7f09027a;

        @IdRes
        public static final int lowTV=0x7f09027b;

        @IdRes
        public static final int lowView=0x7f09027c;

        @IdRes
        public static final int lunarDateTV=0x7f09027d;

        @IdRes
        public static final int main_view=0x7f09027e;

        @IdRes
        public static final int markIV=0x7f09027f;

        @IdRes
        public static final int matrix=0x7f090280;

        @IdRes
        public static final int max=0x7f090281;

        @IdRes
        public static final int maxET=0x7f090282;

        @IdRes
        public static final int maxTV=0x7f090283;

        @IdRes
        public static final int maxUnitTV=0x7f090284;

        @IdRes
        public static final int max_label=0x7f090285;

        /**
         * The md_ view ids run from 0x7f090286 to 0x7f090295, sixteen in a row.
         */
        @IdRes
        public static final int md_buttonDefaultNegative=0x7f090286;

        @IdRes
        public static final int md_buttonDefaultNeutral=0x7f090287;

        @IdRes
        public static final int md_buttonDefaultPositive=0x7f090288;

        @IdRes
        public static final int md_content=0x7f090289;

        @IdRes
        public static final int md_contentListViewFrame=0x7f09028a;

        @IdRes
        public static final int md_contentRecyclerView=0x7f09028b;

        @IdRes
        public static final int md_contentScrollView=0x7f09028c;

        @IdRes
        public static final int md_control=0x7f09028d;

        @IdRes
        public static final int md_customViewFrame=0x7f09028e;

        @IdRes
        public static final int md_icon=0x7f09028f;

        @IdRes
        public static final int md_label=0x7f090290;

        @IdRes
        public static final int md_minMax=0x7f090291;

        @IdRes
        public static final int md_promptCheckbox=0x7f090292;

        @IdRes
        public static final int md_root=0x7f090293;

        @IdRes
        public static final int md_title=0x7f090294;

        @IdRes
        public static final int md_titleFrame=0x7f090295;

        @IdRes
        public static final int measure_type=0x7f090296;

        @IdRes
        public static final int measuring=0x7f090297;

        @IdRes
        public static final int media_actions=0x7f090298;

        @IdRes
        public static final int medication_management=0x7f090299;

        @IdRes
        public static final int medicineListRV=0x7f09029a;

        @IdRes
        public static final int medicineNameET=0x7f09029b;

        @IdRes
        public static final int medicine_box=0x7f09029c;

        @IdRes
        public static final int menber_recycler=0x7f09029d;

        @IdRes
        public static final int mentioned=0x7f09029e;

        @IdRes
        public static final int message=0x7f09029f;

        @IdRes
        public static final int message_list=0x7f0902a0;

        @IdRes
        public static final int mic_image=0x7f0902a1;

        @IdRes
        public static final int mid_title=0x7f0902a2;

        @IdRes
        public static final int middle=0x7f0902a3;

        @IdRes
        public static final int min=0x7f0902a4;

        @IdRes
        public static final int minET=0x7f0902a5;

        @IdRes
        public static final int minTV=0x7f0902a6;

        @IdRes
        public static final int minUnitTV=0x7f0902a7;

        @IdRes
        public static final int mini=0x7f0902a8;

        @IdRes
        public static final int mirror=0x7f0902a9;

        @IdRes
        public static final int modelNameTV=0x7f0902aa;

        @IdRes
        public static final int modelTV=0x7f0902ab;

        @IdRes
        public static final int modifyHealthIV=0x7f0902ac;

        @IdRes
        public static final int modifyMedicineIV=0x7f0902ad;

        @IdRes
        public static final int modifySafeIV=0x7f0902ae;

        @IdRes
        public static final int modify_name=0x7f0902af;

        @IdRes
        public static final int month=0x7f0902b0;

        @IdRes
        public static final int monthLineChart=0x7f0902b1;

        @IdRes
        public static final int monthRB=0x7f0902b2;

        @IdRes
        public static final int monthTV=0x7f0902b3;

        @IdRes
        public static final int moreContentLL=0x7f0902b4;

        @IdRes
        public static final int moreContentShowLL=0x7f0902b5;

        @IdRes
        public static final int msgTV=0x7f0902b6;

        @IdRes
        public static final int msg_state=0x7f0902b7;

        @IdRes
        public static final int msg_status=0x7f0902b8;

        @IdRes
        public static final int multiply=0x7f0902b9;

        @IdRes
        public static final int my_album=0x7f0902ba;

        @IdRes
        public static final int my_allowance=0x7f0902bb;

        @IdRes
        public static final int my_ejia=0x7f0902bc;

        @IdRes
        public static final int name=0x7f0902bd;

        @IdRes
        public static final int nameET=0x7f0902be;

        @IdRes
        public static final int nameTV=0x7f0902bf;

        @IdRes
        public static final int name_label=0x7f0902c0;

        @IdRes
        public static final int name_layout=0x7f0902c1;

        @IdRes
        public static final int navigation_header_container=0x7f0902c2;

        @IdRes
        public static final int never=0x7f0902c3;

        @IdRes
        public static final int newPwdET=0x7f0902c4;

        @IdRes
        public static final int new_album=0x7f0902c5;

        @IdRes
        public static final int new_drug=0x7f0902c6;


        /**
         * The change to spaces around the equals sign from here on makes no difference. new_plan,
         * 0x7f0902c7, follows new_drug, 0x7f0902c6, directly.
         */
        @IdRes
        public static final int new_plan = 0x7f0902c7;

        @IdRes
        public static final int nickNameET = 0x7f0902c8;

        @IdRes
        public static final int nickNameTV = 0x7f0902c9;

        @IdRes
        public static final int noDataTV = 0x7f0902ca;

        @IdRes
        public static final int no_data = 0x7f0902cb;

        @IdRes
        public static final int no_family = 0x7f0902cc;

        @IdRes
        public static final int no_family_layout = 0x7f0902cd;

        @IdRes
        public static final int none = 0x7f0902ce;

        @IdRes
        public static final int normal = 0x7f0902cf;

        @IdRes
        public static final int normalTV = 0x7f0902d0;

        @IdRes
        public static final int normalView = 0x7f0902d1;

        @IdRes
        public static final int normal_state = 0x7f0902d2;

        @IdRes
        public static final int notification_background = 0x7f0902d3;

        @IdRes
        public static final int notification_main_column = 0x7f0902d4;

        @IdRes
        public static final int notification_main_column_container = 0x7f0902d5;

        @IdRes
        public static final int numIndicator = 0x7f0902d6;

        @IdRes
        public static final int numIndicatorInside = 0x7f0902d7;

        @IdRes
        public static final int numTV = 0x7f0902d8;

        /**
         * num_0 to num_3 are 0x7f0902d9 to 0x7f0902dc, so for n from 0 to 3 the value equals num_0
         * + n. Above 3 the next value belongs to number (0x7f0902dd).
         */
        @IdRes
        public static final int num_0 = 0x7f0902d9;

        @IdRes
        public static final int num_1 = 0x7f0902da;

        @IdRes
        public static final int num_2 = 0x7f0902db;

        @IdRes
        public static final int num_3 = 0x7f0902dc;

        @IdRes
        public static final int number = 0x7f0902dd;

        @IdRes
        public static final int numberTV = 0x7f0902de;

        @IdRes
        public static final int oldPwdET = 0x7f0902df;

        /**
         * oneET here is 0x7f0902e0, more than fourET's 0x7f0901d3, because "f" sorts before "o".
         * Any mapping from position to field must be written out rather than derived.
         */
        @IdRes
        public static final int oneET = 0x7f0902e0;

        @IdRes
        public static final int oneIV = 0x7f0902e1;

        @IdRes
        public static final int oneLL = 0x7f0902e2;

        @IdRes
        public static final int oneTimeLL = 0x7f0902e3;

        @IdRes
        public static final int oneTimeTV = 0x7f0902e4;

        @IdRes
        public static final int online_video = 0x7f0902e5;

        @IdRes
        public static final int open = 0x7f0902e6;

        @IdRes
        public static final int openIV = 0x7f0902e7;

        @IdRes
        public static final int openLL = 0x7f0902e8;

        @IdRes
        public static final int opposite_surface = 0x7f0902e9;

        /**
         * options1, options2 and options3 are consecutive, 0x7f0902ea to 0x7f0902ec, and
         * optionspicker follows at 0x7f0902ed.
         */
        @IdRes
        public static final int options1 = 0x7f0902ea;

        @IdRes
        public static final int options2 = 0x7f0902eb;

        @IdRes
        public static final int options3 = 0x7f0902ec;

        @IdRes
        public static final int optionspicker = 0x7f0902ed;

        @IdRes
        public static final int outmost_container = 0x7f0902ee;

        @IdRes
        public static final int oval = 0x7f0902ef;

        @IdRes
        public static final int pager_view = 0x7f0902f0;

        @IdRes
        public static final int parallax = 0x7f0902f1;

        @IdRes
        public static final int paramNameTV = 0x7f0902f2;

        @IdRes
        public static final int parentPanel = 0x7f0902f3;

        @IdRes
        public static final int password = 0x7f0902f4;

        @IdRes
        public static final int password_label = 0x7f0902f5;

        @IdRes
        public static final int payBtn = 0x7f0902f6;

        @IdRes
        public static final int pb_load_local = 0x7f0902f7;

        @IdRes
        public static final int percentage = 0x7f0902f8;

        @IdRes
        public static final int personAccountTV = 0x7f0902f9;

        @IdRes
        public static final int personLL = 0x7f0902fa;

        @IdRes
        public static final int personRecyclerView = 0x7f0902fb;

        @IdRes
        public static final int personScoreTV = 0x7f0902fc;

        @IdRes
        public static final int phone = 0x7f0902fd;

        @IdRes
        public static final int phoneTV = 0x7f0902fe;

        @IdRes
        public static final int photoIV = 0x7f0902ff;

        @IdRes
        public static final int photoIV_layout = 0x7f090300;

        @IdRes
        public static final int photoListAddRV = 0x7f090301;

        @IdRes
        public static final int photoListRV = 0x7f090302;

        @IdRes
        public static final int photoPagerFragment = 0x7f090303;

        @IdRes
        public static final int photoRoundedIV = 0x7f090304;

        @IdRes
        public static final int pin = 0x7f090305;

        @IdRes
        public static final int placeholder = 0x7f090306;

        @IdRes
        public static final int planNameET = 0x7f090307;

        @IdRes
        public static final int planNameTV = 0x7f090308;

        @IdRes
        public static final int planRV = 0x7f090309;

        @IdRes
        public static final int plan_count = 0x7f09030a;

        @IdRes
        public static final int plan_running_count = 0x7f09030b;

        @IdRes
        public static final int plan_warning_count = 0x7f09030c;

        @IdRes
        public static final int playIV = 0x7f09030d;

        @IdRes
        public static final int playTV = 0x7f09030e;

        @IdRes
        public static final int playVideoLL = 0x7f09030f;

        @IdRes
        public static final int player_time = 0x7f090310;

        @IdRes
        public static final int point = 0x7f090311;

        @IdRes
        public static final int pop_layout = 0x7f090312;

        @IdRes
        public static final int power = 0x7f090313;

        @IdRes
        public static final int powerLL = 0x7f090314;

        @IdRes
        public static final int powerTV = 0x7f090315;

        @IdRes
        public static final int prev_body_temp_layout = 0x7f090316;

        @IdRes
        public static final int prev_body_temp_name = 0x7f090317;

        @IdRes
        public static final int prev_body_temp_name_flag = 0x7f090318;

        @IdRes
        public static final int prev_body_temp_unit = 0x7f090319;

        @IdRes
        public static final int prev_body_temp_value = 0x7f09031a;

        @IdRes
        public static final int primary_menu = 0x7f09031b;

        @IdRes
        public static final int primary_menu_container = 0x7f09031c;

        @IdRes
        public static final int print_report = 0x7f09031d;

        @IdRes
        public static final int program_management = 0x7f09031e;

        @IdRes
        public static final int progressBar = 0x7f09031f;

        @IdRes
        public static final int progress_bar = 0x7f090320;

        @IdRes
        public static final int progress_circular = 0x7f090321;

        @IdRes
        public static final int progress_horizontal = 0x7f090322;

        @IdRes
        public static final int progress_text = 0x7f090323;

        @IdRes
        public static final int prommision_layout = 0x7f090324;

        @IdRes
        public static final int province = 0x7f090325;

        @IdRes
        public static final int qq_friend = 0x7f090326;

        @IdRes
        public static final int qq_zone = 0x7f090327;

        @IdRes
        public static final int quarterLineChart = 0x7f090328;

        @IdRes
        public static final int quarterRB = 0x7f090329;

        @IdRes
        public static final int query = 0x7f09032a;

        @IdRes
        public static final int queryBtn = 0x7f09032b;

        @IdRes
        public static final int questionnaireRV = 0x7f09032c;

        @IdRes
        public static final int quit = 0x7f09032d;

        @IdRes
        public static final int radio = 0x7f09032e;

        @IdRes
        public static final int radioIV = 0x7f09032f;

        @IdRes
        public static final int radio_after_one_hour = 0x7f090330;

        @IdRes
        public static final int radio_after_two_hour = 0x7f090331;

        @IdRes
        public static final int radio_group = 0x7f090332;

        @IdRes
        public static final int radio_month = 0x7f090333;

        @IdRes
        public static final int radio_null = 0x7f090334;

        @IdRes
        public static final int radio_quarter = 0x7f090335;

        @IdRes
        public static final int radio_week = 0x7f090336;

        @IdRes
        public static final int receive_message = 0x7f090337;

        @IdRes
        public static final int record_button = 0x7f090338;

        @IdRes
        public static final int recorder_anim = 0x7f090339;

        @IdRes
        public static final int recording_hint = 0x7f09033a;

        @IdRes
        public static final int rect = 0x7f09033b;

        @IdRes
        public static final int rectangle = 0x7f09033c;

        @IdRes
        public static final int recycler = 0x7f09033d;

        @IdRes
        public static final int recyclerView = 0x7f09033e;

        @IdRes
        public static final int recyclerView_safe = 0x7f09033f;

        @IdRes
        public static final int recycler_view = 0x7f090340;

        @IdRes
        public static final int redPointIV = 0x7f090341;

        @IdRes
        public static final int register = 0x7f090342;

        @IdRes
        public static final int register2CreateBtn = 0x7f090343;

        @IdRes
        public static final int register2JoinBtn = 0x7f090344;

        @IdRes
        public static final int register2SkipLL = 0x7f090345;

        @IdRes
        public static final int registerAgreeLL = 0x7f090346;

        @IdRes
        public static final int registerBackLL = 0x7f090347;

        @IdRes
        public static final int registerChoiceIV = 0x7f090348;

        @IdRes
        public static final int registerCodeET = 0x7f090349;

        @IdRes
        public static final int registerCompleteBtn = 0x7f09034a;

        @IdRes
        public static final int registerGetCodeBtn = 0x7f09034b;

        @IdRes
        public static final int registerPhoneET = 0x7f09034c;

        @IdRes
        public static final int registerPwdET = 0x7f09034d;

        @IdRes
        public static final int registerSecondView = 0x7f09034e;

        @IdRes
        public static final int registerView = 0x7f09034f;

        @IdRes
        public static final int relativeLayout = 0x7f090350;

        @IdRes
        public static final int remindET = 0x7f090351;

        @IdRes
        public static final int remindIV = 0x7f090352;

        @IdRes
        public static final int remind_LAY = 0x7f090353;

        @IdRes
        public static final int remove_info = 0x7f090354;

        @IdRes
        public static final int ren_ti_zhifang_title = 0x7f090355;

        @IdRes
        public static final int repeat = 0x7f090356;

        @IdRes
        public static final int repeatTV = 0x7f090357;

        @IdRes
        public static final int repeat_type = 0x7f090358;

        @IdRes
        public static final int reportTV = 0x7f090359;

        @IdRes
        public static final int report_detial = 0x7f09035a;

        @IdRes
        public static final int report_layout = 0x7f09035b;

        @IdRes
        public static final int report_view = 0x7f09035c;

        @IdRes
        public static final int require = 0x7f09035d;

        @IdRes
        public static final int restart_preview = 0x7f09035e;

        @IdRes
        public static final int resultTV = 0x7f09035f;

        @IdRes
        public static final int return_scan_result = 0x7f090360;

        @IdRes
        public static final int review_history = 0x7f090361;

        @IdRes
        public static final int right = 0x7f090362;

        @IdRes
        public static final int rightInfoLL = 0x7f090363;

        @IdRes
        public static final int rightRecyclerView = 0x7f090364;

        @IdRes
        public static final int rightTV = 0x7f090365;

        @IdRes
        public static final int right_icon = 0x7f090366;

        @IdRes
        public static final int right_image = 0x7f090367;

        @IdRes
        public static final int right_layout = 0x7f090368;

        @IdRes
        public static final int right_side = 0x7f090369;

        @IdRes
        public static final int right_view = 0x7f09036a;

        @IdRes
        public static final int rl_bottom = 0x7f09036b;

        @IdRes
        public static final int rl_face = 0x7f09036c;

        @IdRes
        public static final int rl_picture = 0x7f09036d;

        @IdRes
        public static final int root = 0x7f09036e;

        @IdRes
        public static final int rootLL = 0x7f09036f;

        @IdRes
        public static final int root_layout = 0x7f090370;

        @IdRes
        public static final int root_scrollview = 0x7f090371;

        @IdRes
        public static final int round = 0x7f090372;

        @IdRes
        public static final int roundLL = 0x7f090373;

        @IdRes
        public static final int roundView = 0x7f090374;

        @IdRes
        public static final int roundedIV = 0x7f090375;

        @IdRes
        public static final int runTV = 0x7f090376;

        @IdRes
        public static final int rv_albumRV = 0x7f090377;

        @IdRes
        public static final int rv_photos = 0x7f090378;

        @IdRes
        public static final int rv_topbar = 0x7f090379;

        @IdRes
        public static final int save = 0x7f09037a;

        @IdRes
        public static final int saveBtn = 0x7f09037b;

        @IdRes
        public static final int saveClick = 0x7f09037c;

        @IdRes
        public static final int saveLL = 0x7f09037d;

        @IdRes
        public static final int save_flag = 0x7f09037e;

        @IdRes
        public static final int save_layout = 0x7f09037f;

        @IdRes
        public static final int save_medicine = 0x7f090380;

        @IdRes
        public static final int save_plan = 0x7f090381;

        @IdRes
        public static final int scanIV = 0x7f090382;

        @IdRes
        public static final int scanLL = 0x7f090383;

        @IdRes
        public static final int scan_code = 0x7f090384;

        @IdRes
        public static final int scan_state = 0x7f090385;

        @IdRes
        public static final int scanningLL = 0x7f090386;

        @IdRes
        public static final int schemeTV = 0x7f090387;

        @IdRes
        public static final int score = 0x7f090388;

        @IdRes
        public static final int scoreTV = 0x7f090389;

        @IdRes
        public static final int screen = 0x7f09038a;

        @IdRes
        public static final int scroll = 0x7f09038b;

        @IdRes
        public static final int scrollIndicatorDown = 0x7f09038c;

        @IdRes
        public static final int scrollIndicatorUp = 0x7f09038d;

        @IdRes
        public static final int scrollView = 0x7f09038e;

        @IdRes
        public static final int scroll_view = 0x7f09038f;

        @IdRes
        public static final int scrollable = 0x7f090390;

        @IdRes
        public static final int search = 0x7f090391;

        @IdRes
        public static final int searchET = 0x7f090392;

        @IdRes
        public static final int searchIV = 0x7f090393;

        @IdRes
        public static final int search_badge = 0x7f090394;

        @IdRes
        public static final int search_bar = 0x7f090395;

        @IdRes
        public static final int search_bar_view = 0x7f090396;

        @IdRes
        public static final int search_button = 0x7f090397;

        @IdRes
        public static final int search_clear = 0x7f090398;

        @IdRes
        public static final int search_close_btn = 0x7f090399;

        @IdRes
        public static final int search_edit_frame = 0x7f09039a;

        @IdRes
        public static final int search_go_btn = 0x7f09039b;

        @IdRes
        public static final int search_mag_icon = 0x7f09039c;

        @IdRes
        public static final int search_plate = 0x7f09039d;

        @IdRes
        public static final int search_src_text = 0x7f09039e;

        @IdRes
        public static final int search_view = 0x7f09039f;

        @IdRes
        public static final int search_voice_btn = 0x7f0903a0;

        @IdRes
        public static final int second = 0x7f0903a1;

        @IdRes
        public static final int seekbar_y_detal = 0x7f0903a2;

        @IdRes
        public static final int segment = 0x7f0903a3;

        @IdRes
        public static final int segment_container = 0x7f0903a4;

        @IdRes
        public static final int segment_end = 0x7f0903a5;

        @IdRes
        public static final int segment_start = 0x7f0903a6;

        @IdRes
        public static final int selectTimeTV = 0x7f0903a7;

        @IdRes
        public static final int select_dialog_listview = 0x7f0903a8;

        @IdRes
        public static final int self_evaluation = 0x7f0903a9;

        @IdRes
        public static final int sendMsgBTN = 0x7f0903aa;

        @IdRes
        public static final int send_text = 0x7f0903ab;

        @IdRes
        public static final int serial = 0x7f0903ac;

        @IdRes
        public static final int serialNoET = 0x7f0903ad;

        @IdRes
        public static final int sexIV = 0x7f0903ae;

        @IdRes
        public static final int sfzET = 0x7f0903af;

        @IdRes
        public static final int share_report = 0x7f0903b0;

        @IdRes
        public static final int shi_duan_title = 0x7f0903b1;

        @IdRes
        public static final int shopp_cart = 0x7f0903b2;

        @IdRes
        public static final int shortcut = 0x7f0903b3;

        @IdRes
        public static final int showCustom = 0x7f0903b4;

        @IdRes
        public static final int showHome = 0x7f0903b5;

        @IdRes
        public static final int showTitle = 0x7f0903b6;

        @IdRes
        public static final int show_circle = 0x7f0903b7;

        @IdRes
        public static final int show_gatemagnetic_time = 0x7f0903b8;

        @IdRes
        public static final int show_infrared_time = 0x7f0903b9;

        @IdRes
        public static final int show_title = 0x7f0903ba;

        @IdRes
        public static final int shuzhangyaTV = 0x7f0903bb;

        @IdRes
        public static final int sidebar = 0x7f0903bc;

        @IdRes
        public static final int signature = 0x7f0903bd;

        @IdRes
        public static final int skip_step = 0x7f0903be;

        @IdRes
        public static final int slider = 0x7f0903bf;

        @IdRes
        public static final int snackbar_action = 0x7f0903c0;

        @IdRes
        public static final int snackbar_text = 0x7f0903c1;

        @IdRes
        public static final int snap = 0x7f0903c2;

        @IdRes
        public static final int sort = 0x7f0903c3;

        @IdRes
        public static final int sousuoyaTV = 0x7f0903c4;

        @IdRes
        public static final int spacer = 0x7f0903c5;

        @IdRes
        public static final int speckBtn = 0x7f0903c6;

        @IdRes
        public static final int split_action_bar = 0x7f0903c7;

        @IdRes
        public static final int src_atop = 0x7f0903c8;

        @IdRes
        public static final int src_in = 0x7f0903c9;

        @IdRes
        public static final int src_over = 0x7f0903ca;

        @IdRes
        public static final int ssyLineView = 0x7f0903cb;

        @IdRes
        public static final int ssyUnitTV = 0x7f0903cc;

        @IdRes
        public static final int ssyValueTV = 0x7f0903cd;

        @IdRes
        public static final int ssyWarnTV = 0x7f0903ce;

        @IdRes
        public static final int ssyWarnValueTV = 0x7f0903cf;

        @IdRes
        public static final int start = 0x7f0903d0;

        @IdRes
        public static final int startDateTV = 0x7f0903d1;

        @IdRes
        public static final int startTimeTV = 0x7f0903d2;

        @IdRes
        public static final int start_date = 0x7f0903d3;

        @IdRes
        public static final int start_layout = 0x7f0903d4;

        @IdRes
        public static final int start_time = 0x7f0903d5;

        @IdRes
        public static final int state = 0x7f0903d6;

        @IdRes
        public static final int stateTV = 0x7f0903d7;

        @IdRes
        public static final int state_bar = 0x7f0903d8;

        @IdRes
        public static final int state_layout = 0x7f0903d9;

        @IdRes
        public static final int state_text = 0x7f0903da;

        @IdRes
        public static final int static_check_box = 0x7f0903db;

        @IdRes
        public static final int static_content_layout = 0x7f0903dc;

        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0903dd;

        @IdRes
        public static final int submenuarrow = 0x7f0903de;

        @IdRes
        public static final int submit_area = 0x7f0903df;

        @IdRes
        public static final int surePwdET = 0x7f0903e0;

        @IdRes
        public static final int surface_big = 0x7f0903e1;

        @IdRes
        public static final int surface_small = 0x7f0903e2;

        @IdRes
        public static final int swipe_refresh = 0x7f0903e3;

        @IdRes
        public static final int switcher = 0x7f0903e4;

        @IdRes
        public static final int systolic_pressure = 0x7f0903e5;

        @IdRes
        public static final int systolic_pressure_layout = 0x7f0903e6;

        @IdRes
        public static final int systolic_pressure_name = 0x7f0903e7;

        @IdRes
        public static final int systolic_pressure_name_flag = 0x7f0903e8;

        @IdRes
        public static final int systolic_pressure_range = 0x7f0903e9;

        @IdRes
        public static final int systolic_pressure_unit = 0x7f0903ea;

        @IdRes
        public static final int systolic_pressure_value = 0x7f0903eb;

        @IdRes
        public static final int szyLineView = 0x7f0903ec;

        @IdRes
        public static final int szyUnitTV = 0x7f0903ed;

        @IdRes
        public static final int szyValueTV = 0x7f0903ee;

        @IdRes
        public static final int szyWarnValueTV = 0x7f0903ef;

        /**
         * attr.tabMode has the same name with the value 0x7f030198. This view id is 0x7f0903f0,
         * and only the group prefix decides which is used.
         */
        @IdRes
        public static final int tabMode = 0x7f0903f0;

        @IdRes
        public static final int tab_bar = 0x7f0903f1;

        @IdRes
        public static final int tab_container = 0x7f0903f2;

        @IdRes
        public static final int tagTV = 0x7f0903f3;

        @IdRes
        public static final int tel_activity_accept = 0x7f0903f4;

        @IdRes
        public static final int tel_activity_disaccept = 0x7f0903f5;

        @IdRes
        public static final int tel_activity_handup = 0x7f0903f6;

        @IdRes
        public static final int tel_activity_hint = 0x7f0903f7;

        @IdRes
        public static final int tempTV = 0x7f0903f8;

        @IdRes
        public static final int temperatureLastTV = 0x7f0903f9;

        @IdRes
        public static final int temperatureTV = 0x7f0903fa;

        @IdRes
        public static final int temperatureUnitTV = 0x7f0903fb;

        @IdRes
        public static final int text = 0x7f0903fc;

        @IdRes
        public static final int text2 = 0x7f0903fd;

        @IdRes
        public static final int textSpacerNoButtons = 0x7f0903fe;

        @IdRes
        public static final int textView = 0x7f0903ff;

        @IdRes
        public static final int text_value = 0x7f090400;

        @IdRes
        public static final int the_clues = 0x7f090401;

        @IdRes
        public static final int threeET = 0x7f090402;

        @IdRes
        public static final int threeIV = 0x7f090403;

        @IdRes
        public static final int threeLL = 0x7f090404;

        @IdRes
        public static final int threeTimeLL = 0x7f090405;

        @IdRes
        public static final int threeTimeTV = 0x7f090406;

        @IdRes
        public static final int ti_lei_fat_title = 0x7f090407;

        @IdRes
        public static final int time = 0x7f090408;

        @IdRes
        public static final int timeLL = 0x7f090409;

        @IdRes
        public static final int timeRV = 0x7f09040a;

        @IdRes
        public static final int timeTV = 0x7f09040b;

        @IdRes
        public static final int time_repeat_setting = 0x7f09040c;

        @IdRes
        public static final int time_segment = 0x7f09040d;

        @IdRes
        public static final int time_segment_end = 0x7f09040e;

        @IdRes
        public static final int time_segment_label = 0x7f09040f;

        @IdRes
        public static final int timepicker = 0x7f090410;

        @IdRes
        public static final int timestamp = 0x7f090411;

        @IdRes
        public static final int tipTV = 0x7f090412;

        @IdRes
        public static final int tipView = 0x7f090413;

        @IdRes
        public static final int titel_img = 0x7f090414;

        @IdRes
        public static final int titel_str = 0x7f090415;

        /**
         * title is also an attr field (0x7f0301b4). This view id, 0x7f090416, is the one
         * findViewById needs.
         */
        @IdRes
        public static final int title = 0x7f090416;

        @IdRes
        public static final int titleTV = 0x7f090417;

        @IdRes
        public static final int titleView = 0x7f090418;

        @IdRes
        public static final int title_bar = 0x7f090419;

        @IdRes
        public static final int title_template = 0x7f09041a;

        @IdRes
        public static final int tiwenTV = 0x7f09041b;

        @IdRes
        public static final int tizhiTV = 0x7f09041c;

        @IdRes
        public static final int tizhongTV = 0x7f09041d;

        @IdRes
        public static final int todayDesTV = 0x7f09041e;

        @IdRes
        public static final int todayIV = 0x7f09041f;


    /**
     * Though indented less, this field and every one after it up to yong_yao_times are still
     * members of id, because the brace that closes id comes after yong_yao_times. The values
     * continue directly from todayIV, 0x7f09041f, to 0x7f090420 here.
     */
    @IdRes
    public static final int todayTempTV = 0x7f090420;

    @IdRes
    public static final int tomorrowDesTV = 0x7f090421;

    @IdRes
    public static final int tomorrowIV = 0x7f090422;

    @IdRes
    public static final int tomorrowTempTV = 0x7f090423;

    @IdRes
    public static final int toolbar = 0x7f090424;

    @IdRes
    public static final int toolbar_add = 0x7f090425;

    @IdRes
    public static final int toolbar_album = 0x7f090426;

    @IdRes
    public static final int toolbar_arrow = 0x7f090427;

    @IdRes
    public static final int toolbar_back = 0x7f090428;

    @IdRes
    public static final int toolbar_back_img = 0x7f090429;

    @IdRes
    public static final int toolbar_back_text = 0x7f09042a;

    @IdRes
    public static final int toolbar_chat_group_arrow = 0x7f09042b;

    @IdRes
    public static final int toolbar_edit = 0x7f09042c;

    @IdRes
    public static final int toolbar_title = 0x7f09042d;

    @IdRes
    public static final int toolbar_title_layout = 0x7f09042e;

    @IdRes
    public static final int toolbar_upload = 0x7f09042f;

    @IdRes
    public static final int toolbar_user = 0x7f090430;

    @IdRes
    public static final int toolbar_user_layout = 0x7f090431;

    @IdRes
    public static final int toolbar_user_name = 0x7f090432;

    @IdRes
    public static final int top = 0x7f090433;

    @IdRes
    public static final int topInfoLineView = 0x7f090434;

    @IdRes
    public static final int topLineView = 0x7f090435;

    @IdRes
    public static final int topPanel = 0x7f090436;

    @IdRes
    public static final int top_bar = 0x7f090437;

    @IdRes
    public static final int top_bottom_line = 0x7f090438;

    @IdRes
    public static final int top_bottom_line_short = 0x7f090439;

    @IdRes
    public static final int top_part = 0x7f09043a;

    @IdRes
    public static final int touch_outside = 0x7f09043b;

    @IdRes
    public static final int tvTitle = 0x7f09043c;

    @IdRes
    public static final int tv_ack = 0x7f09043d;

    @IdRes
    public static final int tv_call_monitor = 0x7f09043e;

    @IdRes
    public static final int tv_call_state = 0x7f09043f;

    @IdRes
    public static final int tv_chatcontent = 0x7f090440;

    @IdRes
    public static final int tv_delivered = 0x7f090441;

    @IdRes
    public static final int tv_dir_count = 0x7f090442;

    @IdRes
    public static final int tv_dir_name = 0x7f090443;

    @IdRes
    public static final int tv_file_name = 0x7f090444;

    @IdRes
    public static final int tv_file_size = 0x7f090445;

    @IdRes
    public static final int tv_file_state = 0x7f090446;

    @IdRes
    public static final int tv_is_p2p = 0x7f090447;

    @IdRes
    public static final int tv_length = 0x7f090448;

    @IdRes
    public static final int tv_location = 0x7f090449;

    @IdRes
    public static final int tv_name = 0x7f09044a;

    @IdRes
    public static final int tv_network_status = 0x7f09044b;

    @IdRes
    public static final int tv_nick = 0x7f09044c;

    @IdRes
    public static final int tv_prompt = 0x7f09044d;

    @IdRes
    public static final int tv_userid = 0x7f09044e;

    /**
     * twLineView (0x7f09044f) sorts before twoET (0x7f090450) because uppercase "L" has a lower
     * character code than "o".
     */
    @IdRes
    public static final int twLineView = 0x7f09044f;

    @IdRes
    public static final int twoET = 0x7f090450;

    @IdRes
    public static final int twoIV = 0x7f090451;

    @IdRes
    public static final int twoLL = 0x7f090452;

    @IdRes
    public static final int twoTimeLL = 0x7f090453;

    @IdRes
    public static final int twoTimeTV = 0x7f090454;

    @IdRes
    public static final int type = 0x7f090455;

    @IdRes
    public static final int typeSpinner = 0x7f090456;

    @IdRes
    public static final int typeTV = 0x7f090457;

    @IdRes
    public static final int type_layout = 0x7f090458;

    @IdRes
    public static final int unhealthy = 0x7f090459;

    @IdRes
    public static final int unitSpinner = 0x7f09045a;

    @IdRes
    public static final int unitTV = 0x7f09045b;

    @IdRes
    public static final int unread_msg_number = 0x7f09045c;

    @IdRes
    public static final int up = 0x7f09045d;

    @IdRes
    public static final int upload_report = 0x7f09045e;

    @IdRes
    public static final int useLogo = 0x7f09045f;

    @IdRes
    public static final int use_state = 0x7f090460;

    @IdRes
    public static final int user_bar = 0x7f090461;

    @IdRes
    public static final int user_info = 0x7f090462;

    @IdRes
    public static final int user_name = 0x7f090463;

    @IdRes
    public static final int vPager = 0x7f090464;

    @IdRes
    public static final int v_selected = 0x7f090465;

    @IdRes
    public static final int valueLL = 0x7f090466;

    @IdRes
    public static final int vendorET = 0x7f090467;

    @IdRes
    public static final int verify_code = 0x7f090468;

    @IdRes
    public static final int verify_code_label = 0x7f090469;

    @IdRes
    public static final int vertical = 0x7f09046a;

    @IdRes
    public static final int videoRV = 0x7f09046b;

    @IdRes
    public static final int video_play_state = 0x7f09046c;

    @IdRes
    public static final int video_tag = 0x7f09046d;

    @IdRes
    public static final int video_thumbnail = 0x7f09046e;

    @IdRes
    public static final int video_thumbnail_layout = 0x7f09046f;

    @IdRes
    public static final int view = 0x7f090470;

    @IdRes
    public static final int view_offset_helper = 0x7f090471;

    @IdRes
    public static final int view_pager = 0x7f090472;

    @IdRes
    public static final int visible = 0x7f090473;

    @IdRes
    public static final int voice = 0x7f090474;

    @IdRes
    public static final int voice_info = 0x7f090475;

    @IdRes
    public static final int voice_length = 0x7f090476;

    @IdRes
    public static final int voice_player = 0x7f090477;

    @IdRes
    public static final int voice_player_layout = 0x7f090478;

    @IdRes
    public static final int voice_recorder = 0x7f090479;

    @IdRes
    public static final int vol_state = 0x7f09047a;

    @IdRes
    public static final int vp_photos = 0x7f09047b;

    @IdRes
    public static final int waiting_view = 0x7f09047c;

    @IdRes
    public static final int warnTV = 0x7f09047d;

    @IdRes
    public static final int warning = 0x7f09047e;

    @IdRes
    public static final int warningET = 0x7f09047f;

    @IdRes
    public static final int warningTV = 0x7f090480;

    @IdRes
    public static final int warningValueTV = 0x7f090481;

    @IdRes
    public static final int warning_edit = 0x7f090482;

    @IdRes
    public static final int warning_value_layout = 0x7f090483;

    @IdRes
    public static final int water_hanliang_title = 0x7f090484;

    @IdRes
    public static final int weatherIV = 0x7f090485;

    @IdRes
    public static final int webView = 0x7f090486;

    @IdRes
    public static final int web_view = 0x7f090487;

    @IdRes
    public static final int wechatPayRL = 0x7f090488;

    @IdRes
    public static final int wechatPayRL_select = 0x7f090489;

    @IdRes
    public static final int weekDayTV = 0x7f09048a;

    @IdRes
    public static final int weekLineChart = 0x7f09048b;

    @IdRes
    public static final int weekRB = 0x7f09048c;

    @IdRes
    public static final int week_date = 0x7f09048d;

    @IdRes
    public static final int week_item = 0x7f09048e;

    @IdRes
    public static final int week_popupwinow = 0x7f09048f;

    @IdRes
    public static final int weightET = 0x7f090490;

    @IdRes
    public static final int weightTV = 0x7f090491;

    @IdRes
    public static final int weixin_circle = 0x7f090492;

    @IdRes
    public static final int weixin_friend = 0x7f090493;

    @IdRes
    public static final int withText = 0x7f090494;

    @IdRes
    public static final int wrap_content = 0x7f090495;

    @IdRes
    public static final int x_layout = 0x7f090496;

    @IdRes
    public static final int xinDianTV = 0x7f090497;

    @IdRes
    public static final int xindianUnitTV = 0x7f090498;

    @IdRes
    public static final int xindianValueTV = 0x7f090499;

    @IdRes
    public static final int xinlvTV = 0x7f09049a;

    @IdRes
    public static final int xinlvValueTV = 0x7f09049b;

    @IdRes
    public static final int xlValueTV = 0x7f09049c;

    @IdRes
    public static final int xuetangLineView = 0x7f09049d;

    @IdRes
    public static final int xuetangTV = 0x7f09049e;

    @IdRes
    public static final int xueyangTV = 0x7f09049f;

    @IdRes
    public static final int xueyangValueTV = 0x7f0904a0;

    @IdRes
    public static final int xyLineView = 0x7f0904a1;

    @IdRes
    public static final int xyUnitTV = 0x7f0904a2;

    @IdRes
    public static final int year = 0x7f0904a3;

    @IdRes
    public static final int yong_yao_list = 0x7f0904a4;

    /**
     * Last view id, 0x7f0904a5. The whole id group is one unbroken run from 0x7f090172.
     */
    @IdRes
    public static final int yong_yao_times = 0x7f0904a5;
    }

    /**
     * Drawable ids in hex. Values run without a gap from 0x7f070000 to health_device_default at
     * 0x7f0701ab, then go on from tab_blue_bg at 0x7f0702dc to yi at 0x7f0702fa. Adding an offset
     * to one constant therefore does not dependably give another field. An id is resolved to an
     * image through Resources or ContextCompat.getDrawable.
     */
    public static final class drawable {

    /**
     * The fourteen __picker_ drawables take 0x7f070000 to 0x7f07000d, the bottom of the group,
     * because their double underscore sorts before every lowercase name.
     */
    @DrawableRes
    public static final int __picker_bg_material_item = 0x7f070000;

    @DrawableRes
    public static final int __picker_camera = 0x7f070001;

    @DrawableRes
    public static final int __picker_checkbox_bg = 0x7f070002;

    @DrawableRes
    public static final int __picker_checkbox_marked = 0x7f070003;

    @DrawableRes
    public static final int __picker_checkbox_n = 0x7f070004;

    /**
     * string.__picker_delete (2131689584) shares this name. This drawable is 0x7f070005.
     */
    @DrawableRes
    public static final int __picker_delete = 0x7f070005;

    @DrawableRes
    public static final int __picker_ic_broken_image_black_48dp = 0x7f070006;

    @DrawableRes
    public static final int __picker_ic_camera_n = 0x7f070007;

    @DrawableRes
    public static final int __picker_ic_camera_p = 0x7f070008;

    @DrawableRes
    public static final int __picker_ic_delete_black_24dp = 0x7f070009;

    @DrawableRes
    public static final int __picker_ic_delete_n = 0x7f07000a;

    @DrawableRes
    public static final int __picker_ic_delete_p = 0x7f07000b;

    @DrawableRes
    public static final int __picker_ic_photo_black_48dp = 0x7f07000c;

    @DrawableRes
    public static final int __picker_photo_bg = 0x7f07000d;

    /**
     * The abc_ drawables begin at 0x7f07000e. Suffixes such as _000, _015 or _00012 are part of
     * the names and are not offsets.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000e;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f07000f;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f070010;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f070011;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070012;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070013;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f070014;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f070015;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f070016;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070017;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070018;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070019;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001a;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f07001b;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f07001c;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001d;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f07001e;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f07001f;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7f070020;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f070021;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070022;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f070023;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070024;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f070025;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070026;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070027;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f070028;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070029;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002a;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002b;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f07002c;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f07002d;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f07002e;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f07002f;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f070030;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f070031;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f070032;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f070033;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f070034;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f070035;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f070036;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f070037;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f070038;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f070039;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f07003a;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003b;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003c;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003d;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003e;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f07003f;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f070040;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070041;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f070042;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f070043;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f070044;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f070045;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070046;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070047;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070048;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070049;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004a;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f07004b;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f07004c;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f07004d;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004e;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f07004f;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f070050;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f070051;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f070052;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070053;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f070054;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070055;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070056;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070057;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070058;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070059;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005a;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005b;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07005c;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005d;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005e;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f07005f;

    @DrawableRes
    public static final int abc_vector_test = 0x7f070060;

    @DrawableRes
    public static final int about_family_delete_member = 0x7f070061;

    @DrawableRes
    public static final int about_family_member = 0x7f070062;

    @DrawableRes
    public static final int account_type = 0x7f070063;

    @DrawableRes
    public static final int add_album = 0x7f070064;

    @DrawableRes
    public static final int add_safe_choice = 0x7f070065;

    @DrawableRes
    public static final int add_safe_choice_no = 0x7f070066;

    @DrawableRes
    public static final int add_safe_del = 0x7f070067;

    @DrawableRes
    public static final int add_safe_del_gray = 0x7f070068;

    @DrawableRes
    public static final int add_safe_del_white = 0x7f070069;

    @DrawableRes
    public static final int add_safe_device = 0x7f07006a;

    @DrawableRes
    public static final int add_safe_device_bg = 0x7f07006b;

    @DrawableRes
    public static final int add_safe_device_choice = 0x7f07006c;

    @DrawableRes
    public static final int add_safe_device_clicked = 0x7f07006d;

    @DrawableRes
    public static final int add_safe_device_pressed = 0x7f07006e;

    @DrawableRes
    public static final int add_safe_sure = 0x7f07006f;

    @DrawableRes
    public static final int add_time = 0x7f070070;

    @DrawableRes
    public static final int agreement_check = 0x7f070071;

    @DrawableRes
    public static final int app_logo_min = 0x7f070072;

    @DrawableRes
    public static final int app_logo_min_2 = 0x7f070073;

    @DrawableRes
    public static final int arrow_left = 0x7f070074;

    @DrawableRes
    public static final int arrow_right = 0x7f070075;

    @DrawableRes
    public static final int arrow_top = 0x7f070076;

    @DrawableRes
    public static final int arrow_white = 0x7f070077;

    @DrawableRes
    public static final int back = 0x7f070078;

    @DrawableRes
    public static final int back_login = 0x7f070079;

    @DrawableRes
    public static final int back_nav_img = 0x7f07007a;

    @DrawableRes
    public static final int bg_spinner = 0x7f07007b;

    @DrawableRes
    public static final int bg_white = 0x7f07007c;

    @DrawableRes
    public static final int bg_white_side_gray = 0x7f07007d;

    @DrawableRes
    public static final int bge = 0x7f07007e;

    @DrawableRes
    public static final int bgem = 0x7f07007f;

    @DrawableRes
    public static final int black_background = 0x7f070080;

    @DrawableRes
    public static final int blood_sugar_paper_label = 0x7f070081;

    @DrawableRes
    public static final int btn_click = 0x7f070082;

    @DrawableRes
    public static final int btn_measure_date = 0x7f070083;

    @DrawableRes
    public static final int btn_recorder_normal = 0x7f070084;

    @DrawableRes
    public static final int btn_recording = 0x7f070085;

    @DrawableRes
    public static final int button_alpha = 0x7f070086;

    @DrawableRes
    public static final int button_close = 0x7f070087;

    /**
     * drawable.cancel, 0x7f070088, shares its name with string.cancel, 2131689685.
     */
    @DrawableRes
    public static final int cancel = 0x7f070088;

    @DrawableRes
    public static final int careof_location = 0x7f070089;

    @DrawableRes
    public static final int cell = 0x7f07008a;

    @DrawableRes
    public static final int charge_btn = 0x7f07008b;

    @DrawableRes
    public static final int chat2 = 0x7f07008c;

    @DrawableRes
    public static final int chat2_pressed = 0x7f07008d;

    @DrawableRes
    public static final int chat_input_type = 0x7f07008e;

    @DrawableRes
    public static final int chat_select = 0x7f07008f;

    @DrawableRes
    public static final int check_box = 0x7f070090;

    @DrawableRes
    public static final int check_box1 = 0x7f070091;

    @DrawableRes
    public static final int check_box2 = 0x7f070092;

    @DrawableRes
    public static final int check_box_circle = 0x7f070093;

    /**
     * choice_no (0x7f070094) and choice_no3 (0x7f070095) come before choice_yes (0x7f070096) and
     * choice_yes3 (0x7f070097). Name order puts each suffixed form right after its plain form.
     */
    @DrawableRes
    public static final int choice_no = 0x7f070094;

    @DrawableRes
    public static final int choice_no3 = 0x7f070095;

    @DrawableRes
    public static final int choice_yes = 0x7f070096;

    @DrawableRes
    public static final int choice_yes3 = 0x7f070097;

    @DrawableRes
    public static final int circle_blue_bg_left = 0x7f070098;

    @DrawableRes
    public static final int consulting_registered = 0x7f070099;

		/**
		 * The single-line declarations from here on mean the same as the two-line ones above.
		 * corner_bg, 0x7f07009a, follows consulting_registered, 0x7f070099, directly.
		 */
		@DrawableRes public static final int corner_bg=0x7f07009a; 
		@DrawableRes public static final int corner_bg_black_alpha=0x7f07009b; 
		@DrawableRes public static final int corner_bg_blue=0x7f07009c; 
		@DrawableRes public static final int corner_bg_blue_side_light=0x7f07009d; 
		@DrawableRes public static final int corner_bg_blue_side_light_bottom=0x7f07009e; 
		@DrawableRes public static final int corner_bg_blue_side_light_top=0x7f07009f; 
		@DrawableRes public static final int corner_bg_gray=0x7f0700a0; 
		/**
		 * corner_bg_gray_ differs from corner_bg_gray only by its trailing underscore. It is a
		 * separate field, 0x7f0700a1 against 0x7f0700a0.
		 */
		@DrawableRes public static final int corner_bg_gray_=0x7f0700a1; 
		@DrawableRes public static final int corner_bg_gray_light=0x7f0700a2; 
		@DrawableRes public static final int corner_bg_gray_round_3=0x7f0700a3; 
		@DrawableRes public static final int corner_bg_gray_side_gray=0x7f0700a4; 
		@DrawableRes public static final int corner_bg_orange=0x7f0700a5; 
		@DrawableRes public static final int corner_bg_red=0x7f0700a6; 
		@DrawableRes public static final int corner_bg_red_side=0x7f0700a7; 
		@DrawableRes public static final int corner_bg_salmon=0x7f0700a8; 
		@DrawableRes public static final int corner_bg_salmon_light=0x7f0700a9; 
		@DrawableRes public static final int corner_bg_transport=0x7f0700aa; 
		@DrawableRes public static final int corner_bg_white=0x7f0700ab; 
		@DrawableRes public static final int corner_bg_white_alpha=0x7f0700ac; 
		@DrawableRes public static final int corner_bg_white_no_pressed=0x7f0700ad; 
		@DrawableRes public static final int corner_bg_white_round_3=0x7f0700ae; 
		@DrawableRes public static final int corner_bg_white_side_gray=0x7f0700af; 
		@DrawableRes public static final int corner_bg_white_side_orange=0x7f0700b0; 
		@DrawableRes public static final int corner_bg_white_side_red=0x7f0700b1; 
		@DrawableRes public static final int corner_bg_white_slider_blue=0x7f0700b2; 
		@DrawableRes public static final int corner_bg_yellow=0x7f0700b3; 
		@DrawableRes public static final int corner_blue_bg_left=0x7f0700b4; 
		@DrawableRes public static final int corner_blue_deep_bg_right=0x7f0700b5; 
		@DrawableRes public static final int corner_bottom_bg_white=0x7f0700b6; 
		@DrawableRes public static final int corner_btn_click=0x7f0700b7; 
		@DrawableRes public static final int corner_btn_gray=0x7f0700b8; 
		@DrawableRes public static final int corner_btn_theme=0x7f0700b9; 
		/**
		 * corner_btn_theme_ (0x7f0700ba) is likewise separate from corner_btn_theme (0x7f0700b9)
		 * above.
		 */
		@DrawableRes public static final int corner_btn_theme_=0x7f0700ba; 
		@DrawableRes public static final int corner_btn_theme_clear=0x7f0700bb; 
		@DrawableRes public static final int corner_btn_theme_light=0x7f0700bc; 
		@DrawableRes public static final int corner_btn_theme_round=0x7f0700bd; 
		@DrawableRes public static final int corner_btn_theme_white=0x7f0700be; 
		@DrawableRes public static final int corner_home_bg_blue=0x7f0700bf; 
		@DrawableRes public static final int corner_home_bg_sky=0x7f0700c0; 
		@DrawableRes public static final int corner_home_bg_yellow=0x7f0700c1; 
		@DrawableRes public static final int corner_msg=0x7f0700c2; 
		@DrawableRes public static final int corner_orange_bg_left=0x7f0700c3; 
		@DrawableRes public static final int corner_red_bg_left=0x7f0700c4; 
		@DrawableRes public static final int corner_right_bg_white=0x7f0700c5; 
		@DrawableRes public static final int corner_side_theme=0x7f0700c6; 
		@DrawableRes public static final int corner_side_white=0x7f0700c7; 
		@DrawableRes public static final int corner_weather_gray=0x7f0700c8; 
		@DrawableRes public static final int corner_weather_green=0x7f0700c9; 
		@DrawableRes public static final int corner_weather_yellow=0x7f0700ca; 
		@DrawableRes public static final int date_add=0x7f0700cb; 
		@DrawableRes public static final int date_add_clicked=0x7f0700cc; 
		@DrawableRes public static final int deal_with=0x7f0700cd; 
		@DrawableRes public static final int defaultportrait=0x7f0700ce; 
		@DrawableRes public static final int delete_gray=0x7f0700cf; 
		@DrawableRes public static final int delete_white=0x7f0700d0; 
		@DrawableRes public static final int design_fab_background=0x7f0700d1; 
		@DrawableRes public static final int design_snackbar_background=0x7f0700d2; 
		@DrawableRes public static final int device_warning_range=0x7f0700d3; 
		@DrawableRes public static final int device_warning_range_bg=0x7f0700d4; 
		@DrawableRes public static final int dots=0x7f0700d5; 
		@DrawableRes public static final int down_arrow=0x7f0700d6; 
		@DrawableRes public static final int down_arrow_balck=0x7f0700d7; 
		@DrawableRes public static final int e_camera=0x7f0700d8; 
		@DrawableRes public static final int e_face=0x7f0700d9; 
		@DrawableRes public static final int e_photos=0x7f0700da; 
		@DrawableRes public static final int e_radio=0x7f0700db; 
		@DrawableRes public static final int e_radio_my=0x7f0700dc; 
		@DrawableRes public static final int e_video=0x7f0700dd; 
		@DrawableRes public static final int ease_app_panel_video_icon=0x7f0700de; 
		@DrawableRes public static final int ease_appitem_del_btn_normal=0x7f0700df; 
		@DrawableRes public static final int ease_appitem_del_btn_pressed=0x7f0700e0; 
		@DrawableRes public static final int ease_blue_add=0x7f0700e1; 
		@DrawableRes public static final int ease_btn_blue_normal_shape=0x7f0700e2; 
		@DrawableRes public static final int ease_btn_blue_pressed_shape=0x7f0700e3; 
		@DrawableRes public static final int ease_btn_blue_selector=0x7f0700e4; 
		@DrawableRes public static final int ease_btn_cancel_bj=0x7f0700e5; 
		@DrawableRes public static final int ease_btn_cancel_normal_shape=0x7f0700e6; 
		@DrawableRes public static final int ease_btn_cancel_pressed_shape=0x7f0700e7; 
		@DrawableRes public static final int ease_chat_edit_normal=0x7f0700e8; 
		@DrawableRes public static final int ease_chat_face_normal=0x7f0700e9; 
		@DrawableRes public static final int ease_chat_face_pressed=0x7f0700ea; 
		@DrawableRes public static final int ease_chat_image_normal=0x7f0700eb; 
		@DrawableRes public static final int ease_chat_image_pressed=0x7f0700ec; 
		@DrawableRes public static final int ease_chat_image_selector=0x7f0700ed; 
		@DrawableRes public static final int ease_chat_item_file=0x7f0700ee; 
		@DrawableRes public static final int ease_chat_location_normal=0x7f0700ef; 
		@DrawableRes public static final int ease_chat_location_pressed=0x7f0700f0; 
		@DrawableRes public static final int ease_chat_location_selector=0x7f0700f1; 
		@DrawableRes public static final int ease_chat_press_speak_btn=0x7f0700f2; 
		@DrawableRes public static final int ease_chat_press_speak_btn_normal=0x7f0700f3; 
		@DrawableRes public static final int ease_chat_press_speak_btn_pressed=0x7f0700f4; 
		@DrawableRes public static final int ease_chat_send_btn_normal=0x7f0700f5; 
		@DrawableRes public static final int ease_chat_send_btn_pressed=0x7f0700f6; 
		@DrawableRes public static final int ease_chat_send_btn_selector=0x7f0700f7; 
		@DrawableRes public static final int ease_chat_takepic_normal=0x7f0700f8; 
		@DrawableRes public static final int ease_chat_takepic_pressed=0x7f0700f9; 
		@DrawableRes public static final int ease_chat_takepic_selector=0x7f0700fa; 
		@DrawableRes public static final int ease_chat_video_call_receive=0x7f0700fb; 
		@DrawableRes public static final int ease_chat_video_call_self=0x7f0700fc; 
		@DrawableRes public static final int ease_chat_video_mask_to=0x7f0700fd; 
		@DrawableRes public static final int ease_chat_voice_call_receive=0x7f0700fe; 
		@DrawableRes public static final int ease_chat_voice_call_self=0x7f0700ff; 
		@DrawableRes public static final int ease_chatfrom_bg=0x7f070100; 
		@DrawableRes public static final int ease_chatfrom_bg_focused=0x7f070101; 
		@DrawableRes public static final int ease_chatfrom_bg_normal=0x7f070102; 
		/**
		 * The three _f1 to _f3 ids are consecutive, 0x7f070104 to 0x7f070106, right after
		 * ease_chatfrom_voice_playing at 0x7f070103.
		 */
		@DrawableRes public static final int ease_chatfrom_voice_playing=0x7f070103; 
		@DrawableRes public static final int ease_chatfrom_voice_playing_f1=0x7f070104; 
		@DrawableRes public static final int ease_chatfrom_voice_playing_f2=0x7f070105; 
		@DrawableRes public static final int ease_chatfrom_voice_playing_f3=0x7f070106; 
		@DrawableRes public static final int ease_chatting_biaoqing_btn_enable=0x7f070107; 
		@DrawableRes public static final int ease_chatting_biaoqing_btn_normal=0x7f070108; 
		@DrawableRes public static final int ease_chatting_setmode_keyboard_btn=0x7f070109; 
		@DrawableRes public static final int ease_chatting_setmode_keyboard_btn_normal=0x7f07010a; 
		@DrawableRes public static final int ease_chatting_setmode_keyboard_btn_pressed=0x7f07010b; 
		@DrawableRes public static final int ease_chatting_setmode_voice_btn=0x7f07010c; 
		@DrawableRes public static final int ease_chatting_setmode_voice_btn_normal=0x7f07010d; 
		@DrawableRes public static final int ease_chatting_setmode_voice_btn_pressed=0x7f07010e; 
		@DrawableRes public static final int ease_chatto_bg=0x7f07010f; 
		@DrawableRes public static final int ease_chatto_bg_focused=0x7f070110; 
		@DrawableRes public static final int ease_chatto_bg_normal=0x7f070111; 
		@DrawableRes public static final int ease_chatto_voice_playing=0x7f070112; 
		/**
		 * The chatto set mirrors the one above: ease_chatto_voice_playing is 0x7f070112 and _f1 to
		 * _f3 are 0x7f070113 to 0x7f070115.
		 */
		@DrawableRes public static final int ease_chatto_voice_playing_f1=0x7f070113; 
		@DrawableRes public static final int ease_chatto_voice_playing_f2=0x7f070114; 
		@DrawableRes public static final int ease_chatto_voice_playing_f3=0x7f070115; 
		@DrawableRes public static final int ease_close_icon=0x7f070116; 
		@DrawableRes public static final int ease_common_tab_bg=0x7f070117; 
		@DrawableRes public static final int ease_contact_list_normal=0x7f070118; 
		@DrawableRes public static final int ease_contact_list_selected=0x7f070119; 
		@DrawableRes public static final int ease_conversation_normal=0x7f07011a; 
		@DrawableRes public static final int ease_conversation_selected=0x7f07011b; 
		@DrawableRes public static final int ease_default_avatar=0x7f07011c; 
		@DrawableRes public static final int ease_default_expression=0x7f07011d; 
		@DrawableRes public static final int ease_default_image=0x7f07011e; 
		@DrawableRes public static final int ease_delete_expression=0x7f07011f; 
		@DrawableRes public static final int ease_dot_emojicon_selected=0x7f070120; 
		@DrawableRes public static final int ease_dot_emojicon_unselected=0x7f070121; 
		@DrawableRes public static final int ease_dx_checkbox_gray_on=0x7f070122; 
		@DrawableRes public static final int ease_dx_checkbox_off=0x7f070123; 
		@DrawableRes public static final int ease_dx_checkbox_on=0x7f070124; 
		@DrawableRes public static final int ease_edit_text_bg=0x7f070125; 
		@DrawableRes public static final int ease_group_icon=0x7f070126; 
		@DrawableRes public static final int ease_groups_icon=0x7f070127; 
		@DrawableRes public static final int ease_ic_launcher=0x7f070128; 
		@DrawableRes public static final int ease_icon_marka=0x7f070129; 
		@DrawableRes public static final int ease_input_bar_bg_active=0x7f07012a; 
		@DrawableRes public static final int ease_input_bar_bg_normal=0x7f07012b; 
		@DrawableRes public static final int ease_location_msg=0x7f07012c; 
		@DrawableRes public static final int ease_login_error_icon=0x7f07012d; 
		@DrawableRes public static final int ease_mm_listitem=0x7f07012e; 
		@DrawableRes public static final int ease_mm_listitem_disable=0x7f07012f; 
		@DrawableRes public static final int ease_mm_listitem_grey=0x7f070130; 
		@DrawableRes public static final int ease_mm_listitem_grey_normal=0x7f070131; 
		@DrawableRes public static final int ease_mm_listitem_pressed=0x7f070132; 
		@DrawableRes public static final int ease_mm_listitem_simple=0x7f070133; 
		@DrawableRes public static final int ease_mm_title_back=0x7f070134; 
		@DrawableRes public static final int ease_mm_title_remove=0x7f070135; 
		@DrawableRes public static final int ease_msg_state_fail_resend=0x7f070136; 
		@DrawableRes public static final int ease_msg_state_fail_resend_pressed=0x7f070137; 
		@DrawableRes public static final int ease_msg_state_failed_resend=0x7f070138; 
		@DrawableRes public static final int ease_new_friends_icon=0x7f070139; 
		@DrawableRes public static final int ease_open_icon=0x7f07013a; 
		/**
		 * Zero-padded, so ease_record_animate_01 to _14 take 0x7f07013b to 0x7f070148 in numeric
		 * order. For frame n the value here is 0x7f07013b + n − 1; for example, frame 5 gives
		 * 0x7f07013f, which is ease_record_animate_05.
		 */
		@DrawableRes public static final int ease_record_animate_01=0x7f07013b; 
		@DrawableRes public static final int ease_record_animate_02=0x7f07013c; 
		@DrawableRes public static final int ease_record_animate_03=0x7f07013d; 
		@DrawableRes public static final int ease_record_animate_04=0x7f07013e; 
		@DrawableRes public static final int ease_record_animate_05=0x7f07013f; 
		@DrawableRes public static final int ease_record_animate_06=0x7f070140; 
		@DrawableRes public static final int ease_record_animate_07=0x7f070141; 
		@DrawableRes public static final int ease_record_animate_08=0x7f070142; 
		@DrawableRes public static final int ease_record_animate_09=0x7f070143; 
		@DrawableRes public static final int ease_record_animate_10=0x7f070144; 
		@DrawableRes public static final int ease_record_animate_11=0x7f070145; 
		@DrawableRes public static final int ease_record_animate_12=0x7f070146; 
		@DrawableRes public static final int ease_record_animate_13=0x7f070147; 
		@DrawableRes public static final int ease_record_animate_14=0x7f070148; 
		@DrawableRes public static final int ease_recording_hint_bg=0x7f070149; 
		@DrawableRes public static final int ease_recording_text_hint_bg=0x7f07014a; 
		@DrawableRes public static final int ease_seabar_input=0x7f07014b; 
		@DrawableRes public static final int ease_search_bar_icon_normal=0x7f07014c; 
		@DrawableRes public static final int ease_search_clear=0x7f07014d; 
		@DrawableRes public static final int ease_search_clear_normal=0x7f07014e; 
		@DrawableRes public static final int ease_search_clear_pressed=0x7f07014f; 
		@DrawableRes public static final int ease_settings_normal=0x7f070150; 
		@DrawableRes public static final int ease_settings_selected=0x7f070151; 
		@DrawableRes public static final int ease_show_head_toast_bg=0x7f070152; 
		@DrawableRes public static final int ease_sidebar_background_pressed=0x7f070153; 
		@DrawableRes public static final int ease_slidetab_bg_press=0x7f070154; 
		@DrawableRes public static final int ease_timestampe_bg=0x7f070155; 
		@DrawableRes public static final int ease_to_group_details_normal=0x7f070156; 
		@DrawableRes public static final int ease_type_select_btn=0x7f070157; 
		@DrawableRes public static final int ease_type_select_btn_nor=0x7f070158; 
		@DrawableRes public static final int ease_type_select_btn_pressed=0x7f070159; 
		@DrawableRes public static final int ease_unread_count_bg=0x7f07015a; 
		@DrawableRes public static final int ease_unread_dot=0x7f07015b; 
		@DrawableRes public static final int ease_video_download_btn_nor=0x7f07015c; 
		@DrawableRes public static final int ease_video_play_btn_small_nor=0x7f07015d; 
		@DrawableRes public static final int ease_video_recorder_start_btn=0x7f07015e; 
		@DrawableRes public static final int ease_video_recorder_stop_btn=0x7f07015f; 
		@DrawableRes public static final int ease_voice_unread=0x7f070160; 
		@DrawableRes public static final int ecg_dot_1=0x7f070161; 
		@DrawableRes public static final int ecg_dot_2=0x7f070162; 
		@DrawableRes public static final int ecg_history=0x7f070163; 
		@DrawableRes public static final int ecg_history_n=0x7f070164; 
		@DrawableRes public static final int ecg_history_w=0x7f070165; 
		@DrawableRes public static final int editor_white=0x7f070166; 
		/**
		 * ee_1 to ee_35 are not zero-padded, so they sort as text: ee_1 is 0x7f070167, ee_10 to
		 * ee_19 are 0x7f070168 to 0x7f070171, and only then comes ee_2 at 0x7f070172. Computing
		 * 0x7f070167 + n − 1 for n = 2 gives 0x7f070168, which is ee_10, so mapping a number to
		 * these drawables needs an explicit table.
		 */
		@DrawableRes public static final int ee_1=0x7f070167; 
		@DrawableRes public static final int ee_10=0x7f070168; 
		@DrawableRes public static final int ee_11=0x7f070169; 
		@DrawableRes public static final int ee_12=0x7f07016a; 
		@DrawableRes public static final int ee_13=0x7f07016b; 
		@DrawableRes public static final int ee_14=0x7f07016c; 
		@DrawableRes public static final int ee_15=0x7f07016d; 
		@DrawableRes public static final int ee_16=0x7f07016e; 
		@DrawableRes public static final int ee_17=0x7f07016f; 
		@DrawableRes public static final int ee_18=0x7f070170; 
		@DrawableRes public static final int ee_19=0x7f070171; 
		@DrawableRes public static final int ee_2=0x7f070172; 
		@DrawableRes public static final int ee_20=0x7f070173; 
		@DrawableRes public static final int ee_21=0x7f070174; 
		@DrawableRes public static final int ee_22=0x7f070175; 
		@DrawableRes public static final int ee_23=0x7f070176; 
		@DrawableRes public static final int ee_24=0x7f070177; 
		@DrawableRes public static final int ee_25=0x7f070178; 
		@DrawableRes public static final int ee_26=0x7f070179; 
		@DrawableRes public static final int ee_27=0x7f07017a; 
		@DrawableRes public static final int ee_28=0x7f07017b; 
		@DrawableRes public static final int ee_29=0x7f07017c; 
		/**
		 * ee_3 is 0x7f07017d, after ee_29 (0x7f07017c), and ee_30 to ee_35 follow at 0x7f07017e to
		 * 0x7f070183.
		 */
		@DrawableRes public static final int ee_3=0x7f07017d; 
		@DrawableRes public static final int ee_30=0x7f07017e; 
		@DrawableRes public static final int ee_31=0x7f07017f; 
		@DrawableRes public static final int ee_32=0x7f070180; 
		@DrawableRes public static final int ee_33=0x7f070181; 
		@DrawableRes public static final int ee_34=0x7f070182; 
		@DrawableRes public static final int ee_35=0x7f070183; 
		/**
		 * ee_4 to ee_9 are the last six, 0x7f070184 to 0x7f070189. Only across these six does the
		 * value rise by one as the name's number rises by one.
		 */
		@DrawableRes public static final int ee_4=0x7f070184; 
		@DrawableRes public static final int ee_5=0x7f070185; 
		@DrawableRes public static final int ee_6=0x7f070186; 
		@DrawableRes public static final int ee_7=0x7f070187; 
		@DrawableRes public static final int ee_8=0x7f070188; 
		@DrawableRes public static final int ee_9=0x7f070189; 
		@DrawableRes public static final int em_call_answer_bg=0x7f07018a; 
		@DrawableRes public static final int em_call_hangup_bg=0x7f07018b; 
		@DrawableRes public static final int em_icon_mute_normal=0x7f07018c; 
		@DrawableRes public static final int em_icon_mute_on=0x7f07018d; 
		@DrawableRes public static final int em_icon_speaker_normal=0x7f07018e; 
		@DrawableRes public static final int em_icon_speaker_on=0x7f07018f; 
		@DrawableRes public static final int equipment_default=0x7f070190; 
		@DrawableRes public static final int error_auth=0x7f070191; 
		/**
		 * Same name as string.exit_family and id.exit_family. This drawable is 0x7f070192.
		 */
		@DrawableRes public static final int exit_family=0x7f070192; 
		@DrawableRes public static final int expect=0x7f070193; 
		@DrawableRes public static final int f_health_bmi=0x7f070194; 
		@DrawableRes public static final int f_health_tiwen=0x7f070195; 
		@DrawableRes public static final int f_health_xindian=0x7f070196; 
		@DrawableRes public static final int f_health_xuetang=0x7f070197; 
		@DrawableRes public static final int f_health_xueya=0x7f070198; 
		@DrawableRes public static final int f_health_xueyang=0x7f070199; 
		/**
		 * This drawable family (0x7f07019a) and string.family (2131689767) are separate constants.
		 */
		@DrawableRes public static final int family=0x7f07019a; 
		@DrawableRes public static final int family_del=0x7f07019b; 
		@DrawableRes public static final int family_edit=0x7f07019c; 
		@DrawableRes public static final int family_edit_small=0x7f07019d; 
		@DrawableRes public static final int family_member_left=0x7f07019e; 
		@DrawableRes public static final int family_member_top=0x7f07019f; 
		@DrawableRes public static final int family_tip=0x7f0701a0; 
		@DrawableRes public static final int gap_horizontal_line=0x7f0701a1; 
		@DrawableRes public static final int gap_vertical_line=0x7f0701a2; 
		/**
		 * get_verify_code is also a view id (0x7f0901dd). This drawable is 0x7f0701a3.
		 */
		@DrawableRes public static final int get_verify_code=0x7f0701a3; 
		@DrawableRes public static final int gray_dot=0x7f0701a4; 
		@DrawableRes public static final int gray_radius=0x7f0701a5; 
		@DrawableRes public static final int heal_icon14=0x7f0701a6; 
		@DrawableRes public static final int health=0x7f0701a7; 
		@DrawableRes public static final int health2=0x7f0701a8; 
		@DrawableRes public static final int health_back=0x7f0701a9; 
		@DrawableRes public static final int health_check=0x7f0701aa; 
		/**
		 * health_device_default, 0x7f0701ab, ends the first run of drawable values. The next field
		 * in this group is 0x7f0702dc.
		 */
		@DrawableRes public static final int health_device_default=0x7f0701ab;

        /**
         * tab_blue_bg starts the second run at 0x7f0702dc, 0x131 above health_device_default
         * (0x7f0701ab).
         */
        @DrawableRes
        public static final int tab_blue_bg = 0x7f0702dc;
        /**
         * color.tab_text (2131034326) has the same name. This drawable is 0x7f0702dd, so a colour
         * lookup must use the color one.
         */
        @DrawableRes
        public static final int tab_text = 0x7f0702dd;
        /**
         * color.tab_video_cat_text, 2131034327, is the colour constant of the same name. This
         * drawable is 0x7f0702de.
         */
        @DrawableRes
        public static final int tab_video_cat_text = 0x7f0702de;
        @DrawableRes
        public static final int tick = 0x7f0702df;
        @DrawableRes
        public static final int tick2 = 0x7f0702e0;
        @DrawableRes
        public static final int time_border_arrow_input = 0x7f0702e1;
        @DrawableRes
        public static final int time_border_arrow_input_normal = 0x7f0702e2;
        @DrawableRes
        public static final int time_border_arrow_input_pressed = 0x7f0702e3;
        @DrawableRes
        public static final int time_border_input = 0x7f0702e4;
        @DrawableRes
        public static final int time_border_input_normal = 0x7f0702e5;
        @DrawableRes
        public static final int time_border_input_pressed = 0x7f0702e6;
        /**
         * v1 to v7 are 0x7f0702e7 to 0x7f0702ed. v_anim1 follows them at 0x7f0702ee because "_"
         * has a higher character code than any digit.
         */
        @DrawableRes
        public static final int v1 = 0x7f0702e7;
        @DrawableRes
        public static final int v2 = 0x7f0702e8;
        @DrawableRes
        public static final int v3 = 0x7f0702e9;
        @DrawableRes
        public static final int v4 = 0x7f0702ea;
        @DrawableRes
        public static final int v5 = 0x7f0702eb;
        @DrawableRes
        public static final int v6 = 0x7f0702ec;
        @DrawableRes
        public static final int v7 = 0x7f0702ed;
        /**
         * v_anim1, v_anim2 and v_anim3 are consecutive, 0x7f0702ee to 0x7f0702f0.
         */
        @DrawableRes
        public static final int v_anim1 = 0x7f0702ee;
        @DrawableRes
        public static final int v_anim2 = 0x7f0702ef;
        @DrawableRes
        public static final int v_anim3 = 0x7f0702f0;
        @DrawableRes
        public static final int video_state = 0x7f0702f1;
        @DrawableRes
        public static final int view_recorder = 0x7f0702f2;
        @DrawableRes
        public static final int voice_icon = 0x7f0702f3;
        @DrawableRes
        public static final int voice_to_short = 0x7f0702f4;
        @DrawableRes
        public static final int vol = 0x7f0702f5;
        @DrawableRes
        public static final int warn_deal_with = 0x7f0702f6;
        @DrawableRes
        public static final int warn_un_deal_with = 0x7f0702f7;
        @DrawableRes
        public static final int white_cornner = 0x7f0702f8;
        @DrawableRes
        public static final int white_radius = 0x7f0702f9;
        /**
         * yi, 0x7f0702fa, is the highest drawable value here.
         */
        @DrawableRes
        public static final int yi = 0x7f0702fa;
    }

    /**
     * Dimension ids from 0x7f060000 to 0x7f0600f4 with no gap, 245 entries. The int is not a size
     * in pixels, dp or sp; Resources.getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset turn it into one.
     */
    public static final class dimen {


		/**
		 * The four __picker_ dimensions take 0x7f060000 to 0x7f060003 and come first for the same
		 * sorting reason as in the other groups.
		 */
		@DimenRes
		public static final int __picker_item_camera_size = 0x7f060000;
		@DimenRes
		public static final int __picker_item_directory_height = 0x7f060001;
		@DimenRes
		public static final int __picker_item_photo_size = 0x7f060002;
		@DimenRes
		public static final int __picker_iwf_actionBarSize = 0x7f060003;
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 0x7f060004;
		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 0x7f060005;
		@DimenRes
		public static final int abc_action_bar_default_height_material = 0x7f060006;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 0x7f060007;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 0x7f060008;
		@DimenRes
		public static final int abc_action_bar_elevation_material = 0x7f060009;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06000a;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f06000b;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f06000c;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size = 0x7f06000d;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 0x7f06000e;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000f;
		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060010;
		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060011;
		@DimenRes
		public static final int abc_action_button_min_height_material = 0x7f060012;
		@DimenRes
		public static final int abc_action_button_min_width_material = 0x7f060013;
		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 0x7f060014;
		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 0x7f060015;
		@DimenRes
		public static final int abc_button_inset_horizontal_material = 0x7f060016;
		@DimenRes
		public static final int abc_button_inset_vertical_material = 0x7f060017;
		@DimenRes
		public static final int abc_button_padding_horizontal_material = 0x7f060018;
		@DimenRes
		public static final int abc_button_padding_vertical_material = 0x7f060019;
		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 0x7f06001a;
		@DimenRes
		public static final int abc_config_prefDialogWidth = 0x7f06001b;
		@DimenRes
		public static final int abc_control_corner_material = 0x7f06001c;
		@DimenRes
		public static final int abc_control_inset_material = 0x7f06001d;
		@DimenRes
		public static final int abc_control_padding_material = 0x7f06001e;
		@DimenRes
		public static final int abc_dialog_fixed_height_major = 0x7f06001f;
		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 0x7f060020;
		@DimenRes
		public static final int abc_dialog_fixed_width_major = 0x7f060021;
		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 0x7f060022;
		@DimenRes
		public static final int abc_dialog_list_padding_vertical_material = 0x7f060023;
		@DimenRes
		public static final int abc_dialog_min_width_major = 0x7f060024;
		@DimenRes
		public static final int abc_dialog_min_width_minor = 0x7f060025;
		@DimenRes
		public static final int abc_dialog_padding_material = 0x7f060026;
		@DimenRes
		public static final int abc_dialog_padding_top_material = 0x7f060027;
		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 0x7f060028;
		@DimenRes
		public static final int abc_disabled_alpha_material_light = 0x7f060029;
		@DimenRes
		public static final int abc_dropdownitem_icon_width = 0x7f06002a;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 0x7f06002b;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 0x7f06002c;
		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 0x7f06002d;
		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 0x7f06002e;
		@DimenRes
		public static final int abc_edit_text_inset_top_material = 0x7f06002f;
		@DimenRes
		public static final int abc_floating_window_z = 0x7f060030;
		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 0x7f060031;
		@DimenRes
		public static final int abc_panel_menu_list_width = 0x7f060032;
		@DimenRes
		public static final int abc_progress_bar_height_material = 0x7f060033;
		@DimenRes
		public static final int abc_search_view_preferred_height = 0x7f060034;
		@DimenRes
		public static final int abc_search_view_preferred_width = 0x7f060035;
		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 0x7f060036;
		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 0x7f060037;
		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 0x7f060038;
		@DimenRes
		public static final int abc_switch_padding = 0x7f060039;
		@DimenRes
		public static final int abc_text_size_body_1_material = 0x7f06003a;
		@DimenRes
		public static final int abc_text_size_body_2_material = 0x7f06003b;
		@DimenRes
		public static final int abc_text_size_button_material = 0x7f06003c;
		@DimenRes
		public static final int abc_text_size_caption_material = 0x7f06003d;
		@DimenRes
		public static final int abc_text_size_display_1_material = 0x7f06003e;
		@DimenRes
		public static final int abc_text_size_display_2_material = 0x7f06003f;
		@DimenRes
		public static final int abc_text_size_display_3_material = 0x7f060040;
		@DimenRes
		public static final int abc_text_size_display_4_material = 0x7f060041;
		@DimenRes
		public static final int abc_text_size_headline_material = 0x7f060042;
		@DimenRes
		public static final int abc_text_size_large_material = 0x7f060043;
		@DimenRes
		public static final int abc_text_size_medium_material = 0x7f060044;
		@DimenRes
		public static final int abc_text_size_menu_header_material = 0x7f060045;
		@DimenRes
		public static final int abc_text_size_menu_material = 0x7f060046;
		@DimenRes
		public static final int abc_text_size_small_material = 0x7f060047;
		@DimenRes
		public static final int abc_text_size_subhead_material = 0x7f060048;
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f060049;
		@DimenRes
		public static final int abc_text_size_title_material = 0x7f06004a;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 0x7f06004b;
		@DimenRes
		public static final int activity_horizontal_margin = 0x7f06004c;
		@DimenRes
		public static final int activity_vertical_margin = 0x7f06004d;
		@DimenRes
		public static final int call_button_padding_left = 0x7f06004e;
		@DimenRes
		public static final int call_button_padding_right = 0x7f06004f;
		@DimenRes
		public static final int call_button_padding_vertical = 0x7f060050;
		@DimenRes
		public static final int cardview_compat_inset_shadow = 0x7f060051;
		@DimenRes
		public static final int cardview_default_elevation = 0x7f060052;
		@DimenRes
		public static final int cardview_default_radius = 0x7f060053;
		@DimenRes
		public static final int chart_img_size = 0x7f060054;
		@DimenRes
		public static final int chat_nick_margin_left = 0x7f060055;
		@DimenRes
		public static final int chat_nick_text_size = 0x7f060056;
		@DimenRes
		public static final int circular_progress_border = 0x7f060057;
		@DimenRes
		public static final int def_height = 0x7f060058;
		@DimenRes
		public static final int default_gap = 0x7f060059;
		@DimenRes
		public static final int design_appbar_elevation = 0x7f06005a;
		@DimenRes
		public static final int design_bottom_sheet_modal_elevation = 0x7f06005b;
		@DimenRes
		public static final int design_bottom_sheet_modal_peek_height = 0x7f06005c;
		@DimenRes
		public static final int design_fab_border_width = 0x7f06005d;
		@DimenRes
		public static final int design_fab_elevation = 0x7f06005e;
		@DimenRes
		public static final int design_fab_image_size = 0x7f06005f;
		@DimenRes
		public static final int design_fab_size_mini = 0x7f060060;
		@DimenRes
		public static final int design_fab_size_normal = 0x7f060061;
		@DimenRes
		public static final int design_fab_translation_z_pressed = 0x7f060062;
		@DimenRes
		public static final int design_navigation_elevation = 0x7f060063;
		@DimenRes
		public static final int design_navigation_icon_padding = 0x7f060064;
		@DimenRes
		public static final int design_navigation_icon_size = 0x7f060065;
		@DimenRes
		public static final int design_navigation_max_width = 0x7f060066;
		@DimenRes
		public static final int design_navigation_padding_bottom = 0x7f060067;
		@DimenRes
		public static final int design_navigation_separator_vertical_padding = 0x7f060068;
		@DimenRes
		public static final int design_snackbar_action_inline_max_width = 0x7f060069;
		@DimenRes
		public static final int design_snackbar_background_corner_radius = 0x7f06006a;
		@DimenRes
		public static final int design_snackbar_elevation = 0x7f06006b;
		@DimenRes
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f06006c;
		@DimenRes
		public static final int design_snackbar_max_width = 0x7f06006d;
		@DimenRes
		public static final int design_snackbar_min_width = 0x7f06006e;
		@DimenRes
		public static final int design_snackbar_padding_horizontal = 0x7f06006f;
		@DimenRes
		public static final int design_snackbar_padding_vertical = 0x7f060070;
		@DimenRes
		public static final int design_snackbar_padding_vertical_2lines = 0x7f060071;
		@DimenRes
		public static final int design_snackbar_text_size = 0x7f060072;
		@DimenRes
		public static final int design_tab_max_width = 0x7f060073;
		@DimenRes
		public static final int design_tab_scrollable_min_width = 0x7f060074;
		@DimenRes
		public static final int design_tab_text_size = 0x7f060075;
		@DimenRes
		public static final int design_tab_text_size_2line = 0x7f060076;
		@DimenRes
		public static final int disabled_alpha_material_dark = 0x7f060077;
		@DimenRes
		public static final int disabled_alpha_material_light = 0x7f060078;
		/**
		 * The number in names like dp_10 is not the value. dp_10 is 0x7f060079, dp_4 0x7f06007a,
		 * dp_40 0x7f06007b and dp_72 0x7f06007c, ordered as text. Using the field directly as a
		 * size would pass that id rather than a measurement.
		 */
		@DimenRes
		public static final int dp_10 = 0x7f060079;
		@DimenRes
		public static final int dp_4 = 0x7f06007a;
		@DimenRes
		public static final int dp_40 = 0x7f06007b;
		@DimenRes
		public static final int dp_72 = 0x7f06007c;
		@DimenRes
		public static final int fab_margin = 0x7f06007d;
		@DimenRes
		public static final int field_margin_right = 0x7f06007e;
		@DimenRes
		public static final int field_textsize = 0x7f06007f;
		@DimenRes
		public static final int font_best_small = 0x7f060080;
		@DimenRes
		public static final int font_btn = 0x7f060081;
		@DimenRes
		public static final int font_btn_small = 0x7f060082;
		@DimenRes
		public static final int font_content = 0x7f060083;
		@DimenRes
		public static final int font_content_small = 0x7f060084;
		@DimenRes
		public static final int font_content_small_best = 0x7f060085;
		@DimenRes
		public static final int font_content_title = 0x7f060086;
		@DimenRes
		public static final int font_large = 0x7f060087;
		@DimenRes
		public static final int font_large_big = 0x7f060088;
		@DimenRes
		public static final int font_measure_fat = 0x7f060089;
		@DimenRes
		public static final int font_measure_fat_small = 0x7f06008a;
		@DimenRes
		public static final int font_measure_fat_ss = 0x7f06008b;
		@DimenRes
		public static final int font_meddle = 0x7f06008c;
		@DimenRes
		public static final int font_super = 0x7f06008d;
		@DimenRes
		public static final int font_title = 0x7f06008e;
		@DimenRes
		public static final int height_btn = 0x7f06008f;
		@DimenRes
		public static final int height_input = 0x7f060090;
		@DimenRes
		public static final int height_row_weixin = 0x7f060091;
		@DimenRes
		public static final int height_tab = 0x7f060092;
		@DimenRes
		public static final int height_tab_small = 0x7f060093;
		@DimenRes
		public static final int height_title = 0x7f060094;
		@DimenRes
		public static final int height_top_bar = 0x7f060095;
		@DimenRes
		public static final int highlight_alpha_material_colored = 0x7f060096;
		@DimenRes
		public static final int highlight_alpha_material_dark = 0x7f060097;
		@DimenRes
		public static final int highlight_alpha_material_light = 0x7f060098;
		@DimenRes
		public static final int hint_alpha_material_dark = 0x7f060099;
		@DimenRes
		public static final int hint_alpha_material_light = 0x7f06009a;
		@DimenRes
		public static final int hint_pressed_alpha_material_dark = 0x7f06009b;
		@DimenRes
		public static final int hint_pressed_alpha_material_light = 0x7f06009c;
		@DimenRes
		public static final int image_thumbnail_size = 0x7f06009d;
		@DimenRes
		public static final int image_thumbnail_spacing = 0x7f06009e;
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009f;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600a0;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600a1;
		@DimenRes
		public static final int line_height = 0x7f0600a2;
		@DimenRes
		public static final int margin_chat_activity = 0x7f0600a3;
		@DimenRes
		public static final int margin_default = 0x7f0600a4;
		@DimenRes
		public static final int margin_default_child = 0x7f0600a5;
		@DimenRes
		public static final int margin_large = 0x7f0600a6;
		@DimenRes
		public static final int margin_middle = 0x7f0600a7;
		@DimenRes
		public static final int margin_super = 0x7f0600a8;
		@DimenRes
		public static final int md_action_corner_radius = 0x7f0600a9;
		@DimenRes
		public static final int md_bg_corner_radius = 0x7f0600aa;
		@DimenRes
		public static final int md_button_frame_vertical_padding = 0x7f0600ab;
		@DimenRes
		public static final int md_button_height = 0x7f0600ac;
		@DimenRes
		public static final int md_button_inset_horizontal = 0x7f0600ad;
		@DimenRes
		public static final int md_button_inset_vertical = 0x7f0600ae;
		@DimenRes
		public static final int md_button_min_width = 0x7f0600af;
		@DimenRes
		public static final int md_button_padding_frame_side = 0x7f0600b0;
		@DimenRes
		public static final int md_button_padding_horizontal = 0x7f0600b1;
		@DimenRes
		public static final int md_button_padding_horizontal_internalexternal = 0x7f0600b2;
		@DimenRes
		public static final int md_button_padding_vertical = 0x7f0600b3;
		@DimenRes
		public static final int md_button_textpadding_horizontal = 0x7f0600b4;
		@DimenRes
		public static final int md_button_textsize = 0x7f0600b5;
		@DimenRes
		public static final int md_content_padding_bottom = 0x7f0600b6;
		@DimenRes
		public static final int md_content_padding_top = 0x7f0600b7;
		@DimenRes
		public static final int md_content_textsize = 0x7f0600b8;
		@DimenRes
		public static final int md_dialog_frame_margin = 0x7f0600b9;
		@DimenRes
		public static final int md_divider_height = 0x7f0600ba;
		@DimenRes
		public static final int md_icon_margin = 0x7f0600bb;
		@DimenRes
		public static final int md_icon_max_size = 0x7f0600bc;
		@DimenRes
		public static final int md_listitem_control_margin = 0x7f0600bd;
		@DimenRes
		public static final int md_listitem_height = 0x7f0600be;
		@DimenRes
		public static final int md_listitem_margin_left = 0x7f0600bf;
		@DimenRes
		public static final int md_listitem_textsize = 0x7f0600c0;
		@DimenRes
		public static final int md_listitem_vertical_margin = 0x7f0600c1;
		@DimenRes
		public static final int md_listitem_vertical_margin_choice = 0x7f0600c2;
		@DimenRes
		public static final int md_neutral_button_margin = 0x7f0600c3;
		@DimenRes
		public static final int md_notitle_vertical_padding = 0x7f0600c4;
		@DimenRes
		public static final int md_notitle_vertical_padding_more = 0x7f0600c5;
		@DimenRes
		public static final int md_simplelistitem_padding_top = 0x7f0600c6;
		@DimenRes
		public static final int md_title_frame_margin_bottom = 0x7f0600c7;
		@DimenRes
		public static final int md_title_frame_margin_bottom_less = 0x7f0600c8;
		@DimenRes
		public static final int md_title_textsize = 0x7f0600c9;
		@DimenRes
		public static final int measure_round_size = 0x7f0600ca;
		@DimenRes
		public static final int mid_font_small = 0x7f0600cb;
		@DimenRes
		public static final int notification_action_icon_size = 0x7f0600cc;
		@DimenRes
		public static final int notification_action_text_size = 0x7f0600cd;
		@DimenRes
		public static final int notification_big_circle_margin = 0x7f0600ce;
		@DimenRes
		public static final int notification_content_margin_start = 0x7f0600cf;
		@DimenRes
		public static final int notification_large_icon_height = 0x7f0600d0;
		@DimenRes
		public static final int notification_large_icon_width = 0x7f0600d1;
		@DimenRes
		public static final int notification_main_column_padding_top = 0x7f0600d2;
		@DimenRes
		public static final int notification_media_narrow_margin = 0x7f0600d3;
		@DimenRes
		public static final int notification_right_icon_size = 0x7f0600d4;
		@DimenRes
		public static final int notification_right_side_padding_top = 0x7f0600d5;
		@DimenRes
		public static final int notification_small_icon_background_padding = 0x7f0600d6;
		@DimenRes
		public static final int notification_small_icon_size_as_large = 0x7f0600d7;
		@DimenRes
		public static final int notification_subtext_size = 0x7f0600d8;
		@DimenRes
		public static final int notification_top_pad = 0x7f0600d9;
		@DimenRes
		public static final int notification_top_pad_large_text = 0x7f0600da;
		@DimenRes
		public static final int pad_content_title = 0x7f0600db;
		@DimenRes
		public static final int pad_mid_font_info = 0x7f0600dc;
		@DimenRes
		public static final int pad_normal_font_info = 0x7f0600dd;
		@DimenRes
		public static final int pad_small_font_info = 0x7f0600de;
		@DimenRes
		public static final int padding_default = 0x7f0600df;
		@DimenRes
		public static final int padding_default_child = 0x7f0600e0;
		@DimenRes
		public static final int padding_search_bar = 0x7f0600e1;
		@DimenRes
		public static final int person_item_height = 0x7f0600e2;
		@DimenRes
		public static final int pickerview_textsize = 0x7f0600e3;
		@DimenRes
		public static final int pickerview_topbar_btn_textsize = 0x7f0600e4;
		@DimenRes
		public static final int pickerview_topbar_height = 0x7f0600e5;
		@DimenRes
		public static final int pickerview_topbar_padding = 0x7f0600e6;
		@DimenRes
		public static final int pickerview_topbar_title_textsize = 0x7f0600e7;
		/**
		 * recall_dimen (0x7f0600e8) comes before recall_dimen_256 (0x7f0600e9) and recall_dimen_4
		 * (0x7f0600ea), since "2" sorts before "4".
		 */
		@DimenRes
		public static final int recall_dimen = 0x7f0600e8;
		@DimenRes
		public static final int recall_dimen_256 = 0x7f0600e9;
		@DimenRes
		public static final int recall_dimen_4 = 0x7f0600ea;
		@DimenRes
		public static final int recall_dimen_bg = 0x7f0600eb;
		@DimenRes
		public static final int recall_size_12 = 0x7f0600ec;
		@DimenRes
		public static final int recall_size_8 = 0x7f0600ed;
		@DimenRes
		public static final int sidebar_text_size = 0x7f0600ee;
		@DimenRes
		public static final int size_avatar = 0x7f0600ef;
		/**
		 * sp_12, sp_14 and sp_16 are ids 0x7f0600f0 to 0x7f0600f2. A text size comes from
		 * resolving them, for example with getDimension, which returns pixels.
		 */
		@DimenRes
		public static final int sp_12 = 0x7f0600f0;
		@DimenRes
		public static final int sp_14 = 0x7f0600f1;
		@DimenRes
		public static final int sp_16 = 0x7f0600f2;
		@DimenRes
		public static final int tap_padding = 0x7f0600f3;
		/**
		 * weather_img_size, 0x7f0600f4, is the last dimension id.
		 */
		@DimenRes
		public static final int weather_img_size = 0x7f0600f4;
    }

    /**
     * Attribute ids. The first fifty are written in decimal, 2130903040 (0x7f030000) to 2130903089
     * (0x7f030031); the rest are hex, from 0x7f03015a to 0x7f0301e2. These ints name attributes
     * for use with Theme.resolveAttribute or in the attribute arrays given to
     * obtainStyledAttributes; they are not attribute values.
     */
    public static final class attr {


        /**
         * PagerIndicatorStyle and SliderStyle start with uppercase letters, so they take the first
         * two values, 2130903040 and 2130903041, ahead of actionBarDivider.
         */
        @AttrRes
        public static final int PagerIndicatorStyle = 2130903040;

        @AttrRes
        public static final int SliderStyle = 2130903041;

        @AttrRes
        public static final int actionBarDivider = 2130903042;

        @AttrRes
        public static final int actionBarItemBackground = 2130903043;

        @AttrRes
        public static final int actionBarPopupTheme = 2130903044;

        @AttrRes
        public static final int actionBarSize = 2130903045;

        @AttrRes
        public static final int actionBarSplitStyle = 2130903046;

        @AttrRes
        public static final int actionBarStyle = 2130903047;

        @AttrRes
        public static final int actionBarTabBarStyle = 2130903048;

        @AttrRes
        public static final int actionBarTabStyle = 2130903049;

        @AttrRes
        public static final int actionBarTabTextStyle = 2130903050;

        @AttrRes
        public static final int actionBarTheme = 2130903051;

        @AttrRes
        public static final int actionBarWidgetTheme = 2130903052;

        @AttrRes
        public static final int actionButtonStyle = 2130903053;

        @AttrRes
        public static final int actionDropDownStyle = 2130903054;

        @AttrRes
        public static final int actionLayout = 2130903055;

        @AttrRes
        public static final int actionMenuTextAppearance = 2130903056;

        @AttrRes
        public static final int actionMenuTextColor = 2130903057;

        @AttrRes
        public static final int actionModeBackground = 2130903058;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130903059;

        @AttrRes
        public static final int actionModeCloseDrawable = 2130903060;

        @AttrRes
        public static final int actionModeCopyDrawable = 2130903061;

        @AttrRes
        public static final int actionModeCutDrawable = 2130903062;

        @AttrRes
        public static final int actionModeFindDrawable = 2130903063;

        @AttrRes
        public static final int actionModePasteDrawable = 2130903064;

        @AttrRes
        public static final int actionModePopupWindowStyle = 2130903065;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130903066;

        @AttrRes
        public static final int actionModeShareDrawable = 2130903067;

        @AttrRes
        public static final int actionModeSplitBackground = 2130903068;

        @AttrRes
        public static final int actionModeStyle = 2130903069;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130903070;

        @AttrRes
        public static final int actionOverflowButtonStyle = 2130903071;

        @AttrRes
        public static final int actionOverflowMenuStyle = 2130903072;

        @AttrRes
        public static final int actionProviderClass = 2130903073;

        @AttrRes
        public static final int actionViewClass = 2130903074;

        @AttrRes
        public static final int activityChooserViewStyle = 2130903075;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130903076;

        @AttrRes
        public static final int alertDialogCenterButtons = 2130903077;

        @AttrRes
        public static final int alertDialogStyle = 2130903078;

        @AttrRes
        public static final int alertDialogTheme = 2130903079;

        @AttrRes
        public static final int alignmentMode = 2130903080;

        @AttrRes
        public static final int allowStacking = 2130903081;

        @AttrRes
        public static final int alpha = 2130903082;

        @AttrRes
        public static final int arrowHeadLength = 2130903083;

        @AttrRes
        public static final int arrowShaftLength = 2130903084;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130903085;

        @AttrRes
        public static final int auto_cycle = 2130903086;

        @AttrRes
        public static final int background = 2130903087;

        @AttrRes
        public static final int backgroundSplit = 2130903088;

        /**
         * backgroundStacked, 2130903089 or 0x7f030031, is the last decimal entry. The next field
         * jumps to 0x7f03015a, 0x129 (297) higher.
         */
        @AttrRes
        public static final int backgroundStacked = 2130903089;
        /**
         * From here the values are hex and step by one, from riv_corner_radius_bottom_left at
         * 0x7f03015a to windowNoTitle at 0x7f0301e2, 137 fields.
         */
        @AttrRes
        public static final int riv_corner_radius_bottom_left = 0x7f03015a;
        @AttrRes
        public static final int riv_corner_radius_bottom_right = 0x7f03015b;
        @AttrRes
        public static final int riv_corner_radius_top_left = 0x7f03015c;
        @AttrRes
        public static final int riv_corner_radius_top_right = 0x7f03015d;
        @AttrRes
        public static final int riv_mutate_background = 0x7f03015e;
        @AttrRes
        public static final int riv_oval = 0x7f03015f;
        @AttrRes
        public static final int riv_tile_mode = 0x7f030160;
        @AttrRes
        public static final int riv_tile_mode_x = 0x7f030161;
        @AttrRes
        public static final int riv_tile_mode_y = 0x7f030162;
        @AttrRes
        public static final int rowCount = 0x7f030163;
        @AttrRes
        public static final int rowOrderPreserved = 0x7f030164;
        @AttrRes
        public static final int scroll_time = 0x7f030165;
        @AttrRes
        public static final int searchHintIcon = 0x7f030166;
        @AttrRes
        public static final int searchIcon = 0x7f030167;
        @AttrRes
        public static final int searchViewStyle = 0x7f030168;
        @AttrRes
        public static final int seekBarStyle = 0x7f030169;
        @AttrRes
        public static final int selectableItemBackground = 0x7f03016a;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f03016b;
        @AttrRes
        public static final int selected_color = 0x7f03016c;
        @AttrRes
        public static final int selected_drawable = 0x7f03016d;
        @AttrRes
        public static final int selected_height = 0x7f03016e;
        @AttrRes
        public static final int selected_padding_bottom = 0x7f03016f;
        @AttrRes
        public static final int selected_padding_left = 0x7f030170;
        @AttrRes
        public static final int selected_padding_right = 0x7f030171;
        @AttrRes
        public static final int selected_padding_top = 0x7f030172;
        @AttrRes
        public static final int selected_width = 0x7f030173;
        @AttrRes
        public static final int shape = 0x7f030174;
        @AttrRes
        public static final int showAsAction = 0x7f030175;
        @AttrRes
        public static final int showDividers = 0x7f030176;
        @AttrRes
        public static final int showText = 0x7f030177;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f030178;
        @AttrRes
        public static final int spanCount = 0x7f030179;
        @AttrRes
        public static final int spinBars = 0x7f03017a;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f03017b;
        @AttrRes
        public static final int spinnerStyle = 0x7f03017c;
        @AttrRes
        public static final int splitTrack = 0x7f03017d;
        @AttrRes
        public static final int srcCompat = 0x7f03017e;
        @AttrRes
        public static final int stackFromEnd = 0x7f03017f;
        @AttrRes
        public static final int state_above_anchor = 0x7f030180;
        @AttrRes
        public static final int statusBarBackground = 0x7f030181;
        @AttrRes
        public static final int statusBarScrim = 0x7f030182;
        @AttrRes
        public static final int subMenuArrow = 0x7f030183;
        @AttrRes
        public static final int submitBackground = 0x7f030184;
        @AttrRes
        public static final int subtitle = 0x7f030185;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f030186;
        @AttrRes
        public static final int subtitleTextColor = 0x7f030187;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f030188;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f030189;
        @AttrRes
        public static final int switchCloseImage = 0x7f03018a;
        @AttrRes
        public static final int switchMinWidth = 0x7f03018b;
        @AttrRes
        public static final int switchOpenImage = 0x7f03018c;
        @AttrRes
        public static final int switchPadding = 0x7f03018d;
        @AttrRes
        public static final int switchStatus = 0x7f03018e;
        @AttrRes
        public static final int switchStyle = 0x7f03018f;
        @AttrRes
        public static final int switchTextAppearance = 0x7f030190;
        @AttrRes
        public static final int tabBackground = 0x7f030191;
        @AttrRes
        public static final int tabContentStart = 0x7f030192;
        @AttrRes
        public static final int tabGravity = 0x7f030193;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f030194;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f030195;
        @AttrRes
        public static final int tabMaxWidth = 0x7f030196;
        @AttrRes
        public static final int tabMinWidth = 0x7f030197;
        /**
         * id.tabMode (0x7f0903f0) shares this name. This attribute id is 0x7f030198.
         */
        @AttrRes
        public static final int tabMode = 0x7f030198;
        @AttrRes
        public static final int tabPadding = 0x7f030199;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f03019a;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f03019b;
        @AttrRes
        public static final int tabPaddingStart = 0x7f03019c;
        @AttrRes
        public static final int tabPaddingTop = 0x7f03019d;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f03019e;
        @AttrRes
        public static final int tabTextAppearance = 0x7f03019f;
        @AttrRes
        public static final int tabTextColor = 0x7f0301a0;
        @AttrRes
        public static final int textAllCaps = 0x7f0301a1;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0301a2;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0301a3;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0301a4;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0301a5;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0301a6;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0301a7;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0301a8;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0301a9;
        @AttrRes
        public static final int textColorError = 0x7f0301aa;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0301ab;
        @AttrRes
        public static final int theme = 0x7f0301ac;
        @AttrRes
        public static final int thickness = 0x7f0301ad;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0301ae;
        @AttrRes
        public static final int thumbTint = 0x7f0301af;
        @AttrRes
        public static final int thumbTintMode = 0x7f0301b0;
        @AttrRes
        public static final int tickMark = 0x7f0301b1;
        @AttrRes
        public static final int tickMarkTint = 0x7f0301b2;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0301b3;
        @AttrRes
        public static final int title = 0x7f0301b4;
        @AttrRes
        public static final int titleBarBackground = 0x7f0301b5;
        @AttrRes
        public static final int titleBarLeftImage = 0x7f0301b6;
        @AttrRes
        public static final int titleBarRightImage = 0x7f0301b7;
        @AttrRes
        public static final int titleBarTitle = 0x7f0301b8;
        @AttrRes
        public static final int titleEnabled = 0x7f0301b9;
        @AttrRes
        public static final int titleMargin = 0x7f0301ba;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0301bb;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0301bc;
        @AttrRes
        public static final int titleMarginStart = 0x7f0301bd;
        @AttrRes
        public static final int titleMarginTop = 0x7f0301be;
        @AttrRes
        public static final int titleMargins = 0x7f0301bf;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0301c0;
        @AttrRes
        public static final int titleTextColor = 0x7f0301c1;
        @AttrRes
        public static final int titleTextStyle = 0x7f0301c2;
        /**
         * title_background (0x7f0301c3) and titleBarBackground (0x7f0301b5) are different
         * attributes. The camel-case name comes earlier because uppercase letters sort before the
         * underscore.
         */
        @AttrRes
        public static final int title_background = 0x7f0301c3;
        @AttrRes
        public static final int title_height = 0x7f0301c4;
        @AttrRes
        public static final int title_textcolor = 0x7f0301c5;
        @AttrRes
        public static final int title_textsize = 0x7f0301c6;
        @AttrRes
        public static final int toolbarId = 0x7f0301c7;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0301c8;
        @AttrRes
        public static final int toolbarStyle = 0x7f0301c9;
        @AttrRes
        public static final int track = 0x7f0301ca;
        @AttrRes
        public static final int trackTint = 0x7f0301cb;
        @AttrRes
        public static final int trackTintMode = 0x7f0301cc;
        /**
         * The unselected_ attributes, 0x7f0301cd to 0x7f0301d4, repeat the suffixes of the
         * selected_ ones (0x7f03016c to 0x7f030173) in the same order, each set in its own
         * consecutive run.
         */
        @AttrRes
        public static final int unselected_color = 0x7f0301cd;
        @AttrRes
        public static final int unselected_drawable = 0x7f0301ce;
        @AttrRes
        public static final int unselected_height = 0x7f0301cf;
        @AttrRes
        public static final int unselected_padding_bottom = 0x7f0301d0;
        @AttrRes
        public static final int unselected_padding_left = 0x7f0301d1;
        @AttrRes
        public static final int unselected_padding_right = 0x7f0301d2;
        @AttrRes
        public static final int unselected_padding_top = 0x7f0301d3;
        @AttrRes
        public static final int unselected_width = 0x7f0301d4;
        @AttrRes
        public static final int useCompatPadding = 0x7f0301d5;
        @AttrRes
        public static final int useDefaultMargins = 0x7f0301d6;
        @AttrRes
        public static final int visibility = 0x7f0301d7;
        @AttrRes
        public static final int voiceIcon = 0x7f0301d8;
        @AttrRes
        public static final int windowActionBar = 0x7f0301d9;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0301da;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0301db;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0301dc;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0301dd;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0301de;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0301df;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0301e0;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0301e1;
        /**
         * windowNoTitle, 0x7f0301e2, is the highest attribute value.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f0301e2;
    }

    /**
     * Boolean resource ids, 2130968576 (0x7f040000) to 2130968581 (0x7f040005), six in all. The
     * int names a flag, and Resources.getBoolean reads its value. Because resources can have
     * per-configuration variants, that value depends on the resources, not on this number.
     */
    public static final class bool {


        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2130968576;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2130968577;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2130968578;

        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;

        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;

        /**
         * md_is_tablet is 2130968581. As with the others, its meaning at run time is whatever
         * getBoolean returns for it.
         */
        @BoolRes
        public static final int md_is_tablet = 2130968581;
    }

    public static final class color {


        /**
         * The nine __picker_ colour ids take 2131034112 to 2131034120. Digits such as _40 and _120
         * in their names are part of the names only.
         */
        @ColorRes
        public static final int __picker_black_40 = 2131034112;

        @ColorRes
        public static final int __picker_common_primary = 2131034113;

        @ColorRes
        public static final int __picker_item_photo_border_n = 2131034114;

        @ColorRes
        public static final int __picker_item_photo_border_selected = 2131034115;

        @ColorRes
        public static final int __picker_pager_bg = 2131034116;

        @ColorRes
        public static final int __picker_selected_bg = 2131034117;

        @ColorRes
        public static final int __picker_text_120 = 2131034118;

        @ColorRes
        public static final int __picker_text_40 = 2131034119;

        @ColorRes
        public static final int __picker_text_80 = 2131034120;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131034121;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131034122;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131034123;

        @ColorRes
        public static final int abc_color_highlight_material = 2131034124;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131034125;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131034126;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131034127;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131034128;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131034129;

        @ColorRes
        public static final int abc_primary_text_material_dark = 2131034130;

        @ColorRes
        public static final int abc_primary_text_material_light = 2131034131;

        @ColorRes
        public static final int abc_search_url_text = 2131034132;

        @ColorRes
        public static final int abc_search_url_text_normal = 2131034133;

        @ColorRes
        public static final int abc_search_url_text_pressed = 2131034134;

        @ColorRes
        public static final int abc_search_url_text_selected = 2131034135;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131034136;

        @ColorRes
        public static final int abc_secondary_text_material_light = 2131034137;

        @ColorRes
        public static final int abc_tint_btn_checkable = 2131034138;

        @ColorRes
        public static final int abc_tint_default = 2131034139;

        @ColorRes
        public static final int abc_tint_edittext = 2131034140;

        @ColorRes
        public static final int abc_tint_seek_thumb = 2131034141;

        @ColorRes
        public static final int abc_tint_spinner = 2131034142;

        @ColorRes
        public static final int abc_tint_switch_thumb = 2131034143;

        @ColorRes
        public static final int abc_tint_switch_track = 2131034144;

        @ColorRes
        public static final int accent_material_dark = 2131034145;

        @ColorRes
        public static final int accent_material_light = 2131034146;

        @ColorRes
        public static final int background_floating_material_dark = 2131034147;

        @ColorRes
        public static final int background_floating_material_light = 2131034148;

        @ColorRes
        public static final int background_material_dark = 2131034149;

        @ColorRes
        public static final int background_material_light = 2131034150;

        @ColorRes
        public static final int black = 2131034151;

        @ColorRes
        public static final int black_deep = 2131034152;

        @ColorRes
        public static final int blue_color = 2131034153;

        @ColorRes
        public static final int blue_gray = 2131034154;

        @ColorRes
        public static final int blue_light_alpha = 2131034155;

        @ColorRes
        public static final int body_con_color = 2131034156;

        @ColorRes
        public static final int body_state_normal = 2131034157;

        @ColorRes
        public static final int body_state_warning = 2131034158;

        @ColorRes
        public static final int bottom_bar_normal_bg = 2131034159;

        @ColorRes
        public static final int bottom_text_color_normal = 2131034160;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131034161;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131034162;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131034163;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131034164;

        @ColorRes
        public static final int bright_foreground_material_dark = 2131034165;

        @ColorRes
        public static final int bright_foreground_material_light = 2131034166;

        @ColorRes
        public static final int btn_answer_normal = 2131034167;

        @ColorRes
        public static final int btn_answer_pressed = 2131034168;

        @ColorRes
        public static final int btn_blue_normal = 2131034169;

        @ColorRes
        public static final int btn_blue_pressed = 2131034170;

        @ColorRes
        public static final int btn_gray_normal = 2131034171;

        @ColorRes
        public static final int btn_gray_pressed = 2131034172;

        @ColorRes
        public static final int btn_gray_pressed_status = 2131034173;

        @ColorRes
        public static final int btn_green_noraml = 2131034174;

        @ColorRes
        public static final int btn_green_pressed = 2131034175;

        @ColorRes
        public static final int btn_login_normal = 2131034176;

        @ColorRes
        public static final int btn_login_pressed = 2131034177;

        @ColorRes
        public static final int btn_logout_normal = 2131034178;

        @ColorRes
        public static final int btn_logout_pressed = 2131034179;

        @ColorRes
        public static final int btn_pressed_green_solid = 2131034180;

        @ColorRes
        public static final int btn_register_normal = 2131034181;

        @ColorRes
        public static final int btn_register_pressed = 2131034182;

        @ColorRes
        public static final int btn_white_normal = 2131034183;

        @ColorRes
        public static final int btn_white_pressed = 2131034184;

        @ColorRes
        public static final int button_material_dark = 2131034185;

        @ColorRes
        public static final int button_material_light = 2131034186;

        @ColorRes
        public static final int cardview_dark_background = 2131034187;

        @ColorRes
        public static final int cardview_light_background = 2131034188;

        @ColorRes
        public static final int cardview_shadow_end_color = 2131034189;

        @ColorRes
        public static final int cardview_shadow_start_color = 2131034190;

        /**
         * colorAccent, colorPrimary and colorPrimaryDark are 2131034191 to 2131034193. They sort
         * before color_background (2131034194) because uppercase "A" and "P" come before the
         * underscore.
         */
        @ColorRes
        public static final int colorAccent = 2131034191;

        @ColorRes
        public static final int colorPrimary = 2131034192;

        @ColorRes
        public static final int colorPrimaryDark = 2131034193;

        @ColorRes
        public static final int color_background = 2131034194;

        @ColorRes
        public static final int color_dark = 2131034195;

        @ColorRes
        public static final int color_f6 = 2131034196;

        @ColorRes
        public static final int color_green = 2131034197;

        /**
         * color_green_ (2131034198) is a separate field from color_green (2131034197), told apart
         * only by the trailing underscore. color_theme_ and color_theme below pair the same way.
         */
        @ColorRes
        public static final int color_green_ = 2131034198;

        @ColorRes
        public static final int color_orange = 2131034199;

        @ColorRes
        public static final int color_red = 2131034200;

        @ColorRes
        public static final int color_salmon = 2131034201;

        @ColorRes
        public static final int color_salmon_light = 2131034202;

        @ColorRes
        public static final int color_theme = 2131034203;

        @ColorRes
        public static final int color_theme_ = 2131034204;

        @ColorRes
        public static final int color_theme_deep = 2131034205;

        @ColorRes
        public static final int color_theme_gray = 2131034206;

        @ColorRes
        public static final int color_theme_light = 2131034207;

        @ColorRes
        public static final int color_white = 2131034208;

        @ColorRes
        public static final int color_yellow = 2131034209;

        @ColorRes
        public static final int common_bg = 2131034210;

        @ColorRes
        public static final int common_bottom_bar_normal_bg = 2131034211;

        @ColorRes
        public static final int common_bottom_bar_selected_bg = 2131034212;

        @ColorRes
        public static final int common_botton_bar_blue = 2131034213;

        @ColorRes
        public static final int common_top_bar_blue = 2131034214;

        @ColorRes
        public static final int darkColorAccent = 2131034215;

        @ColorRes
        public static final int darkColorPrimary = 2131034216;

        @ColorRes
        public static final int darkColorPrimaryDark = 2131034217;

        @ColorRes
        public static final int design_fab_shadow_end_color = 2131034218;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131034219;

        @ColorRes
        public static final int design_fab_shadow_start_color = 2131034220;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131034221;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131034222;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131034223;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131034224;

        @ColorRes
        public static final int design_snackbar_background_color = 2131034225;

        @ColorRes
        public static final int design_textinput_error_color_dark = 2131034226;

        @ColorRes
        public static final int design_textinput_error_color_light = 2131034227;

        @ColorRes
        public static final int device_select = 2131034228;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131034229;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131034230;

        @ColorRes
        public static final int dim_foreground_material_dark = 2131034231;

        @ColorRes
        public static final int dim_foreground_material_light = 2131034232;

        @ColorRes
        public static final int divider_list = 2131034233;

        @ColorRes
        public static final int emojicon_tab_nomal = 2131034234;

        @ColorRes
        public static final int emojicon_tab_selected = 2131034235;

        @ColorRes
        public static final int error_item_color = 2131034236;

        @ColorRes
        public static final int f_text_color = 2131034237;

        @ColorRes
        public static final int foreground_material_dark = 2131034238;

        @ColorRes
        public static final int foreground_material_light = 2131034239;

        @ColorRes
        public static final int gray = 2131034240;

        /**
         * gray_ (2131034241) differs from gray (2131034240) only by its trailing underscore, and
         * resolves to its own colour.
         */
        @ColorRes
        public static final int gray_ = 2131034241;

        @ColorRes
        public static final int gray_choice = 2131034242;

        @ColorRes
        public static final int gray_light = 2131034243;

        @ColorRes
        public static final int gray_light_light = 2131034244;

        @ColorRes
        public static final int gray_line = 2131034245;

        @ColorRes
        public static final int gray_line_wide = 2131034246;

        @ColorRes
        public static final int gray_normal = 2131034247;

        @ColorRes
        public static final int gray_pressed = 2131034248;

        @ColorRes
        public static final int grid_state_focused = 2131034249;

        @ColorRes
        public static final int grid_state_pressed = 2131034250;

        @ColorRes
        public static final int highlighted_text_material_dark = 2131034251;

        @ColorRes
        public static final int highlighted_text_material_light = 2131034252;

        @ColorRes
        public static final int holo_blue_bright = 2131034253;

        @ColorRes
        public static final int holo_green_light = 2131034254;

        @ColorRes
        public static final int holo_orange_light = 2131034255;

        @ColorRes
        public static final int holo_red_light = 2131034256;

        @ColorRes
        public static final int item_device_text_color = 2131034257;

        @ColorRes
        public static final int light_blue_color = 2131034258;

        @ColorRes
        public static final int list_itease_primary_color = 2131034259;

        @ColorRes
        public static final int list_itease_secondary_color = 2131034260;

        @ColorRes
        public static final int loginColorAccent = 2131034261;

        @ColorRes
        public static final int loginColorPrimary = 2131034262;

        @ColorRes
        public static final int loginColorPrimaryDark = 2131034263;

        @ColorRes
        public static final int main_tab_text_color = 2131034264;

        @ColorRes
        public static final int material_blue_grey_800 = 2131034265;

        @ColorRes
        public static final int material_blue_grey_900 = 2131034266;

        @ColorRes
        public static final int material_blue_grey_950 = 2131034267;

        @ColorRes
        public static final int material_deep_teal_200 = 2131034268;

        @ColorRes
        public static final int material_deep_teal_500 = 2131034269;

        @ColorRes
        public static final int material_grey_100 = 2131034270;

        @ColorRes
        public static final int material_grey_300 = 2131034271;

        @ColorRes
        public static final int material_grey_50 = 2131034272;

        @ColorRes
        public static final int material_grey_600 = 2131034273;

        @ColorRes
        public static final int material_grey_800 = 2131034274;

        @ColorRes
        public static final int material_grey_850 = 2131034275;

        @ColorRes
        public static final int material_grey_900 = 2131034276;

        @ColorRes
        public static final int md_btn_selected = 2131034277;

        @ColorRes
        public static final int md_btn_selected_dark = 2131034278;

        @ColorRes
        public static final int md_divider_black = 2131034279;

        @ColorRes
        public static final int md_divider_white = 2131034280;

        @ColorRes
        public static final int md_edittext_error = 2131034281;

        @ColorRes
        public static final int md_material_blue_600 = 2131034282;

        @ColorRes
        public static final int md_material_blue_800 = 2131034283;

        @ColorRes
        public static final int measure_body_state_color = 2131034284;

        @ColorRes
        public static final int measure_index_name = 2131034285;

        @ColorRes
        public static final int medicine_use_state = 2131034286;

        @ColorRes
        public static final int notification_action_color_filter = 2131034287;

        @ColorRes
        public static final int notification_icon_bg_color = 2131034288;

        @ColorRes
        public static final int notification_material_background_media_default_color = 2131034289;

        @ColorRes
        public static final int orange = 2131034290;

        @ColorRes
        public static final int pickerview_bgColor_default = 2131034291;

        @ColorRes
        public static final int pickerview_bgColor_overlay = 2131034292;

        @ColorRes
        public static final int pickerview_bg_topbar = 2131034293;

        @ColorRes
        public static final int pickerview_timebtn_nor = 2131034294;

        @ColorRes
        public static final int pickerview_timebtn_pre = 2131034295;

        @ColorRes
        public static final int pickerview_topbar_title = 2131034296;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131034297;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131034298;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131034299;

        @ColorRes
        public static final int primary_dark_material_dark = 2131034300;

        @ColorRes
        public static final int primary_dark_material_light = 2131034301;

        @ColorRes
        public static final int primary_material_dark = 2131034302;

        @ColorRes
        public static final int primary_material_light = 2131034303;

        @ColorRes
        public static final int primary_text_default_material_dark = 2131034304;

        @ColorRes
        public static final int primary_text_default_material_light = 2131034305;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131034306;

        @ColorRes
        public static final int primary_text_disabled_material_light = 2131034307;

        @ColorRes
        public static final int rb_color_check_blue = 2131034308;

        @ColorRes
        public static final int rb_color_check_white = 2131034309;

        @ColorRes
        public static final int recall_black = 2131034310;

        @ColorRes
        public static final int recall_black_38 = 2131034311;

        @ColorRes
        public static final int recall_white_54 = 2131034312;

        @ColorRes
        public static final int ripple_material_dark = 2131034313;

        @ColorRes
        public static final int ripple_material_light = 2131034314;

        @ColorRes
        public static final int secondary_text_default_material_dark = 2131034315;

        @ColorRes
        public static final int secondary_text_default_material_light = 2131034316;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131034317;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131034318;

        @ColorRes
        public static final int send_button = 2131034319;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131034320;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131034321;

        @ColorRes
        public static final int switch_thumb_material_dark = 2131034322;

        @ColorRes
        public static final int switch_thumb_material_light = 2131034323;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131034324;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131034325;

        /**
         * drawable.tab_text (0x7f0702dd) shares this name. This colour id, 2131034326, is the one
         * getColor needs.
         */
        @ColorRes
        public static final int tab_text = 2131034326;

        @ColorRes
        public static final int tab_video_cat_text = 2131034327;

        @ColorRes
        public static final int text_color = 2131034328;

        @ColorRes
        public static final int toolbar_edit_text_color = 2131034329;

        @ColorRes
        public static final int top_bar_normal_bg = 2131034330;

        /**
         * transparent, 2131034331, is an id like every other here. Using the int itself as a
         * colour would not give the colour this resource defines.
         */
        @ColorRes
        public static final int transparent = 2131034331;

        @ColorRes
        public static final int transparent_black = 2131034332;

        @ColorRes
        public static final int transparent_black_ = 2131034333;

        @ColorRes
        public static final int voip_interface_text_color = 2131034334;

        @ColorRes
        public static final int warning_text = 2131034335;

        /**
         * white is 2131034336, which is 0x7f0500e0. It becomes a usable colour only after getColor
         * resolves it.
         */
        @ColorRes
        public static final int white = 2131034336;

        @ColorRes
        public static final int whiteColorAccent = 2131034337;

        @ColorRes
        public static final int whiteColorPrimary = 2131034338;

        /**
         * whiteColorPrimaryDark, 2131034339 (0x7f0500e3), is the last colour id. The three
         * white... fields sort after white because uppercase "C" follows the end of the shorter
         * name.
         */
        @ColorRes
        public static final int whiteColorPrimaryDark = 2131034339;
    }

}
