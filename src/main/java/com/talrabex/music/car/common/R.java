package com.talrabex.music.car.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int arrow_dialog_enter = 2130771980;
        public static final int arrow_dialog_exit = 2130771981;
        public static final int popup_menu_enter = 2130772006;
        public static final int popup_menu_exit = 2130772007;

        private anim() {
        }
    }

    public static final class array {
        public static final int base_ppe_vehicle_list = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 2130968647;
        public static final int bottomLeftRadius = 2130968687;
        public static final int bottomRightRadius = 2130968689;
        public static final int checked = 2130968738;
        public static final int checkedColor = 2130968741;
        public static final int checkedIcon = 2130968742;
        public static final int clipType = 2130968779;
        public static final int isCanMutable = 2130969122;
        public static final int isDayNightSameColor = 2130969123;
        public static final int isFixNightMode = 2130969124;
        public static final int pathData = 2130969429;
        public static final int pathScaleType = 2130969431;
        public static final int preload_ignoreExperiment = 2130969460;
        public static final int preload_lastIndex = 2130969461;
        public static final int preload_recyclerViewId = 2130969462;
        public static final int radius = 2130969477;
        public static final int topLeftRadius = 2130969795;
        public static final int topRightRadius = 2130969796;
        public static final int uncheckedColor = 2130969820;
        public static final int uncheckedIcon = 2130969821;
        public static final int useClipPathToRound = 2130969824;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_base1 = 2131099722;
        public static final int common_base2 = 2131099723;
        public static final int common_dialog_arrow_color = 2131099747;
        public static final int common_dialog_background_color = 2131099748;
        public static final int common_loading_bg_fix = 2131099768;
        public static final int common_svip_bg_color_user_is_not_svip = 2131099776;
        public static final int common_svip_bg_color_user_is_svip = 2131099777;
        public static final int common_svip_text_color_user_is_not_svip = 2131099778;
        public static final int common_svip_text_color_user_is_svip = 2131099779;
        public static final int default_color_base_1 = 2131099791;
        public static final int default_color_base_1_70 = 2131099792;
        public static final int default_color_base_2 = 2131099793;
        public static final int default_color_base_3 = 2131099794;
        public static final int default_color_base_4 = 2131099795;
        public static final int default_color_base_5 = 2131099796;
        public static final int default_color_base_6 = 2131099797;
        public static final int default_color_base_6_70 = 2131099798;
        public static final int default_color_base_7 = 2131099799;
        public static final int default_color_base_8 = 2131099800;
        public static final int default_color_base_9 = 2131099801;

        private color() {
        }
    }

    public static final class dimen {
        public static final int base_view_pressed_alpha = 2131165271;
        public static final int common_center_dialog_height = 2131165276;
        public static final int common_pay_text_height = 2131165282;
        public static final int common_pay_text_width = 2131165283;
        public static final int common_round_radius = 2131165284;
        public static final int common_search_input_bar_height = 2131165285;
        public static final int common_search_input_bar_width = 2131165286;
        public static final int soda_bottom_dialog_height_ratio = 2131165917;
        public static final int soda_bottom_dialog_width_landscape = 2131165918;
        public static final int soda_dialog_no_msg_height = 2131165919;
        public static final int soda_dialog_no_msg_padding_top = 2131165920;
        public static final int soda_dialog_padding_horizontal = 2131165921;
        public static final int soda_dialog_padding_vertical = 2131165922;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_bg_btn_activity_entrance = 2131230840;
        public static final int common_bg_btn_search = 2131230841;
        public static final int common_bg_btn_search_default_bg = 2131230842;
        public static final int common_bg_btn_search_pressed_bg = 2131230843;
        public static final int common_bg_compagin_activity_btn = 2131230844;
        public static final int common_bg_compagin_activity_left_btn = 2131230845;
        public static final int common_bg_list_item_pressed = 2131230846;
        public static final int common_default_artist_avatar = 2131230847;
        public static final int common_default_play_list_cover = 2131230848;
        public static final int common_ic_close = 2131230849;
        public static final int common_ic_search = 2131230850;
        public static final int common_ic_search_port = 2131230851;
        public static final int common_icon_item_like_song = 2131230852;
        public static final int common_icon_item_like_song_red = 2131230853;
        public static final int common_icon_item_next_song = 2131230854;
        public static final int common_play_list_item_svip_bg = 2131230855;
        public static final int common_quality_tag_bg = 2131230856;
        public static final int common_song_cover_backup = 2131230857;
        public static final int common_tab_layout_indicator = 2131230858;
        public static final int dialog_arrow = 2131230866;
        public static final int immersive_upsell_bg_btn = 2131230922;
        public static final int soda_app_logo_background_128 = 2131231067;
        public static final int soda_app_theme_background = 2131231068;
        public static final int soda_base_item_pressed_bg = 2131231069;
        public static final int soda_base_oval_ic_pressed_bg = 2131231070;
        public static final int soda_base_oval_ic_pressed_bg_dynamic = 2131231071;
        public static final int soda_bg_bottom_dialog_window = 2131231072;
        public static final int soda_bg_dialog_btn_1 = 2131231073;
        public static final int soda_bg_dialog_btn_2 = 2131231074;
        public static final int soda_bg_dialog_root = 2131231075;
        public static final int soda_bg_state_loading = 2131231076;
        public static final int soda_ic_back = 2131231077;
        public static final int svip = 2131231088;
        public static final int ui_common_component_bg_top_toast = 2131231093;

        private drawable() {
        }
    }

    public static final class id {
        public static final int arch_common_loading_animation = 2131296359;
        public static final int arch_loading_failed_text = 2131296360;
        public static final int arrow_container = 2131296361;
        public static final int arrow_view = 2131296362;
        public static final int btn_error = 2131296398;
        public static final int center = 2131296429;
        public static final int centerCrop = 2131296430;
        public static final int centerInside = 2131296431;
        public static final int cl_page_state = 2131296455;
        public static final int clipOutPath = 2131296470;
        public static final int clipPath = 2131296471;
        public static final int common_drive_limit_container = 2131296480;
        public static final int common_drive_limit_icon = 2131296481;
        public static final int common_drive_limit_text = 2131296482;
        public static final int container = 2131296487;
        public static final int content_wrapper = 2131296497;
        public static final int dialog_content_container = 2131296527;
        public static final int dialog_root = 2131296528;
        public static final int fitBottomStart = 2131296585;
        public static final int fitCenter = 2131296586;
        public static final int fitEnd = 2131296587;
        public static final int fitStart = 2131296588;
        public static final int fitXY = 2131296590;
        public static final int fl_wave_loading = 2131296598;
        public static final int focusCrop = 2131296601;
        public static final int frameLayout = 2131296604;
        public static final int iv_empty_logo = 2131296693;
        public static final int iv_error_logo = 2131296694;
        public static final int last_click_time = 2131296723;
        public static final int none = 2131296839;
        public static final int pb_loading = 2131296865;
        public static final int psv_mask = 2131296940;
        public static final int tag_is_center_dialog = 2131297097;
        public static final int tv_dialog_btn_1 = 2131297167;
        public static final int tv_dialog_btn_2 = 2131297168;
        public static final int tv_dialog_msg = 2131297169;
        public static final int tv_dialog_title = 2131297170;
        public static final int tv_empty_subtitle = 2131297171;
        public static final int tv_empty_title = 2131297172;
        public static final int tv_error_title = 2131297173;
        public static final int ui_ll_top_toast_container = 2131297222;
        public static final int ui_tv_top_toast = 2131297223;
        public static final int ui_wave_load_more_anim = 2131297224;
        public static final int ui_wave_loading_failed_text = 2131297225;
        public static final int v_loading = 2131297241;
        public static final int window_bg_view = 2131297261;

        private id() {
        }
    }

    public static final class integer {
        public static final int launch_web_text_scale = 2131361814;

        private integer() {
        }
    }

    public static final class layout {
        public static final int common_drive_limit_view = 2131492899;
        public static final int common_fragment_webview = 2131492900;
        public static final int dialog_arrow_container = 2131492917;
        public static final int dialog_common = 2131492918;
        public static final int item_empty = 2131492951;
        public static final int layout_page_state = 2131492957;
        public static final int ui_animation_loading = 2131493114;
        public static final int ui_common_component_top_toast = 2131493115;
        public static final int ui_wave_footer_loading = 2131493116;

        private layout() {
        }
    }

    public static final class raw {
        public static final int wave_load_more_loading = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static final int common_accessibility_back = 2131886266;
        public static final int common_accessibility_cancel_collect = 2131886267;
        public static final int common_accessibility_cancel_favorite = 2131886268;
        public static final int common_accessibility_clear = 2131886269;
        public static final int common_accessibility_close = 2131886270;
        public static final int common_accessibility_collect = 2131886271;
        public static final int common_accessibility_delete = 2131886272;
        public static final int common_accessibility_fast_backward = 2131886273;
        public static final int common_accessibility_fast_forward = 2131886274;
        public static final int common_accessibility_favorite = 2131886275;
        public static final int common_accessibility_fewer_recommendations = 2131886276;
        public static final int common_accessibility_loop_mode = 2131886277;
        public static final int common_accessibility_loop_mode_seq = 2131886278;
        public static final int common_accessibility_loop_mode_shuffle = 2131886279;
        public static final int common_accessibility_loop_mode_single = 2131886280;
        public static final int common_accessibility_next_one = 2131886281;
        public static final int common_accessibility_pause = 2131886282;
        public static final int common_accessibility_play = 2131886283;
        public static final int common_accessibility_playlist = 2131886284;
        public static final int common_accessibility_playlist_num = 2131886285;
        public static final int common_accessibility_previous_one = 2131886286;
        public static final int common_accessibility_search = 2131886287;
        public static final int common_accessibility_settings = 2131886288;
        public static final int common_accessibility_sound_effect = 2131886289;
        public static final int common_accessibility_sound_quality = 2131886290;
        public static final int common_add_to_next_success = 2131886291;
        public static final int common_app_name = 2131886292;
        public static final int common_drive_limit = 2131886293;
        public static final int common_main_search_tips = 2131886294;
        public static final int common_music_need_pay = 2131886295;
        public static final int common_play_failure = 2131886297;
        public static final int common_svip = 2131886299;
        public static final int common_ui_wave_load_more_failed_hint = 2131886300;
        public static final int common_ui_wave_load_no_more_hint = 2131886301;
        public static final int common_watermark = 2131886302;
        public static final int common_web_url__privacy = 2131886303;
        public static final int common_web_url__user_agreement = 2131886304;
        public static final int filings_url = 2131886414;
        public static final int soda_dialog_text_default_btn_1 = 2131887953;
        public static final int soda_dialog_text_default_btn_2 = 2131887954;
        public static final int soda_state_text_default_empty_subtitle = 2131887955;
        public static final int soda_state_text_default_empty_title = 2131887956;
        public static final int soda_state_text_default_error_btn = 2131887957;
        public static final int soda_state_text_default_error_title = 2131887958;

        private string() {
        }
    }

    public static final class style {
        public static final int ArrowDialogAnimStyle = 2131951624;
        public static final int BaseDailySVIPEntranceStyle = 2131951897;
        public static final int CampaignActivityButtonStyle = 2131951898;
        public static final int CampaignActivityCalendarContentTvStyle = 2131951899;
        public static final int CampaignActivityLeftButtonStyle = 2131951900;
        public static final int CampaignActivityViewTitleStyle = 2131951902;
        public static final int DailySVIPEntranceStyle = 2131951906;
        public static final int DialogWindowAnimStyle = 2131951907;
        public static final int SearchEntranceStyle = 2131951960;
        public static final int Theme_App_Starting = 2131952112;
        public static final int Theme_BaseTheme = 2131952135;
        public static final int common_back_view_parent = 2131952664;
        public static final int common_business_tab_layout = 2131952665;
        public static final int common_style_back_view = 2131952666;
        public static final int common_tab_text_appearance = 2131952667;
        public static final int soda_artist_list_dialog = 2131952682;
        public static final int soda_bottom_dialog_anim = 2131952684;
        public static final int soda_center_dialog = 2131952689;
        public static final int soda_center_transparent_dialog = 2131952690;
        public static final int soda_dialog_btn_1 = 2131952691;
        public static final int soda_dialog_btn_2 = 2131952692;
        public static final int soda_dialog_msg = 2131952693;
        public static final int soda_dialog_root = 2131952694;
        public static final int soda_dialog_title = 2131952695;
        public static final int soda_state_empty_logo = 2131952696;
        public static final int soda_state_empty_subtitle = 2131952697;
        public static final int soda_state_empty_title = 2131952698;
        public static final int soda_state_error_btn = 2131952699;
        public static final int soda_state_error_logo = 2131952700;
        public static final int soda_state_error_title = 2131952701;
        public static final int soda_state_loading_bg = 2131952702;
        public static final int soda_state_loading_fg = 2131952703;
        public static final int ui_common_component_toast_text = 2131952724;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AppGradientBackgroundView_isFixNightMode = 0;
        public static final int BackView_isCanMutable = 0;
        public static final int[] CheckIconFontView = {2130968738, 2130968741, 2130968742, 2130969820, 2130969821};
        public static final int CheckIconFontView_checked = 0;
        public static final int CheckIconFontView_checkedColor = 1;
        public static final int CheckIconFontView_checkedIcon = 2;
        public static final int CheckIconFontView_uncheckedColor = 3;
        public static final int CheckIconFontView_uncheckedIcon = 4;
        public static final int ClipPathFrameLayout_clipType = 0;
        public static final int ClipPathFrameLayout_pathData = 1;
        public static final int ClipPathFrameLayout_pathScaleType = 2;
        public static final int[] ClipPathLinearLayout = {2130968779, 2130969429, 2130969431};
        public static final int ClipPathLinearLayout_clipType = 0;
        public static final int ClipPathLinearLayout_pathData = 1;
        public static final int ClipPathLinearLayout_pathScaleType = 2;
        public static final int PageStateView_isDayNightSameColor = 0;
        public static final int RoundAngleFrameLayout_backgroundColor = 0;
        public static final int RoundAngleFrameLayout_bottomLeftRadius = 1;
        public static final int RoundAngleFrameLayout_bottomRightRadius = 2;
        public static final int RoundAngleFrameLayout_radius = 3;
        public static final int RoundAngleFrameLayout_topLeftRadius = 4;
        public static final int RoundAngleFrameLayout_topRightRadius = 5;
        public static final int RoundAngleFrameLayout_useClipPathToRound = 6;
        public static final int SmartPreloadRefreshLayout_preload_ignoreExperiment = 0;
        public static final int SmartPreloadRefreshLayout_preload_lastIndex = 1;
        public static final int SmartPreloadRefreshLayout_preload_recyclerViewId = 2;
        public static final int[] AppGradientBackgroundView = {2130969124};
        public static final int[] BackView = {2130969122};
        public static final int[] ClipPathFrameLayout;
        public static final int[] PageStateView;
        public static final int[] RoundAngleFrameLayout = {2130968647, 2130968687, 2130968689, 2130969477, 2130969795, 2130969796, 2130969824};
        public static final int[] SmartPreloadRefreshLayout = {2130969460, 2130969461, 2130969462};

        static {
            ClipPathFrameLayout = new int[]{2130968779, 2130969429, 2130969431};
            PageStateView = new int[]{2130969123};
        }

        private styleable() {
        }
    }
}
