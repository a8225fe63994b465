package com.renrivia.app.cc;

/**
 * Every field here is a static final int set to a literal, so javac copies each value into any
 * class that reads it. After changing a value, recompile every class that uses it, or those
 * classes keep the old number.
 */
public final class R2 {

    /**
     * Style numbers run without gaps from 3932 to 4067, and each value is used once. Being
     * compile-time constants, they can serve as switch case labels. Two fields sharing a value
     * would make such a switch fail to compile, so a new entry needs an unused number.
     */
    public static final class style {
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
        public static final int Base_AlertDialog_AppCompat=3943;
        public static final int Base_AlertDialog_AppCompat_Light=3944;
        public static final int Base_Animation_AppCompat_Dialog=3945;
        public static final int Base_Animation_AppCompat_DropDownUp=3946;
        public static final int Base_Animation_AppCompat_Tooltip=3947;
        public static final int Base_CardView=3948;
        /**
         * The listing is in plain character order, where "Background" sorts before "_". The
         * numbers follow another order, so this field has 3950 while the next has 3949. Look up
         * the number of each field; never work it out from its position.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=3950;
        public static final int Base_DialogWindowTitle_AppCompat=3949;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=3951;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=3952;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=3953;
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
         * These ThemeOverlay entries are listed before Base_Theme_* but numbered after that group.
         * For example, Base_Theme_AppCompat is 4006 and Base_ThemeOverlay_AppCompat is 4039. Code
         * that assumes the listed order is ascending will get the wrong answer.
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
         * The Base_Theme_* group covers 4006 to 4038. Within it, each DialogWhenLarge entry takes
         * the number after its Dialog_* siblings, not the one its listed place would suggest. For
         * example, Base_Theme_AppCompat_DialogWhenLarge is 4012, after Dialog_MinWidth at 4011.
         */
        public static final int Base_Theme_AppCompat=4006;
        public static final int Base_Theme_AppCompat_CompactMenu=4007;
        public static final int Base_Theme_AppCompat_Dialog=4008;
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
         * The V14 overlay entries (4058 to 4060) come right after the V14 theme entries (4049 to
         * 4057) in number, even though they are listed first.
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
         * The V21 overlay takes 4065, after the four V21 theme entries (4061 to 4064). The two V22
         * entries then close the style range at 4066 and 4067.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=4065;
        public static final int Base_V21_Theme_AppCompat=4061;
        public static final int Base_V21_Theme_AppCompat_Dialog=4062;
        public static final int Base_V21_Theme_AppCompat_Light=4063;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=4064;
        public static final int Base_V22_Theme_AppCompat=4066;
        public static final int Base_V22_Theme_AppCompat_Light=4067;
    }

    /**
     * Styleable numbers range from 5590 to 5770. That range is well above the style range, so a
     * style value and a styleable value never match. Within this class each value is used once,
     * and case labels built from these fields need that to hold.
     */
    public static final class styleable {
        /**
         * Numbers within the StateListDrawable group do not follow the listed order. dither is the
         * lowest at 5590 and exitFadeDuration the highest at 5595. Reach a field by its name, not
         * by an offset from the first entry.
         */
        public static final int StateListDrawable_android_constantSize=5593;
        public static final int StateListDrawable_android_dither=5590;
        public static final int StateListDrawable_android_enterFadeDuration=5594;
        public static final int StateListDrawable_android_exitFadeDuration=5595;
        public static final int StateListDrawable_android_variablePadding=5592;
        public static final int StateListDrawable_android_visible=5591;
        /**
         * No field here uses 5596, so the styleable numbers are not dense. Loops that step through
         * a range of values must not assume every number has a field.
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
         * textOn is 5606 and textOff is 5607, the reverse of how they are listed. Swapping them in
         * code that picks a field by its number would exchange the two labels.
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
        public static final int TabItem_android_icon=5621;
        public static final int TabItem_android_layout=5622;
        public static final int TabItem_android_text=5623;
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
         * TextAppearance uses 5649 to 5664. The android_ entries hold 5649 to 5660 in an order of
         * their own, starting with textSize at 5649. The entries without the android_ prefix
         * follow from 5661 (fontFamily). The two fontFamily fields are separate constants with
         * different values.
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
        public static final int TextAppearance_fontFamily=5661;
        public static final int TextAppearance_fontVariationSettings=5662;
        public static final int TextAppearance_textAllCaps=5663;
        public static final int TextAppearance_textLocale=5664;
        /**
         * textColorHint (5665) sits just below hint (5666). From boxBackgroundColor (5667) to
         * startIconTintMode (5714) the numbers rise in listed order, one per field.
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
        public static final int ThemeEnforcement_android_textAppearance=5715;
        public static final int ThemeEnforcement_enforceMaterialTheme=5716;
        public static final int ThemeEnforcement_enforceTextAppearance=5717;
        /**
         * Toolbar takes 5718 to 5747 without gaps, in listed order. A new Toolbar field would have
         * to move every later value, and each class that reads them would then need to be
         * recompiled.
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
         * android_theme (5748) is numbered before android_focusable (5749). The View group then
         * continues in listed order up to theme at 5752.
         */
        public static final int View_android_focusable=5749;
        public static final int View_android_theme=5748;
        public static final int View_paddingEnd=5750;
        public static final int View_paddingStart=5751;
        public static final int View_theme=5752;
        public static final int ViewBackgroundHelper_android_background=5753;
        public static final int ViewBackgroundHelper_backgroundTint=5754;
        public static final int ViewBackgroundHelper_backgroundTintMode=5755;
        public static final int ViewPager2_android_orientation=5756;
        /**
         * The numbers run id 5757, layout 5758, inflatedId 5759, so inflatedId is listed second
         * but numbered last.
         */
        public static final int ViewStubCompat_android_id=5757;
        public static final int ViewStubCompat_android_inflatedId=5759;
        public static final int ViewStubCompat_android_layout=5758;
        /**
         * The lowercase groups come after every capitalised group in both listing and numbering,
         * from 5760 to 5770.
         */
        public static final int circle_view_border_color=5760;
        public static final int circle_view_border_size=5761;
        public static final int circle_view_corner_number=5762;
        public static final int circle_view_image_type=5763;
        public static final int circle_view_smooth_line=5764;
        /**
         * The repeated word in these names is part of each field name and has to be written
         * exactly as it stands. The group ends the styleable range at 5770.
         */
        public static final int pickerview_pickerview_dividerColor=5765;
        public static final int pickerview_pickerview_gravity=5766;
        public static final int pickerview_pickerview_lineSpacingMultiplier=5767;
        public static final int pickerview_pickerview_textColorCenter=5768;
        public static final int pickerview_pickerview_textColorOut=5769;
        public static final int pickerview_pickerview_textSize=5770;

    }
}
