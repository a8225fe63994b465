/*
 * Holds named int constants in twelve nested classes (styleable, style, layout, integer, string,
 * plurals, menu, dimen, drawable, anim, array, attr), so other code can use a value by its name
 * instead of its number. Every member is a public static final int with a literal initializer.
 * That makes each one a compile-time constant, which callers may use in switch labels and
 * annotation arguments. The twelve groups take separate numeric ranges, from anim at 1 up to
 * styleable at 5770. There are no methods and no mutable state, so nothing here changes at run
 * time.
 */
package com.renrivia.app.cc;

/**
 * Final, so no subclass can add or shadow constants; its only members are the nested classes
 * below. Java copies a constant's value into every class that reads it, so a number changed here
 * reaches those classes only after they are compiled again.
 */
public final class R2 {

    /**
     * Styleable constants, numbered from 5261 to 5770, the highest range in the file. They are not
     * declared in value order, so the last line does not show the highest value. For example,
     * FontFamilyFont_font (5278) is declared before FontFamily_fontProviderAuthority (5267), and
     * FlowLayout_itemSpacing (5265) comes after both.
     */
    public static final class styleable {
        /**
         * The three FloatingActionButton entries take 5261, 5262 and 5263, the lowest styleable
         * values. The next value up, 5265, belongs to FlowLayout_itemSpacing, which is declared
         * further down.
         */
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5261;

        public static final int FloatingActionButton_showMotionSpec = 5262;

        public static final int FloatingActionButton_useCompatPadding = 5263;

        /**
         * FontFamilyFont values span 5273 to 5282 in two runs: the five unprefixed names start
         * here at 5278, and the five android_ names below take 5273 to 5277. The prefixed and
         * unprefixed forms of one name are different numbers. For example,
         * FontFamilyFont_fontWeight is 5281 and FontFamilyFont_android_fontWeight is 5274, so
         * swapping them reads a different entry.
         */
        public static final int FontFamilyFont_font = 5278;

        public static final int FontFamilyFont_fontStyle = 5279;

        public static final int FontFamilyFont_fontVariationSettings = 5280;

        public static final int FontFamilyFont_fontWeight = 5281;

        public static final int FontFamilyFont_ttcIndex = 5282;

        /**
         * The FontFamily run, 5267 to 5272, sits numerically below the FontFamilyFont entries
         * declared just above it. The two prefixes differ only by the trailing "Font", so the full
         * name decides which run a constant belongs to.
         */
        public static final int FontFamily_fontProviderAuthority = 5267;

        public static final int FontFamily_fontProviderCerts = 5268;

        public static final int FontFamily_fontProviderFetchStrategy = 5269;

        public static final int FontFamily_fontProviderFetchTimeout = 5270;

        public static final int FontFamily_fontProviderPackage = 5271;

        public static final int FontFamily_fontProviderQuery = 5272;

        /**
         * FlowLayout takes 5265 and 5266, between the FloatingActionButton run (ending at 5263)
         * and the FontFamily run (starting at 5267), although it is declared after both.
         */
        public static final int FlowLayout_itemSpacing = 5265;

        public static final int FlowLayout_lineSpacing = 5266;

        /**
         * The android_ FontFamilyFont values follow neither declaration order nor name order: font
         * is 5273, fontWeight 5274, fontStyle 5275, ttcIndex 5276 and fontVariationSettings 5277.
         * An entry's position in the file therefore says nothing about its number.
         */
        public static final int FontFamilyFont_android_font = 5273;

        public static final int FontFamilyFont_android_fontStyle = 5275;

        public static final int FontFamilyFont_android_fontVariationSettings = 5277;

        public static final int FontFamilyFont_android_fontWeight = 5274;

        public static final int FontFamilyFont_android_ttcIndex = 5276;

        /**
         * ForegroundLinearLayout continues at 5283 to 5285, one past FontFamilyFont_ttcIndex at
         * 5282, the highest of the FontFamilyFont values.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5283;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 5284;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5285;

        /**
         * FrameContentContainer uses 5286 to 5288. The same three suffixes (auto_reset_area,
         * auto_reset_enable, edit_view) appear for LinearContentContainer at 5312 to 5314 and
         * RelativeContentContainer at 5505 to 5507. Code reading one container must use that
         * container's own constants, because the numbers differ.
         */
        public static final int FrameContentContainer_frame_auto_reset_area = 5286;

        public static final int FrameContentContainer_frame_auto_reset_enable = 5287;

        public static final int FrameContentContainer_frame_edit_view = 5288;

        /**
         * GradientColorItem holds 5301 and 5302, above every GradientColor entry (5289 to 5300)
         * even though it is declared first.
         */
        public static final int GradientColorItem_android_color = 5301;

        public static final int GradientColorItem_android_offset = 5302;

        /**
         * GradientColor values are in neither declaration nor name order: startColor 5289,
         * endColor 5290, type 5291, centerX 5292, centerY 5293, gradientRadius 5294, tileMode
         * 5295, centerColor 5296, startX 5297, startY 5298, endX 5299, endY 5300. Here
         * centerColor, declared first, is 5296, while startColor, declared near the end, is the
         * lowest.
         */
        public static final int GradientColor_android_centerColor = 5296;

        public static final int GradientColor_android_centerX = 5292;

        public static final int GradientColor_android_centerY = 5293;

        public static final int GradientColor_android_endColor = 5290;

        public static final int GradientColor_android_endX = 5299;

        public static final int GradientColor_android_endY = 5300;

        public static final int GradientColor_android_gradientRadius = 5294;

        public static final int GradientColor_android_startColor = 5289;

        public static final int GradientColor_android_startX = 5297;

        public static final int GradientColor_android_startY = 5298;

        public static final int GradientColor_android_tileMode = 5295;

        public static final int GradientColor_android_type = 5291;

        /**
         * HorizontalProgressBarWithNumber runs 5303 to 5310, one per line in declaration order.
         * The attr class has the same short names at other numbers: progress_reached_bar_height is
         * 618 there and 5303 here, so the styleable and attr constants for one name cannot be
         * swapped.
         */
        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 5303;

        public static final int HorizontalProgressBarWithNumber_progress_reached_color = 5304;

        public static final int HorizontalProgressBarWithNumber_progress_text_color = 5305;

        public static final int HorizontalProgressBarWithNumber_progress_text_offset = 5306;

        public static final int HorizontalProgressBarWithNumber_progress_text_size = 5307;

        public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 5308;

        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 5309;

        public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 5310;

        /**
         * This is one of four android_orientation constants, each with its own value:
         * LinearConstraintLayout 5311, LinearLayoutCompat 5316, RecyclerView 5493 and ViewPager2
         * 5756. The class prefix picks the number.
         */
        public static final int LinearConstraintLayout_android_orientation = 5311;

        /**
         * LinearContentContainer takes 5312 to 5314 in declaration order, right after
         * LinearConstraintLayout at 5311.
         */
        public static final int LinearContentContainer_linear_auto_reset_area = 5312;

        public static final int LinearContentContainer_linear_auto_reset_enable = 5313;

        public static final int LinearContentContainer_linear_edit_view = 5314;

        /**
         * The LinearLayoutCompat_Layout entries (5324 to 5327) are declared before the plain
         * LinearLayoutCompat entries (5315 to 5323) but are numbered above them. Inside the group,
         * gravity is 5324, width 5325, height 5326 and weight 5327, so width sits below height
         * despite the declaration order.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5324;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 5326;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5327;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 5325;

        /**
         * The android_ LinearLayoutCompat values are gravity 5315, orientation 5316,
         * baselineAligned 5317, baselineAlignedChildIndex 5318 and weightSum 5319. The unprefixed
         * divider, dividerPadding, measureWithLargestChild and showDividers follow at 5320 to
         * 5323.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 5317;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5318;

        public static final int LinearLayoutCompat_android_gravity = 5315;

        public static final int LinearLayoutCompat_android_orientation = 5316;

        public static final int LinearLayoutCompat_android_weightSum = 5319;

        public static final int LinearLayoutCompat_divider = 5320;

        public static final int LinearLayoutCompat_dividerPadding = 5321;

        public static final int LinearLayoutCompat_measureWithLargestChild = 5322;

        public static final int LinearLayoutCompat_showDividers = 5323;

        /**
         * ListPopupWindow takes 5328 and 5329, one past
         * LinearLayoutCompat_Layout_android_layout_weight at 5327.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5328;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5329;

        /**
         * The MaterialAlertDialogTheme entries (5334 to 5338) are declared ahead of the
         * MaterialAlertDialog entries (5330 to 5333) but are numbered after them.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5334;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5335;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5336;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5337;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5338;

        /**
         * The four background insets are bottom 5330, end 5331, start 5332 and top 5333. The dimen
         * class has similar names, mtrl_alert_dialog_background_inset_bottom and the rest, at 1392
         * to 1395; those belong to a different group with different numbers.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5330;

        public static final int MaterialAlertDialog_backgroundInsetEnd = 5331;

        public static final int MaterialAlertDialog_backgroundInsetStart = 5332;

        public static final int MaterialAlertDialog_backgroundInsetTop = 5333;

        /**
         * MaterialButtonToggleGroup holds 5359 and 5360, directly above MaterialButton_strokeWidth
         * (5358), although it is declared before every MaterialButton entry.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5359;

        public static final int MaterialButtonToggleGroup_singleSelection = 5360;

        /**
         * The android_ MaterialButton values are insetLeft 5339, insetRight 5340, insetTop 5341,
         * insetBottom 5342 and checkable 5343, so checkable is declared first but numbered last of
         * the five. The unprefixed entries from backgroundTint to strokeWidth run 5344 to 5358 in
         * declaration order.
         */
        public static final int MaterialButton_android_checkable = 5343;

        public static final int MaterialButton_android_insetBottom = 5342;

        public static final int MaterialButton_android_insetLeft = 5339;

        public static final int MaterialButton_android_insetRight = 5340;

        public static final int MaterialButton_android_insetTop = 5341;

        public static final int MaterialButton_backgroundTint = 5344;

        public static final int MaterialButton_backgroundTintMode = 5345;

        public static final int MaterialButton_cornerRadius = 5346;

        public static final int MaterialButton_elevation = 5347;

        public static final int MaterialButton_icon = 5348;

        public static final int MaterialButton_iconGravity = 5349;

        public static final int MaterialButton_iconPadding = 5350;

        public static final int MaterialButton_iconSize = 5351;

        public static final int MaterialButton_iconTint = 5352;

        public static final int MaterialButton_iconTintMode = 5353;

        /**
         * rippleColor exists in several groups, each at its own number: MaterialButton_rippleColor
         * 5354, MaterialCardView_rippleColor 5384 and attr.rippleColor 665.
         */
        public static final int MaterialButton_rippleColor = 5354;

        /**
         * The shapeAppearance and shapeAppearanceOverlay pair recurs at separate numbers:
         * MaterialButton 5355 and 5356, MaterialCardView 5385 and 5386, MaterialShape 5393 and
         * 5394, TextInputLayout 5708 and 5709. FloatingActionButton_shapeAppearanceOverlay is
         * 5261.
         */
        public static final int MaterialButton_shapeAppearance = 5355;

        public static final int MaterialButton_shapeAppearanceOverlay = 5356;

        public static final int MaterialButton_strokeColor = 5357;

        public static final int MaterialButton_strokeWidth = 5358;

        /**
         * MaterialCalendarItem (5370 to 5379) is declared before MaterialCalendar (5361 to 5369)
         * but numbered after it. Its android_ insets run left 5370, right 5371, top 5372, bottom
         * 5373, the reverse of the declaration order for bottom.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 5373;

        public static final int MaterialCalendarItem_android_insetLeft = 5370;

        public static final int MaterialCalendarItem_android_insetRight = 5371;

        public static final int MaterialCalendarItem_android_insetTop = 5372;

        public static final int MaterialCalendarItem_itemFillColor = 5374;

        public static final int MaterialCalendarItem_itemShapeAppearance = 5375;

        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5376;

        public static final int MaterialCalendarItem_itemStrokeColor = 5377;

        public static final int MaterialCalendarItem_itemStrokeWidth = 5378;

        public static final int MaterialCalendarItem_itemTextColor = 5379;

        /**
         * MaterialCalendar runs 5361 to 5369 in declaration order, directly after
         * MaterialButtonToggleGroup_singleSelection (5360).
         */
        public static final int MaterialCalendar_android_windowFullscreen = 5361;

        public static final int MaterialCalendar_dayInvalidStyle = 5362;

        public static final int MaterialCalendar_daySelectedStyle = 5363;

        public static final int MaterialCalendar_dayStyle = 5364;

        public static final int MaterialCalendar_dayTodayStyle = 5365;

        public static final int MaterialCalendar_rangeFillColor = 5366;

        public static final int MaterialCalendar_yearSelectedStyle = 5367;

        public static final int MaterialCalendar_yearStyle = 5368;

        public static final int MaterialCalendar_yearTodayStyle = 5369;

        /**
         * MaterialCardView takes 5380 to 5389. Its android_checkable (5380) differs from
         * MaterialButton_android_checkable (5343) and MenuItem_android_checkable (5417).
         */
        public static final int MaterialCardView_android_checkable = 5380;

        public static final int MaterialCardView_cardForegroundColor = 5381;

        public static final int MaterialCardView_checkedIcon = 5382;

        public static final int MaterialCardView_checkedIconTint = 5383;

        public static final int MaterialCardView_rippleColor = 5384;

        public static final int MaterialCardView_shapeAppearance = 5385;

        public static final int MaterialCardView_shapeAppearanceOverlay = 5386;

        /**
         * MaterialCardView_state_dragged is 5387, while attr.state_dragged is 774; the two
         * constants are not interchangeable.
         */
        public static final int MaterialCardView_state_dragged = 5387;

        public static final int MaterialCardView_strokeColor = 5388;

        public static final int MaterialCardView_strokeWidth = 5389;

        /**
         * useMaterialThemeColors appears in four places with four values: MaterialCheckBox 5391,
         * MaterialRadioButton 5392, SwitchMaterial 5620 and attr 881.
         */
        public static final int MaterialCheckBox_buttonTint = 5390;

        public static final int MaterialCheckBox_useMaterialThemeColors = 5391;

        public static final int MaterialRadioButton_useMaterialThemeColors = 5392;

        public static final int MaterialShape_shapeAppearance = 5393;

        public static final int MaterialShape_shapeAppearanceOverlay = 5394;

        /**
         * MaterialTextAppearance holds android_lineHeight 5395 and lineHeight 5396.
         * MaterialTextView has the same two names at 5398 and 5399, so the class prefix decides
         * which is read.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 5395;

        public static final int MaterialTextAppearance_lineHeight = 5396;

        /**
         * In MaterialTextView, android_lineHeight is declared first but is 5398.
         * android_textAppearance, declared second, is the lowest of the group at 5397.
         */
        public static final int MaterialTextView_android_lineHeight = 5398;

        public static final int MaterialTextView_android_textAppearance = 5397;

        public static final int MaterialTextView_lineHeight = 5399;

        /**
         * MenuGroup values run enabled 5400, id 5401, visible 5402, menuCategory 5403,
         * orderInCategory 5404 and checkableBehavior 5405. checkableBehavior is declared first but
         * is the highest.
         */
        public static final int MenuGroup_android_checkableBehavior = 5405;

        public static final int MenuGroup_android_enabled = 5400;

        public static final int MenuGroup_android_id = 5401;

        public static final int MenuGroup_android_menuCategory = 5403;

        public static final int MenuGroup_android_orderInCategory = 5404;

        public static final int MenuGroup_android_visible = 5402;

        /**
         * The unprefixed MenuItem entries (actionLayout to tooltipText, 5419 to 5428) are declared
         * before the android_ MenuItem entries but are numbered above all thirteen of them.
         */
        public static final int MenuItem_actionLayout = 5419;

        public static final int MenuItem_actionProviderClass = 5420;

        public static final int MenuItem_actionViewClass = 5421;

        public static final int MenuItem_alphabeticModifiers = 5422;

        /**
         * The android_ MenuItem values are icon 5406, enabled 5407, id 5408, checked 5409, visible
         * 5410, menuCategory 5411, orderInCategory 5412, title 5413, titleCondensed 5414,
         * alphabeticShortcut 5415, numericShortcut 5416, checkable 5417 and onClick 5418.
         */
        public static final int MenuItem_android_alphabeticShortcut = 5415;

        public static final int MenuItem_android_checkable = 5417;

        public static final int MenuItem_android_checked = 5409;

        public static final int MenuItem_android_enabled = 5407;

        public static final int MenuItem_android_icon = 5406;

        public static final int MenuItem_android_id = 5408;

        public static final int MenuItem_android_menuCategory = 5411;

        public static final int MenuItem_android_numericShortcut = 5416;

        public static final int MenuItem_android_onClick = 5418;

        public static final int MenuItem_android_orderInCategory = 5412;

        public static final int MenuItem_android_title = 5413;

        public static final int MenuItem_android_titleCondensed = 5414;

        public static final int MenuItem_android_visible = 5410;

        public static final int MenuItem_contentDescription = 5423;

        public static final int MenuItem_iconTint = 5424;

        public static final int MenuItem_iconTintMode = 5425;

        public static final int MenuItem_numericModifiers = 5426;

        public static final int MenuItem_showAsAction = 5427;

        public static final int MenuItem_tooltipText = 5428;

