package com.talrabex.music.common.arch;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int common_arch_tag_original_layout_size = 0x7f0900df;

        public static final int hybrid_center_reload_btn = 0x7f09018d;

        public static final int load_state_error_msg_tv = 0x7f0901e2;

        public static final int load_state_error_view = 0x7f0901e3;

        public static final int load_state_icon_iv = 0x7f0901e4;

        public static final int load_state_loading_view = 0x7f0901e5;

        public static final int playing_tag_click_bound_enhancer = 0x7f09029a;

        public static final int web_view_container = 0x7f0903eb;
    }

    public static final class attr {
        private attr() {
        }

        public static final int bg_circle_color = 0x7f040066;

        public static final int bg_circle_radius = 0x7f040067;

        public static final int loading_color = 0x7f0402b2;

        public static final int loading_duration = 0x7f0402b3;

        public static final int loading_radius = 0x7f0402b4;

        public static final int loading_stroke_width = 0x7f0402b5;

        public static final int loading_sweep_angle = 0x7f0402b6;
    }

    public static final class color {
        private color() {
        }

        public static final int black_60 = 0x7f06002b;

        public static final int black_90 = 0x7f06002c;

        public static final int gray_0 = 0x7f0600c8;

        public static final int gray_100 = 0x7f0600c9;

        public static final int soda_brand = 0x7f0602dc;

        public static final int soda_brand_0 = 0x7f0602dd;

        public static final int soda_brand_20 = 0x7f0602df;

        public static final int soda_color_bg_1 = 0x7f0602e4;

        public static final int soda_color_bg_2 = 0x7f0602e5;

        public static final int soda_color_bg_3 = 0x7f0602e6;

        public static final int soda_color_bg_4 = 0x7f0602e7;

        public static final int soda_color_bg_5 = 0x7f0602e8;

        public static final int soda_color_fill_1 = 0x7f0602e9;

        public static final int soda_color_fill_10 = 0x7f0602ea;

        public static final int soda_color_fill_11 = 0x7f0602eb;

        public static final int soda_color_fill_12 = 0x7f0602ec;

        public static final int soda_color_fill_13 = 0x7f0602ed;

        public static final int soda_color_fill_2 = 0x7f0602ee;

        public static final int soda_color_fill_3 = 0x7f0602ef;

        public static final int soda_color_fill_4 = 0x7f0602f0;

        public static final int soda_color_fill_5 = 0x7f0602f1;

        public static final int soda_color_fill_6 = 0x7f0602f2;

        public static final int soda_color_fill_7 = 0x7f0602f3;

        public static final int soda_color_fill_8 = 0x7f0602f4;

        public static final int soda_color_fill_9 = 0x7f0602f5;

        public static final int soda_color_mask_1 = 0x7f0602f6;

        public static final int soda_color_mask_2 = 0x7f0602f7;

        public static final int soda_color_mask_3 = 0x7f0602f8;

        public static final int soda_color_primary_1 = 0x7f0602f9;

        public static final int soda_color_primary_2 = 0x7f0602fa;

        public static final int soda_color_primary_3 = 0x7f0602fb;

        public static final int soda_color_primary_4 = 0x7f0602fc;

        public static final int soda_color_primary_5 = 0x7f0602fd;

        public static final int soda_color_primary_6 = 0x7f0602fe;

        public static final int soda_color_primary_7 = 0x7f0602ff;

        public static final int soda_color_text_1 = 0x7f060301;

        public static final int soda_color_text_2 = 0x7f060302;

        public static final int soda_color_text_3 = 0x7f060303;

        public static final int soda_color_text_4 = 0x7f060304;

        public static final int soda_color_text_5 = 0x7f060305;

        public static final int soda_color_text_6 = 0x7f060306;

        public static final int soda_color_text_7 = 0x7f060307;

        public static final int soda_color_text_8 = 0x7f060308;

        public static final int transparent = 0x7f060354;

        public static final int white = 0x7f06035b;

        public static final int white_60 = 0x7f06035c;

        public static final int white_90 = 0x7f06035d;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int base_top_title_margin_no_status_bar = 0x7f070056;

        public static final int common_dialog_height = 0x7f07005e;

        public static final int common_dialog_wide_height = 0x7f07005f;

        public static final int common_dialog_wide_width = 0x7f070060;

        public static final int common_dialog_width = 0x7f070061;

        public static final int profile_dialog_bg_radius = 0x7f0702ac;

        public static final int profile_dialog_qrcode_radius = 0x7f0702b9;

        public static final int soda_size_radius_1 = 0x7f0702e3;

        public static final int soda_size_radius_2 = 0x7f0702e4;

        public static final int soda_size_radius_3 = 0x7f0702e5;

        public static final int soda_size_radius_4 = 0x7f0702e6;

        public static final int soda_size_spacing_1 = 0x7f0702e7;

        public static final int soda_size_spacing_10 = 0x7f0702e8;

        public static final int soda_size_spacing_11 = 0x7f0702e9;

        public static final int soda_size_spacing_2 = 0x7f0702ea;

        public static final int soda_size_spacing_3 = 0x7f0702eb;

        public static final int soda_size_spacing_4 = 0x7f0702ec;

        public static final int soda_size_spacing_5 = 0x7f0702ed;

        public static final int soda_size_spacing_6 = 0x7f0702ee;

        public static final int soda_size_spacing_7 = 0x7f0702ef;

        public static final int soda_size_spacing_8 = 0x7f0702f0;

        public static final int soda_size_spacing_9 = 0x7f0702f1;

        public static final int soda_size_text_1 = 0x7f0702f2;

        public static final int soda_size_text_10 = 0x7f0702f3;

        public static final int soda_size_text_11 = 0x7f0702f4;

        public static final int soda_size_text_2 = 0x7f0702f5;

        public static final int soda_size_text_3 = 0x7f0702f6;

        public static final int soda_size_text_4 = 0x7f0702f7;

        public static final int soda_size_text_5 = 0x7f0702f8;

        public static final int soda_size_text_6 = 0x7f0702f9;

        public static final int soda_size_text_7 = 0x7f0702fa;

        public static final int soda_size_text_8 = 0x7f0702fb;

        public static final int soda_size_text_9 = 0x7f0702fc;

        public static final int soda_size_text_pay = 0x7f0702fd;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_common_error_place_holder = 0x7f0800b5;

        public static final int profile_authorizartion_dialog_bg = 0x7f080131;
    }

    public static final class string {
        private string() {
        }

        public static final int action_cancel = 0x7f12001f;

        public static final int action_clear = 0x7f120020;

        public static final int action_close = 0x7f120021;

        public static final int action_confirm = 0x7f120022;

        public static final int action_continue = 0x7f120023;

        public static final int action_create = 0x7f120024;

        public static final int action_done = 0x7f120025;

        public static final int action_download = 0x7f120026;

        public static final int action_got_it = 0x7f120027;

        public static final int action_import = 0x7f120028;

        public static final int action_later = 0x7f120029;

        public static final int action_more = 0x7f12002a;

        public static final int action_not_remind_again = 0x7f12002b;

        public static final int action_ok = 0x7f12002c;

        public static final int action_play_all = 0x7f12002d;

        public static final int action_sequence_play = 0x7f12002e;

        public static final int action_shuffle_play = 0x7f12002f;

        public static final int action_to_modify = 0x7f120030;

        public static final int ad_reward_entrance_anim_future_text = 0x7f120031;

        public static final int ad_reward_entrance_anim_text = 0x7f120032;

        public static final int adaption_class_name = 0x7f120033;

        public static final int adaption_iflytek_package_name = 0x7f120034;

        public static final int add_lyric = 0x7f120036;

        public static final int album_collect = 0x7f120038;

        public static final int album_offline_toast = 0x7f12003a;

        public static final int album_un_collect = 0x7f12003e;

        public static final int all_lyric_contributor_prefix = 0x7f12003f;

        public static final int allow_play_back_with_other_apps = 0x7f120040;

        public static final int app_external_test_app_name = 0x7f120042;

        public static final int app_name = 0x7f120043;

        public static final int arch_batch_delete_track_hint = 0x7f120047;

        public static final int arch_calendar_redeem_free_vip_add_result_fail = 0x7f120048;

        public static final int arch_calendar_redeem_free_vip_add_result_success = 0x7f120049;

        public static final int arch_calendar_redeem_free_vip_button_added = 0x7f12004a;

        public static final int arch_calendar_redeem_free_vip_button_not_added = 0x7f12004b;

        public static final int arch_calendar_redeem_free_vip_denied_tip = 0x7f12004c;

        public static final int arch_calendar_redeem_free_vip_remind_desc = 0x7f12004d;

        public static final int arch_calendar_redeem_free_vip_remind_title = 0x7f12004e;

        public static final int arch_common_err_toast = 0x7f12004f;

        public static final int arch_delete_track = 0x7f120050;

        public static final int arch_delete_track_hint = 0x7f120051;

        public static final int arch_error_bad_response = 0x7f120052;

        public static final int arch_error_can_not_add_playlist = 0x7f120053;

        public static final int arch_error_cert_invalid = 0x7f120054;

        public static final int arch_error_cleartext_not_permitted = 0x7f120055;

        public static final int arch_error_dns_server_error = 0x7f120056;

        public static final int arch_error_empty_queue = 0x7f120057;

        public static final int arch_error_invalid_url = 0x7f120058;

        public static final int arch_error_network_error = 0x7f120059;

        public static final int arch_error_network_is_not_connected = 0x7f12005a;

        public static final int arch_error_network_ssl_failed = 0x7f12005b;

        public static final int arch_error_network_time_out = 0x7f12005c;

        public static final int arch_error_no_data = 0x7f12005d;

        public static final int arch_error_proxy_not_work = 0x7f12005e;

        public static final int arch_error_ugc_clip_download_disabled = 0x7f12005f;

        public static final int arch_error_un_playable = 0x7f120060;

        public static final int arch_error_video_download_disabled = 0x7f120061;

        public static final int arch_listen_video_mix = 0x7f120062;

        public static final int arch_listen_video_mix_episode = 0x7f120063;

        public static final int arch_living = 0x7f120064;

        public static final int arch_load_btn_retry = 0x7f120065;

        public static final int arch_open_immediately = 0x7f120066;

        public static final int arch_open_third_app_error_hint = 0x7f120067;

        public static final int arch_permission_tips_access_fine_location_content = 0x7f120068;

        public static final int arch_permission_tips_access_fine_location_title = 0x7f120069;

        public static final int arch_permission_tips_calendar_content = 0x7f12006a;

        public static final int arch_permission_tips_calendar_title = 0x7f12006b;

        public static final int arch_permission_tips_camera_content = 0x7f12006c;

        public static final int arch_permission_tips_camera_title = 0x7f12006d;

        public static final int arch_permission_tips_mic_content = 0x7f12006e;

        public static final int arch_permission_tips_mic_title = 0x7f12006f;

        public static final int arch_permission_tips_phone_state_content = 0x7f120070;

        public static final int arch_permission_tips_phone_state_title = 0x7f120071;

        public static final int arch_permission_tips_storage_content = 0x7f120072;

        public static final int arch_permission_tips_storage_title = 0x7f120073;

        public static final int arch_playing_audio_quality_change_lossless = 0x7f120074;

        public static final int arch_playing_audio_quality_change_lossless_2 = 0x7f120075;

        public static final int arch_playlist_add_track_already_in_playlist = 0x7f120076;

        public static final int arch_playlist_add_track_fail = 0x7f120077;

        public static final int arch_playlist_add_track_success = 0x7f120078;

        public static final int arch_playlist_add_video_already_in_playlist = 0x7f120079;

        public static final int arch_playlist_add_video_fail = 0x7f12007a;

        public static final int arch_playlist_add_video_success = 0x7f12007b;

        public static final int arch_qr_code_can_not_handle_hint = 0x7f12007c;

        public static final int arch_qr_code_confirm_button = 0x7f12007d;

        public static final int arch_qr_code_need_upgrade_dialog = 0x7f12007e;

        public static final int arch_qr_code_open_third_app_failed = 0x7f12007f;

        public static final int arch_qr_code_unknown_host_hint = 0x7f120080;

        public static final int arch_state_click_close = 0x7f120082;

        public static final int arch_state_click_retry = 0x7f120083;

        public static final int arch_state_clickable_view = 0x7f120084;

        public static final int arch_state_empty = 0x7f120085;

        public static final int arch_state_net_error = 0x7f120086;

        public static final int arch_track_manage_add_to_playlist = 0x7f120087;

        public static final int arch_track_manage_cancel = 0x7f120088;

        public static final int arch_track_manage_confirm = 0x7f120089;

        public static final int arch_track_manage_delete = 0x7f12008a;

        public static final int arch_track_manage_download = 0x7f12008b;

        public static final int arch_track_manage_select_all = 0x7f12008c;

        public static final int arch_track_manage_selected = 0x7f12008d;

        public static final int arch_track_manage_title = 0x7f12008e;

        public static final int arch_track_manage_title_only_download = 0x7f12008f;

        public static final int arch_track_manage_unselect_all = 0x7f120090;

        public static final int arch_track_manager_add_not_select_toast = 0x7f120091;

        public static final int arch_track_manager_delete_not_select_toast = 0x7f120092;

        public static final int arch_track_manager_download_not_select_toast = 0x7f120093;

        public static final int arch_user_recommend_anchor_plus_one = 0x7f120094;

        public static final int arch_vip_exipre_content = 0x7f120095;

        public static final int block_fail_common = 0x7f1200aa;

        public static final int block_fail_count_limit = 0x7f1200ab;

        public static final int block_success = 0x7f1200ac;

        public static final int bluetooth_auto_play_settings = 0x7f1200ad;

        public static final int button_cancel = 0x7f1200b0;

        public static final int button_save = 0x7f1200b1;

        public static final int cancel = 0x7f1200b2;

        public static final int cancel_block_success = 0x7f1200b3;

        public static final int comment_content_is_empty = 0x7f1200b9;

        public static final int common_no_recommendation = 0x7f1200d8;

        public static final int common_server_error = 0x7f1200da;

        public static final int confirm_on = 0x7f1200e1;

        public static final int cover_guide_switch_to_cover = 0x7f1200e2;

        public static final int cover_guide_track_collect = 0x7f1200e3;

        public static final int dialog_login_calendar_expired_subtitle_default = 0x7f1200e6;

        public static final int dialog_login_calendar_expired_title_default = 0x7f1200e7;

        public static final int dialog_login_calendar_subtitle_default = 0x7f1200e8;

        public static final int dialog_login_calendar_title_default = 0x7f1200e9;

        public static final int dialog_msg_play_back_with_other_apps = 0x7f1200ea;

        public static final int digital_album_need_pay = 0x7f1200eb;

        public static final int digital_album_offline_toast = 0x7f1200ec;

        public static final int digital_asset_album_presale = 0x7f1200ed;

        public static final int digital_asset_album_presale_toast = 0x7f1200ee;

        public static final int digital_pay_cancel = 0x7f1200ef;

        public static final int digital_pay_fail = 0x7f1200f0;

        public static final int digital_pay_out_limit = 0x7f1200f1;

        public static final int digital_pay_success = 0x7f1200f2;

        public static final int digital_track_can_play_download_forever_not_purchased = 0x7f1200f3;

        public static final int digital_track_can_play_download_forever_purchased = 0x7f1200f4;

        public static final int download_button_buy_vip = 0x7f1200f5;

        public static final int download_button_only_download_free = 0x7f1200f6;

        public static final int download_copyright_request = 0x7f1200f7;

        public static final int download_dialog_content_delete_all = 0x7f1200f8;

        public static final int download_dialog_title_choose_quality = 0x7f1200f9;

        public static final int download_dialog_title_delete_all = 0x7f1200fa;

        public static final int download_download_sub_title = 0x7f1200fb;

        public static final int download_downloading_action_delete = 0x7f1200fc;

        public static final int download_downloading_action_pause = 0x7f1200fd;

        public static final int download_downloading_action_start = 0x7f1200fe;

        public static final int download_downloading_state_downloading = 0x7f1200ff;

        public static final int download_downloading_state_failed = 0x7f120100;

        public static final int download_downloading_state_pause = 0x7f120101;

        public static final int download_downloading_state_waiting = 0x7f120102;

        public static final int download_fragment_download_title = 0x7f120103;

        public static final int download_fragment_downloading_title = 0x7f120104;

        public static final int download_fragment_pause_title = 0x7f120105;

        public static final int download_has_vip_track = 0x7f120106;

        public static final int download_msg_all_track_downloaded = 0x7f120107;

        public static final int download_msg_download_cancel = 0x7f120108;

        public static final int download_msg_enqueue_success = 0x7f120109;

        public static final int download_msg_for_quota_not_enough = 0x7f12010a;

        public static final int download_no_quota = 0x7f12010b;

        public static final int download_no_quota_only_download_free = 0x7f12010c;

        public static final int download_state_failed_title = 0x7f12010d;

        public static final int download_state_waiting_title = 0x7f12010e;

        public static final int download_task_empty = 0x7f12010f;

        public static final int download_tip_buy_vip_can_download = 0x7f120110;

        public static final int download_title_confirm_download = 0x7f120111;

        public static final int download_vip_download_icon = 0x7f120112;

        public static final int download_vip_track = 0x7f120113;

        public static final int explore_add_black_alert_content_user_artist = 0x7f120116;

        public static final int explore_add_black_alert_content_user_artist_without_recommend = 0x7f120117;

        public static final int explore_artist_menu_block = 0x7f120118;

        public static final int explore_artist_menu_block_tips_content = 0x7f120119;

        public static final int explore_artist_menu_block_tips_content_without_recommend = 0x7f12011a;

        public static final int explore_artist_menu_block_tips_title = 0x7f12011b;

        public static final int explore_artist_menu_feedback_album = 0x7f12011c;

        public static final int explore_artist_menu_feedback_artist = 0x7f12011d;

        public static final int explore_artist_menu_follow = 0x7f12011e;

        public static final int explore_artist_menu_report = 0x7f12011f;

        public static final int explore_artist_menu_report_album = 0x7f120120;

        public static final int explore_artist_menu_share = 0x7f120121;

        public static final int explore_artist_menu_unblock = 0x7f120122;

        public static final int explore_artist_menu_unfollow = 0x7f120123;

        public static final int explore_chart_clickable_return_top = 0x7f120124;

        public static final int explore_chart_play_all = 0x7f120125;

        public static final int explore_chart_return_top = 0x7f120126;

        public static final int explore_header_title = 0x7f120127;

        public static final int explore_playlist_add_to_playlist_success = 0x7f120128;

        public static final int explore_playlist_add_track_already_in_playlist = 0x7f120129;

        public static final int explore_playlist_content_include_sensitive_word = 0x7f12012a;

        public static final int explore_playlist_create_up_to_limit = 0x7f12012b;

        public static final int explore_playlist_include_sensitive_word = 0x7f12012c;

        public static final int explore_playlist_menu_add_track = 0x7f12012d;

        public static final int explore_playlist_menu_batch_manage_track = 0x7f12012e;

        public static final int explore_playlist_menu_delete_playlist = 0x7f12012f;

        public static final int explore_playlist_menu_download_album = 0x7f120130;

        public static final int explore_playlist_menu_download_playlist = 0x7f120131;

        public static final int explore_playlist_menu_edit_info = 0x7f120132;

        public static final int explore_playlist_menu_report_playlist = 0x7f120133;

        public static final int explore_playlist_menu_set_private = 0x7f120134;

        public static final int explore_playlist_menu_set_public = 0x7f120135;

        public static final int explore_playlist_mix_place_holder_hint = 0x7f120136;

        public static final int explore_search_find_excellent_music = 0x7f120137;

        public static final int explore_state_not_found = 0x7f120138;

        public static final int explore_track_list_empty = 0x7f120139;

        public static final int explore_track_menu_add_to_playlist = 0x7f12013a;

        public static final int explore_track_menu_add_to_queue = 0x7f12013b;

        public static final int explore_track_menu_delete = 0x7f12013c;

        public static final int explore_track_menu_download = 0x7f12013d;

        public static final int explore_track_menu_like = 0x7f12013e;

        public static final int explore_track_menu_share = 0x7f12013f;

        public static final int explore_track_menu_view_album = 0x7f120140;

        public static final int explore_track_menu_view_artist = 0x7f120141;

        public static final int explore_track_menu_view_video_author = 0x7f120142;

        public static final int explore_user_artist_black_tips_title = 0x7f120143;

        public static final int floating_lyrics_close_from_desktop_toast = 0x7f12014f;

        public static final int floating_lyrics_close_toast = 0x7f120150;

        public static final int floating_lyrics_lock_toast = 0x7f120151;

        public static final int floating_lyrics_need_permission_toast = 0x7f120152;

        public static final int floating_lyrics_open_toast = 0x7f120153;

        public static final int floating_lyrics_switch = 0x7f120154;

        public static final int floating_lyrics_unlock_toast = 0x7f120155;

        public static final int follow_requesting_toast = 0x7f120156;

        public static final int free_mobile_data_error_tips = 0x7f120158;

        public static final int free_mobile_data_normal_tips = 0x7f120159;

        public static final int free_mobile_data_tips_telecom = 0x7f12015a;

        public static final int free_mobile_data_warn_tips = 0x7f12015b;

        public static final int gender_click_set = 0x7f12015c;

        public static final int gender_female = 0x7f12015d;

        public static final int gender_male = 0x7f12015e;

        public static final int gender_not_show = 0x7f12015f;

        public static final int help_and_settings_fragment_title = 0x7f120160;

        public static final int load_hint_developing = 0x7f120466;

        public static final int load_hint_download_developing = 0x7f120467;

        public static final int load_hint_empty = 0x7f120468;

        public static final int load_hint_no_network = 0x7f120469;

        public static final int load_hint_server_error = 0x7f12046a;

        public static final int load_hint_share_developing = 0x7f12046b;

        public static final int load_hint_share_track_id_clipped = 0x7f12046c;

        public static final int login_edit_nickname_title = 0x7f12046d;

        public static final int login_edit_save = 0x7f12046e;

        public static final int login_edit_select_picture = 0x7f12046f;

        public static final int login_edit_skip = 0x7f120470;

        public static final int login_edit_take_photo = 0x7f120471;

        public static final int login_edit_title = 0x7f120472;

        public static final int login_title_mobile_protocol = 0x7f120473;

        public static final int login_title_nuicom_protocol = 0x7f120474;

        public static final int login_title_telecom_protocol = 0x7f120475;

        public static final int login_toast_avatar_upload_failed = 0x7f120476;

        public static final int login_toast_save_failed = 0x7f120477;

        public static final int login_toast_save_success = 0x7f120478;

        public static final int lyric_blue_tooth_lyric_settings = 0x7f1204f2;

        public static final int lyric_composers = 0x7f1204f3;

        public static final int lyric_contributor_prefix = 0x7f1204f4;

        public static final int lyric_empty_string = 0x7f1204f5;

        public static final int lyric_lyricists = 0x7f1204f6;

        public static final int me_download_all_pause = 0x7f120524;

        public static final int me_download_empty = 0x7f120525;

        public static final int me_download_failed = 0x7f120526;

        public static final int me_download_has_downloading = 0x7f120527;

        public static final int me_download_manage_empty = 0x7f120528;

        public static final int me_download_manager_delete_all = 0x7f120529;

        public static final int me_download_pause_or_failed = 0x7f12052a;

        public static final int me_download_track_need_preview = 0x7f12052b;

        public static final int me_follow_button_follow = 0x7f12052c;

        public static final int me_follow_button_follow_back = 0x7f12052d;

        public static final int me_follow_button_follow_each = 0x7f12052e;

        public static final int me_follow_button_follow_requesting = 0x7f12052f;

        public static final int me_follow_button_followed = 0x7f120530;

        public static final int me_follow_cancel_block_dialog_msg = 0x7f120531;

        public static final int me_follow_cancel_block_dialog_title = 0x7f120532;

        public static final int me_follow_confirm_requesting_cancel = 0x7f120533;

        public static final int me_follow_confirm_requesting_sure = 0x7f120534;

        public static final int me_follow_confirm_requesting_tips = 0x7f120535;

        public static final int me_follow_confirm_requesting_title = 0x7f120536;

        public static final int me_follow_failed_with_block_message = 0x7f120537;

        public static final int me_fragment_title_followers = 0x7f120538;

        public static final int me_fragment_title_following = 0x7f120539;

        public static final int me_history_manage_empty = 0x7f12053a;

        public static final int me_login_new_user_profile_nickname_count = 0x7f12053b;

        public static final int me_my_liked_count = 0x7f12053c;

        public static final int me_no_history_hint = 0x7f12053d;

        public static final int me_playlist_manage_empty = 0x7f12053e;

        public static final int me_privacy_close_sync_dy_tips = 0x7f12053f;

        public static final int me_privacy_setting_fragment_title = 0x7f120540;

        public static final int me_privacy_settings_fragment_ad_recommend = 0x7f120541;

        public static final int me_privacy_settings_fragment_personal_info = 0x7f120542;

        public static final int me_privacy_settings_fragment_personal_recommend = 0x7f120543;

        public static final int me_privacy_settings_fragment_title = 0x7f120544;

        public static final int me_setting__confirm_clear_cache_no = 0x7f120545;

        public static final int me_setting_about_help_feedback = 0x7f120546;

        public static final int me_setting_about_product = 0x7f120547;

        public static final int me_setting_about_product_about = 0x7f120548;

        public static final int me_setting_about_product_advance_settings = 0x7f120549;

        public static final int me_setting_about_product_app_permission = 0x7f12054a;

        public static final int me_setting_about_product_community_guideline = 0x7f12054b;

        public static final int me_setting_about_product_membership_center = 0x7f12054c;

        public static final int me_setting_about_product_privacy_policy = 0x7f12054d;

        public static final int me_setting_about_product_third_sdk_list = 0x7f12054e;

        public static final int me_setting_about_product_user_protocol = 0x7f12054f;

        public static final int me_setting_about_use = 0x7f120550;

        public static final int me_setting_about_use_clear_cache = 0x7f120551;

        public static final int me_setting_about_use_feedback = 0x7f120552;

        public static final int me_setting_about_use_free_flow = 0x7f120553;

        public static final int me_setting_about_use_free_flow_title = 0x7f120554;

        public static final int me_setting_about_use_help = 0x7f120555;

        public static final int me_setting_account_and_privacy = 0x7f120556;

        public static final int me_setting_account_system_permission = 0x7f120557;

        public static final int me_setting_already_clear_cache = 0x7f120558;

        public static final int me_setting_audio_effect = 0x7f120559;

        public static final int me_setting_button_close = 0x7f12055a;

        public static final int me_setting_button_login = 0x7f12055b;

        public static final int me_setting_button_login_out = 0x7f12055c;

        public static final int me_setting_button_logout_confirm = 0x7f12055d;

        public static final int me_setting_cache_clear = 0x7f12055e;

        public static final int me_setting_cache_clear_desc = 0x7f12055f;

        public static final int me_setting_clear_cache_success = 0x7f120560;

        public static final int me_setting_confirm_clear_cache = 0x7f120561;

        public static final int me_setting_confirm_clear_cache_yes = 0x7f120562;

        public static final int me_setting_deregister_account = 0x7f120563;

        public static final int me_setting_dialog_title_about_deregister_account = 0x7f120564;

        public static final int me_setting_dy_pay_settings = 0x7f120565;

        public static final int me_setting_fragment_title = 0x7f120566;

        public static final int me_setting_login_and_exit = 0x7f120567;

        public static final int me_setting_lossless_quality_subtitle = 0x7f120568;

        public static final int me_setting_lossless_quality_subtitle_2 = 0x7f120569;

        public static final int me_setting_online_audio_quality = 0x7f12056a;

        public static final int me_setting_online_audio_quality_auto = 0x7f12056b;

        public static final int me_setting_online_audio_quality_excellent = 0x7f12056c;

        public static final int me_setting_online_audio_quality_good = 0x7f12056d;

        public static final int me_setting_online_audio_quality_lossless = 0x7f12056e;

        public static final int me_setting_online_audio_quality_lossless_2 = 0x7f12056f;

        public static final int me_setting_online_audio_quality_recommend = 0x7f120570;

        public static final int me_setting_online_audio_quality_regular = 0x7f120571;

        public static final int me_setting_other = 0x7f120572;

        public static final int me_setting_pay_use = 0x7f120573;

        public static final int me_setting_play_and_download = 0x7f120574;

        public static final int me_setting_privacy_setting = 0x7f120575;

        public static final int me_setting_privacy_teen_mode = 0x7f120576;

        public static final int me_setting_privacy_teen_mode_off = 0x7f120577;

        public static final int me_setting_privacy_teen_mode_on = 0x7f120578;

        public static final int me_setting_profile_manage = 0x7f120579;

        public static final int me_setting_right_action_feedback = 0x7f12057a;

        public static final int me_settings_logout = 0x7f12057b;

        public static final int me_system_permission_calendar_close = 0x7f12057c;

        public static final int me_system_permission_calendar_desc = 0x7f12057d;

        public static final int me_system_permission_calendar_title = 0x7f12057e;

        public static final int me_system_permission_camera_close_tips = 0x7f12057f;

        public static final int me_system_permission_camera_des = 0x7f120580;

        public static final int me_system_permission_camera_title = 0x7f120581;

        public static final int me_system_permission_fragment_desc = 0x7f120582;

        public static final int me_system_permission_fragment_title = 0x7f120583;

        public static final int me_system_permission_get_account_close_tips = 0x7f120584;

        public static final int me_system_permission_get_account_des = 0x7f120585;

        public static final int me_system_permission_get_account_title = 0x7f120586;

        public static final int me_system_permission_locating_close = 0x7f120587;

        public static final int me_system_permission_locating_des = 0x7f120588;

        public static final int me_system_permission_locating_title = 0x7f120589;

        public static final int me_system_permission_off = 0x7f12058a;

        public static final int me_system_permission_off_text = 0x7f12058b;

        public static final int me_system_permission_on = 0x7f12058c;

        public static final int me_system_permission_phone_state_close_tips = 0x7f12058d;

        public static final int me_system_permission_phone_state_des = 0x7f12058e;

        public static final int me_system_permission_phone_state_title = 0x7f12058f;

        public static final int me_system_permission_push_close = 0x7f120590;

        public static final int me_system_permission_push_des = 0x7f120591;

        public static final int me_system_permission_push_title = 0x7f120592;

        public static final int me_system_permission_read_clipboard_close = 0x7f120593;

        public static final int me_system_permission_read_clipboard_desc = 0x7f120594;

        public static final int me_system_permission_read_clipboard_title = 0x7f120595;

        public static final int me_system_permission_storage_close_tips = 0x7f120596;

        public static final int me_system_permission_storage_desc = 0x7f120597;

        public static final int me_system_permission_storage_title = 0x7f120598;

        public static final int me_tab_collect_playlist_title = 0x7f120599;

        public static final int me_tab_create_playlist_title = 0x7f12059a;

        public static final int me_tab_follow_title = 0x7f12059b;

        public static final int me_tab_follow_title_qishui = 0x7f12059c;

        public static final int me_tab_followed = 0x7f12059d;

        public static final int me_tab_follower_title = 0x7f12059e;

        public static final int me_tab_follower_title_qishui = 0x7f12059f;

        public static final int me_tab_import_playlist = 0x7f1205a0;

        public static final int me_tab_import_playlist_has_importing = 0x7f1205a1;

        public static final int me_tab_like_comment_title = 0x7f1205a2;

        public static final int me_tab_liked_title = 0x7f1205a3;

        public static final int me_tab_not_followed = 0x7f1205a4;

        public static final int me_tab_title_artist = 0x7f1205a5;

        public static final int me_tab_title_artist_song = 0x7f1205a6;

        public static final int me_tab_title_download = 0x7f1205a7;

        public static final int me_tab_title_hashtag_feed = 0x7f1205a8;

        public static final int me_tab_title_history = 0x7f1205a9;

        public static final int me_tab_title_library = 0x7f1205aa;

        public static final int me_tab_title_musician = 0x7f1205ab;

        public static final int me_tab_title_musician_v2 = 0x7f1205ac;

        public static final int me_tab_title_my_download = 0x7f1205ad;

        public static final int me_tab_title_my_library = 0x7f1205ae;

        public static final int me_tab_title_my_purchased = 0x7f1205af;

        public static final int me_tab_title_ta_artist = 0x7f1205b0;

        public static final int me_tab_title_ta_hashtag_feed = 0x7f1205b1;

        public static final int me_tab_title_ta_library = 0x7f1205b2;

        public static final int me_user_liked_count = 0x7f1205b3;

        public static final int me_vip_dialog_subtitle_default = 0x7f1205b4;

        public static final int me_vip_dialog_title_default = 0x7f1205b5;

        public static final int me_vip_login_dialog_subtitle_default = 0x7f1205b6;

        public static final int me_vip_login_dialog_title_default = 0x7f1205b7;

        public static final int network_toast_use_mobile_network_on_first = 0x7f1205df;

        public static final int no_network_comment_failed = 0x7f1205e0;

        public static final int no_network_line = 0x7f1205e1;

        public static final int notice_input_too_much = 0x7f1205e2;

        public static final int open_svip = 0x7f1205e3;

        public static final int permission_calendar_default_denied_toast = 0x7f1205ea;

        public static final int permission_calendar_open_settings = 0x7f1205eb;

        public static final int permission_camera_scan_open = 0x7f1205ec;

        public static final int permission_camera_scan_tips = 0x7f1205ed;

        public static final int permission_camera_tips = 0x7f1205ee;

        public static final int permission_im_tips = 0x7f1205ef;

        public static final int permission_im_toast = 0x7f1205f0;

        public static final int permission_location_tips = 0x7f1205f1;

        public static final int permission_settings = 0x7f1205f2;

        public static final int permission_storage_tips = 0x7f1205f3;

        public static final int play_quality_charge_hint = 0x7f1205f4;

        public static final int player_audio_focus_loss_hint = 0x7f1205f5;

        public static final int playing_artists_dialog_collect = 0x7f12060b;

        public static final int playing_artists_dialog_collected = 0x7f12060c;

        public static final int playing_artists_dialog_view_artists = 0x7f12060d;

        public static final int playing_created_by = 0x7f12060f;

        public static final int playing_current_play = 0x7f120610;

        public static final int playing_daily_mix = 0x7f120611;

        public static final int playing_daily_mix_recommend_off = 0x7f120612;

        public static final int playing_dialog_change = 0x7f120613;

        public static final int playing_dialog_close = 0x7f120614;

        public static final int playing_dialog_confirm = 0x7f120615;

        public static final int playing_dialog_confirm_allow_multi_track = 0x7f120616;

        public static final int playing_dialog_download_privilege = 0x7f120617;

        public static final int playing_dialog_lossless_quality = 0x7f120618;

        public static final int playing_dialog_lossless_quality_2 = 0x7f120619;

        public static final int playing_dialog_member_library = 0x7f12061a;

        public static final int playing_dialog_msg_allow_multi_track = 0x7f12061b;

        public static final int playing_dialog_open_immediately = 0x7f12061c;

        public static final int playing_dialog_playing_preview = 0x7f12061d;

        public static final int playing_dialog_vip_guide = 0x7f12061e;

        public static final int playing_dialog_vip_guide_privacy = 0x7f12061f;

        public static final int playing_follow = 0x7f120620;

        public static final int playing_following = 0x7f120621;

        public static final int playing_guide_last_queue = 0x7f120622;

        public static final int playing_guide_slide_change = 0x7f120623;

        public static final int playing_instrumental = 0x7f120625;

        public static final int playing_last_play = 0x7f120627;

        public static final int playing_latest_episode_reached = 0x7f120628;

        public static final int playing_long_lyric_head = 0x7f120629;

        public static final int playing_mark_success = 0x7f12062b;

        public static final int playing_mode_switch_guide_sequence = 0x7f12062c;

        public static final int playing_mode_switch_guide_shuffle = 0x7f12062d;

        public static final int playing_more_add_play_list = 0x7f12062e;

        public static final int playing_more_dialog_add_to_playlist = 0x7f12062f;

        public static final int playing_more_dialog_audio_effect = 0x7f120630;

        public static final int playing_more_dialog_audio_quality = 0x7f120631;

        public static final int playing_more_dialog_create = 0x7f120632;

        public static final int playing_more_dialog_create_playlist = 0x7f120633;

        public static final int playing_more_dialog_dislike = 0x7f120634;

        public static final int playing_more_dialog_dislike_click_hint = 0x7f120635;

        public static final int playing_more_dialog_dislike_track_new_hint = 0x7f120636;

        public static final int playing_more_dialog_dislike_video_error_hint = 0x7f120637;

        public static final int playing_more_dialog_dislike_video_new_hint = 0x7f120638;

        public static final int playing_more_dialog_download = 0x7f120639;

        public static final int playing_more_dialog_floating_lyrics = 0x7f12063a;

        public static final int playing_more_dialog_hide = 0x7f12063b;

        public static final int playing_more_dialog_list_loop = 0x7f12063c;

        public static final int playing_more_dialog_listen_related = 0x7f12063d;

        public static final int playing_more_dialog_mv_feedback = 0x7f12063e;

        public static final int playing_more_dialog_play_speed = 0x7f12063f;

        public static final int playing_more_dialog_report = 0x7f120640;

        public static final int playing_more_dialog_shuffle_loop = 0x7f120641;

        public static final int playing_more_dialog_single_loop = 0x7f120642;

        public static final int playing_more_dialog_time_off = 0x7f120643;

        public static final int playing_more_dialog_track_dislike_error_hint = 0x7f120644;

        public static final int playing_more_dialog_track_feedback = 0x7f120645;

        public static final int playing_more_dialog_video_dislike_error_hint = 0x7f120646;

        public static final int playing_more_dialog_video_feedback = 0x7f120647;

        public static final int playing_more_dialog_view_album = 0x7f120648;

        public static final int playing_more_dialog_view_artist = 0x7f120649;

        public static final int playing_more_dialog_view_author = 0x7f12064a;

        public static final int playing_new_user_prefer_entrance_title_default = 0x7f12064b;

        public static final int playing_no_lyrics = 0x7f12064c;

        public static final int playing_no_more_recommendation = 0x7f12064d;

        public static final int playing_now_playing = 0x7f12064e;

        public static final int playing_now_playing_queue = 0x7f12064f;

        public static final int playing_play_from = 0x7f120650;

        public static final int playing_playable_check_cannot_play = 0x7f120651;

        public static final int playing_playable_check_cannot_play_live = 0x7f120652;

        public static final int playing_playable_check_cannot_play_video = 0x7f120653;

        public static final int playing_prefer_entrance_title_default = 0x7f120654;

        public static final int playing_queue = 0x7f120657;

        public static final int playing_queue_dialog_delete = 0x7f120658;

        public static final int playing_queue_dialog_play_queue_load_hint = 0x7f120659;

        public static final int playing_queue_dialog_play_queue_load_hint_recommend_off = 0x7f12065a;

        public static final int playing_queue_dialog_will_play = 0x7f12065b;

        public static final int playing_recent_play = 0x7f12065f;

        public static final int playing_recent_play_tabswitch = 0x7f120660;

        public static final int playing_return_play = 0x7f120662;

        public static final int playing_reward_btn_get_free_day = 0x7f120663;

        public static final int playing_reward_btn_get_free_day_new = 0x7f120664;

        public static final int playing_reward_btn_has_free_day = 0x7f120665;

        public static final int playing_reward_btn_has_free_day_new = 0x7f120666;

        public static final int playing_reward_btn_hint = 0x7f120667;

        public static final int playing_reward_buy_vip = 0x7f120668;

        public static final int playing_reward_cold_dialog_content_new = 0x7f120669;

        public static final int playing_reward_cold_dialog_sub_title = 0x7f12066a;

        public static final int playing_reward_cold_dialog_sub_title_new = 0x7f12066b;

        public static final int playing_reward_cold_dialog_title = 0x7f12066c;

        public static final int playing_reward_cold_dialog_title_new = 0x7f12066d;

        public static final int playing_reward_cold_dialog_video_btn_new = 0x7f12066e;

        public static final int playing_reward_dialog_advance_time_sub_title_new = 0x7f12066f;

        public static final int playing_reward_dialog_after_ad_title = 0x7f120670;

        public static final int playing_reward_dialog_finish_sub_title = 0x7f120671;

        public static final int playing_reward_dialog_finish_title = 0x7f120672;

        public static final int playing_reward_dialog_finish_title_new = 0x7f120673;

        public static final int playing_reward_dialog_hint = 0x7f120674;

        public static final int playing_reward_dialog_sub_title = 0x7f120675;

        public static final int playing_reward_dialog_sub_title_new = 0x7f120676;

        public static final int playing_reward_dialog_task_sub_title_new = 0x7f120677;

        public static final int playing_reward_dialog_task_title_new = 0x7f120678;

        public static final int playing_reward_dialog_time_new = 0x7f120679;

        public static final int playing_reward_dialog_time_sub_title_new = 0x7f12067a;

        public static final int playing_reward_dialog_title = 0x7f12067b;

        public static final int playing_reward_dialog_title_new = 0x7f12067c;

        public static final int playing_reward_dialog_unfinished_title_new = 0x7f12067d;

        public static final int playing_reward_expired_dialog_time_title = 0x7f12067e;

        public static final int playing_reward_expired_dialog_title = 0x7f12067f;

        public static final int playing_reward_free_all_day = 0x7f120680;

        public static final int playing_reward_get_fail = 0x7f120681;

        public static final int playing_reward_get_more = 0x7f120682;

        public static final int playing_reward_get_more_immediate = 0x7f120683;

        public static final int playing_reward_loading_complete = 0x7f120684;

        public static final int playing_reward_loading_min = 0x7f120685;

        public static final int playing_reward_process_unfinish = 0x7f120686;

        public static final int playing_reward_reward_get = 0x7f120687;

        public static final int playing_reward_rules = 0x7f120688;

        public static final int playing_reward_rules_content = 0x7f120689;

        public static final int playing_reward_rules_new = 0x7f12068a;

        public static final int playing_reward_rules_title = 0x7f12068b;

        public static final int playing_reward_task_bottom_text = 0x7f12068c;

        public static final int playing_reward_task_bottom_text_default = 0x7f12068d;

        public static final int playing_reward_task_center_text = 0x7f12068e;

        public static final int playing_reward_task_finished_text = 0x7f12068f;

        public static final int playing_reward_task_task_finished_text = 0x7f120690;

        public static final int playing_reward_task_top_text = 0x7f120691;

        public static final int playing_reward_task_top_text_default = 0x7f120692;

        public static final int playing_reward_tasks_btn_hint = 0x7f120693;

        public static final int playing_reward_time_get_more = 0x7f120694;

        public static final int playing_reward_time_out = 0x7f120695;

        public static final int playing_reward_time_out_soon = 0x7f120696;

        public static final int playing_reward_time_vip_free = 0x7f120697;

        public static final int playing_reward_time_vip_get = 0x7f120698;

        public static final int playing_reward_times = 0x7f120699;

        public static final int playing_reward_unfinish = 0x7f12069a;

        public static final int playing_reward_vip_guide_btn = 0x7f12069b;

        public static final int playing_reward_vip_guide_sub_title = 0x7f12069c;

        public static final int playing_reward_vip_guide_title = 0x7f12069d;

        public static final int playing_slide_guide_track_default_text = 0x7f1206a6;

        public static final int playing_slide_guide_video_default_text = 0x7f1206a7;

        public static final int playing_switch_to_list = 0x7f1206a9;

        public static final int playing_switch_to_shuffle = 0x7f1206aa;

        public static final int playing_switch_to_single_loop = 0x7f1206ab;

        public static final int playing_track_anchor_link_need_update = 0x7f1206ae;

        public static final int playing_vip_guide = 0x7f1206b6;

        public static final int playing_vip_guide_free = 0x7f1206b7;

        public static final int playlist_collect = 0x7f1206b8;

        public static final int playlist_un_collect = 0x7f1206b9;

        public static final int reward_ad_loading_title = 0x7f1206be;

        public static final int richtext_emoji_keyboard_default_group_name = 0x7f1206bf;

        public static final int richtext_emoji_keyboard_latest_group_name = 0x7f1206c0;

        public static final int search_album_digital_on_sale = 0x7f1206c1;

        public static final int search_close = 0x7f1206c2;

        public static final int search_dialog_cancel = 0x7f1206c3;

        public static final int search_dialog_confirm = 0x7f1206c4;

        public static final int search_dialog_remove_all_history = 0x7f1206c5;

        public static final int search_empty_query = 0x7f1206c6;

        public static final int search_hint = 0x7f1206c7;

        public static final int search_history = 0x7f1206c8;

        public static final int search_new_hint = 0x7f1206cb;

        public static final int search_queue_name = 0x7f1206cc;

        public static final int search_queue_name_mv = 0x7f1206cd;

        public static final int search_queue_name_recommend_off = 0x7f1206ce;

        public static final int search_result_album = 0x7f1206cf;

        public static final int search_result_all = 0x7f1206d0;

        public static final int search_result_artist = 0x7f1206d1;

        public static final int search_result_aweme_video_title = 0x7f1206d2;

        public static final int search_result_empty = 0x7f1206d3;

        public static final int search_result_origin_tag = 0x7f1206d4;

        public static final int search_result_playlist = 0x7f1206d5;

        public static final int search_result_track = 0x7f1206d6;

        public static final int search_result_track_count_unit = 0x7f1206d7;

        public static final int search_result_user = 0x7f1206d8;

        public static final int search_result_video = 0x7f1206d9;

        public static final int search_result_view_all = 0x7f1206da;

        public static final int search_ugc_video_title = 0x7f1206ec;

        public static final int sim_cmcc = 0x7f12074e;

        public static final int sim_telecom = 0x7f12074f;

        public static final int sim_unicom = 0x7f120750;

        public static final int song_tab_artist_invisible = 0x7f120757;

        public static final int suggest_word = 0x7f12076a;

        public static final int text_err = 0x7f12076b;

        public static final int time_err = 0x7f12076c;

        public static final int track_collect = 0x7f12076d;

        public static final int track_menu_add_to_queue_failed = 0x7f12076e;

        public static final int track_menu_add_to_queue_success = 0x7f12076f;

        public static final int track_un_collect = 0x7f120770;

        public static final int track_un_collect_action = 0x7f120771;

        public static final int trans_lyric_contributor_prefix = 0x7f120772;

        public static final int unfollow_dialog_notice = 0x7f120773;

        public static final int unfollow_dialog_notice_message = 0x7f120774;

        public static final int unfollow_dialog_notice_title = 0x7f120775;

        public static final int unknown = 0x7f120776;

        public static final int user_menu_mute_account = 0x7f120777;

        public static final int user_menu_report_user = 0x7f120778;

        public static final int video_collect = 0x7f120779;

        public static final int weeks_ago = 0x7f12077a;

        public static final int days_ago = 0x7f1200e4;

        public static final int density_scale_size = 0x7f1200e5;

        public static final int fonts_scale_size = 0x7f120157;

        public static final int hours_ago = 0x7f120180;

        public static final int minutes_ago = 0x7f1205b8;

        public static final int player_play_failed = 0x7f1205f6;

        public static final int seconds_ago = 0x7f1206ed;

        public static final int landscape_wide_ratio = 0x7f120465;
    }

    public static final class layout {
        private layout() {
        }

        public static final int luna_load_state_view = 0x7f0c005f;

        public static final int webkit_luna_web_view = 0x7f0c00fd;
    }

    public static final class integer {
        private integer() {
        }

        public static final int activity_window_padding_bottom = 0x7f0a0002;

        public static final int activity_window_padding_left = 0x7f0a0003;

        public static final int activity_window_padding_right = 0x7f0a0004;

        public static final int activity_window_padding_top = 0x7f0a0005;

        public static final int base_height_landscape = 0x7f0a0007;

        public static final int base_height_landscape_wide = 0x7f0a0008;

        public static final int base_height_portrait = 0x7f0a0009;

        public static final int base_with_landscape = 0x7f0a000a;

        public static final int base_with_portrait = 0x7f0a000b;
    }

    public static final class style {
        private style() {
        }

        public static final int soda_text_m1 = 0x7f130440;

        public static final int soda_text_m2 = 0x7f130441;

        public static final int soda_text_m3 = 0x7f130442;

        public static final int soda_text_m4 = 0x7f130443;

        public static final int soda_text_m5 = 0x7f130444;

        public static final int soda_text_m6 = 0x7f130445;

        public static final int soda_text_m7 = 0x7f130446;

        public static final int soda_text_m8 = 0x7f130447;

        public static final int soda_text_m9 = 0x7f130448;

        public static final int soda_text_r1 = 0x7f130449;

        public static final int soda_text_r2 = 0x7f13044a;

        public static final int soda_text_r3 = 0x7f13044b;

        public static final int soda_text_r4 = 0x7f13044c;

        public static final int soda_text_r5 = 0x7f13044d;

        public static final int soda_text_r6 = 0x7f13044e;

        public static final int soda_text_r7 = 0x7f13044f;

        public static final int soda_text_r8 = 0x7f130450;

        public static final int soda_text_r9 = 0x7f130451;

        public static final int soda_text_style_medium = 0x7f130452;

        public static final int soda_text_style_regular = 0x7f130453;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int CustomCircleLoadingView_bg_circle_color = 0x00000000;

        public static final int CustomCircleLoadingView_bg_circle_radius = 0x00000001;

        public static final int CustomCircleLoadingView_loading_color = 0x00000002;

        public static final int CustomCircleLoadingView_loading_duration = 0x00000003;

        public static final int CustomCircleLoadingView_loading_radius = 0x00000004;

        public static final int CustomCircleLoadingView_loading_stroke_width = 0x00000005;

        public static final int CustomCircleLoadingView_loading_sweep_angle = 0x00000006;

        public static final int[] CustomCircleLoadingView = new int[]{0x7f040066, 0x7f040067,
                0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6};
    }
}
