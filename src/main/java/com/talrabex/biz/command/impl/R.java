package com.talrabex.biz.command.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int luna_command_category_action = 2131888640;

    public static final int luna_command_category_action_desc = 2131888641;

    public static final int luna_command_category_query = 2131888642;

    public static final int luna_command_category_query_desc = 2131888643;

    public static final int luna_command_download_content_album = 2131887231;

    public static final int luna_command_download_content_playlist = 2131887232;

    public static final int luna_command_download_content_song = 2131887233;

    public static final int luna_command_download_quality_high = 2131887234;

    public static final int luna_command_download_quality_lossless = 2131887235;

    public static final int luna_command_download_quality_standard = 2131887236;

    public static final int luna_command_error_invalid_params = 2131887238;

    public static final int luna_command_error_operation_failed = 2131887239;

    public static final int luna_command_error_switch_play_mode_failed = 2131887240;

    public static final int luna_command_error_unsupported_params = 2131887241;

    public static final int luna_command_fallback_cancel_download = 2131887243;

    public static final int luna_command_fallback_download = 2131887244;

    public static final int luna_command_fallback_enter_full_screen = 2131887245;

    public static final int luna_command_fallback_exit_full_screen = 2131887246;

    public static final int luna_command_fallback_manage_favorite = 2131887247;

    public static final int luna_command_fallback_next = 2131887248;

    public static final int luna_command_fallback_pause = 2131887249;

    public static final int luna_command_fallback_play = 2131887250;

    public static final int luna_command_fallback_play_downloaded = 2131887251;

    public static final int luna_command_fallback_play_favorites = 2131887252;

    public static final int luna_command_fallback_play_local = 2131887253;

    public static final int luna_command_fallback_play_recent = 2131887254;

    public static final int luna_command_fallback_play_ugc_playlist = 2131887255;

    public static final int luna_command_fallback_previous = 2131887256;

    public static final int luna_command_fallback_query_current_song = 2131887257;

    public static final int luna_command_fallback_query_play_mode = 2131887258;

    public static final int luna_command_fallback_query_play_progress = 2131887259;

    public static final int luna_command_fallback_query_play_state = 2131887260;

    public static final int luna_command_fallback_query_playlist = 2131887261;

    public static final int luna_command_fallback_search_and_play = 2131887262;

    public static final int luna_command_fallback_seek = 2131887263;

    public static final int luna_command_fallback_stop = 2131887264;

    public static final int luna_command_fallback_switch_play_mode = 2131887265;

    public static final int luna_command_fallback_toggle_full_screen = 2131887266;

    public static final int luna_command_favorite_action_add = 2131887267;

    public static final int luna_command_favorite_action_remove = 2131887268;

    public static final int luna_command_favorite_item_album = 2131887269;

    public static final int luna_command_favorite_item_artist = 2131887270;

    public static final int luna_command_favorite_item_playlist = 2131887271;

    public static final int luna_command_favorite_item_song = 2131887272;

    public static final int luna_command_group_favorite_management = 2131887273;

    public static final int luna_command_group_favorite_management_desc = 2131887274;

    public static final int luna_command_group_play_mode_control = 2131887275;

    public static final int luna_command_group_play_mode_control_desc = 2131887276;

    public static final int luna_command_group_playback_control = 2131887277;

    public static final int luna_command_group_playback_control_desc = 2131887278;

    public static final int luna_command_group_playback_query = 2131887279;

    public static final int luna_command_group_playback_query_desc = 2131887280;

    public static final int luna_command_group_search_and_play = 2131887281;

    public static final int luna_command_group_search_and_play_desc = 2131887282;

    public static final int luna_command_group_user_song_playback = 2131887283;

    public static final int luna_command_group_user_song_playback_desc = 2131887284;

    public static final int luna_command_manage_favorite = 2131887285;

    public static final int luna_command_next = 2131887286;

    public static final int luna_command_pause = 2131887287;

    public static final int luna_command_play = 2131887288;

    public static final int luna_command_play_favorites = 2131887289;

    public static final int luna_command_play_recent = 2131887290;

    public static final int luna_command_play_ugc_playlist = 2131887291;

    public static final int luna_command_previous = 2131887292;

    public static final int luna_command_query_current_song = 2131887293;

    public static final int luna_command_query_play_mode = 2131887294;

    public static final int luna_command_query_play_progress = 2131887295;

    public static final int luna_command_query_play_state = 2131887296;

    public static final int luna_command_query_playlist = 2131887297;

    public static final int luna_command_query_sample_album = 2131887304;

    public static final int luna_command_query_sample_artist = 2131887305;

    public static final int luna_command_query_sample_song_name = 2131887306;

    public static final int luna_command_result_cancel_download_success = 2131887307;

    public static final int luna_command_result_download_success = 2131887308;

    public static final int luna_command_result_enter_full_screen_success = 2131887309;

    public static final int luna_command_result_exit_full_screen_success = 2131887310;

    public static final int luna_command_result_manage_favorite_success = 2131887311;

    public static final int luna_command_result_next_success = 2131887312;

    public static final int luna_command_result_pause_success = 2131887313;

    public static final int luna_command_result_play_downloaded_success = 2131887314;

    public static final int luna_command_result_play_favorites_success = 2131887315;

    public static final int luna_command_result_play_local_success = 2131887316;

    public static final int luna_command_result_play_mode_list_loop = 2131887317;

    public static final int luna_command_result_play_mode_sequential = 2131887318;

    public static final int luna_command_result_play_mode_shuffle = 2131887319;

    public static final int luna_command_result_play_mode_single_loop = 2131887320;

    public static final int luna_command_result_play_recent_success = 2131887321;

    public static final int luna_command_result_play_success = 2131887322;

    public static final int luna_command_result_play_ugc_playlist_success = 2131887323;

    public static final int luna_command_result_previous_success = 2131887324;

    public static final int luna_command_result_search_play_success = 2131887325;

    public static final int luna_command_result_seek_success = 2131887326;

    public static final int luna_command_result_stop_success = 2131887327;

    public static final int luna_command_result_toggle_full_screen_success = 2131887328;

    public static final int luna_command_search_and_play = 2131887329;

    public static final int luna_command_search_type_album = 2131887330;

    public static final int luna_command_search_type_artist = 2131887331;

    public static final int luna_command_search_type_lyric = 2131887332;

    public static final int luna_command_search_type_song = 2131887333;

    public static final int luna_command_seek = 2131887334;

    public static final int luna_command_stop = 2131887335;

    public static final int luna_command_switch_play_mode = 2131887336;

    public static final int luna_command_test_command = 2131887337;

    public static final int luna_command_test_error = 2131887338;

    public static final int luna_command_test_executing = 2131887339;

    public static final int luna_command_test_fallback_desc = 2131887340;

    public static final int luna_command_test_processed = 2131887341;

    public static final int luna_command_test_success = 2131887342;

    public static final int luna_command_test_success_no_params = 2131887343;

    public static final int luna_command_test_unknown_params = 2131887344;
  }
}