        /**
         * MenuView values run windowAnimationStyle 5429, itemTextAppearance 5430,
         * horizontalDivider 5431, verticalDivider 5432, headerBackground 5433, itemBackground 5434
         * and itemIconDisabledAlpha 5435. The unprefixed preserveIconSpacing and subMenuArrow take
         * 5436 and 5437.
         */
        public static final int MenuView_android_headerBackground = 5433;

        public static final int MenuView_android_horizontalDivider = 5431;

        public static final int MenuView_android_itemBackground = 5434;

        public static final int MenuView_android_itemIconDisabledAlpha = 5435;

        public static final int MenuView_android_itemTextAppearance = 5430;

        public static final int MenuView_android_verticalDivider = 5432;

        public static final int MenuView_android_windowAnimationStyle = 5429;

        public static final int MenuView_preserveIconSpacing = 5436;

        public static final int MenuView_subMenuArrow = 5437;

        /**
         * MultipleStatusView runs 5438 to 5442 in declaration order. The attr class lists
         * loadingView at 545 and noNetworkView at 584 under separate numbers.
         */
        public static final int MultipleStatusView_contentView = 5438;

        public static final int MultipleStatusView_emptyView = 5439;

        public static final int MultipleStatusView_errorView = 5440;

        public static final int MultipleStatusView_loadingView = 5441;

        public static final int MultipleStatusView_noNetworkView = 5442;

        /**
         * NavigationView takes 5443 to 5463, one per line in declaration order. Its
         * android_maxWidth (5445) is distinct from SearchView_android_maxWidth (5512) and
         * SnackbarLayout_android_maxWidth (5579).
         */
        public static final int NavigationView_android_background = 5443;

        public static final int NavigationView_android_fitsSystemWindows = 5444;

        public static final int NavigationView_android_maxWidth = 5445;

        public static final int NavigationView_elevation = 5446;

        public static final int NavigationView_headerLayout = 5447;

        public static final int NavigationView_itemBackground = 5448;

        public static final int NavigationView_itemHorizontalPadding = 5449;

        public static final int NavigationView_itemIconPadding = 5450;

        public static final int NavigationView_itemIconSize = 5451;

        public static final int NavigationView_itemIconTint = 5452;

        public static final int NavigationView_itemMaxLines = 5453;

        public static final int NavigationView_itemShapeAppearance = 5454;

        public static final int NavigationView_itemShapeAppearanceOverlay = 5455;

        public static final int NavigationView_itemShapeFillColor = 5456;

        public static final int NavigationView_itemShapeInsetBottom = 5457;

        public static final int NavigationView_itemShapeInsetEnd = 5458;

        public static final int NavigationView_itemShapeInsetStart = 5459;

        public static final int NavigationView_itemShapeInsetTop = 5460;

        public static final int NavigationView_itemTextAppearance = 5461;

        public static final int NavigationView_itemTextColor = 5462;

        /**
         * NavigationView_menu is 5463, Toolbar_menu is 5732 and attr.menu is 574; each name
         * resolves to its own number.
         */
        public static final int NavigationView_menu = 5463;

        /**
         * PanelSwitchLayout_animationSpeed is 5464, and PanelView follows at 5465 to 5467. The
         * attr class has panel_layout, panel_toggle and panel_trigger at 595 to 597.
         */
        public static final int PanelSwitchLayout_animationSpeed = 5464;

        public static final int PanelView_panel_layout = 5465;

        public static final int PanelView_panel_toggle = 5466;

        public static final int PanelView_panel_trigger = 5467;

        /**
         * PopupWindowBackgroundState_state_above_anchor (5471) is declared first but numbered
         * above the three PopupWindow entries: popupBackground 5468, popupAnimationStyle 5469 and
         * overlapAnchor 5470.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5471;

        public static final int PopupWindow_android_popupAnimationStyle = 5469;

        public static final int PopupWindow_android_popupBackground = 5468;

        public static final int PopupWindow_overlapAnchor = 5470;

        /**
         * PullToRefresh runs 5472 to 5490 in declaration order. The matching attr names,
         * ptrAdapterViewBackground to ptrSubHeaderTextAppearance, run 626 to 644 in the same
         * order, so each pair here differs by 4846; for example ptrMode is 5484 against 638. That
         * offset is only a property of these literals, and neither number is computed from the
         * other.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 5472;

        public static final int PullToRefresh_ptrAnimationStyle = 5473;

        public static final int PullToRefresh_ptrDrawable = 5474;

        public static final int PullToRefresh_ptrDrawableBottom = 5475;

        public static final int PullToRefresh_ptrDrawableEnd = 5476;

        public static final int PullToRefresh_ptrDrawableStart = 5477;

        public static final int PullToRefresh_ptrDrawableTop = 5478;

        public static final int PullToRefresh_ptrHeaderBackground = 5479;

        public static final int PullToRefresh_ptrHeaderSubTextColor = 5480;

        public static final int PullToRefresh_ptrHeaderTextAppearance = 5481;

        public static final int PullToRefresh_ptrHeaderTextColor = 5482;

        public static final int PullToRefresh_ptrListViewExtrasEnabled = 5483;

        public static final int PullToRefresh_ptrMode = 5484;

        public static final int PullToRefresh_ptrOverScroll = 5485;

        public static final int PullToRefresh_ptrRefreshableViewBackground = 5486;

        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 5487;

        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 5488;

        public static final int PullToRefresh_ptrShowIndicator = 5489;

        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 5490;

        /**
         * RecycleListView holds paddingBottomNoButtons 5491 and paddingTopNoTitle 5492, while attr
         * has the same names at 588 and 591.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 5491;

        public static final int RecycleListView_paddingTopNoTitle = 5492;

        /**
         * The android_ RecyclerView values are orientation 5493, clipToPadding 5494 and
         * descendantFocusability 5495, so orientation is declared last but numbered first. The
         * unprefixed entries from fastScrollEnabled to stackFromEnd take 5496 to 5504.
         */
        public static final int RecyclerView_android_clipToPadding = 5494;

        public static final int RecyclerView_android_descendantFocusability = 5495;

        public static final int RecyclerView_android_orientation = 5493;

        public static final int RecyclerView_fastScrollEnabled = 5496;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5497;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5498;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5499;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5500;

        public static final int RecyclerView_layoutManager = 5501;

        public static final int RecyclerView_reverseLayout = 5502;

        public static final int RecyclerView_spanCount = 5503;

        public static final int RecyclerView_stackFromEnd = 5504;

        /**
         * RelativeContentContainer takes 5505 to 5507 and uses the same suffixes as the Frame and
         * Linear containers at 5286 and 5312.
         */
        public static final int RelativeContentContainer_relative_auto_reset_area = 5505;

        public static final int RelativeContentContainer_relative_auto_reset_enable = 5506;

        public static final int RelativeContentContainer_relative_edit_view = 5507;

        /**
         * RoundProgressBarWidthNumber_radius is 5508, distinct from attr.radius (648).
         */
        public static final int RoundProgressBarWidthNumber_radius = 5508;

        public static final int ScrimInsetsFrameLayout_insetForeground = 5509;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5510;

        /**
         * The android_ SearchView values are focusable 5511, maxWidth 5512, inputType 5513 and
         * imeOptions 5514, so imeOptions is declared before inputType but is one higher. closeIcon
         * to voiceIcon then run 5515 to 5527 in declaration order.
         */
        public static final int SearchView_android_focusable = 5511;

        public static final int SearchView_android_imeOptions = 5514;

        public static final int SearchView_android_inputType = 5513;

        public static final int SearchView_android_maxWidth = 5512;

        public static final int SearchView_closeIcon = 5515;

        public static final int SearchView_commitIcon = 5516;

        public static final int SearchView_defaultQueryHint = 5517;

        public static final int SearchView_goIcon = 5518;

        public static final int SearchView_iconifiedByDefault = 5519;

        public static final int SearchView_layout = 5520;

        public static final int SearchView_queryBackground = 5521;

        public static final int SearchView_queryHint = 5522;

        public static final int SearchView_searchHintIcon = 5523;

        public static final int SearchView_searchIcon = 5524;

        public static final int SearchView_submitBackground = 5525;

        public static final int SearchView_suggestionRowLayout = 5526;

        public static final int SearchView_voiceIcon = 5527;

        /**
         * ShapeAppearance runs 5528 to 5537: five cornerFamily entries, then five cornerSize
         * entries, in declaration order.
         */
        public static final int ShapeAppearance_cornerFamily = 5528;

        public static final int ShapeAppearance_cornerFamilyBottomLeft = 5529;

        public static final int ShapeAppearance_cornerFamilyBottomRight = 5530;

        public static final int ShapeAppearance_cornerFamilyTopLeft = 5531;

        public static final int ShapeAppearance_cornerFamilyTopRight = 5532;

        public static final int ShapeAppearance_cornerSize = 5533;

        public static final int ShapeAppearance_cornerSizeBottomLeft = 5534;

        public static final int ShapeAppearance_cornerSizeBottomRight = 5535;

        public static final int ShapeAppearance_cornerSizeTopLeft = 5536;

        public static final int ShapeAppearance_cornerSizeTopRight = 5537;

        /**
         * The two SmartRefreshLayout_Layout entries (5575 and 5576) are declared before every
         * SmartRefreshLayout entry but are numbered above all of them, including
         * srlReboundDuration at 5574.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 5575;

        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 5576;

        /**
         * SmartRefreshLayout runs 5538 to 5574 in declaration order. The matching attr srl values
         * do not keep a fixed distance from these: srlAccentColor is 5540 here and 707 in attr (a
         * gap of 4833), while srlDragRate is 5543 and 711 (a gap of 4832).
         */
        public static final int SmartRefreshLayout_android_clipChildren = 5538;

        public static final int SmartRefreshLayout_android_clipToPadding = 5539;

        public static final int SmartRefreshLayout_srlAccentColor = 5540;

        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 5541;

        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 5542;

        public static final int SmartRefreshLayout_srlDragRate = 5543;

        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 5544;

        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 5545;

        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 5546;

        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 5547;

        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 5548;

        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 5549;

        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 5550;

        public static final int SmartRefreshLayout_srlEnableLoadMore = 5551;

        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 5552;

        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 5553;

        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 5554;

        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 5555;

        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 5556;

        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 5557;

        public static final int SmartRefreshLayout_srlEnableRefresh = 5558;

        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 5559;

        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 5560;

        public static final int SmartRefreshLayout_srlFixedFooterViewId = 5561;

        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 5562;

        public static final int SmartRefreshLayout_srlFooterHeight = 5563;

        public static final int SmartRefreshLayout_srlFooterInsetStart = 5564;

        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 5565;

        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 5566;

        public static final int SmartRefreshLayout_srlFooterTriggerRate = 5567;

        public static final int SmartRefreshLayout_srlHeaderHeight = 5568;

        public static final int SmartRefreshLayout_srlHeaderInsetStart = 5569;

        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 5570;

        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 5571;

        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 5572;

        public static final int SmartRefreshLayout_srlPrimaryColor = 5573;

        public static final int SmartRefreshLayout_srlReboundDuration = 5574;

        /**
         * SnackbarLayout values start at android_maxWidth 5579, which is declared second. The
         * unprefixed entries follow from actionTextColorAlpha (5580) to maxActionInlineWidth
         * (5584). The Snackbar entries declared after them sit lower, at 5577 and 5578.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 5580;

        public static final int SnackbarLayout_android_maxWidth = 5579;

        public static final int SnackbarLayout_animationMode = 5581;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 5582;

        public static final int SnackbarLayout_elevation = 5583;

        public static final int SnackbarLayout_maxActionInlineWidth = 5584;

        public static final int Snackbar_snackbarButtonStyle = 5577;

        public static final int Snackbar_snackbarStyle = 5578;

        /**
         * Spinner values are entries 5585, popupBackground 5586, prompt 5587, dropDownWidth 5588
         * and popupTheme 5589. Spinner_popupTheme differs from Toolbar_popupTheme (5735) and
         * attr.popupTheme (611).
         */
        public static final int Spinner_android_dropDownWidth = 5588;

        public static final int Spinner_android_entries = 5585;

        public static final int Spinner_android_popupBackground = 5586;

        public static final int Spinner_android_prompt = 5587;

        public static final int Spinner_popupTheme = 5589;

        /**
         * StateListDrawableItem_android_drawable is 5596, above all six StateListDrawable entries
         * (5590 to 5595) that are declared after it.
         */
        public static final int StateListDrawableItem_android_drawable = 5596;



