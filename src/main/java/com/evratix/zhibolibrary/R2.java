/*
 * Holds Android resource identifiers as compile-time int constants, grouped into eight static
 * nested classes by resource kind: attr, bool, color, dimen, drawable, id, integer and string.
 * Nothing here runs. Callers read a field such as R2.id.title and hand the number to an Android
 * API that takes a resource id of that kind. Every field is public static final with a literal
 * initializer, so javac copies the number into each class that reads it, and those classes keep
 * the old number until they are recompiled against a changed R2. Each field carries the
 * support-annotation for its kind, so lint can flag, for instance, an R2.color value passed where
 * a string id is expected.
 */
package com.evratix.zhibolibrary;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Only serves as a namespace for the nested classes. The same simple name can appear in two nested
 * classes with unrelated values, so the nested class a caller writes decides which number it gets:
 * title is 2130771972 in attr but 2131624052 in id.
 */
public final class R2 {
    /**
     * Attribute ids, the kind that Context.obtainStyledAttributes and theme lookups take rather
     * than a concrete value. There are 310 fields, and their values run from 2130771968
     * (cropImageStyle) to 2130772277 (wldividerColor), a span of exactly 310 numbers. Fields are
     * listed alphabetically by name, not by value: actionBarPopupTheme is 2130772027 although it
     * follows actionBarItemBackground at 2130772034. Code that walks these constants must
     * therefore not assume the listing order is the numeric order.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130772033;
        @AttrRes
        public static final int actionBarItemBackground = 2130772034;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772027;
        @AttrRes
        public static final int actionBarSize = 2130772032;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772029;
        @AttrRes
        public static final int actionBarStyle = 2130772028;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772023;
        @AttrRes
        public static final int actionBarTabStyle = 2130772022;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772024;
        @AttrRes
        public static final int actionBarTheme = 2130772030;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772031;
        @AttrRes
        public static final int actionButtonStyle = 2130772059;
        @AttrRes
        public static final int actionDropDownStyle = 2130772055;
        @AttrRes
        public static final int actionLayout = 2130772188;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772035;
        @AttrRes
        public static final int actionMenuTextColor = 2130772036;
        @AttrRes
        public static final int actionModeBackground = 2130772039;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772038;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772041;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772043;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772042;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772047;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772044;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772049;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772045;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772046;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772040;
        @AttrRes
        public static final int actionModeStyle = 2130772037;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772048;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772025;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772026;
        @AttrRes
        public static final int actionProviderClass = 2130772190;
        @AttrRes
        public static final int actionViewClass = 2130772189;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772067;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772102;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772103;
        @AttrRes
        public static final int alertDialogStyle = 2130772101;
        @AttrRes
        public static final int alertDialogTheme = 2130772104;
        @AttrRes
        public static final int allowStacking = 2130772126;
        @AttrRes
        public static final int arrowHeadLength = 2130772172;
        @AttrRes
        public static final int arrowShaftLength = 2130772173;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772109;
        @AttrRes
        public static final int background = 2130771983;
        @AttrRes
        public static final int backgroundSplit = 2130771985;
        @AttrRes
        public static final int backgroundStacked = 2130771984;
        @AttrRes
        public static final int backgroundTint = 2130772271;
        @AttrRes
        public static final int backgroundTintMode = 2130772272;
        @AttrRes
        public static final int barLength = 2130772174;
        @AttrRes
        public static final int behavior_hideable = 2130772125;
        @AttrRes
        public static final int behavior_overlapTop = 2130772206;
        @AttrRes
        public static final int behavior_peekHeight = 2130772124;
        @AttrRes
        public static final int borderWidth = 2130772180;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772064;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130772165;
        @AttrRes
        public static final int bottomSheetStyle = 2130772166;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772061;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772107;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772108;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772106;
        @AttrRes
        public static final int buttonBarStyle = 2130772060;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772002;
        @AttrRes
        public static final int buttonStyle = 2130772110;
        @AttrRes
        public static final int buttonStyleSmall = 2130772111;
        @AttrRes
        public static final int buttonTint = 2130772153;
        @AttrRes
        public static final int buttonTintMode = 2130772154;
        @AttrRes
        public static final int cardBackgroundColor = 2130772127;
        @AttrRes
        public static final int cardCornerRadius = 2130772128;
        @AttrRes
        public static final int cardElevation = 2130772129;
        @AttrRes
        public static final int cardMaxElevation = 2130772130;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130772132;
        @AttrRes
        public static final int cardUseCompatPadding = 2130772131;
        @AttrRes
        public static final int checkboxStyle = 2130772112;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772113;
        @AttrRes
        public static final int closeIcon = 2130772211;
        @AttrRes
        public static final int closeItemLayout = 2130771999;
        @AttrRes
        public static final int collapseContentDescription = 2130772262;
        @AttrRes
        public static final int collapseIcon = 2130772261;
        @AttrRes
        public static final int collapsedTitleGravity = 2130772150;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130772146;
        /**
         * A field named color inside attr does not clash with the nested class R2.color.
         * R2.attr.color is an int (2130772168), while R2.color is a class whose members are
         * separate color ids.
         */
        @AttrRes
        public static final int color = 2130772168;
        /**
         * The same name exists in R2.color with the value 2131558430. This attr id is resolved
         * through the current theme, whereas the color id names one fixed color resource, so
         * swapping the two changes which lookup API applies.
         */
        @AttrRes
        public static final int colorAccent = 2130772094;
        @AttrRes
        public static final int colorButtonNormal = 2130772098;
        @AttrRes
        public static final int colorControlActivated = 2130772096;
        @AttrRes
        public static final int colorControlHighlight = 2130772097;
        @AttrRes
        public static final int colorControlNormal = 2130772095;
        /**
         * R2.color.colorPrimary (2131558431) shares this name but not its value. Passing one where
         * the other is expected yields a different resource or a lookup failure.
         */
        @AttrRes
        public static final int colorPrimary = 2130772092;
        /**
         * R2.color.colorPrimaryDark (2131558432) is a different id with the same name.
         */
        @AttrRes
        public static final int colorPrimaryDark = 2130772093;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772099;
        @AttrRes
        public static final int commitIcon = 2130772216;
        @AttrRes
        public static final int contentInsetEnd = 2130771994;
        @AttrRes
        public static final int contentInsetLeft = 2130771995;
        @AttrRes
        public static final int contentInsetRight = 2130771996;
        @AttrRes
        public static final int contentInsetStart = 2130771993;
        @AttrRes
        public static final int contentPadding = 2130772133;
        @AttrRes
        public static final int contentPaddingBottom = 2130772137;
        @AttrRes
        public static final int contentPaddingLeft = 2130772134;
        @AttrRes
        public static final int contentPaddingRight = 2130772135;
        @AttrRes
        public static final int contentPaddingTop = 2130772136;
        @AttrRes
        public static final int contentScrim = 2130772147;
        @AttrRes
        public static final int controlBackground = 2130772100;
        @AttrRes
        public static final int counterEnabled = 2130772248;
        @AttrRes
        public static final int counterMaxLength = 2130772249;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130772251;
        @AttrRes
        public static final int counterTextAppearance = 2130772250;
        @AttrRes
        public static final int cropImageStyle = 2130771968;
        @AttrRes
        public static final int customNavigationLayout = 2130771986;
        @AttrRes
        public static final int defaultQueryHint = 2130772210;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772053;
        @AttrRes
        public static final int dialogTheme = 2130772052;
        @AttrRes
        public static final int displayOptions = 2130771976;
        /**
         * R2.drawable.divider (2130837590) has the same name but is a drawable id, not an
         * attribute id.
         */
        @AttrRes
        public static final int divider = 2130771982;
        @AttrRes
        public static final int dividerHorizontal = 2130772066;
        @AttrRes
        public static final int dividerPadding = 2130772186;
        @AttrRes
        public static final int dividerVertical = 2130772065;
        @AttrRes
        public static final int drawableSize = 2130772170;
        @AttrRes
        public static final int drawerArrowStyle = 2130771969;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772084;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772056;
        @AttrRes
        public static final int editTextBackground = 2130772073;
        @AttrRes
        public static final int editTextColor = 2130772072;
        @AttrRes
        public static final int editTextStyle = 2130772114;
        @AttrRes
        public static final int elevation = 2130771997;
        @AttrRes
        public static final int errorEnabled = 2130772246;
        @AttrRes
        public static final int errorTextAppearance = 2130772247;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772001;
        @AttrRes
        public static final int expanded = 2130772007;
        @AttrRes
        public static final int expandedTitleGravity = 2130772151;
        @AttrRes
        public static final int expandedTitleMargin = 2130772140;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130772144;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130772143;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130772141;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130772142;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130772145;
        @AttrRes
        public static final int fabSize = 2130772178;
        @AttrRes
        public static final int foregroundInsidePadding = 2130772182;
        @AttrRes
        public static final int gapBetweenBars = 2130772171;
        @AttrRes
        public static final int goIcon = 2130772212;
        @AttrRes
        public static final int gravity = 2130772273;
        @AttrRes
        public static final int headerLayout = 2130772198;
        /**
         * R2.id.height (2131623994) shares this name. This one is an attribute id and the other is
         * a view or tag id, so they are not interchangeable.
         */
        @AttrRes
        public static final int height = 2130771970;
        @AttrRes
        public static final int hideOnContentScroll = 2130771992;
        @AttrRes
        public static final int highlightColor = 2130772161;
        @AttrRes
        public static final int hintAnimationEnabled = 2130772252;
        @AttrRes
        public static final int hintEnabled = 2130772245;
        @AttrRes
        public static final int hintTextAppearance = 2130772244;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772058;
        @AttrRes
        public static final int homeLayout = 2130771987;
        /**
         * R2.id.icon (2131624051) has the same name and a different value.
         */
        @AttrRes
        public static final int icon = 2130771980;
        @AttrRes
        public static final int iconifiedByDefault = 2130772208;
        @AttrRes
        public static final int imageButtonStyle = 2130772074;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771989;
        /**
         * R2.drawable.indicator (2130837607) has the same name and belongs to a different resource
         * kind.
         */
        @AttrRes
        public static final int indicator = 2130771973;
        @AttrRes
        public static final int indicator_color = 2130771974;
        @AttrRes
        public static final int initialActivityCount = 2130772000;
        @AttrRes
        public static final int insetForeground = 2130772205;
        @AttrRes
        public static final int isLightTheme = 2130771971;
        @AttrRes
        public static final int itemBackground = 2130772196;
        @AttrRes
        public static final int itemIconTint = 2130772194;
        @AttrRes
        public static final int itemPadding = 2130771991;
        @AttrRes
        public static final int itemTextAppearance = 2130772197;
        @AttrRes
        public static final int itemTextColor = 2130772195;
        @AttrRes
        public static final int keylines = 2130772155;
        @AttrRes
        public static final int layout = 2130772207;
        @AttrRes
        public static final int layoutManager = 2130772201;
        @AttrRes
        public static final int layout_anchor = 2130772158;
        @AttrRes
        public static final int layout_anchorGravity = 2130772160;
        @AttrRes
        public static final int layout_auto_baseheight = 2130772123;
        @AttrRes
        public static final int layout_auto_basewidth = 2130772122;
        @AttrRes
        public static final int layout_behavior = 2130772157;
        @AttrRes
        public static final int layout_collapseMode = 2130772138;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130772139;
        @AttrRes
        public static final int layout_keyline = 2130772159;
        @AttrRes
        public static final int layout_scrollFlags = 2130772008;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130772009;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772091;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772054;
        @AttrRes
        public static final int listItemLayout = 2130772006;
        @AttrRes
        public static final int listLayout = 2130772003;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772085;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772079;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772081;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772080;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772082;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772083;
        @AttrRes
        public static final int logo = 2130771981;
        @AttrRes
        public static final int logoDescription = 2130772265;
        @AttrRes
        public static final int maxActionInlineWidth = 2130772220;
        @AttrRes
        public static final int maxButtonHeight = 2130772260;
        @AttrRes
        public static final int measureWithLargestChild = 2130772184;
        @AttrRes
        public static final int menu = 2130772193;
        @AttrRes
        public static final int metro_divider = 2130772192;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772004;
        @AttrRes
        public static final int namesize = 2130772176;
        @AttrRes
        public static final int navigationContentDescription = 2130772264;
        @AttrRes
        public static final int navigationIcon = 2130772263;
        @AttrRes
        public static final int navigationMode = 2130771975;
        @AttrRes
        public static final int offset = 2130772183;
        @AttrRes
        public static final int overlapAnchor = 2130772199;
        @AttrRes
        public static final int paddingEnd = 2130772269;
        @AttrRes
        public static final int paddingStart = 2130772268;
        @AttrRes
        public static final int panelBackground = 2130772088;
        @AttrRes
        public static final int panelMenuListTheme = 2130772090;
        @AttrRes
        public static final int panelMenuListWidth = 2130772089;
        @AttrRes
        public static final int popupMenuStyle = 2130772070;
        @AttrRes
        public static final int popupTheme = 2130771998;
        @AttrRes
        public static final int popupWindowStyle = 2130772071;
        @AttrRes
        public static final int preserveIconSpacing = 2130772191;
        @AttrRes
        public static final int pressedTranslationZ = 2130772179;
        @AttrRes
        public static final int progressBarPadding = 2130771990;
        @AttrRes
        public static final int progressBarStyle = 2130771988;
        @AttrRes
        public static final int queryBackground = 2130772218;
        @AttrRes
        public static final int queryHint = 2130772209;
        @AttrRes
        public static final int radioButtonStyle = 2130772115;
        @AttrRes
        public static final int ratingBarStyle = 2130772116;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772117;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772118;
        @AttrRes
        public static final int reverseLayout = 2130772203;
        @AttrRes
        public static final int rippleColor = 2130772177;
        @AttrRes
        public static final int searchHintIcon = 2130772214;
        @AttrRes
        public static final int searchIcon = 2130772213;
        @AttrRes
        public static final int searchViewStyle = 2130772078;
        @AttrRes
        public static final int seekBarStyle = 2130772119;
        @AttrRes
        public static final int selectableItemBackground = 2130772062;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772063;
        @AttrRes
        public static final int showAsAction = 2130772187;
        @AttrRes
        public static final int showCircle = 2130772163;
        @AttrRes
        public static final int showDividers = 2130772185;
        @AttrRes
        public static final int showHandles = 2130772164;
        @AttrRes
        public static final int showText = 2130772227;
        @AttrRes
        public static final int showThirds = 2130772162;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772005;
        @AttrRes
        public static final int spanCount = 2130772202;
        @AttrRes
        public static final int spinBars = 2130772169;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772057;
        @AttrRes
        public static final int spinnerStyle = 2130772120;
        @AttrRes
        public static final int splitTrack = 2130772226;
        @AttrRes
        public static final int srcCompat = 2130772010;
        @AttrRes
        public static final int stackFromEnd = 2130772204;
        @AttrRes
        public static final int state_above_anchor = 2130772200;
        @AttrRes
        public static final int statusBarBackground = 2130772156;
        @AttrRes
        public static final int statusBarScrim = 2130772148;
        @AttrRes
        public static final int submitBackground = 2130772219;
        @AttrRes
        public static final int subtitle = 2130771977;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772254;
        @AttrRes
        public static final int subtitleTextColor = 2130772267;
        @AttrRes
        public static final int subtitleTextStyle = 2130771979;
        @AttrRes
        public static final int suggestionRowLayout = 2130772217;
        @AttrRes
        public static final int switchMinWidth = 2130772224;
        @AttrRes
        public static final int switchPadding = 2130772225;
        @AttrRes
        public static final int switchStyle = 2130772121;
        @AttrRes
        public static final int switchTextAppearance = 2130772223;
        @AttrRes
        public static final int tabBackground = 2130772231;
        @AttrRes
        public static final int tabContentStart = 2130772230;
        @AttrRes
        public static final int tabGravity = 2130772233;
        @AttrRes
        public static final int tabIndicatorColor = 2130772228;
        @AttrRes
        public static final int tabIndicatorHeight = 2130772229;
        @AttrRes
        public static final int tabMaxWidth = 2130772235;
        @AttrRes
        public static final int tabMinWidth = 2130772234;
        /**
         * R2.id.tabMode (2131623980) shares this name but is an id, not an attribute.
         */
        @AttrRes
        public static final int tabMode = 2130772232;
        @AttrRes
        public static final int tabPadding = 2130772243;
        @AttrRes
        public static final int tabPaddingBottom = 2130772242;
        @AttrRes
        public static final int tabPaddingEnd = 2130772241;
        @AttrRes
        public static final int tabPaddingStart = 2130772239;
        @AttrRes
        public static final int tabPaddingTop = 2130772240;
        @AttrRes
        public static final int tabSelectedTextColor = 2130772238;
        @AttrRes
        public static final int tabTextAppearance = 2130772236;
        @AttrRes
        public static final int tabTextColor = 2130772237;
        @AttrRes
        public static final int textAllCaps = 2130772011;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772050;
        @AttrRes
        public static final int textAppearanceListItem = 2130772086;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772087;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772076;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772075;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772051;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772105;
        @AttrRes
        public static final int textColorError = 2130772167;
        @AttrRes
        public static final int textColorSearchUrl = 2130772077;
        @AttrRes
        public static final int theme = 2130772270;
        @AttrRes
        public static final int thickness = 2130772175;
        @AttrRes
        public static final int thumbTextPadding = 2130772222;
        /**
         * This value (2130771972) differs from R2.id.title (2131624052), so qualifying the name
         * with its nested class matters whenever both are in reach.
         */
        @AttrRes
        public static final int title = 2130771972;
        @AttrRes
        public static final int titleEnabled = 2130772152;
        @AttrRes
        public static final int titleMarginBottom = 2130772259;
        @AttrRes
        public static final int titleMarginEnd = 2130772257;
        @AttrRes
        public static final int titleMarginStart = 2130772256;
        @AttrRes
        public static final int titleMarginTop = 2130772258;
        @AttrRes
        public static final int titleMargins = 2130772255;
        @AttrRes
        public static final int titleTextAppearance = 2130772253;
        @AttrRes
        public static final int titleTextColor = 2130772266;
        @AttrRes
        public static final int titleTextStyle = 2130771978;
        @AttrRes
        public static final int toolbarId = 2130772149;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772069;
        @AttrRes
        public static final int toolbarStyle = 2130772068;
        @AttrRes
        public static final int track = 2130772221;
        @AttrRes
        public static final int useCompatPadding = 2130772181;
        @AttrRes
        public static final int voiceIcon = 2130772215;
        @AttrRes
        public static final int windowActionBar = 2130772012;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772014;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772015;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772019;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772017;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772016;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772018;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772020;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772021;
        @AttrRes
        public static final int windowNoTitle = 2130772013;
        @AttrRes
        public static final int wldividerColor = 2130772277;
        @AttrRes
        public static final int wltextColorCenter = 2130772276;
        @AttrRes
        public static final int wltextColorOut = 2130772275;
        @AttrRes
        public static final int wltextSize = 2130772274;
    }
    /**
     * Boolean resource ids, for Resources.getBoolean. There are 9 fields, with values from
     * 2131361792 (abc_allow_stacked_button_bar) to 2131361800 (pickerview_customTextSize), a span
     * of exactly 9. The true or false answer lives in the resource table and can differ by device
     * configuration. The int here is only the key.
     */
    public static final class bool {
        /**
         * Listed first by name, but its value 2131361795 is not the lowest in the group.
         * Alphabetical position tells nothing about the number.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131361795;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131361793;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131361796;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131361792;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131361797;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361794;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131361798;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361799;
        @BoolRes
        public static final int pickerview_customTextSize = 2131361800;
    }
    /**
     * Color resource ids, for Resources.getColor or a color state list lookup. There are 166
     * fields, with values from 2131558400 (crop__selector_pressed) to 2131558565
     * (switch_thumb_material_light), a span of exactly 166. Each value is an id, not an ARGB
     * color. Passing it straight to a method that wants a color int, such as setTextColor(int),
     * paints with the id's bit pattern instead of the resource's color.
     */
    public static final class color {
        @ColorRes
        public static final int StormDust = 2131558402;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131558554;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131558555;
        @ColorRes
        public static final int abc_color_highlight_material = 2131558556;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131558403;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131558557;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131558558;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131558559;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131558560;
        @ColorRes
        public static final int abc_search_url_text = 2131558561;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131558404;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131558405;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131558406;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131558562;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131558563;
        @ColorRes
        public static final int accent_material_dark = 2131558407;
        @ColorRes
        public static final int accent_material_light = 2131558408;
        @ColorRes
        public static final int background_floating_material_dark = 2131558409;
        @ColorRes
        public static final int background_floating_material_light = 2131558410;
        @ColorRes
        public static final int background_material_dark = 2131558411;
        @ColorRes
        public static final int background_material_light = 2131558412;
        @ColorRes
        public static final int bar = 2131558413;
        @ColorRes
        public static final int bbblack = 2131558414;
        @ColorRes
        public static final int bgColor_overlay = 2131558415;
        @ColorRes
        public static final int black = 2131558416;
        @ColorRes
        public static final int blue = 2131558417;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131558418;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131558419;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131558420;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131558421;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131558422;
        @ColorRes
        public static final int bright_foreground_material_light = 2131558423;
        @ColorRes
        public static final int button_material_dark = 2131558424;
        @ColorRes
        public static final int button_material_light = 2131558425;
        @ColorRes
        public static final int cardview_dark_background = 2131558426;
        @ColorRes
        public static final int cardview_light_background = 2131558427;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131558428;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131558429;
        /**
         * Shares its name with R2.attr.colorAccent (2130772094). This is a fixed color id; the
         * attr one goes through the theme.
         */
        @ColorRes
        public static final int colorAccent = 2131558430;
        @ColorRes
        public static final int colorPrimary = 2131558431;
        @ColorRes
        public static final int colorPrimaryDark = 2131558432;
        @ColorRes
        public static final int color_background = 2131558433;
        @ColorRes
        public static final int color_black_dark = 2131558434;
        @ColorRes
        public static final int color_black_light = 2131558435;
        @ColorRes
        public static final int color_blue_10_button = 2131558436;
        @ColorRes
        public static final int color_blue_button = 2131558437;
        @ColorRes
        public static final int color_blue_button_transparent = 2131558438;
        @ColorRes
        public static final int color_blue_dark = 2131558439;
        @ColorRes
        public static final int color_blue_dark2 = 2131558440;
        @ColorRes
        public static final int color_blue_dark3 = 2131558441;
        @ColorRes
        public static final int color_blue_gray = 2131558442;
        @ColorRes
        public static final int color_blue_light = 2131558443;
        @ColorRes
        public static final int color_bottom_navigate = 2131558444;
        @ColorRes
        public static final int color_button_disable_gray = 2131558445;
        @ColorRes
        public static final int color_button_gray = 2131558446;
        @ColorRes
        public static final int color_divider = 2131558447;
        @ColorRes
        public static final int color_dot = 2131558448;
        @ColorRes
        public static final int color_font_black_light = 2131558449;
        @ColorRes
        public static final int color_font_divide_gry = 2131558450;
        @ColorRes
        public static final int color_font_gold = 2131558451;
        @ColorRes
        public static final int color_font_gray = 2131558452;
        @ColorRes
        public static final int color_font_orange = 2131558453;
        @ColorRes
        public static final int color_font_red = 2131558454;
        @ColorRes
        public static final int color_font_second = 2131558455;
        @ColorRes
        public static final int color_gray_background = 2131558456;
        @ColorRes
        public static final int color_gray_button_transparent = 2131558457;
        @ColorRes
        public static final int color_gray_dark = 2131558458;
        @ColorRes
        public static final int color_gray_dark_transparent = 2131558459;
        @ColorRes
        public static final int color_gray_light = 2131558460;
        @ColorRes
        public static final int color_gray_white = 2131558461;
        @ColorRes
        public static final int color_light_gray = 2131558462;
        @ColorRes
        public static final int color_loading = 2131558463;
        @ColorRes
        public static final int color_red_light = 2131558464;
        @ColorRes
        public static final int color_selector_white_press = 2131558465;
        @ColorRes
        public static final int color_top_navigate = 2131558466;
        @ColorRes
        public static final int color_white_40_percent = 2131558467;
        @ColorRes
        public static final int crop__button_bar = 2131558468;
        @ColorRes
        public static final int crop__button_text = 2131558469;
        @ColorRes
        public static final int crop__selector_focused = 2131558470;
        /**
         * Holds the lowest value in the group, 2131558400, even though it sits in the middle of
         * the alphabetical listing.
         */
        @ColorRes
        public static final int crop__selector_pressed = 2131558400;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131558471;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131558472;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131558473;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131558474;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131558475;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131558476;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131558477;
        @ColorRes
        public static final int design_snackbar_background_color = 2131558478;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131558479;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131558480;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131558481;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131558482;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131558483;
        @ColorRes
        public static final int dim_foreground_material_light = 2131558484;
        @ColorRes
        public static final int fav_border = 2131558485;
        @ColorRes
        public static final int foreground_material_dark = 2131558486;
        @ColorRes
        public static final int foreground_material_light = 2131558487;
        @ColorRes
        public static final int gray = 2131558488;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131558489;
        @ColorRes
        public static final int highlighted_text_material_light = 2131558490;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131558491;
        @ColorRes
        public static final int hint_foreground_material_light = 2131558492;
        @ColorRes
        public static final int indicator_normal = 2131558493;
        @ColorRes
        public static final int indicator_select = 2131558494;
        @ColorRes
        public static final int material_blue_grey_800 = 2131558495;
        @ColorRes
        public static final int material_blue_grey_900 = 2131558496;
        @ColorRes
        public static final int material_blue_grey_950 = 2131558497;
        @ColorRes
        public static final int material_deep_teal_200 = 2131558498;
        @ColorRes
        public static final int material_deep_teal_500 = 2131558499;
        @ColorRes
        public static final int material_grey_100 = 2131558500;
        @ColorRes
        public static final int material_grey_300 = 2131558501;
        @ColorRes
        public static final int material_grey_50 = 2131558502;
        @ColorRes
        public static final int material_grey_600 = 2131558503;
        @ColorRes
        public static final int material_grey_800 = 2131558504;
        @ColorRes
        public static final int material_grey_850 = 2131558505;
        @ColorRes
        public static final int material_grey_900 = 2131558506;
        /**
         * R2.id.name (2131624494) has the same name; this one is a color id.
         */
        @ColorRes
        public static final int name = 2131558507;
        @ColorRes
        public static final int pickerview_bg_topbar = 2131558508;
        @ColorRes
        public static final int pickerview_timebtn_nor = 2131558509;
        @ColorRes
        public static final int pickerview_timebtn_pre = 2131558510;
        @ColorRes
        public static final int pickerview_topbar_title = 2131558511;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131558512;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131558513;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131558514;
        @ColorRes
        public static final int primary_dark_material_dark = 2131558515;
        @ColorRes
        public static final int primary_dark_material_light = 2131558516;
        @ColorRes
        public static final int primary_material_dark = 2131558517;
        @ColorRes
        public static final int primary_material_light = 2131558518;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131558519;
        @ColorRes
        public static final int primary_text_default_material_light = 2131558520;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131558521;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131558522;
        @ColorRes
        public static final int ripple_material_dark = 2131558523;
        @ColorRes
        public static final int ripple_material_light = 2131558524;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131558525;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131558526;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131558527;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131558528;
        @ColorRes
        public static final int slider_color = 2131558529;
        @ColorRes
        public static final int slider_color_normal = 2131558530;
        @ColorRes
        public static final int sweetbg = 2131558531;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131558532;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131558533;
        /**
         * One of the two highest values here (2131558564, with switch_thumb_material_light at
         * 2131558565), although neighbouring names such as switch_thumb_normal_material_dark hold
         * 2131558534.
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 2131558564;
        @ColorRes
        public static final int switch_thumb_material_light = 2131558565;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131558534;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131558535;
        @ColorRes
        public static final int tab_indicator_color = 2131558536;
        @ColorRes
        public static final int tab_selected_text_color = 2131558537;
        /**
         * The second-lowest color value, 2131558401, which places it beside crop__selector_pressed
         * numerically but not in the listing.
         */
        @ColorRes
        public static final int test = 2131558401;
        @ColorRes
        public static final int theme_gray = 2131558538;
        @ColorRes
        public static final int themecolor = 2131558539;
        @ColorRes
        public static final int title_blue = 2131558540;
        @ColorRes
        public static final int transparent = 2131558541;
        @ColorRes
        public static final int transparent2 = 2131558542;
        @ColorRes
        public static final int vote_bg_60_000000 = 2131558543;
        @ColorRes
        public static final int vote_pop_bg_000000 = 2131558544;
        @ColorRes
        public static final int vote_pop_btn_stoke_3c3c3c = 2131558545;
        @ColorRes
        public static final int vote_pop_text_999999 = 2131558546;
        @ColorRes
        public static final int vote_pop_text_blue = 2131558547;
        @ColorRes
        public static final int vote_pop_text_ffffff = 2131558548;
        @ColorRes
        public static final int vote_pop_title_ffffff = 2131558549;
        @ColorRes
        public static final int vote_text_ffffff = 2131558550;
        @ColorRes
        public static final int vote_txt_glod_febf17 = 2131558551;
        @ColorRes
        public static final int white = 2131558552;
        @ColorRes
        public static final int white_gray = 2131558553;
    }
    /**
     * Dimension resource ids, for Resources.getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset, which convert the stored size to pixels for the current display at
     * runtime. There are 204 fields, with values from 2131230720 (publish_core_chat_height) to
     * 2131230923 (zhibo_image_size), a span of exactly 204. A number inside a field name is not
     * the field's value: margin_25 holds 2131230878, not 25 of any unit.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230735;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230736;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230737;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230755;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230756;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230757;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230723;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230758;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230759;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230760;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230761;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230762;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230763;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230764;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230721;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230765;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230766;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230767;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230768;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230727;
        @DimenRes
        public static final int abc_control_corner_material = 2131230769;
        @DimenRes
        public static final int abc_control_inset_material = 2131230770;
        @DimenRes
        public static final int abc_control_padding_material = 2131230771;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230728;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230729;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230730;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230731;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230772;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230732;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230733;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230773;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230774;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230775;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230776;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230777;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230778;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230779;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230780;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230781;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230782;
        @DimenRes
        public static final int abc_floating_window_z = 2131230783;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230784;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230785;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230786;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230734;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230787;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230788;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230789;
        @DimenRes
        public static final int abc_switch_padding = 2131230751;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230794;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230795;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230796;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230797;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230798;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230799;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230800;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230801;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230802;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230803;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230804;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230725;
        @DimenRes
        public static final int activity_horizontal_margin = 2131230752;
        @DimenRes
        public static final int activity_vertical_margin = 2131230805;
        @DimenRes
        public static final int arc_max_height = 2131230806;
        @DimenRes
        public static final int arrow_height = 2131230807;
        @DimenRes
        public static final int back_height = 2131230808;
        @DimenRes
        public static final int back_width = 2131230809;
        @DimenRes
        public static final int button_big_height = 2131230810;
        @DimenRes
        public static final int button_big_width = 2131230811;
        @DimenRes
        public static final int button_corner = 2131230812;
        @DimenRes
        public static final int button_height = 2131230813;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131230814;
        @DimenRes
        public static final int cardview_default_elevation = 2131230815;
        @DimenRes
        public static final int cardview_default_radius = 2131230816;
        @DimenRes
        public static final int crop__bar_height = 2131230726;
        @DimenRes
        public static final int design_appbar_elevation = 2131230817;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230818;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 2131230819;
        @DimenRes
        public static final int design_fab_border_width = 2131230820;
        @DimenRes
        public static final int design_fab_elevation = 2131230821;
        @DimenRes
        public static final int design_fab_image_size = 2131230822;
        @DimenRes
        public static final int design_fab_size_mini = 2131230823;
        @DimenRes
        public static final int design_fab_size_normal = 2131230824;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230825;
        @DimenRes
        public static final int design_navigation_elevation = 2131230826;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230827;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230828;
        @DimenRes
        public static final int design_navigation_max_width = 2131230738;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230829;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230830;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230739;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230740;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230831;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230741;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230742;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230743;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230832;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230833;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230744;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230834;
        @DimenRes
        public static final int design_tab_max_width = 2131230835;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230745;
        @DimenRes
        public static final int design_tab_text_size = 2131230836;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230837;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230838;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230839;
        @DimenRes
        public static final int divider_height = 2131230840;
        @DimenRes
        public static final int edit_height_tall = 2131230841;
        @DimenRes
        public static final int elevation_huge = 2131230842;
        @DimenRes
        public static final int elevation_normal = 2131230843;
        @DimenRes
        public static final int follow_button_height = 2131230753;
        @DimenRes
        public static final int follow_button_textsize = 2131230844;
        @DimenRes
        public static final int follow_button_with = 2131230754;
        @DimenRes
        public static final int font_huge = 2131230845;
        @DimenRes
        public static final int font_huge_add = 2131230846;
        @DimenRes
        public static final int font_huge_add_sp = 2131230847;
        @DimenRes
        public static final int font_huge_sp = 2131230848;
        @DimenRes
        public static final int font_large = 2131230849;
        /**
         * The 16sp in the name is not used anywhere in this constant. The field is the id
         * 2131230850, and the actual size comes from the resource table when it is looked up.
         */
        @DimenRes
        public static final int font_large_16sp = 2131230850;
        @DimenRes
        public static final int font_large_sp = 2131230851;
        @DimenRes
        public static final int font_normal = 2131230852;
        @DimenRes
        public static final int font_normal_sp = 2131230853;
        @DimenRes
        public static final int font_small_9sp = 2131230854;
        @DimenRes
        public static final int font_smart = 2131230855;
        @DimenRes
        public static final int font_smart_little = 2131230856;
        @DimenRes
        public static final int font_smart_little_sp = 2131230857;
        @DimenRes
        public static final int font_smart_sp = 2131230858;
        @DimenRes
        public static final int font_tiny = 2131230859;
        @DimenRes
        public static final int font_tiny_sp = 2131230860;
        @DimenRes
        public static final int header_width_hight = 2131230861;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230862;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230863;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230864;
        @DimenRes
        public static final int indicatorHeight = 2131230865;
        @DimenRes
        public static final int indicator_height = 2131230866;
        @DimenRes
        public static final int indicator_padding = 2131230867;
        @DimenRes
        public static final int indicator_width = 2131230868;
        @DimenRes
        public static final int item_spacing_small = 2131230869;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230870;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230871;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230872;
        @DimenRes
        public static final int line_margin = 2131230873;
        @DimenRes
        public static final int live_imagebuttom_size = 2131230874;
        @DimenRes
        public static final int loading_height = 2131230875;
        @DimenRes
        public static final int loading_rect_width = 2131230876;
        @DimenRes
        public static final int loading_width = 2131230877;
        /**
         * The value is the id 2131230878. Using the field directly as a pixel or dp count would
         * set a size in the billions rather than a margin.
         */
        @DimenRes
        public static final int margin_25 = 2131230878;
        @DimenRes
        public static final int margin_50 = 2131230879;
        @DimenRes
        public static final int margin_62 = 2131230880;
        @DimenRes
        public static final int margin_67 = 2131230881;
        @DimenRes
        public static final int margin_big = 2131230882;
        @DimenRes
        public static final int margin_big_large = 2131230883;
        @DimenRes
        public static final int margin_huge = 2131230884;
        @DimenRes
        public static final int margin_large = 2131230885;
        @DimenRes
        public static final int margin_normal = 2131230886;
        @DimenRes
        public static final int margin_statubar = 2131230746;
        @DimenRes
        public static final int margin_top_camera_publish_core = 2131230747;
        @DimenRes
        public static final int margin_top_publish = 2131230748;
        @DimenRes
        public static final int margin_top_publish_core = 2131230749;
        @DimenRes
        public static final int notification_large_icon_height = 2131230887;
        @DimenRes
        public static final int notification_large_icon_width = 2131230888;
        @DimenRes
        public static final int notification_subtext_size = 2131230889;
        @DimenRes
        public static final int padding_normal = 2131230890;
        @DimenRes
        public static final int pickerview_textsize = 2131230891;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131230892;
        @DimenRes
        public static final int pickerview_topbar_height = 2131230893;
        @DimenRes
        public static final int pickerview_topbar_paddingleft = 2131230894;
        @DimenRes
        public static final int pickerview_topbar_paddingright = 2131230895;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131230896;
        /**
         * Holds the lowest dimen value, 2131230720, though it is listed among the p names.
         */
        @DimenRes
        public static final int publish_core_chat_height = 2131230720;
        @DimenRes
        public static final int publish_core_chat_with = 2131230897;
        /**
         * The 3dp in the name is not the field's value. The field holds the id 2131230898, which
         * must go through a dimension lookup to become a size.
         */
        @DimenRes
        public static final int radious_3dp = 2131230898;
        @DimenRes
        public static final int radious_5dp = 2131230899;
        @DimenRes
        public static final int send_button_corner = 2131230900;
        @DimenRes
        public static final int send_stroke_corner = 2131230901;
        @DimenRes
        public static final int shape_stroke_width = 2131230902;
        @DimenRes
        public static final int sheet_height = 2131230903;
        @DimenRes
        public static final int size_big = 2131230904;
        @DimenRes
        public static final int spacing_large = 2131230905;
        @DimenRes
        public static final int spacing_normal = 2131230906;
        @DimenRes
        public static final int statu_bar_height = 2131230907;
        @DimenRes
        public static final int tab_indicator_height = 2131230908;
        @DimenRes
        public static final int textview_height_tall = 2131230909;
        @DimenRes
        public static final int toolview_and_statubar_height = 2131230750;
        @DimenRes
        public static final int toolview_height = 2131230910;
        @DimenRes
        public static final int translationZ_huge = 2131230911;
        @DimenRes
        public static final int translationZ_normal = 2131230912;
        @DimenRes
        public static final int verified_height = 2131230913;
        @DimenRes
        public static final int video_item_height = 2131230914;
        @DimenRes
        public static final int video_item_spaceing = 2131230915;
        @DimenRes
        public static final int vote_bg_stoke_0_5dp = 2131230916;
        @DimenRes
        public static final int vote_pop_cancel_14sp = 2131230917;
        @DimenRes
        public static final int vote_pop_next_14sp = 2131230918;
        @DimenRes
        public static final int vote_pop_text_13sp = 2131230919;
        @DimenRes
        public static final int vote_pop_title_16sp = 2131230920;
        @DimenRes
        public static final int vote_text_10sp = 2131230921;
        @DimenRes
        public static final int vote_text_9sp = 2131230922;
        @DimenRes
        public static final int zhibo_image_size = 2131230923;
    }
    /**
     * Drawable resource ids, for ContextCompat.getDrawable, ImageView.setImageResource or
     * setBackgroundResource. There are 254 fields, with values from 2130837504
     * (abc_ab_share_pack_mtrl_alpha) to 2130837757 (ssdk_oks_classic_platfrom_cell_back_sel), a
     * span of exactly 254. Most values rise with the listing, but the three highest (2130837755,
     * 2130837756 and 2130837757) belong to entries scattered through the middle of it.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837559;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837566;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837568;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837569;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837571;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837573;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837578;
        @DrawableRes
        public static final int carme_focus_ing = 2130837579;
        @DrawableRes
        public static final int carme_focus_success = 2130837580;
        @DrawableRes
        public static final int chat_bg = 2130837581;
        @DrawableRes
        public static final int crop__divider = 2130837582;
        @DrawableRes
        public static final int crop__ic_cancel = 2130837583;
        @DrawableRes
        public static final int crop__ic_done = 2130837584;
        @DrawableRes
        public static final int crop__selectable_background = 2130837585;
        @DrawableRes
        public static final int crop__texture = 2130837586;
        @DrawableRes
        public static final int crop__tile = 2130837587;
        @DrawableRes
        public static final int design_fab_background = 2130837588;
        @DrawableRes
        public static final int design_snackbar_background = 2130837589;
        @DrawableRes
        public static final int divider = 2130837590;
        @DrawableRes
        public static final int frame_loading = 2130837591;
        @DrawableRes
        public static final int ic_focus_failed = 2130837592;
        @DrawableRes
        public static final int ic_focus_focused = 2130837593;
        @DrawableRes
        public static final int ic_focus_focusing = 2130837594;
        @DrawableRes
        public static final int ic_slider_line = 2130837595;
        /**
         * The pixel sizes in names like image120x120 are not stored here. The field holds only the
         * id 2130837596, and the drawable's real size is whatever the resource provides.
         */
        @DrawableRes
        public static final int image120x120 = 2130837596;
        @DrawableRes
        public static final int image200x172 = 2130837597;
        @DrawableRes
        public static final int image227x227 = 2130837598;
        @DrawableRes
        public static final int image296x296 = 2130837599;
        @DrawableRes
        public static final int image327x327 = 2130837600;
        @DrawableRes
        public static final int image602x338 = 2130837601;
        @DrawableRes
        public static final int image750x375 = 2130837602;
        @DrawableRes
        public static final int image750x446 = 2130837603;
        @DrawableRes
        public static final int image750x574 = 2130837604;
        @DrawableRes
        public static final int image80x80 = 2130837605;
        @DrawableRes
        public static final int image80x80yuanjiao = 2130837606;
        @DrawableRes
        public static final int indicator = 2130837607;
        @DrawableRes
        public static final int indicator_normal = 2130837608;
        /**
         * R2.color.indicator_select (2131558494) has the same name but a different kind. This one
         * gives a drawable, the color one gives a color.
         */
        @DrawableRes
        public static final int indicator_select = 2130837609;
        @DrawableRes
        public static final int lv_white_to_gray = 2130837610;
        /**
         * Its value 2130837755 sits far above its alphabetical neighbours, such as
         * lv_white_to_gray at 2130837610.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837755;
        @DrawableRes
        public static final int record_anim = 2130837611;
        @DrawableRes
        public static final int recording = 2130837612;
        @DrawableRes
        public static final int refresh_loading = 2130837613;
        @DrawableRes
        public static final int refresh_loading_more = 2130837614;
        @DrawableRes
        public static final int roundbackground_green_digg = 2130837615;
        @DrawableRes
        public static final int seekbar_bg = 2130837616;
        @DrawableRes
        public static final int selector_back_button = 2130837617;
        @DrawableRes
        public static final int selector_blue_box = 2130837618;
        @DrawableRes
        public static final int selector_blue_solid_box = 2130837619;
        @DrawableRes
        public static final int selector_blue_solid_box_deepgray = 2130837620;
        @DrawableRes
        public static final int selector_blue_text = 2130837621;
        @DrawableRes
        public static final int selector_bottom_corner = 2130837622;
        @DrawableRes
        public static final int selector_bottom_left_corner = 2130837623;
        @DrawableRes
        public static final int selector_bottom_right_corner = 2130837624;
        @DrawableRes
        public static final int selector_bounds_corner = 2130837625;
        @DrawableRes
        public static final int selector_camera_album = 2130837626;
        @DrawableRes
        public static final int selector_camera_shoot = 2130837627;
        @DrawableRes
        public static final int selector_camera_switch = 2130837628;
        @DrawableRes
        public static final int selector_corner_button = 2130837629;
        @DrawableRes
        public static final int selector_corner_send_button = 2130837630;
        @DrawableRes
        public static final int selector_follow_button = 2130837631;
        @DrawableRes
        public static final int selector_mine_press = 2130837632;
        @DrawableRes
        public static final int selector_pickerview_btn = 2130837633;
        @DrawableRes
        public static final int selector_psw_look = 2130837634;
        @DrawableRes
        public static final int selector_qq_icon = 2130837635;
        @DrawableRes
        public static final int selector_qq_zone_icon = 2130837636;
        @DrawableRes
        public static final int selector_record = 2130837637;
        @DrawableRes
        public static final int selector_search_icon = 2130837638;
        @DrawableRes
        public static final int selector_stroke_corner = 2130837639;
        @DrawableRes
        public static final int selector_talk_icon = 2130837640;
        @DrawableRes
        public static final int selector_top_corner = 2130837641;
        @DrawableRes
        public static final int selector_weibo_icon = 2130837642;
        @DrawableRes
        public static final int selector_weixin_friend_icon = 2130837643;
        @DrawableRes
        public static final int selector_weixin_icon = 2130837644;
        @DrawableRes
        public static final int selector_white_solid_box = 2130837645;
        @DrawableRes
        public static final int shape_back_button = 2130837646;
        @DrawableRes
        public static final int shape_back_button_press = 2130837647;
        @DrawableRes
        public static final int shape_blue_solid = 2130837648;
        @DrawableRes
        public static final int shape_blue_stroke_corner_bg_white = 2130837649;
        @DrawableRes
        public static final int shape_bottom_corner = 2130837650;
        @DrawableRes
        public static final int shape_bottom_corner_press = 2130837651;
        @DrawableRes
        public static final int shape_bottom_left_corner = 2130837652;
        @DrawableRes
        public static final int shape_bottom_left_corner_press = 2130837653;
        @DrawableRes
        public static final int shape_bottom_right_corner = 2130837654;
        @DrawableRes
        public static final int shape_bottom_right_corner_press = 2130837655;
        @DrawableRes
        public static final int shape_button_bounds_corner = 2130837656;
        @DrawableRes
        public static final int shape_button_bounds_press = 2130837657;
        @DrawableRes
        public static final int shape_button_corner = 2130837658;
        @DrawableRes
        public static final int shape_button_corner_disable = 2130837659;
        @DrawableRes
        public static final int shape_button_corner_press = 2130837660;
        @DrawableRes
        public static final int shape_chat_bg = 2130837661;
        @DrawableRes
        public static final int shape_chat_white_bg = 2130837662;
        @DrawableRes
        public static final int shape_cover_stroke = 2130837663;
        @DrawableRes
        public static final int shape_dash_gap = 2130837664;
        @DrawableRes
        public static final int shape_follow_button_enable = 2130837665;
        @DrawableRes
        public static final int shape_follow_button_normal = 2130837666;
        @DrawableRes
        public static final int shape_follow_button_press = 2130837667;
        @DrawableRes
        public static final int shape_gray_nocorner = 2130837668;
        @DrawableRes
        public static final int shape_loding_corner = 2130837669;
        @DrawableRes
        public static final int shape_mask = 2130837670;
        @DrawableRes
        public static final int shape_mine_normal = 2130837671;
        @DrawableRes
        public static final int shape_mine_press = 2130837672;
        @DrawableRes
        public static final int shape_poll_audience_key = 2130837673;
        @DrawableRes
        public static final int shape_pop_corner = 2130837674;
        @DrawableRes
        public static final int shape_send_button_corner = 2130837675;
        @DrawableRes
        public static final int shape_send_button_corner_disable = 2130837676;
        @DrawableRes
        public static final int shape_send_button_corner_press = 2130837677;
        @DrawableRes
        public static final int shape_solid_corner_black = 2130837678;
        @DrawableRes
        public static final int shape_solid_corner_circle_black = 2130837679;
        @DrawableRes
        public static final int shape_stroke_corner = 2130837680;
        @DrawableRes
        public static final int shape_stroke_corner_bg_white = 2130837681;
        @DrawableRes
        public static final int shape_stroke_corner_disable = 2130837682;
        @DrawableRes
        public static final int shape_stroke_corner_gray_press = 2130837683;
        @DrawableRes
        public static final int shape_stroke_corner_press = 2130837684;
        @DrawableRes
        public static final int shape_stroke_corner_white = 2130837685;
        @DrawableRes
        public static final int shape_top_corner = 2130837686;
        @DrawableRes
        public static final int shape_top_corner_press = 2130837687;
        @DrawableRes
        public static final int shape_white_corner = 2130837688;
        @DrawableRes
        public static final int shape_white_solid = 2130837689;
        @DrawableRes
        public static final int ssdk_auth_title_back = 2130837690;
        @DrawableRes
        public static final int ssdk_back_arr = 2130837691;
        @DrawableRes
        public static final int ssdk_logo = 2130837692;
        @DrawableRes
        public static final int ssdk_oks_classic_alipay = 2130837693;
        @DrawableRes
        public static final int ssdk_oks_classic_alipaymoments = 2130837694;
        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 2130837695;
        @DrawableRes
        public static final int ssdk_oks_classic_check_checked = 2130837696;
        @DrawableRes
        public static final int ssdk_oks_classic_check_default = 2130837697;
        @DrawableRes
        public static final int ssdk_oks_classic_dingding = 2130837698;
        @DrawableRes
        public static final int ssdk_oks_classic_douban = 2130837699;
        @DrawableRes
        public static final int ssdk_oks_classic_dropbox = 2130837700;
        @DrawableRes
        public static final int ssdk_oks_classic_email = 2130837701;
        @DrawableRes
        public static final int ssdk_oks_classic_evernote = 2130837702;
        @DrawableRes
        public static final int ssdk_oks_classic_facebook = 2130837703;
        @DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 2130837704;
        @DrawableRes
        public static final int ssdk_oks_classic_flickr = 2130837705;
        @DrawableRes
        public static final int ssdk_oks_classic_foursquare = 2130837706;
        @DrawableRes
        public static final int ssdk_oks_classic_googleplus = 2130837707;
        @DrawableRes
        public static final int ssdk_oks_classic_instagram = 2130837708;
        @DrawableRes
        public static final int ssdk_oks_classic_instapaper = 2130837709;
        @DrawableRes
        public static final int ssdk_oks_classic_kaixin = 2130837710;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 2130837711;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 2130837712;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwang = 2130837713;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 2130837714;
        @DrawableRes
        public static final int ssdk_oks_classic_line = 2130837715;
        @DrawableRes
        public static final int ssdk_oks_classic_linkedin = 2130837716;
        @DrawableRes
        public static final int ssdk_oks_classic_meipai = 2130837717;
        @DrawableRes
        public static final int ssdk_oks_classic_mingdao = 2130837718;
        @DrawableRes
        public static final int ssdk_oks_classic_pinterest = 2130837719;
        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 2130837720;
        /**
         * This entry and the next one hold 2130837756 and 2130837757, outside the run of
         * 2130837720 to 2130837741 that the surrounding ssdk_oks_classic names occupy.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837756;
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837757;
        @DrawableRes
        public static final int ssdk_oks_classic_pocket = 2130837721;
        @DrawableRes
        public static final int ssdk_oks_classic_progressbar = 2130837722;
        @DrawableRes
        public static final int ssdk_oks_classic_qq = 2130837723;
        @DrawableRes
        public static final int ssdk_oks_classic_qzone = 2130837724;
        @DrawableRes
        public static final int ssdk_oks_classic_renren = 2130837725;
        @DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 2130837726;
        @DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 2130837727;
        @DrawableRes
        public static final int ssdk_oks_classic_telegram = 2130837728;
        @DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 2130837729;
        @DrawableRes
        public static final int ssdk_oks_classic_tumblr = 2130837730;
        @DrawableRes
        public static final int ssdk_oks_classic_twitter = 2130837731;
        @DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 2130837732;
        @DrawableRes
        public static final int ssdk_oks_classic_wechat = 2130837733;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 2130837734;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 2130837735;
        @DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 2130837736;
        @DrawableRes
        public static final int ssdk_oks_classic_yixin = 2130837737;
        @DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 2130837738;
        @DrawableRes
        public static final int ssdk_oks_classic_youdao = 2130837739;
        @DrawableRes
        public static final int ssdk_oks_classic_youtube = 2130837740;
        @DrawableRes
        public static final int ssdk_oks_ptr_ptr = 2130837741;
        @DrawableRes
        public static final int ssdk_title_div = 2130837742;
        @DrawableRes
        public static final int theme_hint_cursor = 2130837743;
        @DrawableRes
        public static final int vote_bg_60_black_5c = 2130837744;
        @DrawableRes
        public static final int vote_bg_end_left = 2130837745;
        @DrawableRes
        public static final int vote_selector_color_999_blue = 2130837746;
        @DrawableRes
        public static final int vote_selector_pop_bg_option = 2130837747;
        @DrawableRes
        public static final int vote_selector_pop_bg_time = 2130837748;
        @DrawableRes
        public static final int vote_shape_bg_3c3c3c = 2130837749;
        @DrawableRes
        public static final int vote_shape_bg_60_black_10c = 2130837750;
        @DrawableRes
        public static final int vote_shape_bg_progress_blue = 2130837751;
        @DrawableRes
        public static final int vote_shape_bg_progress_gray = 2130837752;
        @DrawableRes
        public static final int vote_shape_btn_enable_blue = 2130837753;
        @DrawableRes
        public static final int vote_shape_btn_unable_gray = 2130837754;
    }
    /**
     * View and tag ids, for findViewById, View.setId, View.getTag(int) and similar keyed lookups.
     * There are 574 fields, with values from 2131623936 (action_bar_activity_content) to
     * 2131624509 (stickinessRefreshView), a span of exactly 574. Because each field is a
     * compile-time constant, a switch on View.getId() can use these fields as case labels, for
     * example case R2.id.bt_send for 2131624179.
     */
    public static final class id {
        @IdRes
        public static final int BallBeat = 2131623950;
        @IdRes
        public static final int BallClipRotate = 2131623951;
        @IdRes
        public static final int BallClipRotateMultiple = 2131623952;
        @IdRes
        public static final int BallClipRotatePulse = 2131623953;
        @IdRes
        public static final int BallGridBeat = 2131623954;
        @IdRes
        public static final int BallGridPulse = 2131623955;
        @IdRes
        public static final int BallPulse = 2131623956;
        @IdRes
        public static final int BallPulseRise = 2131623957;
        @IdRes
        public static final int BallPulseSync = 2131623958;
        @IdRes
        public static final int BallRotate = 2131623959;
        @IdRes
        public static final int BallScale = 2131623960;
        @IdRes
        public static final int BallScaleMultiple = 2131623961;
        @IdRes
        public static final int BallScaleRipple = 2131623962;
        @IdRes
        public static final int BallScaleRippleMultiple = 2131623963;
        @IdRes
        public static final int BallSpinFadeLoader = 2131623964;
        @IdRes
        public static final int BallTrianglePath = 2131623965;
        @IdRes
        public static final int BallZigZag = 2131623966;
        @IdRes
        public static final int BallZigZagDeflect = 2131623967;
        @IdRes
        public static final int CubeTransition = 2131623968;
        @IdRes
        public static final int LineScale = 2131623969;
        @IdRes
        public static final int LineScaleParty = 2131623970;
        @IdRes
        public static final int LineScalePulseOut = 2131623971;
        @IdRes
        public static final int LineScalePulseOutRapid = 2131623972;
        @IdRes
        public static final int LineSpinFadeLoader = 2131623973;
        @IdRes
        public static final int Pacman = 2131623974;
        @IdRes
        public static final int SemiCircleSpin = 2131623975;
        @IdRes
        public static final int SquareSpin = 2131623976;
        @IdRes
        public static final int TriangleSkewSpin = 2131623977;
        @IdRes
        public static final int about_title = 2131624233;
        @IdRes
        public static final int action0 = 2131624108;
        @IdRes
        public static final int action_bar = 2131624075;
        /**
         * Holds the lowest id value, 2131623936, although it is listed after several other action_
         * names.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131623936;
        @IdRes
        public static final int action_bar_container = 2131624074;
        @IdRes
        public static final int action_bar_root = 2131624070;
        @IdRes
        public static final int action_bar_spinner = 2131623937;
        @IdRes
        public static final int action_bar_subtitle = 2131624044;
        @IdRes
        public static final int action_bar_title = 2131624043;
        @IdRes
        public static final int action_context_bar = 2131624076;
        @IdRes
        public static final int action_divider = 2131624112;
        @IdRes
        public static final int action_menu_divider = 2131623938;
        @IdRes
        public static final int action_menu_presenter = 2131623939;
        @IdRes
        public static final int action_mode_bar = 2131624072;
        @IdRes
        public static final int action_mode_bar_stub = 2131624071;
        @IdRes
        public static final int action_mode_close_button = 2131624045;
        @IdRes
        public static final int activity_chooser_view_content = 2131624046;
        @IdRes
        public static final int al_search = 2131624255;
        @IdRes
        public static final int alertTitle = 2131624058;
        @IdRes
        public static final int always = 2131624032;
        @IdRes
        public static final int beginning = 2131624036;
        @IdRes
        public static final int bottom = 2131624013;
        @IdRes
        public static final int bt_buy_gold = 2131624398;
        @IdRes
        public static final int bt_camera_album = 2131624297;
        @IdRes
        public static final int bt_camera_cancel = 2131624300;
        @IdRes
        public static final int bt_camera_ok = 2131624299;
        @IdRes
        public static final int bt_camera_switch = 2131624294;
        @IdRes
        public static final int bt_cancle = 2131624408;
        @IdRes
        public static final int bt_do = 2131624407;
        @IdRes
        public static final int bt_end_stream_go_home = 2131624197;
        @IdRes
        public static final int bt_end_stream_my_room = 2131624196;
        @IdRes
        public static final int bt_filter_ok = 2131624313;
        @IdRes
        public static final int bt_home_add = 2131624216;
        @IdRes
        public static final int bt_home_live = 2131624210;
        @IdRes
        public static final int bt_home_message = 2131624217;
        @IdRes
        public static final int bt_home_my = 2131624220;
        @IdRes
        public static final int bt_home_replay = 2131624213;
        @IdRes
        public static final int bt_item_attention = 2131624484;
        @IdRes
        public static final int bt_live_play_close = 2131624231;
        @IdRes
        public static final int bt_publish_close = 2131624246;
        @IdRes
        public static final int bt_publish_core_send = 2131624361;
        @IdRes
        public static final int bt_publish_select = 2131624241;
        @IdRes
        public static final int bt_publish_start = 2131624244;
        @IdRes
        public static final int bt_rank_gold_item_attention = 2131624472;
        @IdRes
        public static final int bt_send = 2131624179;
        @IdRes
        public static final int bt_top_up_cancel = 2131624431;
        @IdRes
        public static final int bt_top_up_confirm = 2131624432;
        @IdRes
        public static final int bt_userinfo_attention = 2131624427;
        @IdRes
        public static final int bt_userinfo_set = 2131624417;
        @IdRes
        public static final int bt_userinfo_talk = 2131624426;
        @IdRes
        public static final int btnCancel = 2131624103;
        @IdRes
        public static final int btnSubmit = 2131624105;
        @IdRes
        public static final int btn_cancel = 2131624092;
        @IdRes
        public static final int btn_done = 2131624093;
        @IdRes
        public static final int btn_poll_add_opt = 2131624154;
        @IdRes
        public static final int btn_poll_create_summit = 2131624155;
        @IdRes
        public static final int buttonPanel = 2131624053;
        @IdRes
        public static final int cameraPreview_afl = 2131624168;
        @IdRes
        public static final int cameraPreview_surfaceView = 2131624169;
        @IdRes
        public static final int cancel_action = 2131624109;
        @IdRes
        public static final int center = 2131624014;
        @IdRes
        public static final int center_horizontal = 2131624015;
        @IdRes
        public static final int center_vertical = 2131624016;
        @IdRes
        public static final int changing = 2131624033;
        @IdRes
        public static final int checkbox = 2131624067;
        @IdRes
        public static final int chronometer = 2131624115;
        @IdRes
        public static final int clip_horizontal = 2131624028;
        @IdRes
        public static final int clip_vertical = 2131624029;
        @IdRes
        public static final int collapseActionView = 2131624038;
        @IdRes
        public static final int content = 2131624167;
        @IdRes
        public static final int contentPanel = 2131624059;
        @IdRes
        public static final int content_container = 2131624107;
        @IdRes
        public static final int crop_image = 2131624091;
        @IdRes
        public static final int custom = 2131624065;
        @IdRes
        public static final int customPanel = 2131624064;
        @IdRes
        public static final int cv_end_stream_recommend = 2131624189;
        @IdRes
        public static final int day = 2131624128;
        @IdRes
        public static final int decor_content_parent = 2131624073;
        @IdRes
        public static final int default_activity_button = 2131624049;
        @IdRes
        public static final int design_bottom_sheet = 2131624095;
        @IdRes
        public static final int design_menu_item_action_area = 2131624102;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131624101;
        @IdRes
        public static final int design_menu_item_text = 2131624100;
        @IdRes
        public static final int design_navigation_view = 2131624099;
        @IdRes
        public static final int disableHome = 2131623981;
        @IdRes
        public static final int do_poll_cancel = 2131624156;
        @IdRes
        public static final int do_poll_opt1 = 2131624158;
        @IdRes
        public static final int do_poll_opt2 = 2131624159;
        @IdRes
        public static final int do_poll_opt_container = 2131624157;
        @IdRes
        public static final int done_cancel_bar = 2131624090;
        @IdRes
        public static final int edit_query = 2131624077;
        @IdRes
        public static final int end = 2131624017;
        @IdRes
        public static final int end_padder = 2131624120;
        @IdRes
        public static final int end_stream_recyclerView = 2131624190;
        @IdRes
        public static final int enterAlways = 2131623988;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131623989;
        @IdRes
        public static final int et_message = 2131624178;
        @IdRes
        public static final int et_publish_core = 2131624360;
        @IdRes
        public static final int et_publish_title = 2131624239;
        @IdRes
        public static final int et_search_clear = 2131624259;
        @IdRes
        public static final int et_search_keyword = 2131624258;
        @IdRes
        public static final int et_top_up_edit = 2131624430;
        @IdRes
        public static final int exitUntilCollapsed = 2131623990;
        @IdRes
        public static final int expand_activities_button = 2131624047;
        @IdRes
        public static final int expanded_menu = 2131624066;
        @IdRes
        public static final int ffwd = 2131624401;
        @IdRes
        public static final int fill = 2131624030;
        @IdRes
        public static final int fill_horizontal = 2131624031;
        @IdRes
        public static final int fill_vertical = 2131624018;
        @IdRes
        public static final int fixed = 2131624041;
        @IdRes
        public static final int fl_camera = 2131624236;
        @IdRes
        public static final int fl_container = 2131624464;
        @IdRes
        public static final int fl_core = 2131624235;
        @IdRes
        public static final int fl_live_core = 2131624230;
        @IdRes
        public static final int fl_publish_core = 2131624349;
        @IdRes
        public static final int focus_indicator = 2131624287;
        @IdRes
        public static final int focus_indicator_rotate_layout = 2131624286;
        @IdRes
        public static final int freeGrowUpParentF = 2131624390;
        /**
         * Shares its name with R2.attr.height (2130771970). This one is an id used to find or tag
         * a view.
         */
        @IdRes
        public static final int height = 2131623994;
        @IdRes
        public static final int home = 2131623940;
        @IdRes
        public static final int homeAsUp = 2131623982;
        @IdRes
        public static final int hour = 2131624129;
        @IdRes
        public static final int ib_end_stream_friend = 2131624192;
        @IdRes
        public static final int ib_end_stream_qq = 2131624193;
        @IdRes
        public static final int ib_end_stream_sina = 2131624194;
        @IdRes
        public static final int ib_end_stream_weixin = 2131624191;
        @IdRes
        public static final int ib_end_stream_zone = 2131624195;
        @IdRes
        public static final int ib_publish_core_filter = 2131624369;
        @IdRes
        public static final int ib_publish_core_friend = 2131624133;
        @IdRes
        public static final int ib_publish_core_gift = 2131624358;
        @IdRes
        public static final int ib_publish_core_gift_send = 2131624362;
        @IdRes
        public static final int ib_publish_core_keyboard = 2131624354;
        @IdRes
        public static final int ib_publish_core_poll = 2131624356;
        @IdRes
        public static final int ib_publish_core_qq = 2131624134;
        @IdRes
        public static final int ib_publish_core_receive_list = 2131624363;
        @IdRes
        public static final int ib_publish_core_record = 2131624357;
        @IdRes
        public static final int ib_publish_core_share = 2131624355;
        @IdRes
        public static final int ib_publish_core_sina = 2131624135;
        @IdRes
        public static final int ib_publish_core_weixin = 2131624132;
        @IdRes
        public static final int ib_publish_core_zone = 2131624136;
        /**
         * R2.attr.icon (2130771980) has the same name; the two numbers are unrelated.
         */
        @IdRes
        public static final int icon = 2131624051;
        @IdRes
        public static final int id_tag_autolayout_margin = 2131623941;
        @IdRes
        public static final int id_tag_autolayout_padding = 2131623942;
        @IdRes
        public static final int id_tag_autolayout_size = 2131623943;
        @IdRes
        public static final int ifRoom = 2131624039;
        @IdRes
        public static final int image = 2131624048;
        @IdRes
        public static final int imageView1 = 2131624261;
        @IdRes
        public static final int imageView2 = 2131624263;
        @IdRes
        public static final int image_add = 2131624480;
        @IdRes
        public static final int indicatorView = 2131624394;
        @IdRes
        public static final int info = 2131624119;
        @IdRes
        public static final int itemRl = 2131624376;
        @IdRes
        public static final int item_poll_opt_et = 2131624142;
        @IdRes
        public static final int item_poll_sort_tv = 2131624143;
        @IdRes
        public static final int item_pollresult_count_tv = 2131624141;
        @IdRes
        public static final int item_pollresult_progress = 2131624140;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131623944;
        @IdRes
        public static final int iv = 2131624377;
        @IdRes
        public static final int iv1_user_item = 2131624385;
        @IdRes
        public static final int iv2_user_item = 2131624387;
        @IdRes
        public static final int iv_camear_change = 2131624365;
        @IdRes
        public static final int iv_camera_capture = 2131624291;
        @IdRes
        public static final int iv_camera_shoot = 2131624296;
        @IdRes
        public static final int iv_exchange_divider = 2131624270;
        @IdRes
        public static final int iv_exchange_icon1 = 2131624381;
        @IdRes
        public static final int iv_exchange_icon2 = 2131624384;
        @IdRes
        public static final int iv_filter_border = 2131624434;
        @IdRes
        public static final int iv_filter_pic = 2131624435;
        @IdRes
        public static final int iv_follow_item_verified = 2131624441;
        @IdRes
        public static final int iv_gift_1 = 2131624343;
        @IdRes
        public static final int iv_gift_2 = 2131624335;
        @IdRes
        public static final int iv_gift_3 = 2131624327;
        @IdRes
        public static final int iv_gift_verified1 = 2131624340;
        @IdRes
        public static final int iv_gift_verified2 = 2131624332;
        @IdRes
        public static final int iv_gift_verified3 = 2131624324;
        @IdRes
        public static final int iv_gold = 2131624396;
        @IdRes
        public static final int iv_gold_ranking_placeholder = 2131624250;
        @IdRes
        public static final int iv_headpic1 = 2131624339;
        @IdRes
        public static final int iv_headpic2 = 2131624331;
        @IdRes
        public static final int iv_headpic3 = 2131624323;
        @IdRes
        public static final int iv_history_placeholder = 2131624203;
        @IdRes
        public static final int iv_home_live = 2131624211;
        @IdRes
        public static final int iv_home_message = 2131624218;
        @IdRes
        public static final int iv_home_my = 2131624221;
        @IdRes
        public static final int iv_home_replay = 2131624214;
        @IdRes
        public static final int iv_ietm_verified = 2131624438;
        @IdRes
        public static final int iv_item_icon = 2131624455;
        @IdRes
        public static final int iv_item_verified = 2131624456;
        @IdRes
        public static final int iv_live_chat_icon = 2131624437;
        @IdRes
        public static final int iv_live_item_black_cover = 2131624277;
        @IdRes
        public static final int iv_live_item_black_cover2 = 2131624488;
        @IdRes
        public static final int iv_live_item_cover = 2131624276;
        @IdRes
        public static final int iv_live_item_cover2 = 2131624487;
        @IdRes
        public static final int iv_live_item_location = 2131624284;
        @IdRes
        public static final int iv_live_item_location2 = 2131624492;
        @IdRes
        public static final int iv_live_item_placeholder = 2131624139;
        @IdRes
        public static final int iv_live_item_shape = 2131624278;
        @IdRes
        public static final int iv_live_item_shape2 = 2131624489;
        @IdRes
        public static final int iv_live_item_user_icon = 2131624282;
        @IdRes
        public static final int iv_live_item_verified = 2131624283;
        @IdRes
        public static final int iv_live_play_place_holder = 2131624226;
        @IdRes
        public static final int iv_live_play_replay = 2131624229;
        @IdRes
        public static final int iv_meituan_pull_down = 2131624503;
        @IdRes
        public static final int iv_meituan_release_refreshing = 2131624504;
        @IdRes
        public static final int iv_message_placeholder = 2131624177;
        @IdRes
        public static final int iv_normal_refresh_footer_chrysanthemum = 2131624495;
        @IdRes
        public static final int iv_normal_refresh_header_arrow = 2131624506;
        @IdRes
        public static final int iv_normal_refresh_header_chrysanthemum = 2131624507;
        @IdRes
        public static final int iv_pop_down = 2131624411;
        @IdRes
        public static final int iv_presente_verified1 = 2131624499;
        @IdRes
        public static final int iv_presenter_headpic = 2131624498;
        @IdRes
        public static final int iv_publis_core_online = 2131624350;
        @IdRes
        public static final int iv_publish_cover_image = 2131624242;
        @IdRes
        public static final int iv_publish_holder = 2131624234;
        @IdRes
        public static final int iv_raise_icon = 2131624461;
        @IdRes
        public static final int iv_rank_gold_item_icon = 2131624465;
        @IdRes
        public static final int iv_rank_gold_item_verified = 2131624473;
        @IdRes
        public static final int iv_ranking_item_icon = 2131624475;
        @IdRes
        public static final int iv_ranking_item_verified = 2131624466;
        @IdRes
        public static final int iv_ranking_placeholder = 2131624254;
        @IdRes
        public static final int iv_search_item_count = 2131624483;
        @IdRes
        public static final int iv_search_item_gender = 2131624482;
        @IdRes
        public static final int iv_search_item_icon = 2131624440;
        @IdRes
        public static final int iv_search_item_verified = 2131624481;
        @IdRes
        public static final int iv_search_tab_placeholder = 2131624375;
        @IdRes
        public static final int iv_speech_status = 2131624453;
        @IdRes
        public static final int iv_status = 2131624204;
        @IdRes
        public static final int iv_uav_divider = 2131624389;
        @IdRes
        public static final int iv_userinfo_item_icon = 2131624420;
        @IdRes
        public static final int iv_userinfo_item_verified = 2131624421;
        @IdRes
        public static final int iv_verify = 2131624476;
        @IdRes
        public static final int left = 2131624019;
        @IdRes
        public static final int line = 2131624200;
        @IdRes
        public static final int line1 = 2131624113;
        @IdRes
        public static final int line3 = 2131624117;
        @IdRes
        public static final int listMode = 2131623978;
        @IdRes
        public static final int list_item = 2131624050;
        @IdRes
        public static final int ll_between = 2131624275;
        @IdRes
        public static final int ll_end_fans = 2131624182;
        @IdRes
        public static final int ll_end_stream_exception_prompt = 2131624180;
        @IdRes
        public static final int ll_end_stream_gold = 2131624187;
        @IdRes
        public static final int ll_end_stream_star = 2131624185;
        @IdRes
        public static final int ll_filter_subTitle2 = 2131624307;
        @IdRes
        public static final int ll_filter_subTitle3 = 2131624310;
        @IdRes
        public static final int ll_gitf1 = 2131624338;
        @IdRes
        public static final int ll_gitf2 = 2131624330;
        @IdRes
        public static final int ll_gitf3 = 2131624322;
        @IdRes
        public static final int ll_home = 2131624209;
        @IdRes
        public static final int ll_left = 2131624273;
        @IdRes
        public static final int ll_live_mask = 2131624302;
        @IdRes
        public static final int ll_message_controller = 2131624175;
        @IdRes
        public static final int ll_pop_raise_body = 2131624414;
        @IdRes
        public static final int ll_publish_core_bottom_cotainer = 2131624321;
        @IdRes
        public static final int ll_publish_core_favor = 2131624348;
        @IdRes
        public static final int ll_publish_core_input_container = 2131624359;
        @IdRes
        public static final int ll_publish_core_recieve_gift = 2131624320;
        @IdRes
        public static final int ll_right = 2131624274;
        @IdRes
        public static final int ll_share = 2131624131;
        @IdRes
        public static final int ll_speech_message = 2131624451;
        @IdRes
        public static final int ll_star_exchange_regular = 2131624271;
        @IdRes
        public static final int ll_top_up_edit = 2131624429;
        @IdRes
        public static final int load_layout = 2131624288;
        @IdRes
        public static final int margin = 2131623995;
        @IdRes
        public static final int marginBottom = 2131623996;
        @IdRes
        public static final int marginLeft = 2131623997;
        @IdRes
        public static final int marginRight = 2131623998;
        @IdRes
        public static final int marginTop = 2131623999;
        @IdRes
        public static final int maxHeight = 2131624007;
        @IdRes
        public static final int maxWidth = 2131624008;
        @IdRes
        public static final int media_actions = 2131624111;
        @IdRes
        public static final int mediacontroller_progress = 2131624405;
        @IdRes
        public static final int meiTuanView = 2131624502;
        @IdRes
        public static final int middle = 2131624037;
        @IdRes
        public static final int min = 2131624130;
        @IdRes
        public static final int minHeight = 2131624009;
        @IdRes
        public static final int minWidth = 2131624010;
        @IdRes
        public static final int mini = 2131624035;
        @IdRes
        public static final int month = 2131624127;
        @IdRes
        public static final int moocView = 2131624505;
        @IdRes
        public static final int more_data_msg = 2131624290;
        @IdRes
        public static final int multiply = 2131624023;
        /**
         * The same name appears in R2.color (2131558507). A view lookup must use this id value,
         * 2131624494.
         */
        @IdRes
        public static final int name = 2131624494;
        @IdRes
        public static final int nameTV = 2131624379;
        @IdRes
        public static final int navigation_header_container = 2131624098;
        @IdRes
        public static final int never = 2131624034;
        @IdRes
        public static final int next = 2131624402;
        @IdRes
        public static final int none = 2131623983;
        @IdRes
        public static final int normal = 2131623979;
        @IdRes
        public static final int num = 2131624378;
        @IdRes
        public static final int options1 = 2131624122;
        @IdRes
        public static final int options2 = 2131624123;
        @IdRes
        public static final int options3 = 2131624124;
        @IdRes
        public static final int optionspicker = 2131624121;
        @IdRes
        public static final int outmost_container = 2131624106;
        @IdRes
        public static final int padding = 2131624000;
        @IdRes
        public static final int paddingBottom = 2131624001;
        @IdRes
        public static final int paddingLeft = 2131624002;
        @IdRes
        public static final int paddingRight = 2131624003;
        @IdRes
        public static final int paddingTop = 2131624004;
        @IdRes
        public static final int parallax = 2131624011;
        @IdRes
        public static final int parentPanel = 2131624055;
        @IdRes
        public static final int pause = 2131624403;
        @IdRes
        public static final int pb_publish_loading = 2131624245;
        @IdRes
        public static final int pb_publish_small_loading = 2131624238;
        @IdRes
        public static final int pin = 2131624012;
        @IdRes
        public static final int plvv_live_play_player = 2131624225;
        @IdRes
        public static final int poll_cancel = 2131624144;
        @IdRes
        public static final int poll_end_arrow_iv = 2131624163;
        @IdRes
        public static final int poll_end_left_tv = 2131624160;
        @IdRes
        public static final int poll_end_show_container = 2131624161;
        @IdRes
        public static final int poll_end_stamp_iv = 2131624164;
        @IdRes
        public static final int poll_opt_container = 2131624151;
        @IdRes
        public static final int poll_result_container = 2131624162;
        @IdRes
        public static final int polling_opt_container = 2131624165;
        @IdRes
        public static final int polling_time_tv = 2131624166;
        @IdRes
        public static final int pop_record_anim = 2131624416;
        @IdRes
        public static final int prev = 2131624399;
        @IdRes
        public static final int progress_circular = 2131623945;
        @IdRes
        public static final int progress_horizontal = 2131623946;
        @IdRes
        public static final int publish_core_root = 2131624319;
        @IdRes
        public static final int radio = 2131624069;
        @IdRes
        public static final int rb_poll_duration1 = 2131624146;
        @IdRes
        public static final int rb_poll_duration2 = 2131624147;
        @IdRes
        public static final int rb_poll_duration3 = 2131624148;
        @IdRes
        public static final int rb_poll_duration4 = 2131624149;
        @IdRes
        public static final int rb_poll_duration5 = 2131624150;
        @IdRes
        public static final int rew = 2131624400;
        @IdRes
        public static final int rg_poll_duration = 2131624145;
        @IdRes
        public static final int right = 2131624020;
        @IdRes
        public static final int rl = 2131624380;
        @IdRes
        public static final int rl_about_back = 2131624232;
        @IdRes
        public static final int rl_action_root = 2131624237;
        @IdRes
        public static final int rl_camera_bottom = 2131624295;
        @IdRes
        public static final int rl_camera_close = 2131624293;
        @IdRes
        public static final int rl_camera_top = 2131624292;
        @IdRes
        public static final int rl_container = 2131624224;
        @IdRes
        public static final int rl_container2 = 2131624486;
        @IdRes
        public static final int rl_filter_top = 2131624433;
        @IdRes
        public static final int rl_gold_history_back = 2131624198;
        @IdRes
        public static final int rl_live_filter_container = 2131624303;
        @IdRes
        public static final int rl_live_play_replay_recover = 2131624228;
        @IdRes
        public static final int rl_publish_core_action_container = 2131624352;
        @IdRes
        public static final int rl_publish_core_interaction_container = 2131624346;
        @IdRes
        public static final int rl_publish_core_not_input_container = 2131624353;
        @IdRes
        public static final int rl_publish_core_present_giftrank = 2131624366;
        @IdRes
        public static final int rl_publish_core_presenter_info = 2131624497;
        @IdRes
        public static final int rl_publish_core_ranks = 2131624367;
        @IdRes
        public static final int rl_publish_core_vote_show = 2131624368;
        @IdRes
        public static final int rl_publish_select = 2131624240;
        @IdRes
        public static final int rl_rank_gold_back = 2131624247;
        @IdRes
        public static final int rl_ranking_back = 2131624251;
        @IdRes
        public static final int rl_root = 2131624272;
        @IdRes
        public static final int rl_search_back = 2131624256;
        @IdRes
        public static final int rl_star_exchange_back = 2131624265;
        @IdRes
        public static final int rl_star_history = 2131624266;
        @IdRes
        public static final int rv = 2131624393;
        @IdRes
        public static final int rv_gold_history = 2131624202;
        @IdRes
        public static final int rv_live = 2131624138;
        @IdRes
        public static final int rv_message = 2131624176;
        @IdRes
        public static final int rv_pop_filter = 2131624412;
        @IdRes
        public static final int rv_pop_raise = 2131624415;
        @IdRes
        public static final int rv_publish_core = 2131624347;
        @IdRes
        public static final int rv_rank_gold = 2131624249;
        @IdRes
        public static final int rv_ranking = 2131624253;
        @IdRes
        public static final int rv_search_tab = 2131624374;
        @IdRes
        public static final int screen = 2131624024;
        @IdRes
        public static final int scroll = 2131623991;
        @IdRes
        public static final int scrollIndicatorDown = 2131624063;
        @IdRes
        public static final int scrollIndicatorUp = 2131624060;
        @IdRes
        public static final int scrollView = 2131624061;
        @IdRes
        public static final int scrollable = 2131624042;
        @IdRes
        public static final int search_badge = 2131624079;
        @IdRes
        public static final int search_bar = 2131624078;
        @IdRes
        public static final int search_button = 2131624080;
        @IdRes
        public static final int search_close_btn = 2131624085;
        @IdRes
        public static final int search_edit_frame = 2131624081;
        @IdRes
        public static final int search_go_btn = 2131624087;
        @IdRes
        public static final int search_mag_icon = 2131624082;
        @IdRes
        public static final int search_plate = 2131624083;
        @IdRes
        public static final int search_src_text = 2131624084;
        @IdRes
        public static final int search_voice_btn = 2131624088;
        @IdRes
        public static final int select_dialog_listview = 2131624089;
        @IdRes
        public static final int share = 2131624406;
        @IdRes
        public static final int shortcut = 2131624068;
        @IdRes
        public static final int showCustom = 2131623984;
        @IdRes
        public static final int showHome = 2131623985;
        @IdRes
        public static final int showTitle = 2131623986;
        @IdRes
        public static final int sliderIM = 2131624392;
        @IdRes
        public static final int snackbar_action = 2131624097;
        @IdRes
        public static final int snackbar_text = 2131624096;
        @IdRes
        public static final int snap = 2131623992;
        @IdRes
        public static final int spacer = 2131624054;
        @IdRes
        public static final int split_action_bar = 2131623947;
        @IdRes
        public static final int src_atop = 2131624025;
        @IdRes
        public static final int src_in = 2131624026;
        @IdRes
        public static final int src_over = 2131624027;
        @IdRes
        public static final int srl_gold_history = 2131624201;
        @IdRes
        public static final int srl_live = 2131624137;
        @IdRes
        public static final int srl_message = 2131624174;
        @IdRes
        public static final int srl_rank_gold = 2131624248;
        @IdRes
        public static final int srl_ranking = 2131624252;
        @IdRes
        public static final int srl_search_tab = 2131624373;
        @IdRes
        public static final int start = 2131624021;
        @IdRes
        public static final int status_bar_latest_event_content = 2131624110;
        /**
         * Holds the highest id value, 2131624509, although names such as year and wrap_content are
         * listed after it.
         */
        @IdRes
        public static final int stickinessRefreshView = 2131624509;
        @IdRes
        public static final int submit_area = 2131624086;
        @IdRes
        public static final int sv = 2131624391;
        /**
         * R2.attr.tabMode (2130772232) shares this name but is an attribute id.
         */
        @IdRes
        public static final int tabMode = 2131623980;
        @IdRes
        public static final int text = 2131624118;
        @IdRes
        public static final int text2 = 2131624116;
        @IdRes
        public static final int textSize = 2131624005;
        @IdRes
        public static final int textSpacerNoButtons = 2131624062;
        @IdRes
        public static final int time = 2131624114;
        @IdRes
        public static final int time_current = 2131624404;
        @IdRes
        public static final int timepicker = 2131624125;
        /**
         * Differs from R2.attr.title (2130771972), so findViewById needs this nested class's
         * value.
         */
        @IdRes
        public static final int title = 2131624052;
        @IdRes
        public static final int title_template = 2131624057;
        @IdRes
        public static final int tl_search_tab = 2131624262;
        @IdRes
        public static final int toolbar = 2131624170;
        @IdRes
        public static final int toolbar_title = 2131624199;
        @IdRes
        public static final int top = 2131624022;
        @IdRes
        public static final int topPanel = 2131624056;
        @IdRes
        public static final int touch_outside = 2131624094;
        @IdRes
        public static final int tv1_user_item = 2131624386;
        @IdRes
        public static final int tv2_user_item = 2131624388;
        @IdRes
        public static final int tvTitle = 2131624104;
        @IdRes
        public static final int tv_camera_shoot = 2131624298;
        @IdRes
        public static final int tv_center = 2131624172;
        @IdRes
        public static final int tv_change_cover = 2131624243;
        @IdRes
        public static final int tv_content = 2131624410;
        @IdRes
        public static final int tv_ctime = 2131624208;
        @IdRes
        public static final int tv_deal_info = 2131624207;
        @IdRes
        public static final int tv_des1 = 2131624342;
        @IdRes
        public static final int tv_des2 = 2131624334;
        @IdRes
        public static final int tv_des3 = 2131624326;
        @IdRes
        public static final int tv_end_play = 2131624181;
        @IdRes
        public static final int tv_end_stream_fans = 2131624183;
        @IdRes
        public static final int tv_end_stream_fans_postfix = 2131624184;
        @IdRes
        public static final int tv_end_stream_gold = 2131624188;
        @IdRes
        public static final int tv_end_stream_star = 2131624186;
        @IdRes
        public static final int tv_exchange_subtitle = 2131624383;
        @IdRes
        public static final int tv_exchange_title = 2131624382;
        @IdRes
        public static final int tv_filter_name = 2131624436;
        @IdRes
        public static final int tv_filter_subTitle2 = 2131624309;
        @IdRes
        public static final int tv_filter_subTitle3 = 2131624312;
        @IdRes
        public static final int tv_filter_time_end = 2131624306;
        @IdRes
        public static final int tv_filter_time_start = 2131624305;
        @IdRes
        public static final int tv_filter_title1 = 2131624304;
        @IdRes
        public static final int tv_filter_title2 = 2131624308;
        @IdRes
        public static final int tv_filter_title3 = 2131624311;
        @IdRes
        public static final int tv_follow_item_follow = 2131624446;
        @IdRes
        public static final int tv_follow_item_stream = 2131624485;
        @IdRes
        public static final int tv_gold_exchange_count = 2131624268;
        @IdRes
        public static final int tv_gold_exchange_description = 2131624269;
        @IdRes
        public static final int tv_gold_history_cost = 2131624449;
        @IdRes
        public static final int tv_gold_history_item_description = 2131624448;
        @IdRes
        public static final int tv_gold_history_item_time = 2131624447;
        @IdRes
        public static final int tv_gold_num = 2131624397;
        @IdRes
        public static final int tv_gold_nums1 = 2131624344;
        @IdRes
        public static final int tv_gold_nums2 = 2131624336;
        @IdRes
        public static final int tv_gold_nums3 = 2131624328;
        @IdRes
        public static final int tv_home_live = 2131624212;
        @IdRes
        public static final int tv_home_message = 2131624219;
        @IdRes
        public static final int tv_home_my = 2131624222;
        @IdRes
        public static final int tv_home_replay = 2131624215;
        @IdRes
        public static final int tv_item_detail_title = 2131624458;
        @IdRes
        public static final int tv_item_title = 2131624457;
        @IdRes
        public static final int tv_left = 2131624171;
        @IdRes
        public static final int tv_live_chat_content = 2131624439;
        @IdRes
        public static final int tv_live_chat_tip = 2131624450;
        @IdRes
        public static final int tv_live_filter = 2131624318;
        @IdRes
        public static final int tv_live_hot_tab = 2131624315;
        @IdRes
        public static final int tv_live_item_location = 2131624285;
        @IdRes
        public static final int tv_live_item_location2 = 2131624493;
        @IdRes
        public static final int tv_live_item_title = 2131624280;
        @IdRes
        public static final int tv_live_item_title2 = 2131624491;
        @IdRes
        public static final int tv_live_item_user_count = 2131624279;
        @IdRes
        public static final int tv_live_item_user_count2 = 2131624490;
        @IdRes
        public static final int tv_live_item_user_name = 2131624281;
        @IdRes
        public static final int tv_live_news_tab = 2131624316;
        @IdRes
        public static final int tv_live_play_prompt = 2131624227;
        @IdRes
        public static final int tv_live_search = 2131624317;
        @IdRes
        public static final int tv_live_subscribe_tab = 2131624314;
        @IdRes
        public static final int tv_load_more = 2131624289;
        @IdRes
        public static final int tv_message_num = 2131624460;
        @IdRes
        public static final int tv_name1 = 2131624341;
        @IdRes
        public static final int tv_name2 = 2131624333;
        @IdRes
        public static final int tv_name3 = 2131624325;
        @IdRes
        public static final int tv_normal_refresh_footer_status = 2131624496;
        @IdRes
        public static final int tv_normal_refresh_header_status = 2131624508;
        @IdRes
        public static final int tv_num = 2131624206;
        @IdRes
        public static final int tv_option_key1 = 2131624345;
        @IdRes
        public static final int tv_option_key2 = 2131624337;
        @IdRes
        public static final int tv_option_key3 = 2131624329;
        @IdRes
        public static final int tv_presenter_englishname = 2131624501;
        @IdRes
        public static final int tv_presenter_name = 2131624500;
        @IdRes
        public static final int tv_publish_core_filter_name = 2131624370;
        @IdRes
        public static final int tv_publish_core_online_people = 2131624351;
        @IdRes
        public static final int tv_publish_core_receive_prompt = 2131624364;
        @IdRes
        public static final int tv_raise_name = 2131624462;
        @IdRes
        public static final int tv_rank_gold_item_detail_title = 2131624468;
        @IdRes
        public static final int tv_rank_gold_item_golde_sent = 2131624470;
        @IdRes
        public static final int tv_rank_gold_item_rank = 2131624471;
        @IdRes
        public static final int tv_rank_gold_item_title = 2131624467;
        @IdRes
        public static final int tv_rank_golditem_sent_text = 2131624469;
        @IdRes
        public static final int tv_ranking_item_gold = 2131624479;
        @IdRes
        public static final int tv_ranking_item_rank = 2131624474;
        @IdRes
        public static final int tv_ranking_item_star = 2131624478;
        @IdRes
        public static final int tv_ranking_item_title = 2131624477;
        @IdRes
        public static final int tv_rasie_agree = 2131624463;
        @IdRes
        public static final int tv_right = 2131624173;
        @IdRes
        public static final int tv_search_cancel = 2131624260;
        @IdRes
        public static final int tv_search_item_detail_fans = 2131624445;
        @IdRes
        public static final int tv_search_item_detail_title = 2131624443;
        @IdRes
        public static final int tv_search_item_title = 2131624442;
        @IdRes
        public static final int tv_search_search = 2131624257;
        @IdRes
        public static final int tv_speech_name = 2131624452;
        @IdRes
        public static final int tv_speech_time = 2131624454;
        @IdRes
        public static final int tv_star_count = 2131624267;
        @IdRes
        public static final int tv_status = 2131624205;
        @IdRes
        public static final int tv_time = 2131624459;
        @IdRes
        public static final int tv_title = 2131624409;
        @IdRes
        public static final int tv_top_up_title = 2131624428;
        @IdRes
        public static final int tv_ts = 2131624444;
        @IdRes
        public static final int tv_userinfo_attention = 2131624425;
        @IdRes
        public static final int tv_userinfo_city = 2131624419;
        @IdRes
        public static final int tv_userinfo_fans = 2131624424;
        @IdRes
        public static final int tv_userinfo_intro = 2131624423;
        @IdRes
        public static final int tv_userinfo_name = 2131624418;
        @IdRes
        public static final int tv_userinfo_zan_nums = 2131624422;
        @IdRes
        public static final int up = 2131623948;
        @IdRes
        public static final int useLogo = 2131623987;
        @IdRes
        public static final int ve_poll_opt1 = 2131624152;
        @IdRes
        public static final int ve_poll_opt2 = 2131624153;
        @IdRes
        public static final int view_offset_helper = 2131623949;
        @IdRes
        public static final int vp = 2131624395;
        @IdRes
        public static final int vp_container = 2131624372;
        @IdRes
        public static final int vp_gift = 2131624413;
        @IdRes
        public static final int vp_home = 2131624223;
        @IdRes
        public static final int vp_live = 2131624301;
        @IdRes
        public static final int vp_replay = 2131624371;
        @IdRes
        public static final int vp_search = 2131624264;
        @IdRes
        public static final int width = 2131624006;
        @IdRes
        public static final int withText = 2131624040;
        @IdRes
        public static final int wrap_content = 2131623993;
        @IdRes
        public static final int year = 2131624126;
    }
    /**
     * Integer resource ids, for Resources.getInteger, which returns the number stored in the
     * resource table for the current configuration. There are 9 fields, with values from
     * 2131492864 (abc_max_action_buttons) to 2131492872 (status_bar_notification_info_maxnum), a
     * span of exactly 9. A field such as abc_max_action_buttons holds the id 2131492864, not a
     * count, so it must be looked up before use as a limit or duration.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131492866;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131492867;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131492864;
        /**
         * Any duration comes from getInteger on this id (2131492868). Using the field itself as
         * milliseconds would give an enormous delay.
         */
        @IntegerRes
        public static final int animation_default_duration = 2131492868;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131492869;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492870;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131492865;
        @IntegerRes
        public static final int line_margin_num = 2131492871;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492872;
    }
    /**
     * String resource ids, for Context.getString, Resources.getText or TextView.setText(int).
     * There are 261 fields, with values from 2131296256 (abc_action_bar_home_description) to
     * 2131296516 (wait_deal), a span of exactly 261. Passing one of these ints to an overload that
     * takes a CharSequence instead would need String.valueOf first and would show the number, not
     * the text, so the int overloads are the ones that resolve the string.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2131296256;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131296257;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
        @StringRes
        public static final int abc_action_bar_up_description = 2131296259;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131296260;
        @StringRes
        public static final int abc_action_mode_done = 2131296261;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131296262;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131296263;
        @StringRes
        public static final int abc_capital_off = 2131296264;
        @StringRes
        public static final int abc_capital_on = 2131296265;
        @StringRes
        public static final int abc_search_hint = 2131296266;
        @StringRes
        public static final int abc_searchview_description_clear = 2131296267;
        @StringRes
        public static final int abc_searchview_description_query = 2131296268;
        @StringRes
        public static final int abc_searchview_description_search = 2131296269;
        @StringRes
        public static final int abc_searchview_description_submit = 2131296270;
        @StringRes
        public static final int abc_searchview_description_voice = 2131296271;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131296272;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131296273;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131296274;
        @StringRes
        public static final int add_poll_opt = 2131296369;
        @StringRes
        public static final int app_init_faile = 2131296370;
        @StringRes
        public static final int app_name = 2131296371;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131296372;
        @StringRes
        public static final int bottom_sheet_behavior = 2131296373;
        @StringRes
        public static final int cancel = 2131296374;
        @StringRes
        public static final int character_counter_pattern = 2131296375;
        @StringRes
        public static final int charge_message_tip = 2131296376;
        @StringRes
        public static final int charge_title_tip = 2131296377;
        @StringRes
        public static final int create_poll = 2131296378;
        /**
         * Listed among the c names, but its value 2131296276 lies in the low block that the ssdk_
         * entries also occupy, which runs up to 2131296368.
         */
        @StringRes
        public static final int crop__cancel = 2131296276;
        @StringRes
        public static final int crop__done = 2131296277;
        @StringRes
        public static final int crop__pick_error = 2131296278;
        @StringRes
        public static final int crop__saving = 2131296279;
        @StringRes
        public static final int crop__wait = 2131296280;
        @StringRes
        public static final int ctime = 2131296379;
        @StringRes
        public static final int deal_accout = 2131296380;
        @StringRes
        public static final int deal_fail = 2131296381;
        @StringRes
        public static final int deal_info = 2131296382;
        @StringRes
        public static final int deal_success = 2131296383;
        @StringRes
        public static final int exit = 2131296384;
        @StringRes
        public static final int hello_blank_fragment = 2131296385;
        @StringRes
        public static final int is_exit = 2131296386;
        @StringRes
        public static final int loading = 2131296387;
        @StringRes
        public static final int no_attentions = 2131296388;
        @StringRes
        public static final int no_net = 2131296389;
        @StringRes
        public static final int no_search_result = 2131296390;
        @StringRes
        public static final int nothing_find = 2131296391;
        @StringRes
        public static final int nothing_find_for_hot = 2131296392;
        @StringRes
        public static final int nothing_record_find = 2131296393;
        @StringRes
        public static final int pickerview_cancel = 2131296394;
        @StringRes
        public static final int pickerview_day = 2131296395;
        @StringRes
        public static final int pickerview_hours = 2131296396;
        @StringRes
        public static final int pickerview_minutes = 2131296397;
        @StringRes
        public static final int pickerview_month = 2131296398;
        @StringRes
        public static final int pickerview_seconds = 2131296399;
        @StringRes
        public static final int pickerview_submit = 2131296400;
        @StringRes
        public static final int pickerview_year = 2131296401;
        @StringRes
        public static final int poll = 2131296402;
        @StringRes
        public static final int rationale_ask_again = 2131296403;
        @StringRes
        public static final int select_poll_duration = 2131296404;
        @StringRes
        public static final int set_poll_opts = 2131296405;
        @StringRes
        public static final int share_reply_content = 2131296406;
        @StringRes
        public static final int share_reply_title = 2131296407;
        @StringRes
        public static final int ssdk_alipay = 2131296281;
        @StringRes
        public static final int ssdk_alipay_client_inavailable = 2131296282;
        @StringRes
        public static final int ssdk_alipaymoments = 2131296283;
        @StringRes
        public static final int ssdk_bluetooth = 2131296284;
        @StringRes
        public static final int ssdk_dingding = 2131296285;
        @StringRes
        public static final int ssdk_douban = 2131296286;
        @StringRes
        public static final int ssdk_dropbox = 2131296287;
        @StringRes
        public static final int ssdk_email = 2131296288;
        @StringRes
        public static final int ssdk_evernote = 2131296289;
        @StringRes
        public static final int ssdk_facebook = 2131296290;
        @StringRes
        public static final int ssdk_facebookmessenger = 2131296291;
        @StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2131296292;
        @StringRes
        public static final int ssdk_flickr = 2131296293;
        @StringRes
        public static final int ssdk_foursquare = 2131296294;
        /**
         * Unlike most ssdk_ entries, which fall between 2131296281 and 2131296368, this one and
         * ssdk_gender_male hold 2131296408 and 2131296409. A range test on values cannot pick out
         * every ssdk_ name.
         */
        @StringRes
        public static final int ssdk_gender_female = 2131296408;
        @StringRes
        public static final int ssdk_gender_male = 2131296409;
        @StringRes
        public static final int ssdk_google_plus_client_inavailable = 2131296295;
        @StringRes
        public static final int ssdk_googleplus = 2131296296;
        @StringRes
        public static final int ssdk_instagram = 2131296297;
        @StringRes
        public static final int ssdk_instagram_client_inavailable = 2131296298;
        @StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2131296299;
        @StringRes
        public static final int ssdk_instapager_login_html = 2131296410;
        @StringRes
        public static final int ssdk_instapaper = 2131296300;
        @StringRes
        public static final int ssdk_instapaper_email = 2131296301;
        @StringRes
        public static final int ssdk_instapaper_login = 2131296302;
        @StringRes
        public static final int ssdk_instapaper_logining = 2131296303;
        @StringRes
        public static final int ssdk_instapaper_pwd = 2131296304;
        @StringRes
        public static final int ssdk_kaixin = 2131296305;
        @StringRes
        public static final int ssdk_kakaostory = 2131296306;
        @StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2131296307;
        @StringRes
        public static final int ssdk_kakaotalk = 2131296308;
        @StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2131296309;
        @StringRes
        public static final int ssdk_laiwang = 2131296310;
        @StringRes
        public static final int ssdk_laiwang_client_inavailable = 2131296311;
        @StringRes
        public static final int ssdk_laiwangmoments = 2131296312;
        @StringRes
        public static final int ssdk_line = 2131296313;
        @StringRes
        public static final int ssdk_line_client_inavailable = 2131296314;
        @StringRes
        public static final int ssdk_linkedin = 2131296315;
        @StringRes
        public static final int ssdk_meipai = 2131296316;
        @StringRes
        public static final int ssdk_mingdao = 2131296317;
        @StringRes
        public static final int ssdk_mingdao_share_content = 2131296318;
        @StringRes
        public static final int ssdk_neteasemicroblog = 2131296319;
        @StringRes
        public static final int ssdk_oks_cancel = 2131296320;
        @StringRes
        public static final int ssdk_oks_confirm = 2131296321;
        @StringRes
        public static final int ssdk_oks_contacts = 2131296322;
        @StringRes
        public static final int ssdk_oks_multi_share = 2131296323;
        @StringRes
        public static final int ssdk_oks_pull_to_refresh = 2131296324;
        @StringRes
        public static final int ssdk_oks_refreshing = 2131296325;
        @StringRes
        public static final int ssdk_oks_release_to_refresh = 2131296326;
        @StringRes
        public static final int ssdk_oks_share = 2131296327;
        @StringRes
        public static final int ssdk_oks_share_canceled = 2131296328;
        @StringRes
        public static final int ssdk_oks_share_completed = 2131296329;
        @StringRes
        public static final int ssdk_oks_share_failed = 2131296330;
        @StringRes
        public static final int ssdk_oks_sharing = 2131296331;
        @StringRes
        public static final int ssdk_pinterest = 2131296332;
        @StringRes
        public static final int ssdk_pinterest_client_inavailable = 2131296333;
        @StringRes
        public static final int ssdk_plurk = 2131296334;
        @StringRes
        public static final int ssdk_pocket = 2131296335;
        @StringRes
        public static final int ssdk_qq = 2131296336;
        @StringRes
        public static final int ssdk_qq_client_inavailable = 2131296337;
        @StringRes
        public static final int ssdk_qzone = 2131296338;
        @StringRes
        public static final int ssdk_renren = 2131296339;
        @StringRes
        public static final int ssdk_share_to_facebook = 2131296340;
        @StringRes
        public static final int ssdk_share_to_googleplus = 2131296341;
        @StringRes
        public static final int ssdk_share_to_mingdao = 2131296342;
        @StringRes
        public static final int ssdk_share_to_qq = 2131296343;
        @StringRes
        public static final int ssdk_share_to_qzone = 2131296344;
        @StringRes
        public static final int ssdk_share_to_qzone_default = 2131296345;
        @StringRes
        public static final int ssdk_share_to_youtube = 2131296411;
        @StringRes
        public static final int ssdk_shortmessage = 2131296346;
        @StringRes
        public static final int ssdk_sinaweibo = 2131296347;
        @StringRes
        public static final int ssdk_sohumicroblog = 2131296348;
        @StringRes
        public static final int ssdk_sohusuishenkan = 2131296349;
        @StringRes
        public static final int ssdk_symbol_ellipsis = 2131296412;
        @StringRes
        public static final int ssdk_tencentweibo = 2131296350;
        @StringRes
        public static final int ssdk_tumblr = 2131296351;
        @StringRes
        public static final int ssdk_twitter = 2131296352;
        @StringRes
        public static final int ssdk_use_login_button = 2131296353;
        @StringRes
        public static final int ssdk_vkontakte = 2131296354;
        @StringRes
        public static final int ssdk_website = 2131296355;
        @StringRes
        public static final int ssdk_wechat = 2131296356;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 2131296357;
        @StringRes
        public static final int ssdk_wechatfavorite = 2131296358;
        @StringRes
        public static final int ssdk_wechatmoments = 2131296359;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2131296360;
        @StringRes
        public static final int ssdk_weibo_upload_content = 2131296361;
        @StringRes
        public static final int ssdk_whatsapp = 2131296362;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2131296363;
        @StringRes
        public static final int ssdk_yixin = 2131296364;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 2131296365;
        @StringRes
        public static final int ssdk_yixinmoments = 2131296366;
        @StringRes
        public static final int ssdk_youdao = 2131296367;
        @StringRes
        public static final int ssdk_youtube = 2131296368;
        /**
         * Holds 2131296275, just below crop__cancel at 2131296276, despite being listed near the
         * end.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131296275;
        @StringRes
        public static final int str_agree = 2131296413;
        @StringRes
        public static final int str_already_follow = 2131296414;
        @StringRes
        public static final int str_banned_success = 2131296415;
        @StringRes
        public static final int str_bind_account_show = 2131296416;
        @StringRes
        public static final int str_binding = 2131296417;
        @StringRes
        public static final int str_blacklist = 2131296418;
        @StringRes
        public static final int str_cant_follow_self = 2131296419;
        @StringRes
        public static final int str_change_cover = 2131296420;
        @StringRes
        public static final int str_chat_rule = 2131296421;
        @StringRes
        public static final int str_confirm = 2131296422;
        @StringRes
        public static final int str_continue_wait = 2131296423;
        @StringRes
        public static final int str_default_intro = 2131296424;
        @StringRes
        public static final int str_default_location = 2131296425;
        @StringRes
        public static final int str_delete_failure = 2131296426;
        @StringRes
        public static final int str_delete_sucess = 2131296427;
        @StringRes
        public static final int str_disconnect = 2131296428;
        @StringRes
        public static final int str_exchange_detail = 2131296429;
        @StringRes
        public static final int str_exchange_gold = 2131296430;
        @StringRes
        public static final int str_exchange_success = 2131296431;
        @StringRes
        public static final int str_exchanging = 2131296432;
        @StringRes
        public static final int str_fans = 2131296433;
        @StringRes
        public static final int str_follow = 2131296434;
        @StringRes
        public static final int str_follow_presenter = 2131296435;
        @StringRes
        public static final int str_follow_success = 2131296436;
        @StringRes
        public static final int str_frequently_follow_prompt = 2131296437;
        @StringRes
        public static final int str_get_photo_from_carema = 2131296438;
        @StringRes
        public static final int str_get_photo_from_thumb = 2131296439;
        @StringRes
        public static final int str_get_photo_title = 2131296440;
        @StringRes
        public static final int str_get_userinfo_fail = 2131296441;
        @StringRes
        public static final int str_give_up = 2131296442;
        @StringRes
        public static final int str_gold = 2131296443;
        @StringRes
        public static final int str_gold_account_prompt = 2131296444;
        @StringRes
        public static final int str_gold_amount = 2131296445;
        @StringRes
        public static final int str_gold_not_enough = 2131296446;
        @StringRes
        public static final int str_gold_rank = 2131296447;
        @StringRes
        public static final int str_has_sent = 2131296448;
        @StringRes
        public static final int str_history = 2131296449;
        @StringRes
        public static final int str_home = 2131296450;
        @StringRes
        public static final int str_hot = 2131296451;
        @StringRes
        public static final int str_i_konw = 2131296452;
        @StringRes
        public static final int str_im_reconnect_successe_tip = 2131296453;
        @StringRes
        public static final int str_im_reconnect_tip = 2131296454;
        @StringRes
        public static final int str_im_send_text_timeout = 2131296455;
        @StringRes
        public static final int str_is_exchange = 2131296456;
        @StringRes
        public static final int str_limit_play_prompt = 2131296457;
        @StringRes
        public static final int str_live = 2131296458;
        @StringRes
        public static final int str_load_more_prompt = 2131296459;
        @StringRes
        public static final int str_loading = 2131296460;
        @StringRes
        public static final int str_loading_hard = 2131296461;
        @StringRes
        public static final int str_login_failure = 2131296462;
        @StringRes
        public static final int str_login_sucess = 2131296463;
        @StringRes
        public static final int str_mine_home = 2131296464;
        @StringRes
        public static final int str_modify = 2131296465;
        @StringRes
        public static final int str_net_erro = 2131296466;
        @StringRes
        public static final int str_network_error_action = 2131296467;
        @StringRes
        public static final int str_new = 2131296468;
        @StringRes
        public static final int str_not_online_prompt = 2131296469;
        @StringRes
        public static final int str_not_wifi_prompt = 2131296470;
        @StringRes
        public static final int str_ok = 2131296471;
        @StringRes
        public static final int str_permissions = 2131296472;
        @StringRes
        public static final int str_please_choose_gift = 2131296473;
        @StringRes
        public static final int str_please_wait = 2131296474;
        @StringRes
        public static final int str_private_introduce = 2131296475;
        @StringRes
        public static final int str_raise_speak = 2131296476;
        @StringRes
        public static final int str_ranking = 2131296477;
        @StringRes
        public static final int str_receive_star = 2131296478;
        @StringRes
        public static final int str_regist_failure = 2131296479;
        @StringRes
        public static final int str_regist_sucess = 2131296480;
        @StringRes
        public static final int str_replay = 2131296481;
        @StringRes
        public static final int str_request_erro = 2131296482;
        @StringRes
        public static final int str_retire = 2131296483;
        @StringRes
        public static final int str_search = 2131296484;
        @StringRes
        public static final int str_select_cover_warn = 2131296485;
        @StringRes
        public static final int str_send_failure = 2131296486;
        @StringRes
        public static final int str_send_presenter = 2131296487;
        @StringRes
        public static final int str_sending = 2131296488;
        @StringRes
        public static final int str_service_item = 2131296489;
        @StringRes
        public static final int str_setting = 2131296490;
        @StringRes
        public static final int str_share = 2131296491;
        @StringRes
        public static final int str_share_data_error = 2131296492;
        @StringRes
        public static final int str_shutup = 2131296493;
        @StringRes
        public static final int str_star_amount = 2131296494;
        @StringRes
        public static final int str_start_live = 2131296495;
        @StringRes
        public static final int str_subscribe = 2131296496;
        @StringRes
        public static final int str_talk = 2131296497;
        @StringRes
        public static final int str_tip = 2131296498;
        @StringRes
        public static final int str_tip_intro = 2131296499;
        @StringRes
        public static final int str_top_up = 2131296500;
        @StringRes
        public static final int str_top_up_success = 2131296501;
        @StringRes
        public static final int str_unbind_success = 2131296502;
        @StringRes
        public static final int str_unbinding = 2131296503;
        @StringRes
        public static final int str_upload_image = 2131296504;
        @StringRes
        public static final int str_upload_image_failure = 2131296505;
        @StringRes
        public static final int str_upload_image_success = 2131296506;
        @StringRes
        public static final int str_user_online_count = 2131296507;
        @StringRes
        public static final int str_user_replay_count = 2131296508;
        @StringRes
        public static final int str_warning = 2131296509;
        @StringRes
        public static final int str_warning_permission = 2131296510;
        @StringRes
        public static final int str_with_draw_success = 2131296511;
        @StringRes
        public static final int str_you_has_be_banned = 2131296512;
        @StringRes
        public static final int str_zhibosdk_error = 2131296513;
        @StringRes
        public static final int title_settings_dialog = 2131296514;
        @StringRes
        public static final int use_dtail = 2131296515;
        /**
         * Holds the highest string value, 2131296516, and is also last in the listing. In this
         * group the last alphabetical name happens to carry the top value.
         */
        @StringRes
        public static final int wait_deal = 2131296516;
    }
}
