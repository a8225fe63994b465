package com.renrivia.app.cc;

/**
 * Every field here is a static final int with a literal initializer, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it. A changed value only
 * takes effect after those classes are recompiled. Being constants, they can also serve as switch
 * case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Each name has the form Group_attribute, and it is read as R2.styleable.Group_attribute.
     * Every value is unique across the class. Within one group the values form a consecutive run;
     * for example, MaterialButton takes 5339 through 5358, twenty values. Fields are declared in
     * name order, not numeric order, so never infer a value from the field above or below it.
     */
    public static final class styleable {
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5261;

        public static final int FloatingActionButton_showMotionSpec = 5262;

        public static final int FloatingActionButton_useCompatPadding = 5263;

        public static final int FontFamilyFont_font = 5278;

        public static final int FontFamilyFont_fontStyle = 5279;

        public static final int FontFamilyFont_fontVariationSettings = 5280;

        public static final int FontFamilyFont_fontWeight = 5281;

        public static final int FontFamilyFont_ttcIndex = 5282;

        /**
         * FontFamily occupies 5267 to 5272, which is numerically below the FontFamilyFont entries
         * declared above it. The two groups share a prefix only by name.
         */
        public static final int FontFamily_fontProviderAuthority = 5267;

        public static final int FontFamily_fontProviderCerts = 5268;

        public static final int FontFamily_fontProviderFetchStrategy = 5269;

        public static final int FontFamily_fontProviderFetchTimeout = 5270;

        public static final int FontFamily_fontProviderPackage = 5271;

        public static final int FontFamily_fontProviderQuery = 5272;

        public static final int FlowLayout_itemSpacing = 5265;

        public static final int FlowLayout_lineSpacing = 5266;

        /**
         * The FontFamilyFont run starts with its android_ entries at 5273 to 5277 and continues
         * with the unprefixed ones at 5278 to 5282. Inside the android_ part the numbers do not
         * follow the names: android_fontWeight is 5274 while android_fontStyle is 5275.
         */
        public static final int FontFamilyFont_android_font = 5273;

        public static final int FontFamilyFont_android_fontStyle = 5275;

        public static final int FontFamilyFont_android_fontVariationSettings = 5277;

        public static final int FontFamilyFont_android_fontWeight = 5274;

        public static final int FontFamilyFont_android_ttcIndex = 5276;

        public static final int ForegroundLinearLayout_android_foreground = 5283;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 5284;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5285;

        public static final int FrameContentContainer_frame_auto_reset_area = 5286;

        public static final int FrameContentContainer_frame_auto_reset_enable = 5287;

        public static final int FrameContentContainer_frame_edit_view = 5288;

        public static final int GradientColorItem_android_color = 5301;

        public static final int GradientColorItem_android_offset = 5302;

        /**
         * GradientColor spans 5289 to 5300, twelve values, in an order unrelated to the names.
         * startColor is 5289 and type is 5291, while centerColor is 5296. GradientColorItem
         * continues directly at 5301 and 5302.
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

        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 5303;

        public static final int HorizontalProgressBarWithNumber_progress_reached_color = 5304;

        public static final int HorizontalProgressBarWithNumber_progress_text_color = 5305;

        public static final int HorizontalProgressBarWithNumber_progress_text_offset = 5306;

        public static final int HorizontalProgressBarWithNumber_progress_text_size = 5307;

        public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 5308;

        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 5309;

        public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 5310;

        public static final int LinearConstraintLayout_android_orientation = 5311;

        public static final int LinearContentContainer_linear_auto_reset_area = 5312;

        public static final int LinearContentContainer_linear_auto_reset_enable = 5313;

        public static final int LinearContentContainer_linear_edit_view = 5314;

        /**
         * The LinearLayoutCompat_Layout entries, 5324 to 5327, are declared first but numerically
         * follow the whole LinearLayoutCompat run of 5315 to 5323. Within them, layout_width is
         * 5325 and layout_height is 5326.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5324;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 5326;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5327;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 5325;

        public static final int LinearLayoutCompat_android_baselineAligned = 5317;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5318;

        public static final int LinearLayoutCompat_android_gravity = 5315;

        public static final int LinearLayoutCompat_android_orientation = 5316;

        public static final int LinearLayoutCompat_android_weightSum = 5319;

        public static final int LinearLayoutCompat_divider = 5320;

        public static final int LinearLayoutCompat_dividerPadding = 5321;

        public static final int LinearLayoutCompat_measureWithLargestChild = 5322;

        public static final int LinearLayoutCompat_showDividers = 5323;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5328;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5329;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5334;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5335;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5336;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5337;

        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5338;

        public static final int MaterialAlertDialog_backgroundInsetBottom = 5330;

        public static final int MaterialAlertDialog_backgroundInsetEnd = 5331;

        public static final int MaterialAlertDialog_backgroundInsetStart = 5332;

        public static final int MaterialAlertDialog_backgroundInsetTop = 5333;

        /**
         * MaterialButtonToggleGroup takes 5359 and 5360, directly after MaterialButton ends at
         * 5358, even though it is declared before that group.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5359;

        public static final int MaterialButtonToggleGroup_singleSelection = 5360;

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

        public static final int MaterialButton_rippleColor = 5354;

        /**
         * The same attribute name carries a different number in each group. shapeAppearanceOverlay
         * is 5261 under FloatingActionButton, 5356 here, 5386 under MaterialCardView and 5394
         * under MaterialShape. A value therefore identifies the group and attribute pair, not the
         * attribute alone.
         */
        public static final int MaterialButton_shapeAppearance = 5355;

        public static final int MaterialButton_shapeAppearanceOverlay = 5356;

        public static final int MaterialButton_strokeColor = 5357;

        public static final int MaterialButton_strokeWidth = 5358;

        /**
         * MaterialCalendarItem, 5370 to 5379, numerically follows MaterialCalendar, 5361 to 5369,
         * despite being declared ahead of it.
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

        public static final int MaterialCalendar_android_windowFullscreen = 5361;

        public static final int MaterialCalendar_dayInvalidStyle = 5362;

        public static final int MaterialCalendar_daySelectedStyle = 5363;

        public static final int MaterialCalendar_dayStyle = 5364;

        public static final int MaterialCalendar_dayTodayStyle = 5365;

        public static final int MaterialCalendar_rangeFillColor = 5366;

        public static final int MaterialCalendar_yearSelectedStyle = 5367;

        public static final int MaterialCalendar_yearStyle = 5368;

        public static final int MaterialCalendar_yearTodayStyle = 5369;

        public static final int MaterialCardView_android_checkable = 5380;

        public static final int MaterialCardView_cardForegroundColor = 5381;

        public static final int MaterialCardView_checkedIcon = 5382;

        public static final int MaterialCardView_checkedIconTint = 5383;

        public static final int MaterialCardView_rippleColor = 5384;

        public static final int MaterialCardView_shapeAppearance = 5385;

        public static final int MaterialCardView_shapeAppearanceOverlay = 5386;

        public static final int MaterialCardView_state_dragged = 5387;

        public static final int MaterialCardView_strokeColor = 5388;

        public static final int MaterialCardView_strokeWidth = 5389;

        public static final int MaterialCheckBox_buttonTint = 5390;

        public static final int MaterialCheckBox_useMaterialThemeColors = 5391;

        public static final int MaterialRadioButton_useMaterialThemeColors = 5392;

        public static final int MaterialShape_shapeAppearance = 5393;

        public static final int MaterialShape_shapeAppearanceOverlay = 5394;

        public static final int MaterialTextAppearance_android_lineHeight = 5395;

        public static final int MaterialTextAppearance_lineHeight = 5396;

        public static final int MaterialTextView_android_lineHeight = 5398;

        public static final int MaterialTextView_android_textAppearance = 5397;

        public static final int MaterialTextView_lineHeight = 5399;

        /**
         * MenuGroup spans 5400 to 5405. Here android_enabled is the lowest value and
         * android_checkableBehavior the highest.
         */
        public static final int MenuGroup_android_checkableBehavior = 5405;

        public static final int MenuGroup_android_enabled = 5400;

        public static final int MenuGroup_android_id = 5401;

        public static final int MenuGroup_android_menuCategory = 5403;

        public static final int MenuGroup_android_orderInCategory = 5404;

        public static final int MenuGroup_android_visible = 5402;

        /**
         * MenuItem spans 5406 to 5428. Its android_ attributes take 5406 to 5418 and the
         * unprefixed ones take 5419 to 5428, so these first declared fields sit at the top of the
         * run.
         */
        public static final int MenuItem_actionLayout = 5419;

        public static final int MenuItem_actionProviderClass = 5420;

        public static final int MenuItem_actionViewClass = 5421;

        public static final int MenuItem_alphabeticModifiers = 5422;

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
         * MenuView spans 5429 to 5437. android_windowAnimationStyle is the lowest, at 5429, even
         * though it is declared last among the android_ entries.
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

        public static final int MultipleStatusView_contentView = 5438;

        public static final int MultipleStatusView_emptyView = 5439;

        public static final int MultipleStatusView_errorView = 5440;

        public static final int MultipleStatusView_loadingView = 5441;

        public static final int MultipleStatusView_noNetworkView = 5442;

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

        public static final int NavigationView_menu = 5463;

        public static final int PanelSwitchLayout_animationSpeed = 5464;

        public static final int PanelView_panel_layout = 5465;

        public static final int PanelView_panel_toggle = 5466;

        public static final int PanelView_panel_trigger = 5467;

        /**
         * PopupWindowBackgroundState_state_above_anchor, at 5471, sits just after the PopupWindow
         * run of 5468 to 5470 declared below it.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5471;

        public static final int PopupWindow_android_popupAnimationStyle = 5469;

        public static final int PopupWindow_android_popupBackground = 5468;

        public static final int PopupWindow_overlapAnchor = 5470;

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

        public static final int RecycleListView_paddingBottomNoButtons = 5491;

        public static final int RecycleListView_paddingTopNoTitle = 5492;

        /**
         * RecyclerView spans 5493 to 5504. android_orientation is 5493 and comes before
         * android_clipToPadding at 5494, although it is declared after it.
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

        public static final int RelativeContentContainer_relative_auto_reset_area = 5505;

        public static final int RelativeContentContainer_relative_auto_reset_enable = 5506;

        public static final int RelativeContentContainer_relative_edit_view = 5507;

        public static final int RoundProgressBarWidthNumber_radius = 5508;

        public static final int ScrimInsetsFrameLayout_insetForeground = 5509;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5510;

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
         * The SmartRefreshLayout_Layout pair, 5575 and 5576, numerically follows all 37
         * SmartRefreshLayout entries from 5538 to 5574.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 5575;

        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 5576;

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
         * SnackbarLayout, 5579 to 5584, comes after Snackbar, 5577 and 5578, in value even though
         * it is declared first.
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
         * Spinner spans 5585 to 5589. android_entries is the lowest and android_dropDownWidth is
         * 5588.
         */
        public static final int Spinner_android_dropDownWidth = 5588;

        public static final int Spinner_android_entries = 5585;

        public static final int Spinner_android_popupBackground = 5586;

        public static final int Spinner_android_prompt = 5587;

        public static final int Spinner_popupTheme = 5589;

        /**
         * At 5596 this is the highest value in the class.
         */
        public static final int StateListDrawableItem_android_drawable = 5596;
    }
}