        /**
         * From here to the end of this class, entries are written without spaces around '=' and
         * without blank lines; the meaning is unchanged. StateListDrawable values are dither 5590,
         * visible 5591, variablePadding 5592, constantSize 5593, enterFadeDuration 5594 and
         * exitFadeDuration 5595.
         */
        public static final int StateListDrawable_android_constantSize=5593;
        public static final int StateListDrawable_android_dither=5590;
        public static final int StateListDrawable_android_enterFadeDuration=5594;
        public static final int StateListDrawable_android_exitFadeDuration=5595;
        public static final int StateListDrawable_android_variablePadding=5592;
        public static final int StateListDrawable_android_visible=5591;
        /**
         * SwipeBackLayout takes 5597 to 5601 and SwipeRevealLayout 5602 to 5605, both in
         * declaration order. The attr entries minDistRequestDisallowParent (575) and mode (578)
         * are separate numbers.
         */
        public static final int SwipeBackLayout_edge_flag=5597;
        public static final int SwipeBackLayout_edge_size=5598;
        public static final int SwipeBackLayout_shadow_bottom=5599;
        public static final int SwipeBackLayout_shadow_left=5600;
        public static final int SwipeBackLayout_shadow_right=5601;
        public static final int SwipeRevealLayout_dragEdge=5602;
        public static final int SwipeRevealLayout_flingVelocity=5603;
        public static final int SwipeRevealLayout_minDistRequestDisallowParent=5604;
        public static final int SwipeRevealLayout_mode=5605;
        /**
         * In SwitchCompat, textOn is 5606 and textOff 5607, although textOff is declared first.
         * thumb is 5608, and showText to trackTintMode follow at 5609 to 5619.
         */
        public static final int SwitchCompat_android_textOff=5607;
        public static final int SwitchCompat_android_textOn=5606;
        public static final int SwitchCompat_android_thumb=5608;
        public static final int SwitchCompat_showText=5609;
        public static final int SwitchCompat_splitTrack=5610;
        public static final int SwitchCompat_switchMinWidth=5611;
        public static final int SwitchCompat_switchPadding=5612;
        public static final int SwitchCompat_switchTextAppearance=5613;
        public static final int SwitchCompat_thumbTextPadding=5614;
        public static final int SwitchCompat_thumbTint=5615;
        public static final int SwitchCompat_thumbTintMode=5616;
        public static final int SwitchCompat_track=5617;
        public static final int SwitchCompat_trackTint=5618;
        public static final int SwitchCompat_trackTintMode=5619;
        public static final int SwitchMaterial_useMaterialThemeColors=5620;
        /**
         * TabItem holds android_icon 5621, android_layout 5622 and android_text 5623, between
         * SwitchMaterial (5620) and TabLayout (5624).
         */
        public static final int TabItem_android_icon=5621;
        public static final int TabItem_android_layout=5622;
        public static final int TabItem_android_text=5623;
        /**
         * TabLayout runs 5624 to 5648 in declaration order. The attr tab names are not a fixed
         * distance away, because attr inserts tabStyle at 815. tabRippleColor is 5644 here and 813
         * in attr (a gap of 4831), but tabTextAppearance is 5646 and 816 (a gap of 4830).
         */
        public static final int TabLayout_tabBackground=5624;
        public static final int TabLayout_tabContentStart=5625;
        public static final int TabLayout_tabGravity=5626;
        public static final int TabLayout_tabIconTint=5627;
        public static final int TabLayout_tabIconTintMode=5628;
        public static final int TabLayout_tabIndicator=5629;
        public static final int TabLayout_tabIndicatorAnimationDuration=5630;
        public static final int TabLayout_tabIndicatorColor=5631;
        public static final int TabLayout_tabIndicatorFullWidth=5632;
        public static final int TabLayout_tabIndicatorGravity=5633;
        public static final int TabLayout_tabIndicatorHeight=5634;
        public static final int TabLayout_tabInlineLabel=5635;
        public static final int TabLayout_tabMaxWidth=5636;
        public static final int TabLayout_tabMinWidth=5637;
        public static final int TabLayout_tabMode=5638;
        public static final int TabLayout_tabPadding=5639;
        public static final int TabLayout_tabPaddingBottom=5640;
        public static final int TabLayout_tabPaddingEnd=5641;
        public static final int TabLayout_tabPaddingStart=5642;
        public static final int TabLayout_tabPaddingTop=5643;
        public static final int TabLayout_tabRippleColor=5644;
        public static final int TabLayout_tabSelectedTextColor=5645;
        public static final int TabLayout_tabTextAppearance=5646;
        public static final int TabLayout_tabTextColor=5647;
        public static final int TabLayout_tabUnboundedRipple=5648;
        /**
         * The android_ TextAppearance values are textSize 5649, typeface 5650, textStyle 5651,
         * textColor 5652, textColorHint 5653, textColorLink 5654, shadowColor 5655, shadowDx 5656,
         * shadowDy 5657, shadowRadius 5658, fontFamily 5659 and textFontWeight 5660. Declaration
         * order here begins with fontFamily, the second highest.
         */
        public static final int TextAppearance_android_fontFamily=5659;
        public static final int TextAppearance_android_shadowColor=5655;
        public static final int TextAppearance_android_shadowDx=5656;
        public static final int TextAppearance_android_shadowDy=5657;
        public static final int TextAppearance_android_shadowRadius=5658;
        public static final int TextAppearance_android_textColor=5652;
        public static final int TextAppearance_android_textColorHint=5653;
        public static final int TextAppearance_android_textColorLink=5654;
        public static final int TextAppearance_android_textFontWeight=5660;
        public static final int TextAppearance_android_textSize=5649;
        public static final int TextAppearance_android_textStyle=5651;
        public static final int TextAppearance_android_typeface=5650;
        /**
         * TextAppearance_fontFamily (5661) and TextAppearance_android_fontFamily (5659) are
         * separate constants, two apart. The unprefixed entries continue with
         * fontVariationSettings 5662, textAllCaps 5663 and textLocale 5664.
         */
        public static final int TextAppearance_fontFamily=5661;
        public static final int TextAppearance_fontVariationSettings=5662;
        public static final int TextAppearance_textAllCaps=5663;
        public static final int TextAppearance_textLocale=5664;
        /**
         * TextInputLayout begins with android_textColorHint 5665 and android_hint 5666, the
         * reverse of their declaration order. boxBackgroundColor to startIconTintMode then run
         * 5667 to 5714 in declaration order.
         */
        public static final int TextInputLayout_android_hint=5666;
        public static final int TextInputLayout_android_textColorHint=5665;
        public static final int TextInputLayout_boxBackgroundColor=5667;
        public static final int TextInputLayout_boxBackgroundMode=5668;
        public static final int TextInputLayout_boxCollapsedPaddingTop=5669;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd=5670;
        public static final int TextInputLayout_boxCornerRadiusBottomStart=5671;
        public static final int TextInputLayout_boxCornerRadiusTopEnd=5672;
        public static final int TextInputLayout_boxCornerRadiusTopStart=5673;
        public static final int TextInputLayout_boxStrokeColor=5674;
        public static final int TextInputLayout_boxStrokeWidth=5675;
        public static final int TextInputLayout_boxStrokeWidthFocused=5676;
        public static final int TextInputLayout_counterEnabled=5677;
        public static final int TextInputLayout_counterMaxLength=5678;
        public static final int TextInputLayout_counterOverflowTextAppearance=5679;
        public static final int TextInputLayout_counterOverflowTextColor=5680;
        public static final int TextInputLayout_counterTextAppearance=5681;
        public static final int TextInputLayout_counterTextColor=5682;
        public static final int TextInputLayout_endIconCheckable=5683;
        public static final int TextInputLayout_endIconContentDescription=5684;
        public static final int TextInputLayout_endIconDrawable=5685;
        public static final int TextInputLayout_endIconMode=5686;
        public static final int TextInputLayout_endIconTint=5687;
        public static final int TextInputLayout_endIconTintMode=5688;
        public static final int TextInputLayout_errorEnabled=5689;
        public static final int TextInputLayout_errorIconDrawable=5690;
        public static final int TextInputLayout_errorIconTint=5691;
        public static final int TextInputLayout_errorIconTintMode=5692;
        public static final int TextInputLayout_errorTextAppearance=5693;
        public static final int TextInputLayout_errorTextColor=5694;
        public static final int TextInputLayout_helperText=5695;
        public static final int TextInputLayout_helperTextEnabled=5696;
        public static final int TextInputLayout_helperTextTextAppearance=5697;
        public static final int TextInputLayout_helperTextTextColor=5698;
        public static final int TextInputLayout_hintAnimationEnabled=5699;
        public static final int TextInputLayout_hintEnabled=5700;
        public static final int TextInputLayout_hintTextAppearance=5701;
        public static final int TextInputLayout_hintTextColor=5702;
        /**
         * The five passwordToggle entries here are 5703 to 5707; attr has the same names at 598 to
         * 602.
         */
        public static final int TextInputLayout_passwordToggleContentDescription=5703;
        public static final int TextInputLayout_passwordToggleDrawable=5704;
        public static final int TextInputLayout_passwordToggleEnabled=5705;
        public static final int TextInputLayout_passwordToggleTint=5706;
        public static final int TextInputLayout_passwordToggleTintMode=5707;
        public static final int TextInputLayout_shapeAppearance=5708;
        public static final int TextInputLayout_shapeAppearanceOverlay=5709;
        public static final int TextInputLayout_startIconCheckable=5710;
        public static final int TextInputLayout_startIconContentDescription=5711;
        public static final int TextInputLayout_startIconDrawable=5712;
        public static final int TextInputLayout_startIconTint=5713;
        public static final int TextInputLayout_startIconTintMode=5714;
        /**
         * ThemeEnforcement holds 5715 to 5717, directly after TextInputLayout_startIconTintMode
         * (5714).
         */
        public static final int ThemeEnforcement_android_textAppearance=5715;
        public static final int ThemeEnforcement_enforceMaterialTheme=5716;
        public static final int ThemeEnforcement_enforceTextAppearance=5717;
        /**
         * Toolbar runs 5718 to 5747 in declaration order, starting with its two android_ entries,
         * gravity and minHeight.
         */
        public static final int Toolbar_android_gravity=5718;
        public static final int Toolbar_android_minHeight=5719;
        public static final int Toolbar_buttonGravity=5720;
        public static final int Toolbar_collapseContentDescription=5721;
        public static final int Toolbar_collapseIcon=5722;
        public static final int Toolbar_contentInsetEnd=5723;
        public static final int Toolbar_contentInsetEndWithActions=5724;
        public static final int Toolbar_contentInsetLeft=5725;
        public static final int Toolbar_contentInsetRight=5726;
        public static final int Toolbar_contentInsetStart=5727;
        public static final int Toolbar_contentInsetStartWithNavigation=5728;
        public static final int Toolbar_logo=5729;
        public static final int Toolbar_logoDescription=5730;
        public static final int Toolbar_maxButtonHeight=5731;
        public static final int Toolbar_menu=5732;
        public static final int Toolbar_navigationContentDescription=5733;
        public static final int Toolbar_navigationIcon=5734;
        public static final int Toolbar_popupTheme=5735;
        public static final int Toolbar_subtitle=5736;
        public static final int Toolbar_subtitleTextAppearance=5737;
        public static final int Toolbar_subtitleTextColor=5738;
        public static final int Toolbar_title=5739;
        public static final int Toolbar_titleMargin=5740;
        public static final int Toolbar_titleMarginBottom=5741;
        public static final int Toolbar_titleMarginEnd=5742;
        public static final int Toolbar_titleMarginStart=5743;
        public static final int Toolbar_titleMarginTop=5744;
        public static final int Toolbar_titleMargins=5745;
        public static final int Toolbar_titleTextAppearance=5746;
        public static final int Toolbar_titleTextColor=5747;
        /**
         * View has android_theme at 5748 and theme at 5752; these are distinct entries that differ
         * only by the android_ prefix. attr.theme is yet another number, 848. focusable,
         * paddingEnd and paddingStart take 5749 to 5751.
         */
        public static final int View_android_focusable=5749;
        public static final int View_android_theme=5748;
        public static final int View_paddingEnd=5750;
        public static final int View_paddingStart=5751;
        public static final int View_theme=5752;
        /**
         * ViewBackgroundHelper takes 5753 to 5755 and ViewPager2_android_orientation is 5756, both
         * following View_theme at 5752.
         */
        public static final int ViewBackgroundHelper_android_background=5753;
        public static final int ViewBackgroundHelper_backgroundTint=5754;
        public static final int ViewBackgroundHelper_backgroundTintMode=5755;
        public static final int ViewPager2_android_orientation=5756;
        /**
         * ViewStubCompat values are id 5757, layout 5758 and inflatedId 5759, so inflatedId is
         * declared second but is the highest.
         */
        public static final int ViewStubCompat_android_id=5757;
        public static final int ViewStubCompat_android_inflatedId=5759;
        public static final int ViewStubCompat_android_layout=5758;
        /**
         * The circle_view entries take 5760 to 5764. They use a lower-case prefix, unlike the
         * other styleable names.
         */
        public static final int circle_view_border_color=5760;
        public static final int circle_view_border_size=5761;
        public static final int circle_view_corner_number=5762;
        public static final int circle_view_image_type=5763;
        public static final int circle_view_smooth_line=5764;
        /**
         * The pickerview names repeat the prefix (pickerview_pickerview_), and the constant must
         * be written that way. The matching attr names, pickerview_dividerColor to
         * pickerview_textSize, are 603 to 608.
         */
        public static final int pickerview_pickerview_dividerColor=5765;
        public static final int pickerview_pickerview_gravity=5766;
        public static final int pickerview_pickerview_lineSpacingMultiplier=5767;
        public static final int pickerview_pickerview_textColorCenter=5768;
        public static final int pickerview_pickerview_textColorOut=5769;
        /**
         * 5770, the highest value in the file.
         */
        public static final int pickerview_pickerview_textSize=5770;
    }


    /**
     * Style constants, numbered from 3932 to 4622. The range starts one past the highest string
     * value (3931). Declaration order often departs from value order, as the notes below show.
     */
    public static final class style {
        /**
         * ActionButton is 3932, the lowest style value. AlertDialog, Animation and the two app
         * themes continue consecutively up to AppTheme at 3942.
         */
        public static final int ActionButton=3932;
        public static final int AlertDialog_AppCompat=3933;
        public static final int AlertDialog_AppCompat_Light=3934;
        public static final int Animation_AppCompat_Dialog=3935;
        public static final int Animation_AppCompat_DropDownUp=3936;
        public static final int Animation_AppCompat_Tooltip=3937;
        public static final int Animation_Bottom_Rising=3938;
        public static final int Animation_Design_BottomSheetDialog=3939;
        public static final int Animation_MaterialComponents_BottomSheetDialog=3940;
        public static final int AppBaseTheme=3941;
        public static final int AppTheme=3942;
        /**
         * The Base_ entries begin at 3943 and run up to Base_Widget_MaterialComponents_TextView at
         * 4151. Inside that span, several subgroups are declared out of numeric order.
         */
        public static final int Base_AlertDialog_AppCompat=3943;
        public static final int Base_AlertDialog_AppCompat_Light=3944;
        public static final int Base_Animation_AppCompat_Dialog=3945;
        public static final int Base_Animation_AppCompat_DropDownUp=3946;
        public static final int Base_Animation_AppCompat_Tooltip=3947;
        public static final int Base_CardView=3948;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (3950) is declared before
         * Base_DialogWindowTitle_AppCompat (3949), so these two adjacent lines are numbered in
         * reverse.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=3950;
        public static final int Base_DialogWindowTitle_AppCompat=3949;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=3951;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=3952;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=3953;
        /**
         * The Base_TextAppearance entries run 3954 to 4005 in declaration order: AppCompat at 3954
         * to 3998, MaterialComponents at 3999 to 4002 and Widget at 4003 to 4005.
         */
        public static final int Base_TextAppearance_AppCompat=3954;
        public static final int Base_TextAppearance_AppCompat_Body1=3955;
        public static final int Base_TextAppearance_AppCompat_Body2=3956;
        public static final int Base_TextAppearance_AppCompat_Button=3957;
        public static final int Base_TextAppearance_AppCompat_Caption=3958;
        public static final int Base_TextAppearance_AppCompat_Display1=3959;
        public static final int Base_TextAppearance_AppCompat_Display2=3960;
        public static final int Base_TextAppearance_AppCompat_Display3=3961;
        public static final int Base_TextAppearance_AppCompat_Display4=3962;
        public static final int Base_TextAppearance_AppCompat_Headline=3963;
        public static final int Base_TextAppearance_AppCompat_Inverse=3964;
        public static final int Base_TextAppearance_AppCompat_Large=3965;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=3966;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=3967;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=3968;
        public static final int Base_TextAppearance_AppCompat_Medium=3969;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=3970;
        public static final int Base_TextAppearance_AppCompat_Menu=3971;
        public static final int Base_TextAppearance_AppCompat_SearchResult=3972;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=3973;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=3974;
        public static final int Base_TextAppearance_AppCompat_Small=3975;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=3976;
        public static final int Base_TextAppearance_AppCompat_Subhead=3977;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=3978;
        public static final int Base_TextAppearance_AppCompat_Title=3979;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=3980;
        public static final int Base_TextAppearance_AppCompat_Tooltip=3981;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=3982;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=3983;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=3984;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=3985;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=3986;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=3987;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=3988;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=3989;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=3990;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=3991;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=3992;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=3993;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=3994;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=3995;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=3996;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=3997;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=3998;
        public static final int Base_TextAppearance_MaterialComponents_Badge=3999;
        public static final int Base_TextAppearance_MaterialComponents_Button=4000;
        public static final int Base_TextAppearance_MaterialComponents_Headline6=4001;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=4002;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=4003;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=4004;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=4005;
        /**
         * The Base_ThemeOverlay entries (4039 to 4048) are declared before the Base_Theme entries
         * (4006 to 4038) but are numbered after them.
         */
        public static final int Base_ThemeOverlay_AppCompat=4039;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=4040;
        public static final int Base_ThemeOverlay_AppCompat_Dark=4041;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=4042;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=4043;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=4044;
        public static final int Base_ThemeOverlay_AppCompat_Light=4045;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=4046;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=4047;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=4048;
        /**
         * Base_Theme_AppCompat starts the Base_Theme run at 4006, one past
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (4005).
         */
        public static final int Base_Theme_AppCompat=4006;
        public static final int Base_Theme_AppCompat_CompactMenu=4007;
        public static final int Base_Theme_AppCompat_Dialog=4008;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge is declared before the Dialog_ variants but
         * numbered after them: Dialog_Alert 4009, FixedSize 4010, MinWidth 4011 and
         * DialogWhenLarge 4012. The Light, MaterialComponents and Light MaterialComponents groups
         * below follow the same pattern, at 4019, 4028 and 4038.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge=4012;
        public static final int Base_Theme_AppCompat_Dialog_Alert=4009;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=4010;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=4011;
        public static final int Base_Theme_AppCompat_Light=4013;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=4014;
        public static final int Base_Theme_AppCompat_Light_Dialog=4015;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=4019;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=4016;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=4017;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=4018;
        public static final int Base_Theme_MaterialComponents=4020;
        public static final int Base_Theme_MaterialComponents_Bridge=4021;
        public static final int Base_Theme_MaterialComponents_CompactMenu=4022;
        public static final int Base_Theme_MaterialComponents_Dialog=4023;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=4028;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=4024;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge=4025;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=4026;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=4027;
        public static final int Base_Theme_MaterialComponents_Light=4029;
        public static final int Base_Theme_MaterialComponents_Light_Bridge=4030;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=4031;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4032;
        public static final int Base_Theme_MaterialComponents_Light_Dialog=4033;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=4038;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=4034;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=4035;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=4036;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=4037;
        /**
         * The Base_V14_ThemeOverlay entries (4058 to 4060) are declared before the Base_V14_Theme
         * entries (4049 to 4057) but sit above them.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=4058;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=4059;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=4060;
        public static final int Base_V14_Theme_MaterialComponents=4049;
        public static final int Base_V14_Theme_MaterialComponents_Bridge=4050;
        public static final int Base_V14_Theme_MaterialComponents_Dialog=4051;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=4052;
        public static final int Base_V14_Theme_MaterialComponents_Light=4053;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=4054;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=4055;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=4056;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=4057;
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog (4065) is declared ahead of the four
         * Base_V21_Theme entries it follows numerically (4061 to 4064).
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=4065;
        public static final int Base_V21_Theme_AppCompat=4061;
        public static final int Base_V21_Theme_AppCompat_Dialog=4062;
        public static final int Base_V21_Theme_AppCompat_Light=4063;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=4064;
        /**
         * The V22 entries take 4066 and 4067; V23, V26 and V28 continue up to 4074.
         */
        public static final int Base_V22_Theme_AppCompat=4066;
        public static final int Base_V22_Theme_AppCompat_Light=4067;


