package com.alvetor.health;

import android.support.annotation.StringRes;

/**
 * Holds only compile-time int constants (static final with literal initializers), so they can
 * appear wherever Java requires a constant expression, such as annotation arguments and switch
 * case labels. javac copies each value into every class that reads it, so a class compiled against
 * an older value keeps the old number until it is recompiled.
 */
public final class R2 {
    /**
     * The nested class name is lowercase and is spelled "string", so references read
     * R2.string.Name. Renaming it breaks every such reference at compile time.
     */
    public static final class string {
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
         * This is a distinct field from are_connected_to_each_other further down, because Java
         * identifiers are case-sensitive. The two names differ only in their first letter and
         * carry different numbers, 2131689480 here and 2131689640 there. Picking the wrong
         * spelling still compiles and yields the other entry.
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
        /**
         * This is a distinct field from the lowercase connection_failure below, with 2131689487
         * here and 2131689711 there. A reference with the wrong capitalisation compiles silently
         * and selects the other entry.
         */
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
        /**
         * A name that is a prefix of another sorts first. Download_the_pictures (2131689493)
         * therefore comes directly before Download_the_pictures_new (2131689494). The same rule
         * places The_other_is_on_the_phone before The_other_is_on_the_phone_please.
         */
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
        /**
         * The digits in this name are part of the identifier only. They play no part in the value,
         * which simply follows its neighbour: 2131689556 + 1 = 2131689557.
         */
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
         * Names beginning with an underscore come after every name beginning with an uppercase
         * letter and before every lowercase one. This matches character order, where 'Z' is 90,
         * '_' is 95 and 'a' is 97. So __picker_all_image takes 2131689581, one past
         * Whether_to_send at 2131689580.
         */
        @StringRes
        public final static int __picker_all_image = 2131689581;
        @StringRes
        public final static int __picker_cancel = 2131689582;
        @StringRes
        public final static int __picker_confirm_to_delete = 2131689583;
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
         * The lowercase block begins here at 2131689594, one past __picker_yes at 2131689593. From
         * this point, entries are in character order of the full name. This is why
         * abc_action_bar_home_description precedes abc_action_bar_home_description_format.
         */
        @StringRes
        public final static int abc_action_bar_home_description = 2131689594;
        /**
         * The only difference from the preceding field is the _format suffix. The two are separate
         * entries with consecutive values, 2131689594 and 2131689595, so one cannot stand in for
         * the other.
         */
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
        @StringRes
        public final static int app_name = 2131689638;
        @StringRes
        public final static int appbar_scrolling_view_behavior = 2131689639;
        /**
         * This is the lowercase counterpart of Are_connected_to_each_other, at 2131689640 rather
         * than 2131689480. Both names compile, so only the capitalisation at a call site decides
         * which entry is used.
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
         * This is the lowercase counterpart of Connection_failure, at 2131689711 rather than
         * 2131689487. It sits between connecting (2131689710) and consultation_registration
         * (2131689712) because the lowercase block is in character order.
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
        @StringRes
        public final static int ecg = 2131689749;
        @StringRes
        public final static int ecg_unit = 2131689750;
        @StringRes
        public final static int edit = 2131689751;
        @StringRes
        public final static int edit_drug = 2131689752;
        /**
         * egc and ecg (2131689749) are separate fields whose names differ only in letter order.
         * Each has its own _unit companion, ecg_unit at 2131689750 and egc_unit at 2131689755. A
         * reference using the other spelling still compiles.
         */
        @StringRes
        public final static int egc = 2131689753;
        @StringRes
        public final static int egc_state_design = 2131689754;
        @StringRes
        public final static int egc_unit = 2131689755;
        @StringRes
        public final static int end_date = 2131689756;
        @StringRes
        public final static int error_send_invalid_content = 2131689757;
        @StringRes
        public final static int error_send_not_in_the_group = 2131689758;
        @StringRes
        public final static int every_day = 2131689759;
        @StringRes
        public final static int exit_family = 2131689760;
        @StringRes
        public final static int exit_group = 2131689761;
        @StringRes
        public final static int exit_group_hint = 2131689762;
        @StringRes
        public final static int export_report = 2131689763;
        @StringRes
        public final static int expression = 2131689764;
        @StringRes
        public final static int failed_to_load_data = 2131689765;
        @StringRes
        public final static int failed_to_move_into = 2131689766;
        @StringRes
        public final static int family = 2131689767;
        @StringRes
        public final static int file = 2131689768;
        @StringRes
        public final static int finish = 2131689769;
        /**
         * The fmt_ names sort together because of their shared prefix. They run consecutively from
         * 2131689770 to 2131689781 with no other names between them.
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
         * This is the highest value in the class, 2131689781. It is still below Integer.MAX_VALUE
         * (2147483647) by 15793866, so every constant here is a positive int literal without
         * overflow. The next value after it would be 2131689782.
         */
        @StringRes
        public final static int fmt_safe_device_count = 2131689781;
    }
}
