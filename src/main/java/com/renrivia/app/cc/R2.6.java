package com.renrivia.app.cc;

/**
 * Holds int constants grouped by resource type in nested classes. Every field is public static
 * final and set from a literal, so each is a compile-time constant. Java copies such a value into
 * every class that reads it. If a number here changes, callers compiled earlier keep the old value
 * until they are rebuilt too. Being constant expressions, these fields can also be used where Java
 * requires one, such as switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * Named after the Android dimen resource type. Its values run from 1191 to 1468 in steps of
     * one, which gives 278 entries (1468 - 1191 + 1). The two nested classes do not overlap: this
     * one ends at 1468 and drawable starts at 2118. So within this file each number belongs to
     * exactly one field, and 1469 to 2117 are unused here.
     */
    public static final class dimen {

        /**
         * Start of the dimen sequence. Fields are listed in character-code order of their names,
         * and each value is one more than the field above it. Inserting a name anywhere except the
         * end either breaks that pairing of order and value or forces every later value to shift.
         * Every shifted value is a changed constant for the callers that read it.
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
         * The order is by character code, not by number: "dp_10" sorts before "dp_4", which sorts
         * before "dp_40". That is why 1345, 1346 and 1347 are not in numeric order of the
         * suffixes. A new name must be placed by the same string comparison to keep values
         * ascending.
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
         * "fixed_label_active_13" falls between "fixed_label_active" and
         * "fixed_label_active_to_inactive_ratio" because a name that is a prefix sorts first, and
         * '1' sorts before 't'. This gives 1358, 1359, 1360 in that order.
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


        /**
         * Capital letters sort before the underscore, so "fabOffsetEndMode" comes before
         * "fab_bottom_margin" and takes the lower value, 1403 against 1404.
         */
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
         * Last dimen entry, at 1468, the top of its range. A new entry appended after it would
         * take 1469, which is still below the first drawable value and collides with nothing in
         * this file.
         */
        public static final int mtrl_calendar_year_height = 1468;

    }
    /**
     * Named after the Android drawable resource type. Values run from 2118 to 2233, which gives
     * 116 entries (2233 - 2118 + 1). The same rule applies as in dimen: names in character-code
     * order, values rising by one with no gaps and no repeats.
     */
    public static final class drawable {

        /**
         * Start of the drawable sequence at 2118. Its first value is not tied to the last dimen
         * value, since 2118 is well past 1468.
         */
        public static final int kf_ic_launcher = 2118;


        /**
         * The underscore sorts before a lowercase letter, so "kf_icon_chat_emoji_..." comes before
         * "kf_icon_chattype_...". This gives 2119 and 2120 before 2121.
         */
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


        /**
         * For the same reason "progress_horizontal" (2163) comes before "progressbar_back" (2164),
         * even though the latter has the shorter stem.
         */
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
         * Last drawable entry, at 2233, the highest value in the file. Because every field is a
         * compile-time constant, renaming any field here breaks callers at compile time.
         * Renumbering one compiles cleanly, but it leaves earlier-built callers holding the old
         * number.
         */
        public static final int ykf_ic_voicetotext = 2233;

    }
}