        /**
         * From here to the end of this class, entries are written with spaces around '='; the
         * meaning is unchanged.
         */
        public static final int Base_V23_Theme_AppCompat = 4068;
        public static final int Base_V23_Theme_AppCompat_Light = 4069;
        public static final int Base_V26_Theme_AppCompat = 4070;
        public static final int Base_V26_Theme_AppCompat_Light = 4071;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4072;
        public static final int Base_V28_Theme_AppCompat = 4073;
        public static final int Base_V28_Theme_AppCompat_Light = 4074;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog (4079) is declared before the Base_V7_Theme
         * entries (4075 to 4078) but numbered after them. The three Base_V7_Widget entries then
         * take 4080 to 4082.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4079;
        public static final int Base_V7_Theme_AppCompat = 4075;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4076;
        public static final int Base_V7_Theme_AppCompat_Light = 4077;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4078;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4080;
        public static final int Base_V7_Widget_AppCompat_EditText = 4081;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4082;
        /**
         * Base_Widget_AppCompat runs from 4083 to 4140.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 4083;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4084;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4085;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4086;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4087;
        public static final int Base_Widget_AppCompat_ActionButton = 4088;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4089;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4090;
        public static final int Base_Widget_AppCompat_ActionMode = 4091;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 4092;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4093;
        public static final int Base_Widget_AppCompat_Button = 4094;
        /**
         * Base_Widget_AppCompat_ButtonBar (4100) and its AlertDialog variant (4101) are declared
         * before the Button_ variants they follow numerically: Borderless 4095, Borderless_Colored
         * 4096, ButtonBar_AlertDialog 4097, Colored 4098 and Small 4099.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 4100;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4101;
        public static final int Base_Widget_AppCompat_Button_Borderless = 4095;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4096;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4097;
        public static final int Base_Widget_AppCompat_Button_Colored = 4098;
        public static final int Base_Widget_AppCompat_Button_Small = 4099;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4102;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4103;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4104;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4105;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4106;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4107;
        public static final int Base_Widget_AppCompat_EditText = 4108;
        public static final int Base_Widget_AppCompat_ImageButton = 4109;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 4110;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4111;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4112;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4113;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4114;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4115;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 4116;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4117;
        public static final int Base_Widget_AppCompat_ListMenuView = 4118;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 4119;
        public static final int Base_Widget_AppCompat_ListView = 4120;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 4121;
        public static final int Base_Widget_AppCompat_ListView_Menu = 4122;
        public static final int Base_Widget_AppCompat_PopupMenu = 4123;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4124;
        public static final int Base_Widget_AppCompat_PopupWindow = 4125;
        public static final int Base_Widget_AppCompat_ProgressBar = 4126;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4127;
        public static final int Base_Widget_AppCompat_RatingBar = 4128;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4129;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 4130;
        public static final int Base_Widget_AppCompat_SearchView = 4131;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4132;
        public static final int Base_Widget_AppCompat_SeekBar = 4133;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4134;
        public static final int Base_Widget_AppCompat_Spinner = 4135;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 4136;
        public static final int Base_Widget_AppCompat_TextView = 4137;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4138;
        public static final int Base_Widget_AppCompat_Toolbar = 4139;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4140;
        /**
         * Base_Widget_Design_TabLayout is 4141. The ten Base_Widget_MaterialComponents entries
         * take 4142 to 4151, closing the Base_ range.
         */
        public static final int Base_Widget_Design_TabLayout = 4141;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 4142;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 4143;
        public static final int Base_Widget_MaterialComponents_Chip = 4144;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 4145;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 4146;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4147;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 4148;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 4149;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 4150;
        public static final int Base_Widget_MaterialComponents_TextView = 4151;
        /**
         * BottomDialog (4152), the three CardView entries, DialogAnimation and EmptyTheme take
         * 4152 to 4157 in declaration order.
         */
        public static final int BottomDialog = 4152;
        public static final int CardView = 4153;
        public static final int CardView_Dark = 4154;
        public static final int CardView_Light = 4155;
        public static final int DialogAnimation = 4156;
        public static final int EmptyTheme = 4157;
        /**
         * MaterialAlertDialog_MaterialComponents runs 4158 to 4167, and each CenterStacked variant
         * is one above its plain form.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 4158;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 4159;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 4160;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 4161;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 4162;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 4163;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 4164;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 4165;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 4166;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 4167;
        /**
         * The Platform_ entries run 4168 to 4181 in declaration order.
         */
        public static final int Platform_AppCompat = 4168;
        public static final int Platform_AppCompat_Light = 4169;
        public static final int Platform_MaterialComponents = 4170;
        public static final int Platform_MaterialComponents_Dialog = 4171;
        public static final int Platform_MaterialComponents_Light = 4172;
        public static final int Platform_MaterialComponents_Light_Dialog = 4173;
        public static final int Platform_ThemeOverlay_AppCompat = 4174;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 4175;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 4176;
        public static final int Platform_V21_AppCompat = 4177;
        public static final int Platform_V21_AppCompat_Light = 4178;
        public static final int Platform_V25_AppCompat = 4179;
        public static final int Platform_V25_AppCompat_Light = 4180;
        public static final int Platform_Widget_AppCompat_Spinner = 4181;
        /**
         * RtlOverlay runs 4182 to 4196. SearchView_MagIcon is declared before the Search_DropDown
         * entries but is the highest of them, at 4196 against 4191 to 4195.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4182;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4183;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4184;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4185;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4186;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4187;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4188;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4189;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4190;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4196;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4191;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4192;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4193;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4194;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4195;
        /**
         * The two RtlUnderlay entries are 4197 and 4198.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4197;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4198;
        /**
         * The ShapeAppearanceOverlay entries (4204 to 4218) are declared before the
         * ShapeAppearance_MaterialComponents entries (4199 to 4203) but are numbered above them.
         */
        public static final int ShapeAppearanceOverlay = 4204;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 4205;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 4206;
        public static final int ShapeAppearanceOverlay_Cut = 4207;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 4208;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 4209;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 4210;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 4211;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 4212;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4213;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 4214;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 4215;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 4216;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 4217;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 4218;
        public static final int ShapeAppearance_MaterialComponents = 4199;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 4200;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 4201;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 4202;
        public static final int ShapeAppearance_MaterialComponents_Test = 4203;
        /**
         * SmartRefreshStyle is 4219. The Test and TestStyle or TestTheme entries continue at 4220
         * to 4230.
         */
        public static final int SmartRefreshStyle = 4219;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4220;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 4221;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 4222;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 4223;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4224;
        public static final int TestStyleWithLineHeight = 4225;
        public static final int TestStyleWithLineHeightAppearance = 4226;
        public static final int TestStyleWithThemeLineHeightAttribute = 4227;
        public static final int TestStyleWithoutLineHeight = 4228;
        public static final int TestThemeWithLineHeight = 4229;
        public static final int TestThemeWithLineHeightDisabled = 4230;
        /**
         * The TextAppearance entries run 4231 to 4314 in declaration order: AppCompat, then
         * Compat_Notification, Design, MaterialComponents and Widget.
         */
        public static final int TextAppearance_AppCompat = 4231;
        public static final int TextAppearance_AppCompat_Body1 = 4232;
        public static final int TextAppearance_AppCompat_Body2 = 4233;
        public static final int TextAppearance_AppCompat_Button = 4234;
        public static final int TextAppearance_AppCompat_Caption = 4235;
        public static final int TextAppearance_AppCompat_Display1 = 4236;
        public static final int TextAppearance_AppCompat_Display2 = 4237;
        public static final int TextAppearance_AppCompat_Display3 = 4238;
        public static final int TextAppearance_AppCompat_Display4 = 4239;
        public static final int TextAppearance_AppCompat_Headline = 4240;
        public static final int TextAppearance_AppCompat_Inverse = 4241;
        public static final int TextAppearance_AppCompat_Large = 4242;
        public static final int TextAppearance_AppCompat_Large_Inverse = 4243;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4244;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4245;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4246;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4247;
        public static final int TextAppearance_AppCompat_Medium = 4248;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 4249;
        public static final int TextAppearance_AppCompat_Menu = 4250;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4251;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 4252;
        public static final int TextAppearance_AppCompat_Small = 4253;
        public static final int TextAppearance_AppCompat_Small_Inverse = 4254;
        public static final int TextAppearance_AppCompat_Subhead = 4255;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 4256;
        public static final int TextAppearance_AppCompat_Title = 4257;
        public static final int TextAppearance_AppCompat_Title_Inverse = 4258;
        public static final int TextAppearance_AppCompat_Tooltip = 4259;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4260;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4261;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4262;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4263;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4264;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4265;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4266;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4267;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4268;
        public static final int TextAppearance_AppCompat_Widget_Button = 4269;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4270;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4271;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4272;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4273;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4274;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4275;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4276;
        public static final int TextAppearance_AppCompat_Widget_Switch = 4277;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4278;
        public static final int TextAppearance_Compat_Notification = 4279;
        public static final int TextAppearance_Compat_Notification_Info = 4280;
        public static final int TextAppearance_Compat_Notification_Info_Media = 4281;
        public static final int TextAppearance_Compat_Notification_Line2 = 4282;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 4283;
        public static final int TextAppearance_Compat_Notification_Media = 4284;
        public static final int TextAppearance_Compat_Notification_Time = 4285;
        public static final int TextAppearance_Compat_Notification_Time_Media = 4286;
        public static final int TextAppearance_Compat_Notification_Title = 4287;
        public static final int TextAppearance_Compat_Notification_Title_Media = 4288;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 4289;
        public static final int TextAppearance_Design_Counter = 4290;
        public static final int TextAppearance_Design_Counter_Overflow = 4291;
        public static final int TextAppearance_Design_Error = 4292;
        public static final int TextAppearance_Design_HelperText = 4293;
        public static final int TextAppearance_Design_Hint = 4294;
        public static final int TextAppearance_Design_Snackbar_Message = 4295;
        public static final int TextAppearance_Design_Tab = 4296;
        public static final int TextAppearance_MaterialComponents_Badge = 4297;
        public static final int TextAppearance_MaterialComponents_Body1 = 4298;
        public static final int TextAppearance_MaterialComponents_Body2 = 4299;
        public static final int TextAppearance_MaterialComponents_Button = 4300;
        public static final int TextAppearance_MaterialComponents_Caption = 4301;
        public static final int TextAppearance_MaterialComponents_Chip = 4302;
        public static final int TextAppearance_MaterialComponents_Headline1 = 4303;
        public static final int TextAppearance_MaterialComponents_Headline2 = 4304;
        public static final int TextAppearance_MaterialComponents_Headline3 = 4305;
        public static final int TextAppearance_MaterialComponents_Headline4 = 4306;
        public static final int TextAppearance_MaterialComponents_Headline5 = 4307;
        public static final int TextAppearance_MaterialComponents_Headline6 = 4308;
        public static final int TextAppearance_MaterialComponents_Overline = 4309;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 4310;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 4311;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4312;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4313;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4314;
        /**
         * ThemeOverlay values run 4394 to 4438. Theme_AppCompat is declared in the middle of this
         * run.
         */
        public static final int ThemeOverlay_AppCompat = 4394;
        public static final int ThemeOverlay_AppCompat_ActionBar = 4395;
        public static final int ThemeOverlay_AppCompat_Dark = 4396;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4397;
        public static final int ThemeOverlay_AppCompat_DayNight = 4398;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4399;
        public static final int ThemeOverlay_AppCompat_Dialog = 4400;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4401;
        public static final int ThemeOverlay_AppCompat_Light = 4402;
        public static final int ThemeOverlay_Design_TextInputEditText = 4403;
        public static final int ThemeOverlay_MaterialComponents = 4404;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 4405;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 4406;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 4407;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 4408;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 4409;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 4410;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 4411;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 4412;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 4413;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 4414;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 4415;
        public static final int ThemeOverlay_MaterialComponents_Dark = 4416;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 4417;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 4418;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 4419;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 4420;
        public static final int ThemeOverlay_MaterialComponents_Light = 4421;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 4422;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4423;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 4424;


        /**
         * Theme_AppCompat (4315) is declared between
         * ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered (4424) and the ThemeOverlay
         * entries that continue at 4425. Its value belongs to the Theme_ run (4315 to 4393), not
         * to its neighbours.
         */
        public static final int Theme_AppCompat = 4315;
        /**
         * The ThemeOverlay run resumes at 4425 and ends at
         * ThemeOverlay_MaterialComponents_Toolbar_Surface (4438).
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 4425;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 4426;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 4427;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 4428;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 4429;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 4430;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 4431;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4432;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4433;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4434;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4435;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4436;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 4437;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 4438;
        public static final int Theme_AppCompat_CompactMenu = 4316;
        public static final int Theme_AppCompat_DayNight = 4317;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4318;
        public static final int Theme_AppCompat_DayNight_Dialog = 4319;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge (4322) is declared before Dialog_Alert (4320)
         * and Dialog_MinWidth (4321). The same pattern recurs for the non-DayNight, Light and
         * MaterialComponents dialog themes below.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4322;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4320;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4321;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4323;
        public static final int Theme_AppCompat_Dialog = 4324;
        public static final int Theme_AppCompat_DialogWhenLarge = 4327;
        public static final int Theme_AppCompat_Dialog_Alert = 4325;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4326;
        public static final int Theme_AppCompat_Light = 4328;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4329;
        public static final int Theme_AppCompat_Light_Dialog = 4330;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4333;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4331;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4332;
        public static final int Theme_AppCompat_Light_NoActionBar = 4334;
        public static final int Theme_AppCompat_NoActionBar = 4335;
        /**
         * Theme_AudioDialog is 4439, above every other Theme_ and ThemeOverlay value. It sits
         * numerically between ThemeOverlay_MaterialComponents_Toolbar_Surface (4438) and
         * Widget_AppCompat_ActionBar (4440), even though it is declared among the Theme_ entries.
         */
        public static final int Theme_AudioDialog = 4439;
        public static final int Theme_Design = 4336;
        public static final int Theme_Design_BottomSheetDialog = 4337;
        public static final int Theme_Design_Light = 4338;
        public static final int Theme_Design_Light_BottomSheetDialog = 4339;
        public static final int Theme_Design_Light_NoActionBar = 4340;
        public static final int Theme_Design_NoActionBar = 4341;
        public static final int Theme_Light_NoTitle_Dialog = 4342;
        public static final int Theme_Light_NoTitle_NoShadow_Dialog = 4343;
        /**
         * The Theme_MaterialComponents entries run 4344 to 4392. Light_BarSize (4374) and
         * Light_LargeTouch (4388) fall inside the Light group.
         */
        public static final int Theme_MaterialComponents = 4344;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 4345;
        public static final int Theme_MaterialComponents_Bridge = 4346;
        public static final int Theme_MaterialComponents_CompactMenu = 4347;
        public static final int Theme_MaterialComponents_DayNight = 4348;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 4349;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 4350;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 4351;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 4352;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 4353;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 4361;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 4354;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 4355;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 4356;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 4357;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 4358;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 4359;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 4360;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 4362;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 4363;
        public static final int Theme_MaterialComponents_Dialog = 4364;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 4372;
        public static final int Theme_MaterialComponents_Dialog_Alert = 4365;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 4366;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 4367;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 4368;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 4369;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4370;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 4371;
        public static final int Theme_MaterialComponents_Light = 4373;
        public static final int Theme_MaterialComponents_Light_BarSize = 4374;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4375;
        public static final int Theme_MaterialComponents_Light_Bridge = 4376;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4377;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4378;
        public static final int Theme_MaterialComponents_Light_Dialog = 4379;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4387;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4380;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 4381;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 4382;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 4383;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 4384;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4385;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 4386;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 4388;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 4389;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4390;
        public static final int Theme_MaterialComponents_NoActionBar = 4391;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4392;
        /**
         * Theme_Splash (4393) is the highest Theme_ value other than Theme_AudioDialog, and it
         * sits just below ThemeOverlay_AppCompat (4394).
         */
        public static final int Theme_Splash = 4393;
        /**
         * The Widget_AppCompat entries run 4440 to 4512.
         */
        public static final int Widget_AppCompat_ActionBar = 4440;
        public static final int Widget_AppCompat_ActionBar_Solid = 4441;
        public static final int Widget_AppCompat_ActionBar_TabBar = 4442;
        public static final int Widget_AppCompat_ActionBar_TabText = 4443;
        public static final int Widget_AppCompat_ActionBar_TabView = 4444;
        public static final int Widget_AppCompat_ActionButton = 4445;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4446;
        public static final int Widget_AppCompat_ActionButton_Overflow = 4447;
        public static final int Widget_AppCompat_ActionMode = 4448;
        public static final int Widget_AppCompat_ActivityChooserView = 4449;
        public static final int Widget_AppCompat_AutoCompleteTextView = 4450;
        public static final int Widget_AppCompat_Button = 4451;
        /**
         * Widget_AppCompat_ButtonBar (4457) and its AlertDialog form (4458) are declared before
         * the Button_ variants at 4452 to 4456 but are numbered after them.
         */
        public static final int Widget_AppCompat_ButtonBar = 4457;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4458;
        public static final int Widget_AppCompat_Button_Borderless = 4452;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4453;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4454;
        public static final int Widget_AppCompat_Button_Colored = 4455;
        public static final int Widget_AppCompat_Button_Small = 4456;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4459;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4460;
        public static final int Widget_AppCompat_CompoundButton_Switch = 4461;
        public static final int Widget_AppCompat_DrawerArrowToggle = 4462;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4463;
        public static final int Widget_AppCompat_EditText = 4464;
        public static final int Widget_AppCompat_ImageButton = 4465;
        public static final int Widget_AppCompat_Light_ActionBar = 4466;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4467;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4468;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4469;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4470;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4471;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4472;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4473;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4474;
        public static final int Widget_AppCompat_Light_ActionButton = 4475;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4476;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4477;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4478;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4479;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4480;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4481;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4482;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4483;
        public static final int Widget_AppCompat_Light_PopupMenu = 4484;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4485;
        public static final int Widget_AppCompat_Light_SearchView = 4486;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4487;
        public static final int Widget_AppCompat_ListMenuView = 4488;
        public static final int Widget_AppCompat_ListPopupWindow = 4489;
        public static final int Widget_AppCompat_ListView = 4490;
        public static final int Widget_AppCompat_ListView_DropDown = 4491;
        public static final int Widget_AppCompat_ListView_Menu = 4492;
        public static final int Widget_AppCompat_PopupMenu = 4493;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4494;
        public static final int Widget_AppCompat_PopupWindow = 4495;
        public static final int Widget_AppCompat_ProgressBar = 4496;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4497;
        public static final int Widget_AppCompat_RatingBar = 4498;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4499;
        public static final int Widget_AppCompat_RatingBar_Small = 4500;
        public static final int Widget_AppCompat_SearchView = 4501;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4502;
        public static final int Widget_AppCompat_SeekBar = 4503;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4504;
        public static final int Widget_AppCompat_Spinner = 4505;
        public static final int Widget_AppCompat_Spinner_DropDown = 4506;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4507;
        public static final int Widget_AppCompat_Spinner_Underlined = 4508;
        public static final int Widget_AppCompat_TextView = 4509;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4510;
        public static final int Widget_AppCompat_Toolbar = 4511;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4512;
        /**
         * The Widget_Compat entries (4513 and 4514) and Widget_Design entries (4515 to 4524) come
         * next. Widget_MaterialComponents then runs 4525 to 4616.
         */
        public static final int Widget_Compat_NotificationActionContainer = 4513;
        public static final int Widget_Compat_NotificationActionText = 4514;
        public static final int Widget_Design_AppBarLayout = 4515;
        public static final int Widget_Design_BottomNavigationView = 4516;
        public static final int Widget_Design_BottomSheet_Modal = 4517;
        public static final int Widget_Design_CollapsingToolbar = 4518;
        public static final int Widget_Design_FloatingActionButton = 4519;
        public static final int Widget_Design_NavigationView = 4520;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 4521;
        public static final int Widget_Design_Snackbar = 4522;
        public static final int Widget_Design_TabLayout = 4523;
        public static final int Widget_Design_TextInputLayout = 4524;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 4525;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 4526;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 4527;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 4528;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 4529;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 4530;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 4531;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 4532;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 4533;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 4534;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 4535;
        public static final int Widget_MaterialComponents_Badge = 4536;
        public static final int Widget_MaterialComponents_BottomAppBar = 4537;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4538;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 4539;
        public static final int Widget_MaterialComponents_BottomNavigationView = 4540;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4541;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 4542;
        public static final int Widget_MaterialComponents_BottomSheet = 4543;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 4544;
        public static final int Widget_MaterialComponents_Button = 4545;
        public static final int Widget_MaterialComponents_Button_Icon = 4546;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 4547;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4548;
        public static final int Widget_MaterialComponents_Button_TextButton = 4549;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4550;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 4551;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4552;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4553;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 4554;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4555;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4556;
        public static final int Widget_MaterialComponents_CardView = 4557;
        public static final int Widget_MaterialComponents_CheckedTextView = 4558;
        /**
         * Widget_MaterialComponents_ChipGroup (4563) is declared before the four Chip_ entries
         * (4559 to 4562) but numbered after them.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 4563;
        public static final int Widget_MaterialComponents_Chip_Action = 4559;
        public static final int Widget_MaterialComponents_Chip_Choice = 4560;
        public static final int Widget_MaterialComponents_Chip_Entry = 4561;
        public static final int Widget_MaterialComponents_Chip_Filter = 4562;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 4564;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 4565;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 4566;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 4567;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 4568;
        public static final int Widget_MaterialComponents_FloatingActionButton = 4569;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 4570;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 4571;
        public static final int Widget_MaterialComponents_MaterialCalendar = 4572;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 4573;
        /**
         * MaterialCalendar_DayTextView (4577) is declared before Day_Invalid (4574), Day_Selected
         * (4575) and Day_Today (4576) but numbered after them.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 4577;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 4574;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4575;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 4576;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 4578;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 4579;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 4580;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 4581;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 4582;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 4583;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 4584;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 4585;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 4586;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 4587;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 4588;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 4589;
        public static final int Widget_MaterialComponents_NavigationView = 4590;
        public static final int Widget_MaterialComponents_PopupMenu = 4591;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 4592;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 4593;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 4594;
        public static final int Widget_MaterialComponents_Snackbar = 4595;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4596;
        public static final int Widget_MaterialComponents_TabLayout = 4597;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 4598;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 4599;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4600;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4601;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4602;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4603;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4604;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4605;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 4606;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 4607;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4608;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4609;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4610;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4611;
        public static final int Widget_MaterialComponents_TextView = 4612;
        public static final int Widget_MaterialComponents_Toolbar = 4613;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 4614;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4615;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 4616;
        /**
         * Widget_Support_CoordinatorLayout (4617) is the last capitalised style name.
         */
        public static final int Widget_Support_CoordinatorLayout = 4617;
        /**
         * The five lower-case style names take 4618 to 4622, and custom_dialog2 at 4622 is the
         * highest style value. The style custom_dialog2 and the layout custom_dialog (3227) are
         * unrelated constants in different groups.
         */
        public static final int commom_line_left_text = 4618;
        public static final int commonDialog = 4619;
        public static final int common_cancel_btn_style = 4620;
        public static final int common_confirm_btn_style = 4621;
        public static final int custom_dialog2 = 4622;
    }

