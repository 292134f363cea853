package com.alvetor.health;

import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as static final int constants, so they are compile-time constants that may be
 * used where Java demands one, such as annotation arguments and switch case labels. Callers get
 * the values copied into their own class files at compile time. Editing a value here does not
 * change code that was already compiled, so this file and its callers must be rebuilt together
 * with the resources.
 */
public final class R2 {
    /**
     * Attribute resource IDs in the Android layout 0xPPTTEEEE: package 0x7f for the app, type 0x03
     * for attr, then the entry index. Entries here ascend by exactly one in name order, 0x7f03015a
     * through 0x7f0301e2. Each value must equal the ID in the packaged resource table, or lookups
     * resolve to a different attribute or to none.
     */
    public static final class attr {
        /**
         * AttrRes lets lint flag any place where one of these ints is passed where a different
         * kind of resource ID is expected, or where a plain int is passed as an attribute ID. It
         * has no effect at run time.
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
        /**
         * riv_tile_mode, riv_tile_mode_x and riv_tile_mode_y are three separate attributes with
         * separate IDs. Reading one does not read the others.
         */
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
        /**
         * This is the app-package attribute named shape, ID 0x7f030174. The platform attribute of
         * the same name has a 0x01 package byte, so the two IDs never match and cannot replace
         * each other.
         */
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
        /**
         * The app-package attribute named theme, which is distinct from the platform android:theme
         * attribute. The 0x7f prefix keeps the two IDs apart.
         */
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
        /**
         * The app-package attribute named visibility, which is not the platform
         * android:visibility. Passing this ID where the platform one is expected finds no matching
         * value.
         */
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
         * Last entry, at 0x7f0301e2. Adding an attribute that sorts between existing names shifts
         * the IDs of every later entry, so stored or inlined copies of these values go stale after
         * any change to the attribute set.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f0301e2;
    }
}
