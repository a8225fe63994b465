package com.renrivia.app.cc;

/**
 * Every field here is a static final int with a constant initializer, which makes it a
 * compile-time constant. The compiler copies the number into each class that reads it. Changing a
 * value therefore has no effect on already-compiled users until they are recompiled as well, and
 * until then a stale copy matches a different entry or none. Because these are constants, they can
 * be used as switch case labels and annotation arguments. A non-final field or one assigned at run
 * time could not be used that way. The class and its nested classes are final, so new entries can
 * only be added in this file, not through a subclass.
 */
public final class R2 {
    /**
     * Values run from 1 to 43, one apart, following the alphabetical order of the names. Inserting
     * a name in the middle keeps that order only by shifting every later value. That shift carries
     * on into array, whose first value, 44, comes right after the last one here.
     */
    public static final class anim {
        /**
         * The lowest value in the file is 1 and none of the constants is 0. An int field left at
         * its default of 0 therefore never compares equal to any of these.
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
        public static final int view_bottom_dialogout=43;
    }
    /**
     * These pick up directly after anim, at 44 to 47. If anim gains an entry, 44 would be used
     * twice unless this group moves up by one as well.
     */
    public static final class array {
        public static final int customer_action_type_menu_title_list=44;
        public static final int customer_all=45;
        public static final int customer_all_type=46;
        public static final int ykf_erp_customer_detail=47;
    }
    /**
     * Values here start at 540, not at 48, and then rise one apart through 896, in the
     * alphabetical order of the names. The ranges 1 to 47 and 540 to 896 do not overlap, so across
     * the three nested classes no number belongs to two constants. This is why a single switch
     * that mixes constants from anim, array and attr compiles without a duplicate-label error.
     * Renumbering any group has to keep the ranges apart to keep that property.
     */
    public static final class attr {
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
         * Short names such as theme, title, mode and number stay unambiguous because callers reach
         * them through the nested class, for example attr.title. The same simple name could appear
         * in anim or array without a clash.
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
         * This is the highest value in use. An entry that sorts after this name would take 897 to
         * keep the run unbroken.
         */
        public static final int yearTodayStyle=896;
    }
}