    /**
     * Layout constants, numbered from 3146 to 3411. Each line is exactly one above the previous in
     * declaration order, and the run starts one past the highest integer value (3145). The value
     * after 3411 is already taken by menu (3412).
     */
    public static final class layout {
        /**
         * 3146, the lowest layout value. For example, abc_tooltip, 27 lines below, is 3146 + 27 =
         * 3173.
         */
        public static final int abc_action_bar_title_item = 3146;
        public static final int abc_action_bar_up_container = 3147;
        public static final int abc_action_menu_item_layout = 3148;
        public static final int abc_action_menu_layout = 3149;
        public static final int abc_action_mode_bar = 3150;
        public static final int abc_action_mode_close_item_material = 3151;
        public static final int abc_activity_chooser_view = 3152;
        public static final int abc_activity_chooser_view_list_item = 3153;
        public static final int abc_alert_dialog_button_bar_material = 3154;
        public static final int abc_alert_dialog_material = 3155;
        public static final int abc_alert_dialog_title_material = 3156;
        public static final int abc_cascading_menu_item_layout = 3157;
        public static final int abc_dialog_title_material = 3158;
        public static final int abc_expanded_menu_layout = 3159;
        public static final int abc_list_menu_item_checkbox = 3160;
        public static final int abc_list_menu_item_icon = 3161;
        public static final int abc_list_menu_item_layout = 3162;
        public static final int abc_list_menu_item_radio = 3163;
        public static final int abc_popup_menu_header_item_layout = 3164;
        public static final int abc_popup_menu_item_layout = 3165;
        public static final int abc_screen_content_include = 3166;
        public static final int abc_screen_simple = 3167;
        public static final int abc_screen_simple_overlay_action_mode = 3168;
        public static final int abc_screen_toolbar = 3169;
        public static final int abc_search_dropdown_item_icons_2line = 3170;
        public static final int abc_search_view = 3171;
        public static final int abc_select_dialog_material = 3172;
        public static final int abc_tooltip = 3173;
        /**
         * The account_ and activity_ layouts run 3174 to 3202 in declaration order.
         */
        public static final int account_activity_setting = 3174;
        public static final int account_fragment = 3175;
        public static final int account_layout_appbar = 3176;
        public static final int act_web = 3177;
        public static final int activity_aboutme = 3178;
        public static final int activity_blacklist = 3179;
        public static final int activity_clipimageview = 3180;
        public static final int activity_erp_changeclient = 3181;
        public static final int activity_filepicker = 3182;
        public static final int activity_group_update_title = 3183;
        public static final int activity_image_look = 3184;
        public static final int activity_kicked = 3185;
        public static final int activity_main = 3186;
        public static final int activity_main_activity = 3187;
        public static final int activity_me = 3188;
        public static final int activity_newmsg_setting = 3189;
        public static final int activity_note = 3190;
        public static final int activity_permission = 3191;
        public static final int activity_playvideo = 3192;
        public static final int activity_queue_search = 3193;
        public static final int activity_quick_reply = 3194;
        public static final int activity_splash = 3195;
        public static final int activity_system_privilege = 3196;
        public static final int activity_web_chat_detail = 3197;
        public static final int activity_web_chat_search = 3198;
        public static final int activity_web_chat_search_result = 3199;
        public static final int activity_webchat_chat = 3200;
        public static final int activity_webchat_customer_search = 3201;
        public static final int activity_webchat_invited = 3202;
        public static final int bottom_navigation_bar_container = 3203;
        public static final int brvah_quick_view_load_more = 3204;
        /**
         * Each chat_row pair places rx one below tx; for example, chat_row_file_rx is 3205 and
         * chat_row_file_tx 3206.
         */
        public static final int chat_row_file_rx = 3205;
        public static final int chat_row_file_tx = 3206;
        public static final int chat_row_image_rx = 3207;
        public static final int chat_row_image_tx = 3208;
        public static final int chat_row_imcsr = 3209;
        public static final int chat_row_imrevoke = 3210;
        public static final int chat_row_text_rx = 3211;
        public static final int chat_row_text_tx = 3212;
        public static final int chat_row_user_conn = 3213;
        public static final int chat_row_user_disconn = 3214;
        public static final int chat_row_video_rx = 3215;
        public static final int chat_row_video_tx = 3216;
        public static final int chat_row_voice_rx = 3217;
        public static final int chat_row_voice_tx = 3218;
        public static final int chat_row_weixin_video_rx = 3219;
        public static final int chat_row_weixin_video_tx = 3220;
        public static final int chatlist_header = 3221;
        public static final int common_hasbutton_dialog = 3222;
        /**
         * The four core_layout entries (empty, error, loading, no_network) are 3223 to 3226.
         */
        public static final int core_layout_empty_view = 3223;
        public static final int core_layout_error_view = 3224;
        public static final int core_layout_loading_view = 3225;
        public static final int core_layout_no_network_view = 3226;
        public static final int custom_dialog = 3227;
        public static final int customer_action_log_activity = 3228;
        public static final int customer_action_log_item = 3229;
        public static final int customer_activity_search_result_layout = 3230;
        public static final int customer_all_fragment_layout = 3231;
        public static final int customer_all_list_item = 3232;
        public static final int customer_btn_item = 3233;
        public static final int customer_content_item = 3234;
        public static final int customer_edit_field_birth = 3235;
        public static final int customer_edit_field_edit = 3236;
        public static final int customer_edit_field_line = 3237;
        public static final int customer_edit_field_newmutli = 3238;
        public static final int customer_edit_field_sex = 3239;
        public static final int customer_field_file = 3240;
        public static final int customer_field_file_already = 3241;
        public static final int customer_field_item_contact = 3242;
        public static final int customer_file_item = 3243;
        public static final int customer_layout_null = 3244;
        public static final int customer_line_add_phone = 3245;
        public static final int customer_line_item = 3246;
        public static final int customer_my_fragment_layout = 3247;
        public static final int customer_my_list_item = 3248;
        public static final int customer_new_add_activity = 3249;
        public static final int customer_new_detail_activity1 = 3250;
        public static final int customer_new_edit_activity = 3251;
        public static final int customer_phone_item = 3252;
        public static final int customer_search_activity = 3253;
        public static final int customer_tel_type = 3254;
        public static final int customer_txt_item = 3255;
        public static final int design_bottom_navigation_item = 3256;
        public static final int design_bottom_sheet_dialog = 3257;
        public static final int design_layout_snackbar = 3258;
        public static final int design_layout_snackbar_include = 3259;
        public static final int design_layout_tab_icon = 3260;
        public static final int design_layout_tab_text = 3261;
        public static final int design_menu_item_action_area = 3262;
        public static final int design_navigation_item = 3263;
        public static final int design_navigation_item_header = 3264;
        public static final int design_navigation_item_separator = 3265;
        public static final int design_navigation_item_subheader = 3266;
        public static final int design_navigation_menu = 3267;
        public static final int design_navigation_menu_item = 3268;
        public static final int design_text_input_end_icon = 3269;
        public static final int design_text_input_start_icon = 3270;
        public static final int dialog_bottom_menu = 3271;
        public static final int dialog_bottom_menu_new = 3272;
        public static final int dialog_chat_list_loading = 3273;
        public static final int dialog_invite_agent = 3274;
        public static final int dialog_loading = 3275;
        public static final int dialog_recorder = 3276;
        public static final int erp_field_file = 3277;
        public static final int erp_field_file_already = 3278;
        public static final int erp_field_file_uploading = 3279;
        public static final int fixed_bottom_navigation_item = 3280;
        public static final int footer = 3281;
        public static final int fragment_business_new = 3282;
        public static final int fragment_customer = 3283;
        public static final int fragment_webchat = 3284;
        public static final int fragment_webchat_all = 3285;
        public static final int fragment_webchat_todo = 3286;
        public static final int head_private_letter = 3287;
        public static final int include_pickerview_topbar = 3288;
        public static final int item_address = 3289;
        public static final int item_attention = 3290;
        public static final int item_changclient = 3291;
        public static final int item_chat_list_swip = 3292;
        public static final int item_chataddress = 3293;
        public static final int item_queue = 3294;
        public static final int item_quickreply = 3295;
        public static final int item_view_addressselect = 3296;
        public static final int item_view_chatselect = 3297;
        public static final int kf_chat_row_cardinfo_tx = 3298;
        public static final int kf_chat_row_minicardinfo_tx = 3299;
        public static final int kf_chat_row_newcard_info_tx = 3300;
        public static final int kf_chat_row_received_newcardinfo_rx = 3301;
        public static final int kf_chat_row_rich_tx = 3302;
        public static final int kf_viewpager_item_face = 3303;
        public static final int lay_voice_to_text = 3304;
        public static final int layout_appbar = 3305;
        public static final int layout_basepickerview = 3306;
        public static final int layout_chat_list_item = 3307;
        public static final int layout_customer_empty = 3308;
        public static final int layout_dialog_login_tips = 3309;
        public static final int layout_header_customer_top = 3310;
        public static final int layout_material_dialog = 3311;
        public static final int layout_progress_recyclerview = 3312;
        public static final int layout_titlebar = 3313;
        public static final int layout_webchat_chat_popview = 3314;
        public static final int menu_item = 3315;
        public static final int menu_list_item = 3316;
        /**
         * The mtrl_ layouts take 3317 to 3344.
         */
        public static final int mtrl_alert_dialog = 3317;
        public static final int mtrl_alert_dialog_actions = 3318;
        public static final int mtrl_alert_dialog_title = 3319;
        public static final int mtrl_alert_select_dialog_item = 3320;
        public static final int mtrl_alert_select_dialog_multichoice = 3321;
        public static final int mtrl_alert_select_dialog_singlechoice = 3322;
        public static final int mtrl_calendar_day = 3323;
        public static final int mtrl_calendar_day_of_week = 3324;
        public static final int mtrl_calendar_days_of_week = 3325;
        public static final int mtrl_calendar_horizontal = 3326;
        public static final int mtrl_calendar_month = 3327;
        public static final int mtrl_calendar_month_labeled = 3328;
        public static final int mtrl_calendar_month_navigation = 3329;
        public static final int mtrl_calendar_months = 3330;
        public static final int mtrl_calendar_vertical = 3331;
        public static final int mtrl_calendar_year = 3332;
        public static final int mtrl_layout_snackbar = 3333;
        public static final int mtrl_layout_snackbar_include = 3334;
        public static final int mtrl_picker_actions = 3335;
        public static final int mtrl_picker_dialog = 3336;
        public static final int mtrl_picker_fullscreen = 3337;
        public static final int mtrl_picker_header_dialog = 3338;
        public static final int mtrl_picker_header_fullscreen = 3339;
        public static final int mtrl_picker_header_selection_text = 3340;
        public static final int mtrl_picker_header_title_text = 3341;
        public static final int mtrl_picker_header_toggle = 3342;
        public static final int mtrl_picker_text_input_date = 3343;
        public static final int mtrl_picker_text_input_date_range = 3344;
        public static final int newinclude_pickerview_topbar = 3345;
        public static final int newpickerview_time = 3346;
        /**
         * The notification_ layouts take 3347 to 3361.
         */
        public static final int notification_action = 3347;
        public static final int notification_action_tombstone = 3348;
        public static final int notification_media_action = 3349;
        public static final int notification_media_cancel_action = 3350;
        public static final int notification_template_big_media = 3351;
        public static final int notification_template_big_media_custom = 3352;
        public static final int notification_template_big_media_narrow = 3353;
        public static final int notification_template_big_media_narrow_custom = 3354;
        public static final int notification_template_custom_big = 3355;
        public static final int notification_template_icon_group = 3356;
        public static final int notification_template_lines_media = 3357;
        public static final int notification_template_media = 3358;
        public static final int notification_template_media_custom = 3359;
        public static final int notification_template_part_chronometer = 3360;
        public static final int notification_template_part_time = 3361;
        public static final int pager_navigator_layout = 3362;
        public static final int pager_navigator_layout_no_scroll = 3363;
        public static final int panel_add_layout = 3364;
        public static final int panel_emotion_layout = 3365;
        public static final int pickerview_options = 3366;
        public static final int pickerview_time = 3367;
        public static final int popupwindow_menu = 3368;
        public static final int pull_to_refresh_header_horizontal = 3369;
        public static final int pull_to_refresh_header_vertical = 3370;
        public static final int select_dialog_item_material = 3371;
        public static final int select_dialog_multichoice_material = 3372;
        public static final int select_dialog_singlechoice_material = 3373;
        public static final int srl_classics_footer = 3374;
        public static final int srl_classics_header = 3375;
        public static final int support_simple_spinner_dropdown_item = 3376;
        public static final int tag_view = 3377;
        /**
         * The test_ layouts take 3378 to 3384, followed by the text_view_ layouts at 3385 to 3389.
         */
        public static final int test_action_chip = 3378;
        public static final int test_design_checkbox = 3379;
        public static final int test_reflow_chipgroup = 3380;
        public static final int test_toolbar = 3381;
        public static final int test_toolbar_custom_background = 3382;
        public static final int test_toolbar_elevation = 3383;
        public static final int test_toolbar_surface = 3384;
        public static final int text_view_with_line_height_from_appearance = 3385;
        public static final int text_view_with_line_height_from_layout = 3386;
        public static final int text_view_with_line_height_from_style = 3387;
        public static final int text_view_with_theme_line_height = 3388;
        public static final int text_view_without_line_height = 3389;
        public static final int textview_flowlayout = 3390;
        public static final int user_login_activity = 3391;
        public static final int vh_emotion_item_layout = 3392;
        public static final int view_bottom_dropdown = 3393;
        public static final int view_chat_dropdown = 3394;
        public static final int view_empty = 3395;
        public static final int view_layout_toast = 3396;
        public static final int viewpager_item_more = 3397;
        public static final int voice_convert_dialog = 3398;
        public static final int vw_activity_audio_pick = 3399;
        public static final int vw_activity_file_pick = 3400;
        public static final int vw_activity_image_browser = 3401;
        public static final int vw_activity_image_pick = 3402;
        public static final int vw_activity_video_pick = 3403;
        public static final int vw_layout_item_audio_pick = 3404;
        public static final int vw_layout_item_image_pick = 3405;
        public static final int vw_layout_item_normal_file_pick = 3406;
        public static final int vw_layout_item_video_pick = 3407;
        public static final int webcall_all_listview_item = 3408;
        public static final int webchat_customer_item = 3409;
        public static final int webchat_receive_pop = 3410;
        /**
         * webchat_up_pop is 3411, the highest layout value.
         */
        public static final int webchat_up_pop = 3411;
    }


