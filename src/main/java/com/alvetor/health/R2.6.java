package com.alvetor.health;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds Android resource IDs as static final int constants. Because each field is a compile-time
 * constant, javac copies the number into every class that reads it. Any change here reaches
 * callers only when they are recompiled. Being constants also lets these fields appear as
 * annotation arguments and switch case labels, where a non-constant field would not compile.
 */
public final class R2 {

	/**
	 * Drawable IDs. Each value packs three parts: a package byte (0x7f here), a type byte (0x07
	 * for every field in this class) and a 16-bit entry index. The entries run 0x02dc through
	 * 0x02fa with no gaps, one per field, in field order.
	 */
	public static final class drawable {
        @DrawableRes
        public static final int tab_blue_bg = 0x7f0702dc;
        @DrawableRes
        public static final int tab_text = 0x7f0702dd;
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
         * v1 through v7 take consecutive IDs 0x7f0702e7 to 0x7f0702ed. Code that steps through
         * them by adding to v1 depends on that spacing, so inserting a field between them would
         * shift every later value.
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
         * v_anim1..v_anim3 sort after v7 because '_' (0x5f) comes after the digits in character
         * order. That is why they come after v7 and not beside v1.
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
         * Last drawable entry here (0x02fa). A new drawable whose name sorts before this one would
         * take a lower index and move every ID after it.
         */
        @DrawableRes
        public static final int yi = 0x7f0702fa;
	}

	/**
	 * Dimension IDs. The type byte is 0x06 and entries run 0x0000 to 0x00f4 without gaps. Each
	 * field holds only the ID, never the size itself. The size is read at run time through
	 * Resources, for example getDimensionPixelSize(id). Passing an ID that has no resource in the
	 * app's table throws Resources.NotFoundException.
	 */
	public static final class dimen {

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
		/**
		 * These fields are declared as dimension resources like every other field in this class,
		 * so they are read through the dimension lookups, not the integer or color ones.
		 */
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
		 * The dp_ names sort as text, not as numbers: dp_10 (0x79) comes before dp_4 (0x7a), then
		 * dp_40 (0x7b) and dp_72 (0x7c). The digits in a name are part of the name only. Nothing
		 * here ties dp_10 to any particular size, so read the actual value from the resources.
		 */
		@DimenRes
		public static final int dp_10 = 0x7f060079;
		@DimenRes
		public static final int dp_4 = 0x7f06007a;
		/**
		 * dp_40 sits between dp_4 and dp_72 because "dp_4" is a prefix of "dp_40", and a shorter
		 * prefix sorts first.
		 */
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
		 * Same text ordering as the dp_ fields: recall_dimen (0xe8), then recall_dimen_256 (0xe9),
		 * recall_dimen_4 (0xea), recall_dimen_bg (0xeb). '2' < '4' < 'b', so the number in a
		 * suffix does not set the order.
		 */
		@DimenRes
		public static final int recall_dimen = 0x7f0600e8;
		@DimenRes
		public static final int recall_dimen_256 = 0x7f0600e9;
		@DimenRes
		public static final int recall_dimen_4 = 0x7f0600ea;
		@DimenRes
		public static final int recall_dimen_bg = 0x7f0600eb;
		/**
		 * recall_size_12 (0xec) comes before recall_size_8 (0xed) because '1' < '8' in character
		 * order, whatever sizes they hold.
		 */
		@DimenRes
		public static final int recall_size_12 = 0x7f0600ec;
		@DimenRes
		public static final int recall_size_8 = 0x7f0600ed;
		@DimenRes
		public static final int sidebar_text_size = 0x7f0600ee;
		@DimenRes
		public static final int size_avatar = 0x7f0600ef;
		/**
		 * The sp_ names, like the dp_ ones, hold IDs only. Whether the stored size scales with the
		 * user's font setting depends on the unit in the resource, not on the field name. sp_12,
		 * sp_14 and sp_16 take 0xf0 to 0xf2, which happens to match numeric order here.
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
		 * Last dimension entry here (0x00f4). A new dimension name sorting before it would
		 * renumber every later field, and any class compiled against the old numbers would keep
		 * them until it is recompiled.
		 */
		@DimenRes
		public static final int weather_img_size = 0x7f0600f4;
	}

}
