package com.talrabex.music.car.settings;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int PPESelectorFragment = 2131296266;
        public static final int btn_settings_back = 2131296410;
        public static final int btn_settings_logout = 2131296411;
        public static final int btn_settings_report_abandon = 2131296412;
        public static final int btn_settings_report_confirm = 2131296413;
        public static final int cl_custom_playlist_root = 2131296446;
        public static final int cl_item_settings_function_root = 2131296454;
        public static final int cl_settings_main_fragment_root = 2131296464;
        public static final int deepLink = 2131296516;
        public static final int developmentPage = 2131296525;
        public static final int et_settings_report_desc_input = 2131296561;
        public static final int fl_settings = 2131296597;
        public static final int gl_settings_root_top_center = 2131296621;
        public static final int gl_settings_title_bar_center = 2131296622;
        public static final int iv_app_logo = 2131296686;
        public static final int iv_item_settings_function_enter = 2131296701;
        public static final int iv_item_settings_function_toggle = 2131296702;
        public static final int ll_text = 2131296737;
        public static final int navigation_settings_flow = 2131296832;
        public static final int personal_ppe_list = 2131296868;
        public static final int personal_ppe_list_ll = 2131296869;
        public static final int personal_ppe_title = 2131296870;
        public static final int rv_settings = 2131296980;
        public static final int rv_settings_report_reason_list = 2131296981;
        public static final int settingsAboutFragment = 2131297021;
        public static final int settingsCertificationFragment = 2131297022;
        public static final int settingsConfigFragment = 2131297023;
        public static final int settingsMainFragment = 2131297024;
        public static final int settingsPersonalizeFragment = 2131297025;
        public static final int settingsReportDialogFragment = 2131297026;
        public static final int settingsWebFragment = 2131297027;
        public static final int sv_text = 2131297091;
        public static final int tv_app_desc = 2131297155;
        public static final int tv_app_info_extra = 2131297156;
        public static final int tv_content_1 = 2131297162;
        public static final int tv_content_2 = 2131297163;
        public static final int tv_content_3 = 2131297164;
        public static final int tv_custom_playlist_name = 2131297166;
        public static final int tv_item_settings_function_msg = 2131297187;
        public static final int tv_item_settings_function_title = 2131297188;
        public static final int tv_settings_page_title = 2131297200;
        public static final int tv_settings_report_desc_input_count = 2131297201;
        public static final int tv_settings_report_desc_title = 2131297202;
        public static final int tv_settings_report_dialog_title = 2131297203;
        public static final int tv_settings_report_music_info = 2131297204;
        public static final int tv_settings_report_reason_title = 2131297205;
        public static final int tv_settings_web_title = 2131297206;
        public static final int tv_title_1 = 2131297213;
        public static final int tv_title_2 = 2131297214;
        public static final int tv_title_3 = 2131297215;
        public static final int v_settings_divider = 2131297243;
        public static final int v_settings_report_desc_input = 2131297244;

        private id() {
        }
    }

    public static final class color {
        public static final int settings_app_logo_text_color = 2131100362;

        private color() {
        }
    }

    public static final class drawable {
        public static final int settings_app_logo = 2131231046;
        public static final int settings_bg_function_item_bottom = 2131231047;
        public static final int settings_bg_function_item_bottom_pressed = 2131231048;
        public static final int settings_bg_function_item_bottom_selector = 2131231049;
        public static final int settings_bg_function_item_middle = 2131231050;
        public static final int settings_bg_function_item_middle_pressed = 2131231051;
        public static final int settings_bg_function_item_middle_selector = 2131231052;
        public static final int settings_bg_function_item_single = 2131231053;
        public static final int settings_bg_function_item_single_pressed = 2131231054;
        public static final int settings_bg_function_item_single_selector = 2131231055;
        public static final int settings_bg_function_item_top = 2131231056;
        public static final int settings_bg_function_item_top_pressed = 2131231057;
        public static final int settings_bg_function_item_top_selector = 2131231058;
        public static final int settings_bg_report_btn = 2131231059;
        public static final int settings_bg_report_dialog = 2131231060;
        public static final int settings_bg_report_input = 2131231061;
        public static final int settings_bg_report_item = 2131231062;
        public static final int settings_bg_report_item_selected = 2131231063;
        public static final int settings_bg_report_item_unselected = 2131231064;
        public static final int settings_bg_toggle_off = 2131231065;
        public static final int settings_bg_toggle_on = 2131231066;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int settings_dialog_report = 2131493081;
        public static final int settings_fragment_about = 2131493082;
        public static final int settings_fragment_certification = 2131493083;
        public static final int settings_fragment_config = 2131493084;
        public static final int settings_fragment_dev = 2131493085;
        public static final int settings_fragment_main = 2131493086;
        public static final int settings_fragment_personalize = 2131493087;
        public static final int settings_fragment_ppe_selector = 2131493088;
        public static final int settings_fragment_web = 2131493089;
        public static final int settings_item_app_info = 2131493090;
        public static final int settings_item_app_logo = 2131493091;
        public static final int settings_item_divider = 2131493092;
        public static final int settings_item_function = 2131493093;
        public static final int settings_item_logout = 2131493094;
        public static final int settings_item_report = 2131493095;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int navigation_settings_flow = 2131689485;

        private navigation() {
        }
    }

    public static final class string {
        public static final int settings_accessibility_personalize_state_disable = 2131887854;
        public static final int settings_accessibility_personalize_state_enable = 2131887855;
        public static final int settings_deeplink__about = 2131887856;
        public static final int settings_deeplink__certification = 2131887857;
        public static final int settings_deeplink__config = 2131887858;
        public static final int settings_deeplink__main = 2131887859;
        public static final int settings_deeplink__personalize = 2131887860;
        public static final int settings_deeplink__web = 2131887861;
        public static final int settings_ppe_env_switch = 2131887862;
        public static final int settings_ppe_env_v = 2131887863;
        public static final int settings_restart_app_soon = 2131887864;
        public static final int settings_select_ppe_env = 2131887865;
        public static final int settings_str_app_info = 2131887866;
        public static final int settings_str_app_name_desc = 2131887867;
        public static final int settings_str_clear_cache_successful = 2131887868;
        public static final int settings_str_copy_success = 2131887869;
        public static final int settings_str_copy_to_clipboard = 2131887870;
        public static final int settings_str_dialog_clean_cache_title = 2131887871;
        public static final int settings_str_dialog_close_personalize_msg = 2131887872;
        public static final int settings_str_dialog_close_personalize_title = 2131887873;
        public static final int settings_str_dialog_logout_title = 2131887874;
        public static final int settings_str_dialog_modify_config_by_phone_msg = 2131887875;
        public static final int settings_str_dialog_modify_config_by_phone_title = 2131887876;
        public static final int settings_str_dialog_single_btn_text = 2131887877;
        public static final int settings_str_dialog_unregister_account_msg = 2131887878;
        public static final int settings_str_dialog_unregister_account_title = 2131887879;
        public static final int settings_str_function_title_about = 2131887880;
        public static final int settings_str_function_title_app_file = 2131887881;
        public static final int settings_str_function_title_app_icp_version = 2131887882;
        public static final int settings_str_function_title_blacklist = 2131887883;
        public static final int settings_str_function_title_business_license = 2131887884;
        public static final int settings_str_function_title_certification = 2131887885;
        public static final int settings_str_function_title_clean_cache = 2131887886;
        public static final int settings_str_function_title_config_of_privacy = 2131887887;
        public static final int settings_str_function_title_data_sharing_to_third_party = 2131887888;
        public static final int settings_str_function_title_did = 2131887889;
        public static final int settings_str_function_title_dislike = 2131887890;
        public static final int settings_str_function_title_hide_collected_playlists_and_albums = 2131887891;
        public static final int settings_str_function_title_hide_liked_musics = 2131887892;
        public static final int settings_str_function_title_hide_list_of_followed_and_followers = 2131887893;
        public static final int settings_str_function_title_icp = 2131887894;
        public static final int settings_str_function_title_internet_culture_operation_license = 2131887895;
        public static final int settings_str_function_title_internet_religious_information_services_license = 2131887896;
        public static final int settings_str_function_title_open_source_software_declaration = 2131887897;
        public static final int settings_str_function_title_personal_information_collection = 2131887898;
        public static final int settings_str_function_title_personalized_recommend_of_advertisement = 2131887899;
        public static final int settings_str_function_title_personalized_recommend_of_content = 2131887900;
        public static final int settings_str_function_title_policy_of_privacy = 2131887901;
        public static final int settings_str_function_title_private_account = 2131887902;
        public static final int settings_str_function_title_publication_operation_license = 2131887903;
        public static final int settings_str_function_title_radio_and_tv_program_production_and_business_operation_license = 2131887904;
        public static final int settings_str_function_title_report_music = 2131887905;
        public static final int settings_str_function_title_sync_douyin_video_to_soda_music = 2131887906;
        public static final int settings_str_function_title_uid = 2131887907;
        public static final int settings_str_function_title_unregister_account = 2131887908;
        public static final int settings_str_function_title_user_service_agreement = 2131887909;
        public static final int settings_str_logout = 2131887910;
        public static final int settings_str_page_title_about = 2131887911;
        public static final int settings_str_page_title_certification = 2131887912;
        public static final int settings_str_page_title_config_of_privacy = 2131887913;
        public static final int settings_str_page_title_data_sharing_to_third_party = 2131887914;
        public static final int settings_str_page_title_main = 2131887915;
        public static final int settings_str_page_title_open_source_software_declaration = 2131887916;
        public static final int settings_str_page_title_personal_information_collection = 2131887917;
        public static final int settings_str_page_title_policy_of_privacy = 2131887918;
        public static final int settings_str_page_title_recommend_personalized = 2131887919;
        public static final int settings_str_personalize_content_1 = 2131887920;
        public static final int settings_str_personalize_content_2 = 2131887921;
        public static final int settings_str_personalize_content_3 = 2131887922;
        public static final int settings_str_personalize_setting_failure = 2131887923;
        public static final int settings_str_personalize_state_disable = 2131887924;
        public static final int settings_str_personalize_state_enable = 2131887925;
        public static final int settings_str_personalize_title_1 = 2131887926;
        public static final int settings_str_personalize_title_2 = 2131887927;
        public static final int settings_str_personalize_title_3 = 2131887928;
        public static final int settings_str_report_btn_abandon = 2131887929;
        public static final int settings_str_report_btn_confirm = 2131887930;
        public static final int settings_str_report_desc_title = 2131887931;
        public static final int settings_str_report_dialog_title = 2131887932;
        public static final int settings_str_report_input_count = 2131887933;
        public static final int settings_str_report_input_hint = 2131887934;
        public static final int settings_str_report_reason_title = 2131887935;
        public static final int settings_str_report_result_input_over_limit = 2131887936;
        public static final int settings_str_report_result_no_music_selected = 2131887937;
        public static final int settings_str_report_result_no_reason_selected = 2131887938;
        public static final int settings_str_report_result_success = 2131887939;
        public static final int settings_web_url__app_file = 2131887940;
        public static final int settings_web_url__data_sharing_to_third_party = 2131887941;
        public static final int settings_web_url__license_business_license = 2131887942;
        public static final int settings_web_url__license_icp = 2131887943;
        public static final int settings_web_url__license_internet_culture_operation_license = 2131887944;
        public static final int settings_web_url__license_internet_religious_information_services_license = 2131887945;
        public static final int settings_web_url__license_publication_operation_license = 2131887946;
        public static final int settings_web_url__license_radio_and_tv_program_production_and_business_operation_license = 2131887947;
        public static final int settings_web_url__open_source_software_declaration = 2131887948;
        public static final int settings_web_url__personal_information_collection = 2131887949;

        private string() {
        }
    }

    public static final class style {
        public static final int settings_str_personalize_content = 2131952680;
        public static final int settings_str_personalize_title = 2131952681;

        private style() {
        }
    }

    public static final class dimen {
        public static final int settings_list_top_margin = 2131165914;
        public static final int settings_title_margin_start = 2131165915;

        private dimen() {
        }
    }
}