    /**
     * Integer constants, numbered from 3124 to 3145. Each is one above the previous in declaration
     * order, and the last sits directly below layout's first value (3146).
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3124;
        public static final int abc_config_activityShortDur = 3125;
        public static final int app_bar_elevation_anim_duration = 3126;
        public static final int bottom_sheet_slide_duration = 3127;
        public static final int cancel_button_image_alpha = 3128;
        public static final int config_tooltipAnimTime = 3129;
        public static final int design_snackbar_text_max_lines = 3130;
        public static final int design_tab_indicator_anim_duration_ms = 3131;
        public static final int dialogplus_animation_default_duration = 3132;
        public static final int hide_password_duration = 3133;
        public static final int mtrl_badge_max_character_count = 3134;
        public static final int mtrl_btn_anim_delay_ms = 3135;
        public static final int mtrl_btn_anim_duration_ms = 3136;
        public static final int mtrl_calendar_header_orientation = 3137;
        public static final int mtrl_calendar_selection_text_lines = 3138;
        public static final int mtrl_calendar_year_selector_span = 3139;
        public static final int mtrl_card_anim_delay_ms = 3140;
        public static final int mtrl_card_anim_duration_ms = 3141;
        public static final int mtrl_chip_anim_duration = 3142;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3143;
        public static final int show_password_duration = 3144;
        public static final int status_bar_notification_info_maxnum = 3145;
    }


    /**
     * String constants, numbered from 3811 to 3931 in two runs. The first 29 declared entries take
     * 3903 to 3931, and the rest take 3811 to 3902. The highest, 3931, sits directly below style's
     * first value (3932).
     */
    public static final class string {
        /**
         * ykf_select_customer_tobind is declared first but is 3903, one above
         * ykf_search_no_customer (3902), which is declared at the end of this class.
         */
        public static final int ykf_select_customer_tobind = 3903;
        public static final int ykf_send = 3904;
        public static final int ykf_server_exception = 3905;
        public static final int ykf_sort = 3906;
        public static final int ykf_status_deleted = 3907;
        public static final int ykf_strtext1 = 3908;
        public static final int ykf_submit_error = 3909;
        public static final int ykf_sure_loginoff = 3910;
        public static final int ykf_takepic = 3911;
        public static final int ykf_text_has_copyed = 3912;
        public static final int ykf_the_background_permissions = 3913;
        public static final int ykf_the_customer_belongs = 3914;
        public static final int ykf_title_privacy = 3915;
        public static final int ykf_today = 3916;
        public static final int ykf_try_later = 3917;
        public static final int ykf_unassociated_customer = 3918;
        public static final int ykf_unknow_customer = 3919;
        public static final int ykf_update_customer_fail = 3920;
        public static final int ykf_update_customer_success = 3921;
        public static final int ykf_update_time = 3922;
        public static final int ykf_upload_accessory = 3923;
        public static final int ykf_upload_file_fail = 3924;
        public static final int ykf_upload_header_error = 3925;
        public static final int ykf_upload_max = 3926;
        public static final int ykf_userinfo_name_pass_error = 3927;
        public static final int ykf_wechat = 3928;
        public static final int ykf_woman = 3929;
        public static final int ykf_work_num_not_exist = 3930;
        /**
         * ykf_yesterday is 3931, the highest string value.
         */
        public static final int ykf_yesterday = 3931;
        /**
         * ykf_sdk_main_otherSkillSet is 3811, the lowest string value. From here the entries rise
         * by one per line up to 3902.
         */
        public static final int ykf_sdk_main_otherSkillSet = 3811;
        public static final int ykf_sdk_main_permission = 3812;
        public static final int ykf_sdk_main_pic = 3813;
        public static final int ykf_sdk_main_please_choose = 3814;
        public static final int ykf_sdk_main_please_input = 3815;
        public static final int ykf_sdk_main_present = 3816;
        public static final int ykf_sdk_main_recheck_customer = 3817;
        public static final int ykf_sdk_main_recived_chat = 3818;
        /**
         * ykf_sdk_main_recorder_normal (3819) and ykf_sdk_recorder_normal (3900) have similar
         * names but separate values.
         */
        public static final int ykf_sdk_main_recorder_normal = 3819;
        public static final int ykf_sdk_main_recorder_recording = 3820;
        public static final int ykf_sdk_main_recorder_want_cancel = 3821;
        public static final int ykf_sdk_main_refuse1 = 3822;
        public static final int ykf_sdk_main_regional = 3823;
        public static final int ykf_sdk_main_remarkdetailchat = 3824;
        public static final int ykf_sdk_main_remove_customerlfail = 3825;
        public static final int ykf_sdk_main_remove_customerlok = 3826;
        public static final int ykf_sdk_main_removeagent = 3827;
        public static final int ykf_sdk_main_removeagent_OK = 3828;
        public static final int ykf_sdk_main_removeagent_fail = 3829;
        public static final int ykf_sdk_main_reset = 3830;
        public static final int ykf_sdk_main_revocation = 3831;
        public static final int ykf_sdk_main_revocationnome = 3832;
        public static final int ykf_sdk_main_revocationnomsg = 3833;
        public static final int ykf_sdk_main_revocationtime_out = 3834;
        public static final int ykf_sdk_main_satDownToGetTime = 3835;
        public static final int ykf_sdk_main_search = 3836;
        public static final int ykf_sdk_main_searchresult = 3837;
        public static final int ykf_sdk_main_send = 3838;
        public static final int ykf_sdk_main_send_presentfail = 3839;
        public static final int ykf_sdk_main_send_presentok = 3840;
        public static final int ykf_sdk_main_sendok = 3841;
        public static final int ykf_sdk_main_serachConditions = 3842;
        public static final int ykf_sdk_main_setup = 3843;
        public static final int ykf_sdk_main_start_chat = 3844;
        public static final int ykf_sdk_main_stateInvitation = 3845;
        /**
         * The strtext numbers follow character order of the names, not numeric order. strtext1 is
         * 3846, then strtext10 to strtext22 take 3847 to 3859, and strtext3 is 3860.
         */
        public static final int ykf_sdk_main_strtext1 = 3846;
        public static final int ykf_sdk_main_strtext10 = 3847;
        public static final int ykf_sdk_main_strtext11 = 3848;
        public static final int ykf_sdk_main_strtext12 = 3849;
        public static final int ykf_sdk_main_strtext13 = 3850;
        public static final int ykf_sdk_main_strtext14 = 3851;
        public static final int ykf_sdk_main_strtext15 = 3852;
        public static final int ykf_sdk_main_strtext16 = 3853;
        public static final int ykf_sdk_main_strtext17 = 3854;
        public static final int ykf_sdk_main_strtext18 = 3855;
        public static final int ykf_sdk_main_strtext19 = 3856;
        public static final int ykf_sdk_main_strtext20 = 3857;
        public static final int ykf_sdk_main_strtext21 = 3858;
        public static final int ykf_sdk_main_strtext22 = 3859;
        public static final int ykf_sdk_main_strtext3 = 3860;
        public static final int ykf_sdk_main_strtext4 = 3861;
        public static final int ykf_sdk_main_strtext5 = 3862;
        public static final int ykf_sdk_main_strtext6 = 3863;
        public static final int ykf_sdk_main_strtext7 = 3864;
        public static final int ykf_sdk_main_strtext8 = 3865;
        public static final int ykf_sdk_main_strtext9 = 3866;
        public static final int ykf_sdk_main_tab_webchat = 3867;
        public static final int ykf_sdk_main_takepic = 3868;
        public static final int ykf_sdk_main_talktime = 3869;
        public static final int ykf_sdk_main_theirCustomerService = 3870;
        public static final int ykf_sdk_main_theirSkillSet = 3871;
        public static final int ykf_sdk_main_toBeProcessed = 3872;
        public static final int ykf_sdk_main_toReceive = 3873;
        public static final int ykf_sdk_main_toReceive_n = 3874;
        public static final int ykf_sdk_main_toReceive_y = 3875;
        public static final int ykf_sdk_main_tootherPeople = 3876;
        public static final int ykf_sdk_main_unknow_customer = 3877;
        public static final int ykf_sdk_main_untoReceive = 3878;
        public static final int ykf_sdk_main_userConn = 3879;
        public static final int ykf_sdk_main_userDisconn = 3880;
        public static final int ykf_sdk_main_videocancle = 3881;
        public static final int ykf_sdk_main_videodownloadfail = 3882;
        public static final int ykf_sdk_main_videorefuse = 3883;
        public static final int ykf_sdk_main_videoretext = 3884;
        public static final int ykf_sdk_main_videoretext1 = 3885;
        public static final int ykf_sdk_main_visitorsToAccessNickname = 3886;
        public static final int ykf_sdk_main_voice = 3887;
        public static final int ykf_sdk_main_voiceTotext_fail = 3888;
        public static final int ykf_sdk_main_voiceTotext_un = 3889;
        public static final int ykf_sdk_main_voice_to_text = 3890;
        public static final int ykf_sdk_main_voice_to_text_ok = 3891;
        public static final int ykf_sdk_main_waitToReceive = 3892;
        public static final int ykf_sdk_main_warm_prompt = 3893;
        public static final int ykf_sdk_main_webchatsmall = 3894;
        public static final int ykf_sdk_main_wechat = 3895;
        public static final int ykf_sdk_main_weibo = 3896;
        public static final int ykf_sdk_main_wxmini = 3897;
        public static final int ykf_sdk_main_yestoday = 3898;
        /**
         * These last four strings, ykf_sdk_name (3899) to ykf_search_no_customer (3902), lead
         * numerically into the 3903 run declared at the top of this class.
         */
        public static final int ykf_sdk_name = 3899;
        public static final int ykf_sdk_recorder_normal = 3900;
        public static final int ykf_search = 3901;
        public static final int ykf_search_no_customer = 3902;
    }


    /**
     * The single plurals value, 3413, is one above menu's 3412 even though plurals is declared
     * first.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 3413;
    }


    /**
     * The single menu value, 3412, is one past layout's highest (3411).
     */
    public static final class menu {
        public static final int vw_menu_audio_pick = 3412;
    }


    /**
     * Dimen constants, numbered from 1191 to 1468. Each entry is one above the previous in
     * declaration order, with blank lines in between.
     */
    public static final class dimen {

        /**
         * 1191, the lowest dimen value.
         */
        public static final int abc_action_bar_content_inset_material = 1191;


        public static final int abc_action_bar_content_inset_with_nav = 1192;


        public static final int abc_action_bar_default_height_material = 1193;


        public static final int abc_action_bar_default_padding_end_material = 1194;


        public static final int abc_action_bar_default_padding_start_material = 1195;


        public static final int abc_action_bar_elevation_material = 1196;


        public static final int abc_action_bar_icon_vertical_padding_material = 1197;


        public static final int abc_action_bar_overflow_padding_end_material = 1198;


        public static final int abc_action_bar_overflow_padding_start_material = 1199;


        public static final int abc_action_bar_stacked_max_height = 1200;


        public static final int abc_action_bar_stacked_tab_max_width = 1201;


        public static final int abc_action_bar_subtitle_bottom_margin_material = 1202;


        public static final int abc_action_bar_subtitle_top_margin_material = 1203;


        public static final int abc_action_button_min_height_material = 1204;


        public static final int abc_action_button_min_width_material = 1205;


        public static final int abc_action_button_min_width_overflow_material = 1206;


        public static final int abc_alert_dialog_button_bar_height = 1207;


        public static final int abc_alert_dialog_button_dimen = 1208;


        public static final int abc_button_inset_horizontal_material = 1209;


        public static final int abc_button_inset_vertical_material = 1210;


        public static final int abc_button_padding_horizontal_material = 1211;


        public static final int abc_button_padding_vertical_material = 1212;


        public static final int abc_cascading_menus_min_smallest_width = 1213;


        public static final int abc_config_prefDialogWidth = 1214;


        public static final int abc_control_corner_material = 1215;


        public static final int abc_control_inset_material = 1216;


        public static final int abc_control_padding_material = 1217;


        public static final int abc_dialog_corner_radius_material = 1218;


        public static final int abc_dialog_fixed_height_major = 1219;


        public static final int abc_dialog_fixed_height_minor = 1220;


        public static final int abc_dialog_fixed_width_major = 1221;


        public static final int abc_dialog_fixed_width_minor = 1222;


        public static final int abc_dialog_list_padding_bottom_no_buttons = 1223;


        public static final int abc_dialog_list_padding_top_no_title = 1224;


        public static final int abc_dialog_min_width_major = 1225;


        public static final int abc_dialog_min_width_minor = 1226;


        public static final int abc_dialog_padding_material = 1227;


        public static final int abc_dialog_padding_top_material = 1228;


        public static final int abc_dialog_title_divider_material = 1229;


        /**
         * abc_disabled_alpha_material_dark (1230) and disabled_alpha_material_dark (1341) are
         * separate entries; only the abc_ prefix tells them apart.
         */
        public static final int abc_disabled_alpha_material_dark = 1230;


        public static final int abc_disabled_alpha_material_light = 1231;


        public static final int abc_dropdownitem_icon_width = 1232;


        public static final int abc_dropdownitem_text_padding_left = 1233;


        public static final int abc_dropdownitem_text_padding_right = 1234;


        public static final int abc_edit_text_inset_bottom_material = 1235;


        public static final int abc_edit_text_inset_horizontal_material = 1236;


        public static final int abc_edit_text_inset_top_material = 1237;


        public static final int abc_floating_window_z = 1238;


        public static final int abc_list_item_height_large_material = 1239;


        public static final int abc_list_item_height_material = 1240;


        public static final int abc_list_item_height_small_material = 1241;


        public static final int abc_list_item_padding_horizontal_material = 1242;


        public static final int abc_panel_menu_list_width = 1243;


        public static final int abc_progress_bar_height_material = 1244;


        public static final int abc_search_view_preferred_height = 1245;


        public static final int abc_search_view_preferred_width = 1246;


        public static final int abc_seekbar_track_background_height_material = 1247;


        public static final int abc_seekbar_track_progress_height_material = 1248;


        public static final int abc_select_dialog_padding_start_material = 1249;


        public static final int abc_switch_padding = 1250;


        public static final int abc_text_size_body_1_material = 1251;


        public static final int abc_text_size_body_2_material = 1252;


        public static final int abc_text_size_button_material = 1253;


        public static final int abc_text_size_caption_material = 1254;


        public static final int abc_text_size_display_1_material = 1255;


        public static final int abc_text_size_display_2_material = 1256;


        public static final int abc_text_size_display_3_material = 1257;


        public static final int abc_text_size_display_4_material = 1258;


        public static final int abc_text_size_headline_material = 1259;


        public static final int abc_text_size_large_material = 1260;


        public static final int abc_text_size_medium_material = 1261;


        public static final int abc_text_size_menu_header_material = 1262;


        public static final int abc_text_size_menu_material = 1263;


        public static final int abc_text_size_small_material = 1264;


        public static final int abc_text_size_subhead_material = 1265;


        public static final int abc_text_size_subtitle_material_toolbar = 1266;


        public static final int abc_text_size_title_material = 1267;


        public static final int abc_text_size_title_material_toolbar = 1268;


        /**
         * action_bar_size is 1269, distinct from abc_action_bar_default_height_material (1193).
         */
        public static final int action_bar_size = 1269;


        public static final int action_button_height = 1270;


        public static final int action_button_min_width = 1271;


        public static final int action_button_padding_horizontal = 1272;


        public static final int action_button_text_size = 1273;


        public static final int appbar_height = 1274;


        public static final int appcompat_dialog_background_inset = 1275;


        public static final int bottom_navigation_elevation = 1276;


        public static final int bottom_navigation_height = 1277;


        public static final int bottom_navigation_padded_height = 1278;


        public static final int bottom_navigation_top_margin_correction = 1279;


        public static final int cardview_compat_inset_shadow = 1280;


        public static final int cardview_default_elevation = 1281;


        public static final int cardview_default_radius = 1282;


        public static final int compat_button_inset_horizontal_material = 1283;


        public static final int compat_button_inset_vertical_material = 1284;


        public static final int compat_button_padding_horizontal_material = 1285;


        public static final int compat_button_padding_vertical_material = 1286;


        public static final int compat_control_corner_material = 1287;


        public static final int compat_notification_large_icon_max_height = 1288;


        public static final int compat_notification_large_icon_max_width = 1289;


        public static final int confirm_btn_corner = 1290;


        public static final int customer_text_size16 = 1291;


