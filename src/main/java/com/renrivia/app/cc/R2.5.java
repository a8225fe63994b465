package com.renrivia.app.cc;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. Callers get the number copied into their own class files. Changing a value in this
 * file has no effect on already-compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * The layout numbers run as one unbroken block from 3146 to 3411. That is 3411 - 3146 + 1 =
     * 266 entries, one for each line that follows.
     */
    public static final class layout {
        /**
         * The first layout value, 3146, sits right after the last integer value, 3145. Moving
         * either block would make them overlap unless the other block moved with it.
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
         * This value, 3411, is the top of the layout block. The menu entry takes the next number,
         * 3412, so adding a layout after this line without renumbering would collide with the menu
         * entry.
         */
        public static final int webchat_up_pop = 3411;
    }

    /**
     * The integer block covers 3124 to 3145, which is 22 entries. It is numbered below the layout
     * block even though it is declared after it. Declaration order inside this file never affects
     * the values.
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
     * The string block spans 3811 to 3931, which is 121 entries. It is written in two runs: 3903
     * to 3931 first, then 3811 to 3902. The numbers still follow alphabetical order of the names
     * across the whole block.
     */
    public static final class string {
        /**
         * This run starts at 3903, one past ykf_search_no_customer at 3902 at the bottom of this
         * class. Together the two runs leave no gap and no repeat between 3811 and 3931.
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
        public static final int ykf_yesterday = 3931;
        /**
         * The second run starts at the lowest string value, 3811. Because the first run already
         * uses 3903 to 3931, any new string placed here must not take a number from that range.
         */
        public static final int ykf_sdk_main_otherSkillSet = 3811;
        public static final int ykf_sdk_main_permission = 3812;
        public static final int ykf_sdk_main_pic = 3813;
        public static final int ykf_sdk_main_please_choose = 3814;
        public static final int ykf_sdk_main_please_input = 3815;
        public static final int ykf_sdk_main_present = 3816;
        public static final int ykf_sdk_main_recheck_customer = 3817;
        public static final int ykf_sdk_main_recived_chat = 3818;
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
         * The strtext entries are numbered in name order, not numeric-suffix order. For example,
         * strtext10 is 3847 while strtext3 is 3860. Sorting by the suffix would reassign these
         * numbers.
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
        /**
         * The names ykf_sdk_main_voice and ykf_sdk_main_voice_to_text differ only in case and
         * underscores, yet they are distinct fields with distinct values, 3887 and 3890. Callers
         * must name the exact field they mean.
         */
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
        public static final int ykf_sdk_name = 3899;
        public static final int ykf_sdk_recorder_normal = 3900;
        public static final int ykf_search = 3901;
        public static final int ykf_search_no_customer = 3902;
    }

    /**
     * This class holds a single entry. Its value, 3413, follows the menu value 3412, even though
     * plurals is declared before menu.
     */
    public static final class plurals {
        /**
         * This one identifier, 3413, names a plurals resource. It is not a plain string, so it is
         * kept apart from the string block.
         */
        public static final int mtrl_badge_content_description = 3413;
    }

    /**
     * The menu block has one entry, 3412, sitting between the last layout value, 3411, and the
     * plurals value, 3413. Adding a second menu entry would need a number outside 3124 to 3413, or
     * a renumbering of its neighbours.
     */
    public static final class menu {
        /**
         * This value, 3412, is fixed by its slot between the layout and plurals blocks. Changing
         * it to any number already used above would create a duplicate across classes.
         */
        public static final int vw_menu_audio_pick = 3412;
    }
}
