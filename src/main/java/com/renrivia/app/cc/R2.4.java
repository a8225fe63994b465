package com.renrivia.app.cc;

/**
 * Every field is a static final int set from a literal, which makes each one a compile-time
 * constant. Classes that use one get the number copied in when they are compiled. After changing a
 * value here, recompile every user, or they keep the old number.
 */
public final class R2 {
    /**
     * Because these are constants, they can serve as switch case labels and annotation arguments.
     * Each value in this class is distinct; a duplicate would be rejected as a duplicate case
     * label in any switch that names both.
     */
    public static final class style {
        /**
         * Theme_AppCompat holds the lowest value in the class, 4315. The Theme_AppCompat family
         * runs from here to 4335 without a gap.
         */
        public static final int Theme_AppCompat = 4315;
        /**
         * The ThemeOverlay block takes 4425 to 4438, but it sits between Theme_AppCompat (4315)
         * and Theme_AppCompat_CompactMenu (4316). A group's values can therefore fall far from
         * those of its neighbours in the source.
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
        /**
         * The Theme_AppCompat family counts up by one from 4316. Renumbering one entry means
         * checking that the new value does not collide with another field in this class.
         */
        public static final int Theme_AppCompat_CompactMenu = 4316;
        public static final int Theme_AppCompat_DayNight = 4317;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4318;
        public static final int Theme_AppCompat_DayNight_Dialog = 4319;
        /**
         * The values do not follow declaration order. DialogWhenLarge is 4322 but is declared
         * before Dialog_Alert (4320) and Dialog_MinWidth (4321). Look up a style by its name,
         * never by its position in this list.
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
         * Theme_AudioDialog is declared among the Theme_ entries, but its value 4439 comes right
         * after the ThemeOverlay run, which ends at 4438. Its number cannot be inferred from its
         * neighbours in the source.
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
         * Theme_Splash ends the main Theme_ run at 4393. The next value in use, 4425, belongs to
         * the ThemeOverlay block, so 4394 to 4424 are not used by any field here.
         */
        public static final int Theme_Splash = 4393;
        /**
         * The Widget_ entries run from 4440 up to 4617 in declaration order, apart from the few
         * swaps noted below.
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
         * ButtonBar (4457) and ButtonBar_AlertDialog (4458) come after all the Button_ variants
         * (4452 to 4456), although they are declared before them. This is the same pattern as the
         * DialogWhenLarge entries.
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
         * ChipGroup is 4563, above the four Chip_ variants declared after it (4559 to 4562).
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
         * DayTextView is 4577, above Day_Invalid, Day_Selected and Day_Today (4574 to 4576), which
         * are declared after it.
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
        public static final int Widget_Support_CoordinatorLayout = 4617;
        /**
         * The lowercase names come last in both position and value, running from 4618 to 4622
         * after Widget_Support_CoordinatorLayout at 4617. These field names are referenced exactly
         * as spelled, so renaming one breaks every use.
         */
        public static final int commom_line_left_text = 4618;
        public static final int commonDialog = 4619;
        public static final int common_cancel_btn_style = 4620;
        public static final int common_confirm_btn_style = 4621;
        public static final int custom_dialog2 = 4622;
    }
}