        public static final int customer_title_18 = 1292;


        public static final int def_height = 1293;


        public static final int default_dimension = 1294;


        public static final int design_appbar_elevation = 1295;


        public static final int design_bottom_navigation_active_item_max_width = 1296;


        public static final int design_bottom_navigation_active_item_min_width = 1297;


        public static final int design_bottom_navigation_active_text_size = 1298;


        public static final int design_bottom_navigation_elevation = 1299;


        public static final int design_bottom_navigation_height = 1300;


        public static final int design_bottom_navigation_icon_size = 1301;


        public static final int design_bottom_navigation_item_max_width = 1302;


        public static final int design_bottom_navigation_item_min_width = 1303;


        public static final int design_bottom_navigation_margin = 1304;


        public static final int design_bottom_navigation_shadow_height = 1305;


        public static final int design_bottom_navigation_text_size = 1306;


        public static final int design_bottom_sheet_elevation = 1307;


        public static final int design_bottom_sheet_modal_elevation = 1308;


        public static final int design_bottom_sheet_peek_height_min = 1309;


        public static final int design_fab_border_width = 1310;


        public static final int design_fab_elevation = 1311;


        public static final int design_fab_image_size = 1312;


        public static final int design_fab_size_mini = 1313;


        public static final int design_fab_size_normal = 1314;


        public static final int design_fab_translation_z_hovered_focused = 1315;


        public static final int design_fab_translation_z_pressed = 1316;


        public static final int design_navigation_elevation = 1317;


        public static final int design_navigation_icon_padding = 1318;


        public static final int design_navigation_icon_size = 1319;


        public static final int design_navigation_item_horizontal_padding = 1320;


        public static final int design_navigation_item_icon_padding = 1321;


        public static final int design_navigation_max_width = 1322;


        public static final int design_navigation_padding_bottom = 1323;


        public static final int design_navigation_separator_vertical_padding = 1324;


        public static final int design_snackbar_action_inline_max_width = 1325;


        public static final int design_snackbar_action_text_color_alpha = 1326;


        public static final int design_snackbar_background_corner_radius = 1327;


        public static final int design_snackbar_elevation = 1328;


        public static final int design_snackbar_extra_spacing_horizontal = 1329;


        public static final int design_snackbar_max_width = 1330;


        public static final int design_snackbar_min_width = 1331;


        public static final int design_snackbar_padding_horizontal = 1332;


        public static final int design_snackbar_padding_vertical = 1333;


        public static final int design_snackbar_padding_vertical_2lines = 1334;


        public static final int design_snackbar_text_size = 1335;


        public static final int design_tab_max_width = 1336;


        public static final int design_tab_scrollable_min_width = 1337;


        public static final int design_tab_text_size = 1338;


        public static final int design_tab_text_size_2line = 1339;


        public static final int design_textinput_caption_translate_y = 1340;


        public static final int disabled_alpha_material_dark = 1341;


        public static final int disabled_alpha_material_light = 1342;


        public static final int divider = 1343;


        public static final int divider_line_hight = 1344;


        /**
         * The dp_ entries follow character order of their names, not numeric order: dp_10 is 1345,
         * dp_4 1346 and dp_40 1347.
         */
        public static final int dp_10 = 1345;


        public static final int dp_4 = 1346;


        public static final int dp_40 = 1347;


        public static final int fastscroll_default_thickness = 1348;


        public static final int fastscroll_margin = 1349;


        public static final int fastscroll_minimum_range = 1350;


        public static final int fixed_height = 1351;


        public static final int fixed_height_bottom_padding = 1352;


        public static final int fixed_height_top_padding_active = 1353;


        public static final int fixed_height_top_padding_inactive = 1354;


        public static final int fixed_icon_badge_grid_height = 1355;


        public static final int fixed_icon_badge_grid_width = 1356;


        public static final int fixed_icon_grid = 1357;


        public static final int fixed_label_active = 1358;


        /**
         * fixed_label_active_13 (1359) is one above fixed_label_active (1358) and is a separate
         * entry.
         */
        public static final int fixed_label_active_13 = 1359;


        public static final int fixed_label_active_to_inactive_ratio = 1360;


        public static final int fixed_label_inactive = 1361;


        public static final int fixed_max_width = 1362;


        public static final int fixed_min_width = 1363;


        public static final int fixed_min_width_small_views = 1364;


        public static final int fixed_no_title_icon_container_height = 1365;


        public static final int fixed_no_title_icon_container_width = 1366;


        public static final int fixed_no_title_icon_height = 1367;


        public static final int fixed_no_title_icon_width = 1368;


        public static final int fixed_width_padding = 1369;


        public static final int header_footer_left_right_padding = 1370;


        public static final int header_footer_top_bottom_padding = 1371;


        public static final int highlight_alpha_material_colored = 1372;


        public static final int highlight_alpha_material_dark = 1373;


        public static final int highlight_alpha_material_light = 1374;


        public static final int hint_alpha_material_dark = 1375;


        public static final int hint_alpha_material_light = 1376;


        public static final int hint_pressed_alpha_material_dark = 1377;


        public static final int hint_pressed_alpha_material_light = 1378;


        public static final int indicator_corner_radius = 1379;


        public static final int indicator_internal_padding = 1380;


        public static final int indicator_right_padding = 1381;


        public static final int item_touch_helper_max_drag_scroll_per_frame = 1382;


        public static final int item_touch_helper_swipe_escape_max_velocity = 1383;


        public static final int item_touch_helper_swipe_escape_velocity = 1384;


        public static final int line_height_default = 1385;


        public static final int margin_left_right = 1386;


        public static final int material_emphasis_disabled = 1387;


        public static final int material_emphasis_high_type = 1388;


        public static final int material_emphasis_medium = 1389;


        public static final int material_text_view_test_line_height = 1390;


        public static final int material_text_view_test_line_height_override = 1391;


        /**
         * The four mtrl_alert_dialog_background_inset entries run bottom 1392, end 1393, start
         * 1394 and top 1395. These are distinct from the styleable MaterialAlertDialog insets at
         * 5330 to 5333.
         */
        public static final int mtrl_alert_dialog_background_inset_bottom = 1392;


        public static final int mtrl_alert_dialog_background_inset_end = 1393;


        public static final int mtrl_alert_dialog_background_inset_start = 1394;


        public static final int mtrl_alert_dialog_background_inset_top = 1395;


        public static final int mtrl_alert_dialog_picker_background_inset = 1396;


        public static final int mtrl_badge_horizontal_edge_offset = 1397;


        public static final int mtrl_badge_long_text_horizontal_padding = 1398;


        public static final int mtrl_badge_radius = 1399;


        public static final int mtrl_badge_text_horizontal_edge_offset = 1400;


        public static final int mtrl_badge_text_size = 1401;


        public static final int mtrl_badge_with_text_radius = 1402;


        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1403;


        public static final int mtrl_bottomappbar_fab_bottom_margin = 1404;


        public static final int mtrl_bottomappbar_fab_cradle_margin = 1405;


        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1406;


        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1407;


        public static final int mtrl_bottomappbar_height = 1408;


        public static final int mtrl_btn_corner_radius = 1409;


        public static final int mtrl_btn_dialog_btn_min_width = 1410;


        public static final int mtrl_btn_disabled_elevation = 1411;


        public static final int mtrl_btn_disabled_z = 1412;


        public static final int mtrl_btn_elevation = 1413;


        public static final int mtrl_btn_focused_z = 1414;


        public static final int mtrl_btn_hovered_z = 1415;


        public static final int mtrl_btn_icon_btn_padding_left = 1416;


        public static final int mtrl_btn_icon_padding = 1417;


        public static final int mtrl_btn_inset = 1418;


        public static final int mtrl_btn_letter_spacing = 1419;


        public static final int mtrl_btn_padding_bottom = 1420;


        public static final int mtrl_btn_padding_left = 1421;


        public static final int mtrl_btn_padding_right = 1422;


        public static final int mtrl_btn_padding_top = 1423;


        public static final int mtrl_btn_pressed_z = 1424;


        public static final int mtrl_btn_stroke_size = 1425;


        public static final int mtrl_btn_text_btn_icon_padding = 1426;


        public static final int mtrl_btn_text_btn_padding_left = 1427;


        public static final int mtrl_btn_text_btn_padding_right = 1428;


        public static final int mtrl_btn_text_size = 1429;


        public static final int mtrl_btn_z = 1430;


        public static final int mtrl_calendar_action_height = 1431;


        public static final int mtrl_calendar_action_padding = 1432;


        public static final int mtrl_calendar_bottom_padding = 1433;


        public static final int mtrl_calendar_content_padding = 1434;


        public static final int mtrl_calendar_day_corner = 1435;


        public static final int mtrl_calendar_day_height = 1436;


        public static final int mtrl_calendar_day_horizontal_padding = 1437;


        public static final int mtrl_calendar_day_today_stroke = 1438;


        public static final int mtrl_calendar_day_vertical_padding = 1439;


        public static final int mtrl_calendar_day_width = 1440;


        public static final int mtrl_calendar_days_of_week_height = 1441;


        public static final int mtrl_calendar_dialog_background_inset = 1442;


        public static final int mtrl_calendar_header_content_padding = 1443;


        public static final int mtrl_calendar_header_content_padding_fullscreen = 1444;


        public static final int mtrl_calendar_header_divider_thickness = 1445;


        public static final int mtrl_calendar_header_height = 1446;


        public static final int mtrl_calendar_header_height_fullscreen = 1447;


        public static final int mtrl_calendar_header_selection_line_height = 1448;


        public static final int mtrl_calendar_header_text_padding = 1449;


        public static final int mtrl_calendar_header_toggle_margin_bottom = 1450;


        public static final int mtrl_calendar_header_toggle_margin_top = 1451;


        public static final int mtrl_calendar_landscape_header_width = 1452;


        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 1453;


        public static final int mtrl_calendar_month_horizontal_padding = 1454;


        public static final int mtrl_calendar_month_vertical_padding = 1455;


        public static final int mtrl_calendar_navigation_bottom_padding = 1456;


        public static final int mtrl_calendar_navigation_height = 1457;


        public static final int mtrl_calendar_navigation_top_padding = 1458;


        public static final int mtrl_calendar_pre_l_text_clip_padding = 1459;


        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 1460;


        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 1461;


        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 1462;


        public static final int mtrl_calendar_selection_text_baseline_to_top = 1463;


        public static final int mtrl_calendar_text_input_padding_top = 1464;


        public static final int mtrl_calendar_title_baseline_to_top = 1465;


        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 1466;


        public static final int mtrl_calendar_year_corner = 1467;


        /**
         * mtrl_calendar_year_height is 1468, the highest dimen value.
         */
        public static final int mtrl_calendar_year_height = 1468;
    }

    /**
     * Drawable constants, numbered from 2118 to 2233. Each entry is one above the previous in
     * declaration order.
     */
    public static final class drawable {

        /**
         * 2118, the lowest drawable value.
         */
        public static final int kf_ic_launcher = 2118;


        public static final int kf_icon_chat_emoji_checked = 2119;


        public static final int kf_icon_chat_emoji_normal = 2120;


        public static final int kf_icon_chattype_add = 2121;


        public static final int kf_icon_chattype_add_select = 2122;


        public static final int kf_image_download_fail_icon = 2123;


        public static final int kf_item_viewpager = 2124;


        public static final int kf_pic_thumb_bg = 2125;


        public static final int kf_recorder = 2126;


        public static final int kf_v1 = 2127;


        public static final int kf_voice_to_short = 2128;


        public static final int login_bg_blue = 2129;


        public static final int login_edit_cursor_color = 2130;


        public static final int login_image = 2131;


        public static final int main_tab_account_normal = 2132;


        public static final int main_tab_chat_normal = 2133;


        public static final int main_tab_customer_normal = 2134;


        public static final int material_card = 2135;


        public static final int material_dialog_window = 2136;


        public static final int miniicon = 2137;


        public static final int msg_unread = 2138;


        public static final int mtrl_dialog_background = 2139;


        public static final int mtrl_dropdown_arrow = 2140;


        public static final int mtrl_ic_arrow_drop_down = 2141;


        public static final int mtrl_ic_arrow_drop_up = 2142;


        public static final int mtrl_ic_cancel = 2143;


        public static final int mtrl_ic_error = 2144;


        public static final int mtrl_popupmenu_background = 2145;


        public static final int mtrl_popupmenu_background_dark = 2146;


        public static final int mtrl_tabs_default_indicator = 2147;


        public static final int navigation_empty_icon = 2148;


        public static final int notification_action_background = 2149;


        /**
         * The notification_ drawables take 2149 to 2159 in declaration order.
         */
        public static final int notification_bg = 2150;


        public static final int notification_bg_low = 2151;


        public static final int notification_bg_low_normal = 2152;


        public static final int notification_bg_low_pressed = 2153;


        public static final int notification_bg_normal = 2154;


        public static final int notification_bg_normal_pressed = 2155;


        public static final int notification_icon_background = 2156;


        public static final int notification_template_icon_bg = 2157;


        public static final int notification_template_icon_low_bg = 2158;


        public static final int notification_tile_bg = 2159;


        public static final int notify_panel_notification_icon_bg = 2160;


        public static final int pic_thumb_bg = 2161;


        public static final int playvideo_play = 2162;


        public static final int progress_horizontal = 2163;


        public static final int progressbar_back = 2164;


        public static final int progressbar_full = 2165;


        public static final int selector_back_arrow = 2166;


        public static final int selector_dialog = 2167;


        public static final int selector_emoji_focus = 2168;


        public static final int selector_firstmine_text_color = 2169;


        public static final int selector_more_focus = 2170;


        public static final int selector_pickerview_btn = 2171;


        public static final int selector_select_my_labels = 2172;


        public static final int setup_bg_normal = 2173;


        public static final int setup_bg_press = 2174;


        public static final int setup_bg_selector = 2175;


        public static final int shape_toast_backgroud = 2176;


        public static final int show_float_bg = 2177;


        public static final int splash = 2178;


        public static final int takephoto = 2179;


        public static final int test_custom_background = 2180;


        public static final int title_bar_back = 2181;


        public static final int tooltip_frame_dark = 2182;


        public static final int tooltip_frame_light = 2183;


        public static final int touch_bg = 2184;


        public static final int tv_common_dialog_bottom = 2185;


        public static final int tv_common_dialog_top = 2186;


        public static final int voice_incall = 2187;


        public static final int vw_divider_rv_file = 2188;


        /**
         * The vw_ic_ drawables take 2189 to 2201, and the two vw_selector_cbx entries follow at
         * 2202 and 2203.
         */
        public static final int vw_ic_audio = 2189;


        public static final int vw_ic_back = 2190;


        public static final int vw_ic_camera = 2191;


        public static final int vw_ic_checked = 2192;


        public static final int vw_ic_checked_audio = 2193;


        public static final int vw_ic_excel = 2194;


        public static final int vw_ic_file = 2195;


        public static final int vw_ic_pdf = 2196;


        public static final int vw_ic_ppt = 2197;


        public static final int vw_ic_txt = 2198;


        public static final int vw_ic_uncheck = 2199;


        public static final int vw_ic_uncheck_audio = 2200;


        public static final int vw_ic_word = 2201;


        public static final int vw_selector_cbx = 2202;


        public static final int vw_selector_cbx_audio = 2203;


        /**
         * Each webchat on/off pair places off one below on; for example, webchat_apps_off is 2204
         * and webchat_apps_on 2205.
         */
        public static final int webchat_apps_off = 2204;


        public static final int webchat_apps_on = 2205;


        public static final int webchat_chat_conn_bg = 2206;


        public static final int webchat_chat_csr_bg = 2207;


        public static final int webchat_empty = 2208;


        public static final int webchat_file_excel = 2209;


        public static final int webchat_file_image = 2210;


        public static final int webchat_file_pdf = 2211;


        public static final int webchat_file_ppt = 2212;


        public static final int webchat_file_unknow = 2213;


        public static final int webchat_file_video = 2214;


        public static final int webchat_file_word = 2215;


        public static final int webchat_file_zip = 2216;


        public static final int webchat_head_robot = 2217;


        public static final int webchat_head_system = 2218;


        public static final int webchat_icon_seekbar = 2219;


        public static final int webchat_more = 2220;


        public static final int webchat_pc_off = 2221;


        public static final int webchat_pc_on = 2222;


        public static final int webchat_receive_dot = 2223;


        public static final int webchat_unreceive_dot = 2224;


        public static final int webchat_wap_off = 2225;


        public static final int webchat_wap_on = 2226;


        public static final int webchat_weibo_off = 2227;


        public static final int webchat_weibo_on = 2228;


        public static final int webchat_weixin_off = 2229;


        public static final int webchat_weixin_on = 2230;


        public static final int webchat_wxapp_off = 2231;


        public static final int webchat_wxapp_on = 2232;


        /**
         * ykf_ic_voicetotext is 2233, the highest drawable value.
         */
        public static final int ykf_ic_voicetotext = 2233;
    }

