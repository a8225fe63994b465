package com.renrivia.app.cc;

/**
 * Holds int ids as compile-time constants. Because each field is static final and set from a
 * literal, javac copies the number into every class that reads it. If a value here changes, every
 * class that uses it must be recompiled, or it will keep the old number. The same property lets
 * these fields appear where Java demands a constant expression, such as switch case labels and
 * annotation arguments.
 */
public final class R2 {
    /**
     * The style ids run from 4068 to 4424. No two fields in this class share a value, so each id
     * maps back to exactly one name. Any new or edited entry has to keep that true. A duplicate
     * would make two case labels in the same switch fail to compile.
     */
    public static final class style {
        /**
         * Code must not find an id by its position in this list. The order of the lines and the
         * order of the values disagree in several places below.
         */
        public static final int Base_V23_Theme_AppCompat = 4068;
        public static final int Base_V23_Theme_AppCompat_Light = 4069;
        public static final int Base_V26_Theme_AppCompat = 4070;
        public static final int Base_V26_Theme_AppCompat_Light = 4071;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4072;
        public static final int Base_V28_Theme_AppCompat = 4073;
        public static final int Base_V28_Theme_AppCompat_Light = 4074;
        /**
         * This is the first place where line order and value order part. This field holds 4079 but
         * sits above Base_V7_Theme_AppCompat at 4075. The four Base_V7_Theme_* entries take 4075
         * through 4078, and only then comes this ThemeOverlay entry.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4079;
        public static final int Base_V7_Theme_AppCompat = 4075;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4076;
        public static final int Base_V7_Theme_AppCompat_Light = 4077;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4078;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4080;
        public static final int Base_V7_Widget_AppCompat_EditText = 4081;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4082;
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
         * ButtonBar is listed before the Button_* variants, yet its value of 4100 comes after
         * theirs (4095 to 4099). Anything that walks a range of numbers between two button ids
         * would take in entries from another part of the list.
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
        public static final int BottomDialog = 4152;
        public static final int CardView = 4153;
        public static final int CardView_Dark = 4154;
        public static final int CardView_Light = 4155;
        public static final int DialogAnimation = 4156;
        public static final int EmptyTheme = 4157;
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
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4182;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4183;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4184;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4185;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4186;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4187;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4188;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4189;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4190;
        /**
         * This entry is 4196, while the five Search_DropDown entries under it hold 4191 to 4195.
         * The highest value in this small group is therefore listed first.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4196;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4191;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4192;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4193;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4194;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4195;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4197;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4198;
        /**
         * The ShapeAppearanceOverlay family takes 4204 to 4218, but is listed above the
         * ShapeAppearance_MaterialComponents family at 4199 to 4203. Sorting these lines by name
         * would not sort them by value, and the reverse is also true.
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
        /**
         * This family has the lower numbers despite coming later in the list. For example,
         * ShapeAppearance_MaterialComponents is 4199 and ShapeAppearanceOverlay is 4204.
         */
        public static final int ShapeAppearance_MaterialComponents = 4199;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 4200;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 4201;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 4202;
        public static final int ShapeAppearance_MaterialComponents_Test = 4203;
        public static final int SmartRefreshStyle = 4219;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 4220;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 4221;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 4222;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 4223;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 4224;
        /**
         * The TestStyle and TestTheme entries (4225 to 4230) follow the Test_ entries (4220 to
         * 4224) in both position and value. Here, unlike the groups above, the line order and the
         * number order agree.
         */
        public static final int TestStyleWithLineHeight = 4225;
        public static final int TestStyleWithLineHeightAppearance = 4226;
        public static final int TestStyleWithThemeLineHeightAttribute = 4227;
        public static final int TestStyleWithoutLineHeight = 4228;
        public static final int TestThemeWithLineHeight = 4229;
        public static final int TestThemeWithLineHeightDisabled = 4230;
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
         * The values here are not one unbroken run. This entry is 4394, while the line before it
         * is 4314, a jump of 80. The difference between two ids therefore says nothing about how
         * many lines separate them. An id derived by adding an offset to another constant can land
         * on a number that no field in this class holds.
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
        /**
         * This is the largest value in the class, 4424. A check that treats 4068 to 4424 as "a
         * style id from this class" would also accept the numbers in the gap before 4394. Testing
         * against the named fields avoids that.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 4424;
    }
}
