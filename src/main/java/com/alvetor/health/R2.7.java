package com.alvetor.health;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource ID constants for colors, booleans and attributes.
 */
public final class R2 {

    /**
     * In each nested class the names are declared in ASCII order, and the values rise by one in
     * that same order. Capitalised names like PagerIndicatorStyle therefore come before the
     * lowercase ones. Adding a name between two others shifts every later value by one. This class
     * has 50 entries, from 2130903040 to 2130903089.
     */
    public static final class attr {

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

        @AttrRes
        public static final int backgroundStacked = 2130903089;
    }

    /**
     * Each nested class starts exactly 65536 above the one before it. For example, 2130968576 -
     * 2130903040 = 65536, and the color class starts another 65536 higher. So one class can hold
     * at most 65536 entries before its values would run into the next class's range.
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
         * This is the last of six bool entries: 2130968576 + 5 = 2130968581. The five entries
         * before it share one prefix and sort ahead of this name.
         */
        @BoolRes
        public static final int md_is_tablet = 2130968581;
    }

    /**
     * This class has 228 entries, from 2131034112 to 2131034339. The __picker entries take the
     * first values because '_' sorts before lowercase letters in ASCII.
     */
    public static final class color {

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
         * Uppercase letters sort before '_', so colorAccent, colorPrimary and colorPrimaryDark
         * come ahead of color_background even though they share the same leading letters.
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
         * A trailing underscore makes a separate name with its own value. Here color_green is
         * 2131034197 and color_green_ is 2131034198. The same holds for gray_, color_theme_ and
         * transparent_black_, so swapping one for its pair silently points at a different
         * resource.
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
         * As a worked offset, white is the 225th color entry: 2131034112 + 224 = 2131034336.
         */
        @ColorRes
        public static final int white = 2131034336;

        @ColorRes
        public static final int whiteColorAccent = 2131034337;

        @ColorRes
        public static final int whiteColorPrimary = 2131034338;

        @ColorRes
        public static final int whiteColorPrimaryDark = 2131034339;
    }

}