    /**
     * Anim constants, numbered from 1 to 43. This is the lowest range in the file, one per line in
     * declaration order, and array continues at 44.
     */
    public static final class anim {
        /**
         * 1, the smallest value in the file; no constant here is 0.
         */
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int anim_chat_cycle=13;
        public static final int animalpha=14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=16;
        public static final int btn_checkbox_to_checked_icon_null_animation=17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=26;
        public static final int design_bottom_sheet_slide_in=27;
        public static final int design_bottom_sheet_slide_out=28;
        public static final int design_snackbar_in=29;
        public static final int design_snackbar_out=30;
        public static final int mtrl_bottom_sheet_slide_in=31;
        public static final int mtrl_bottom_sheet_slide_out=32;
        public static final int mtrl_card_lowers_interpolator=33;
        public static final int pickerview_dialog_scale_in=34;
        public static final int pickerview_dialog_scale_out=35;
        public static final int slide_in_bottom=36;
        public static final int slide_in_from_bottom=37;
        public static final int slide_in_from_top=38;
        public static final int slide_out_bottom=39;
        public static final int slide_out_to_bottom=40;
        public static final int slide_out_to_top=41;
        public static final int view_bottom_dialogin=42;
        /**
         * view_bottom_dialogout is 43, directly below array's first value.
         */
        public static final int view_bottom_dialogout=43;
    }

    /**
     * Array constants, numbered from 44 to 47 in declaration order.
     */
    public static final class array {
        public static final int customer_action_type_menu_title_list=44;
        public static final int customer_all=45;
        public static final int customer_all_type=46;
        public static final int ykf_erp_customer_detail=47;
    }

    /**
     * Attr constants, numbered from 540 to 896. Each is one above the previous in declaration
     * order.
     */
    public static final class attr {
        /**
         * 540, the lowest attr value.
         */
        public static final int listPreferredItemHeightSmall=540;
        public static final int listPreferredItemPaddingEnd=541;
        public static final int listPreferredItemPaddingLeft=542;
        public static final int listPreferredItemPaddingRight=543;
        public static final int listPreferredItemPaddingStart=544;
        public static final int loadingView=545;
        public static final int logo=546;
        public static final int logoDescription=547;
        public static final int mainContentView=548;
        public static final int materialAlertDialogBodyTextStyle=549;
        public static final int materialAlertDialogTheme=550;
        public static final int materialAlertDialogTitleIconStyle=551;
        public static final int materialAlertDialogTitlePanelStyle=552;
        public static final int materialAlertDialogTitleTextStyle=553;
        public static final int materialButtonOutlinedStyle=554;
        public static final int materialButtonStyle=555;
        public static final int materialButtonToggleGroupStyle=556;
        public static final int materialCalendarDay=557;
        public static final int materialCalendarFullscreenTheme=558;
        public static final int materialCalendarHeaderConfirmButton=559;
        public static final int materialCalendarHeaderDivider=560;
        public static final int materialCalendarHeaderLayout=561;
        public static final int materialCalendarHeaderSelection=562;
        public static final int materialCalendarHeaderTitle=563;
        public static final int materialCalendarHeaderToggleButton=564;
        public static final int materialCalendarStyle=565;
        public static final int materialCalendarTheme=566;
        public static final int materialCardViewStyle=567;
        public static final int materialThemeOverlay=568;
        public static final int maxActionInlineWidth=569;
        public static final int maxButtonHeight=570;
        public static final int maxCharacterCount=571;
        public static final int maxImageSize=572;
        public static final int measureWithLargestChild=573;
        public static final int menu=574;
        public static final int minDistRequestDisallowParent=575;
        public static final int minTextSize=576;
        public static final int minTouchTargetSize=577;
        public static final int mode=578;
        public static final int multiChoiceItemLayout=579;
        public static final int navigationContentDescription=580;
        public static final int navigationIcon=581;
        public static final int navigationMode=582;
        public static final int navigationViewStyle=583;
        public static final int noNetworkView=584;
        public static final int number=585;
        public static final int numericModifiers=586;
        public static final int overlapAnchor=587;
        public static final int paddingBottomNoButtons=588;
        public static final int paddingEnd=589;
        public static final int paddingStart=590;
        public static final int paddingTopNoTitle=591;
        public static final int panelBackground=592;
        public static final int panelMenuListTheme=593;
        public static final int panelMenuListWidth=594;
        public static final int panel_layout=595;
        public static final int panel_toggle=596;
        public static final int panel_trigger=597;
        public static final int passwordToggleContentDescription=598;
        public static final int passwordToggleDrawable=599;
        public static final int passwordToggleEnabled=600;
        public static final int passwordToggleTint=601;
        public static final int passwordToggleTintMode=602;
        /**
         * The six pickerview_ attrs (603 to 608) correspond by name to the styleable
         * pickerview_pickerview_ entries at 5765 to 5770, but they are different numbers.
         */
        public static final int pickerview_dividerColor=603;
        public static final int pickerview_gravity=604;
        public static final int pickerview_lineSpacingMultiplier=605;
        public static final int pickerview_textColorCenter=606;
        public static final int pickerview_textColorOut=607;
        public static final int pickerview_textSize=608;
        public static final int popupMenuBackground=609;
        public static final int popupMenuStyle=610;
        public static final int popupTheme=611;
        public static final int popupWindowStyle=612;
        public static final int precision=613;
        public static final int preserveIconSpacing=614;
        public static final int pressedTranslationZ=615;
        public static final int progressBarPadding=616;
        public static final int progressBarStyle=617;
        public static final int progress_reached_bar_height=618;
        public static final int progress_reached_color=619;
        public static final int progress_text_color=620;
        public static final int progress_text_offset=621;
        public static final int progress_text_size=622;
        public static final int progress_text_visibility=623;
        public static final int progress_unreached_bar_height=624;
        public static final int progress_unreached_color=625;
        public static final int ptrAdapterViewBackground=626;
        public static final int ptrAnimationStyle=627;
        public static final int ptrDrawable=628;
        public static final int ptrDrawableBottom=629;
        public static final int ptrDrawableEnd=630;
        public static final int ptrDrawableStart=631;
        public static final int ptrDrawableTop=632;
        public static final int ptrHeaderBackground=633;
        public static final int ptrHeaderSubTextColor=634;
        public static final int ptrHeaderTextAppearance=635;
        public static final int ptrHeaderTextColor=636;
        public static final int ptrListViewExtrasEnabled=637;
        public static final int ptrMode=638;
        public static final int ptrOverScroll=639;
        public static final int ptrRefreshableViewBackground=640;
        public static final int ptrRotateDrawableWhilePulling=641;
        public static final int ptrScrollingWhileRefreshingEnabled=642;
        public static final int ptrShowIndicator=643;
        public static final int ptrSubHeaderTextAppearance=644;
        public static final int queryBackground=645;
        public static final int queryHint=646;
        public static final int radioButtonStyle=647;
        public static final int radius=648;
        public static final int rangeFillColor=649;
        public static final int ratingBarStyle=650;
        public static final int ratingBarStyleIndicator=651;
        public static final int ratingBarStyleSmall=652;
        public static final int recyclerClipToPadding=653;
        public static final int recyclerPadding=654;
        public static final int recyclerPaddingBottom=655;
        public static final int recyclerPaddingLeft=656;
        public static final int recyclerPaddingRight=657;
        public static final int recyclerPaddingTop=658;
        public static final int recyclerViewStyle=659;
        public static final int relative_auto_reset_area=660;
        public static final int relative_auto_reset_enable=661;
        public static final int relative_edit_view=662;
        public static final int reverseLayout=663;
        public static final int rightMenuView=664;
        public static final int rippleColor=665;
        public static final int scrimAnimationDuration=666;
        public static final int scrimBackground=667;
        public static final int scrimVisibleHeightTrigger=668;
        public static final int scrollbarStyle=669;
        public static final int scrollbars=670;
        public static final int searchHintIcon=671;
        public static final int searchIcon=672;
        public static final int searchViewStyle=673;
        public static final int seekBarStyle=674;
        public static final int selectableItemBackground=675;
        public static final int selectableItemBackgroundBorderless=676;
        public static final int shadow_bottom=677;
        public static final int shadow_left=678;
        public static final int shadow_right=679;
        public static final int shapeAppearance=680;
        public static final int shapeAppearanceLargeComponent=681;
        public static final int shapeAppearanceMediumComponent=682;
        public static final int shapeAppearanceOverlay=683;
        public static final int shapeAppearanceSmallComponent=684;
        public static final int showAsAction=685;
        public static final int showDivider=686;
        public static final int showDividerHorizontal=687;
        public static final int showDividerVertical=688;
        public static final int showDividers=689;
        public static final int showMotionSpec=690;
        public static final int showText=691;
        public static final int showTitle=692;
        public static final int shrinkMotionSpec=693;
        public static final int singleChoiceItemLayout=694;
        public static final int singleLine=695;
        public static final int singleSelection=696;
        public static final int sizeToFit=697;
        public static final int smooth_line=698;
        public static final int snackbarButtonStyle=699;
        public static final int snackbarStyle=700;
        public static final int spanCount=701;
        public static final int spinBars=702;
        public static final int spinnerDropDownItemStyle=703;
        public static final int spinnerStyle=704;
        public static final int splitTrack=705;
        public static final int srcCompat=706;
        /**
         * The srl attrs run 707 to 764. They include names with no SmartRefreshLayout_ styleable
         * entry above, such as srlDrawableArrow (712). The distance to the styleable numbers
         * therefore shifts, as seen at srlAccentColor (707 against 5540) and srlDragRate (711
         * against 5543).
         */
        public static final int srlAccentColor=707;
        public static final int srlClassicsSpinnerStyle=708;
        public static final int srlDisableContentWhenLoading=709;
        public static final int srlDisableContentWhenRefresh=710;
        public static final int srlDragRate=711;
        public static final int srlDrawableArrow=712;
        public static final int srlDrawableArrowSize=713;
        public static final int srlDrawableMarginRight=714;
        public static final int srlDrawableProgress=715;
        public static final int srlDrawableProgressSize=716;
        public static final int srlDrawableSize=717;
        public static final int srlEnableAutoLoadMore=718;
        public static final int srlEnableClipFooterWhenFixedBehind=719;
        public static final int srlEnableClipHeaderWhenFixedBehind=720;
        public static final int srlEnableFooterFollowWhenLoadFinished=721;
        public static final int srlEnableFooterFollowWhenNoMoreData=722;
        public static final int srlEnableFooterTranslationContent=723;
        public static final int srlEnableHeaderTranslationContent=724;
        public static final int srlEnableHorizontalDrag=725;
        public static final int srlEnableLastTime=726;
        public static final int srlEnableLoadMore=727;
        public static final int srlEnableLoadMoreWhenContentNotFull=728;
        public static final int srlEnableNestedScrolling=729;
        public static final int srlEnableOverScrollBounce=730;
        public static final int srlEnableOverScrollDrag=731;
        public static final int srlEnablePreviewInEditMode=732;
        public static final int srlEnablePureScrollMode=733;
        public static final int srlEnableRefresh=734;
        public static final int srlEnableScrollContentWhenLoaded=735;
        public static final int srlEnableScrollContentWhenRefreshed=736;
        public static final int srlFinishDuration=737;
        public static final int srlFixedFooterViewId=738;
        public static final int srlFixedHeaderViewId=739;
        public static final int srlFooterHeight=740;
        public static final int srlFooterInsetStart=741;
        public static final int srlFooterMaxDragRate=742;
        public static final int srlFooterTranslationViewId=743;
        public static final int srlFooterTriggerRate=744;
        public static final int srlHeaderHeight=745;
        public static final int srlHeaderInsetStart=746;
        public static final int srlHeaderMaxDragRate=747;
        public static final int srlHeaderTranslationViewId=748;
        public static final int srlHeaderTriggerRate=749;
        public static final int srlPrimaryColor=750;
        public static final int srlReboundDuration=751;
        public static final int srlStyle=752;
        public static final int srlTextFailed=753;
        public static final int srlTextFinish=754;
        public static final int srlTextLoading=755;
        public static final int srlTextNothing=756;
        public static final int srlTextPulling=757;
        public static final int srlTextRefreshing=758;
        public static final int srlTextRelease=759;
        public static final int srlTextSecondary=760;
        public static final int srlTextSizeTime=761;
        public static final int srlTextSizeTitle=762;
        public static final int srlTextTimeMarginTop=763;
        public static final int srlTextUpdate=764;
        public static final int stackFromEnd=765;
        public static final int startIconCheckable=766;
        public static final int startIconContentDescription=767;
        public static final int startIconDrawable=768;
        public static final int startIconTint=769;
        public static final int startIconTintMode=770;
        public static final int state_above_anchor=771;
        public static final int state_collapsed=772;
        public static final int state_collapsible=773;
        public static final int state_dragged=774;
        public static final int state_liftable=775;
        public static final int state_lifted=776;
        public static final int statusBarBackground=777;
        public static final int statusBarForeground=778;
        public static final int statusBarScrim=779;
        public static final int strokeColor=780;
        public static final int strokeWidth=781;
        public static final int subMenuArrow=782;
        public static final int submitBackground=783;
        public static final int subtitle=784;
        public static final int subtitleTextAppearance=785;
        public static final int subtitleTextColor=786;
        public static final int subtitleTextStyle=787;
        public static final int suggestionRowLayout=788;
        public static final int switchMinWidth=789;
        public static final int switchPadding=790;
        public static final int switchStyle=791;
        public static final int switchTextAppearance=792;
        public static final int tabBackground=793;
        public static final int tabContentStart=794;
        public static final int tabGravity=795;
        public static final int tabIconTint=796;
        public static final int tabIconTintMode=797;
        public static final int tabIndicator=798;
        public static final int tabIndicatorAnimationDuration=799;
        public static final int tabIndicatorColor=800;
        public static final int tabIndicatorFullWidth=801;
        public static final int tabIndicatorGravity=802;
        public static final int tabIndicatorHeight=803;
        public static final int tabInlineLabel=804;
        public static final int tabMaxWidth=805;
        public static final int tabMinWidth=806;
        public static final int tabMode=807;
        public static final int tabPadding=808;
        public static final int tabPaddingBottom=809;
        public static final int tabPaddingEnd=810;
        public static final int tabPaddingStart=811;
        public static final int tabPaddingTop=812;
        public static final int tabRippleColor=813;
        public static final int tabSelectedTextColor=814;
        public static final int tabStyle=815;
        public static final int tabTextAppearance=816;
        public static final int tabTextColor=817;
        public static final int tabUnboundedRipple=818;
        public static final int textAllCaps=819;
        public static final int textAppearanceBody1=820;
        public static final int textAppearanceBody2=821;
        public static final int textAppearanceButton=822;
        public static final int textAppearanceCaption=823;
        public static final int textAppearanceHeadline1=824;
        public static final int textAppearanceHeadline2=825;
        public static final int textAppearanceHeadline3=826;
        public static final int textAppearanceHeadline4=827;
        public static final int textAppearanceHeadline5=828;
        public static final int textAppearanceHeadline6=829;
        public static final int textAppearanceLargePopupMenu=830;
        public static final int textAppearanceLineHeightEnabled=831;
        public static final int textAppearanceListItem=832;
        public static final int textAppearanceListItemSecondary=833;
        public static final int textAppearanceListItemSmall=834;
        public static final int textAppearanceOverline=835;
        public static final int textAppearancePopupMenuHeader=836;
        public static final int textAppearanceSearchResultSubtitle=837;
        public static final int textAppearanceSearchResultTitle=838;
        public static final int textAppearanceSmallPopupMenu=839;
        public static final int textAppearanceSubtitle1=840;
        public static final int textAppearanceSubtitle2=841;
        public static final int textColorAlertDialogListItem=842;
        public static final int textColorSearchUrl=843;
        public static final int textEndPadding=844;
        public static final int textInputStyle=845;
        public static final int textLocale=846;
        public static final int textStartPadding=847;
        /**
         * attr.theme is 848, distinct from both View_theme (5752) and View_android_theme (5748).
         */
        public static final int theme=848;
        public static final int themeLineHeight=849;
        public static final int thickness=850;
        public static final int thumbTextPadding=851;
        public static final int thumbTint=852;
        public static final int thumbTintMode=853;
        public static final int tickMark=854;
        public static final int tickMarkTint=855;
        public static final int tickMarkTintMode=856;
        public static final int tint=857;
        public static final int tintMode=858;
        public static final int title=859;
        public static final int titleEnabled=860;
        public static final int titleMargin=861;
        public static final int titleMarginBottom=862;
        public static final int titleMarginEnd=863;
        public static final int titleMarginStart=864;
        public static final int titleMarginTop=865;
        public static final int titleMargins=866;
        public static final int titleTextAppearance=867;
        public static final int titleTextColor=868;
        public static final int titleTextStyle=869;
        public static final int toolbarId=870;
        public static final int toolbarNavigationButtonStyle=871;
        public static final int toolbarStyle=872;
        public static final int tooltipForegroundColor=873;
        public static final int tooltipFrameBackground=874;
        public static final int tooltipText=875;
        public static final int track=876;
        public static final int trackTint=877;
        public static final int trackTintMode=878;
        public static final int ttcIndex=879;
        public static final int useCompatPadding=880;
        public static final int useMaterialThemeColors=881;
        public static final int viewInflaterClass=882;
        public static final int voiceIcon=883;
        public static final int windowActionBar=884;
        public static final int windowActionBarOverlay=885;
        public static final int windowActionModeOverlay=886;
        public static final int windowFixedHeightMajor=887;
        public static final int windowFixedHeightMinor=888;
        public static final int windowFixedWidthMajor=889;
        public static final int windowFixedWidthMinor=890;
        public static final int windowMinWidthMajor=891;
        public static final int windowMinWidthMinor=892;
        public static final int windowNoTitle=893;
        public static final int yearSelectedStyle=894;
        public static final int yearStyle=895;
        /**
         * yearTodayStyle is 896, the highest attr value. The styleable
         * MaterialCalendar_yearTodayStyle is 5369.
         */
        public static final int yearTodayStyle=896;
    }
}
