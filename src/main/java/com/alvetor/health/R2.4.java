package com.alvetor.health;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds view id and drawable resource ids as static final int constants. Because each is a
 * compile-time constant, it can be used where Java requires one, such as annotation attributes and
 * switch case labels. Each value must equal the id the resource table assigns to that name, or
 * lookups hit the wrong view or drawable.
 */
public final class R2 {

  /**
   * View ids, all with type byte 0x09 in the standard Android 0xPPTTEEEE layout: PP is the package
   * byte, TT the type and EEEE the entry. Every value in this class shares the 0x7f090 prefix and
   * differs only in the entry.
   */
  public static final class id {
    /**
     * The entry numbers here run without gaps and in name order. For example, 0x7f090420 is entry
     * 0x420, and the next name gets 0x421.
     */
    @IdRes
    public static final int todayTempTV = 0x7f090420;

    @IdRes
    public static final int tomorrowDesTV = 0x7f090421;

    @IdRes
    public static final int tomorrowIV = 0x7f090422;

    @IdRes
    public static final int tomorrowTempTV = 0x7f090423;

    /**
     * Example split: 0x7f090424 is package 0x7f, type 0x09, entry 0x0424, which is 1060 in
     * decimal.
     */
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

    /**
     * Names sort by ASCII code, so an uppercase letter (0x54 for 'T') comes before '_' (0x5F).
     * That is why tvTitle precedes tv_ack, and tv_ack gets the next entry, 0x43d.
     */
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
     * Under the same ASCII order, "twL" sorts before "two" because 'L' is below 'o'. So twLineView
     * takes 0x44f ahead of twoET at 0x450.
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

    /**
     * Short names sort before longer names that begin with them: type, then typeSpinner, then
     * typeTV, then type_layout. The letters after the shared prefix decide the order, 'S' < 'T' <
     * '_'.
     */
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

    /**
     * webView and web_view are two separate ids, 0x486 and 0x487. A lookup by one will not find a
     * view declared with the other.
     */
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

    /**
     * Case matters both for the name and for the order. xinDianTV ('D') sorts before xindianUnitTV
     * ('d'), and the two are separate ids.
     */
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
     * Last id in this class. Entries 0x420 through 0x4a5 give 134 consecutive values, one per
     * field.
     */
    @IdRes
    public static final int yong_yao_times = 0x7f0904a5;
  }

  public static final class drawable {
    /**
     * Entry 0x0000 is the first drawable. It goes to the "__picker" names because '_' (0x5F) sorts
     * before every lowercase letter.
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
     * The "abc_" names follow straight after the last "__picker" entry, 0x00d. So this one is
     * 0x00e, with no gap between the two groups.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000e;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f07000f;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f070010;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f070011;

    /**
     * Digits in a name sort as text, not as numbers: "000" comes before "015". Here that also
     * matches the numeric order, so the entries run 0x012 and 0x013.
     */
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

    /**
     * check_box is 0x090, check_box1 is 0x091 and check_box2 is 0x092. A shorter name comes before
     * any longer name that begins with it, and '1' < '2' < '_' keeps check_box_circle after both
     * at 0x093.
     */
    @DrawableRes
    public static final int check_box1 = 0x7f070091;

    @DrawableRes
    public static final int check_box2 = 0x7f070092;

    @DrawableRes
    public static final int check_box_circle = 0x7f070093;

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

    /**
     * Last drawable in this class. Entries 0x000 through 0x099 give 154 consecutive values, one
     * per field.
     */
    @DrawableRes
    public static final int consulting_registered = 0x7f070099;
  }
}
