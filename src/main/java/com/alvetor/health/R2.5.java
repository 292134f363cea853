package com.alvetor.health;

import android.support.annotation.DrawableRes;

/**
 * All fields are static final ints initialised from literals, so the Java compiler copies their
 * values into every class that uses them. Such a class keeps the old number until it is
 * recompiled. Because they are constants, they can also serve as switch case labels and annotation
 * arguments, which a non-constant field cannot.
 */
public final class R2 {

	public static final class drawable {
		/**
		 * Every value in this class is exactly one more than the value above it, and the names run
		 * in ascending text order, with digits sorting before "_" (health2 comes before
		 * health_back). If a name is inserted in the middle and that order is kept, every later id
		 * moves up by one. An id written to storage or sent elsewhere could then refer to a
		 * different drawable.
		 */
		@DrawableRes public static final int corner_bg=0x7f07009a; 
		@DrawableRes public static final int corner_bg_black_alpha=0x7f07009b; 
		@DrawableRes public static final int corner_bg_blue=0x7f07009c; 
		@DrawableRes public static final int corner_bg_blue_side_light=0x7f07009d; 
		@DrawableRes public static final int corner_bg_blue_side_light_bottom=0x7f07009e; 
		@DrawableRes public static final int corner_bg_blue_side_light_top=0x7f07009f; 
		@DrawableRes public static final int corner_bg_gray=0x7f0700a0; 
		/**
		 * corner_bg_gray_ and corner_bg_gray are separate entries with separate ids, because the
		 * trailing underscore is part of the name. The same holds for corner_btn_theme_ and
		 * corner_btn_theme, so the two in each pair cannot be merged or renamed into each other
		 * without changing which drawable every caller gets.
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
		@DrawableRes public static final int ease_chatfrom_voice_playing=0x7f070103; 
		/**
		 * Frames f1 to f3 sit directly after the base name, so frame n is
		 * ease_chatfrom_voice_playing + n (0x7f070103 + 2 = 0x7f070105 for f2). The ease_chatto
		 * frames follow the same rule from 0x7f070112.
		 */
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
		 * These names are zero-padded, so text order and numeric order agree. The fourteen frames
		 * fill 0x7f07013b to 0x7f070148 without a gap, so frame n is 0x7f07013a + n; for example,
		 * 05 gives 0x7f07013f. A new frame named without the padding would no longer fit that
		 * formula.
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
		 * The ee_ ids follow the text order of their names, not numeric order. ee_1 is 0x7f070167,
		 * ee_10 is 0x7f070168, and ee_2 only comes at 0x7f070172. So ee_1 plus an offset does not
		 * give the n-th entry, and code that needs these in numeric order has to list the
		 * constants one by one.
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
		/**
		 * ee_2 follows ee_19 because "2" sorts after "19" as text. The other single-digit entries
		 * are scattered the same way: ee_3 sits at 0x7f07017d after ee_29, and ee_4 through ee_9
		 * close the run at 0x7f070184 to 0x7f070189.
		 */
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
		@DrawableRes public static final int ee_3=0x7f07017d; 
		@DrawableRes public static final int ee_30=0x7f07017e; 
		@DrawableRes public static final int ee_31=0x7f07017f; 
		@DrawableRes public static final int ee_32=0x7f070180; 
		@DrawableRes public static final int ee_33=0x7f070181; 
		@DrawableRes public static final int ee_34=0x7f070182; 
		@DrawableRes public static final int ee_35=0x7f070183; 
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
		@DrawableRes public static final int exit_family=0x7f070192; 
		@DrawableRes public static final int expect=0x7f070193; 
		@DrawableRes public static final int f_health_bmi=0x7f070194; 
		@DrawableRes public static final int f_health_tiwen=0x7f070195; 
		@DrawableRes public static final int f_health_xindian=0x7f070196; 
		@DrawableRes public static final int f_health_xuetang=0x7f070197; 
		@DrawableRes public static final int f_health_xueya=0x7f070198; 
		@DrawableRes public static final int f_health_xueyang=0x7f070199; 
		@DrawableRes public static final int family=0x7f07019a; 
		@DrawableRes public static final int family_del=0x7f07019b; 
		@DrawableRes public static final int family_edit=0x7f07019c; 
		@DrawableRes public static final int family_edit_small=0x7f07019d; 
		@DrawableRes public static final int family_member_left=0x7f07019e; 
		@DrawableRes public static final int family_member_top=0x7f07019f; 
		@DrawableRes public static final int family_tip=0x7f0701a0; 
		@DrawableRes public static final int gap_horizontal_line=0x7f0701a1; 
		@DrawableRes public static final int gap_vertical_line=0x7f0701a2; 
		@DrawableRes public static final int get_verify_code=0x7f0701a3; 
		@DrawableRes public static final int gray_dot=0x7f0701a4; 
		@DrawableRes public static final int gray_radius=0x7f0701a5; 
		@DrawableRes public static final int heal_icon14=0x7f0701a6; 
		@DrawableRes public static final int health=0x7f0701a7; 
		@DrawableRes public static final int health2=0x7f0701a8; 
		@DrawableRes public static final int health_back=0x7f0701a9; 
		@DrawableRes public static final int health_check=0x7f0701aa; 
		@DrawableRes public static final int health_device_default=0x7f0701ab;
	}
}
