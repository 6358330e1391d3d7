package com.talrabex.music.car.player.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int inner_image_height = 2130969119;
        public static final int inner_image_width = 2130969120;
        public static final int layout_id = 2130969231;
        public static final int progress_bar_height = 2130969468;
        public static final int progress_bar_scale_height = 2130969469;
        public static final int srcCompat = 2130969559;

        private attr() {
        }
    }

    public static final class color {
        public static final int player_ui_playing_seek_bar_background_color = 2131100335;
        public static final int player_ui_playing_seek_bar_progress_color = 2131100336;
        public static final int player_ui_playing_seek_bar_secondary_progress_color = 2131100337;
        public static final int player_ui_svip_commercial_banner_bg_color = 2131100338;

        private color() {
        }
    }

    public static final class dimen {
        public static final int player_ui_artist_btw_seekbar_bottom_margin = 2131165777;
        public static final int player_ui_artist_btw_seekbar_bottom_margin_wide = 2131165778;
        public static final int player_ui_audio_bar_threshold_left = 2131165779;
        public static final int player_ui_audio_bar_threshold_right = 2131165780;
        public static final int player_ui_audio_full_title_max_width = 2131165781;
        public static final int player_ui_btn_divider_width = 2131165782;
        public static final int player_ui_btn_player_divider_width = 2131165783;
        public static final int player_ui_content_area_bottom_margin = 2131165784;
        public static final int player_ui_content_area_bottom_margin_wide = 2131165785;
        public static final int player_ui_content_area_top_margin = 2131165786;
        public static final int player_ui_content_area_top_margin_wide = 2131165787;
        public static final int player_ui_divider_seekbar_artist = 2131165788;
        public static final int player_ui_divider_seekbar_ctr_btn = 2131165789;
        public static final int player_ui_divider_seekbar_ctr_btn_wide = 2131165790;
        public static final int player_ui_end_btn_margin = 2131165791;
        public static final int player_ui_favorite_btn_margin_end = 2131165792;
        public static final int player_ui_favorite_btn_margin_end_wide = 2131165793;
        public static final int player_ui_favorite_btn_margin_top = 2131165794;
        public static final int player_ui_favorite_btn_margin_top_wide = 2131165795;
        public static final int player_ui_favorite_btn_size = 2131165796;
        public static final int player_ui_favorite_btn_size_wide = 2131165797;
        public static final int player_ui_favorite_count_tx_top_margin = 2131165798;
        public static final int player_ui_favorite_count_tx_top_margin_wide = 2131165799;
        public static final int player_ui_horizontal_btn_end_percent = 2131165801;
        public static final int player_ui_horizontal_btn_start_percent = 2131165802;
        public static final int player_ui_horizontal_center_room_percent = 2131165803;
        public static final int player_ui_horizontal_end_percent = 2131165804;
        public static final int player_ui_horizontal_end_room_percent = 2131165805;
        public static final int player_ui_horizontal_start_percent = 2131165806;
        public static final int player_ui_horizontal_start_room_percent = 2131165807;
        public static final int player_ui_media_info_bottom_margin = 2131165808;
        public static final int player_ui_media_info_bottom_margin_wide = 2131165809;
        public static final int player_ui_media_lyric_state_cover_top_percent = 2131165810;
        public static final int player_ui_media_lyric_state_cover_width = 2131165811;
        public static final int player_ui_playing_seek_bar_padding_top_and_bottom = 2131165812;
        public static final int player_ui_playing_seek_bar_progress_height = 2131165813;
        public static final int player_ui_playing_seek_bar_progress_radius = 2131165814;
        public static final int player_ui_playing_seek_bar_progress_scale_height = 2131165815;
        public static final int player_ui_playing_seek_bar_progress_scale_radius = 2131165816;
        public static final int player_ui_playing_seek_bar_thumb_default_height = 2131165817;
        public static final int player_ui_playing_seek_bar_thumb_height = 2131165818;
        public static final int player_ui_playing_seek_bar_thumb_scale_height = 2131165819;
        public static final int player_ui_port_bottom_percent = 2131165820;
        public static final int player_ui_seekbar_top_margin = 2131165821;
        public static final int player_ui_single_lyric_bottom_margin = 2131165822;
        public static final int player_ui_soda_media_cover_height_percent = 2131165823;
        public static final int player_ui_soda_media_cover_height_percent_wide = 2131165824;
        public static final int player_ui_song_artist_list_decoration = 2131165825;
        public static final int player_ui_song_bar_btw_cover_margin = 2131165826;
        public static final int player_ui_song_bar_btw_cover_margin_wide = 2131165827;
        public static final int player_ui_song_control_bottom_margin = 2131165828;
        public static final int player_ui_song_control_bottom_margin_port = 2131165829;
        public static final int player_ui_song_control_bottom_margin_wide = 2131165830;
        public static final int player_ui_song_cover_tag_bg_alpha = 2131165831;
        public static final int player_ui_song_cover_tag_corner_size = 2131165832;
        public static final int player_ui_song_cover_tag_height = 2131165833;
        public static final int player_ui_song_cover_tag_height_wide = 2131165834;
        public static final int player_ui_song_cover_tag_std_height = 2131165835;
        public static final int player_ui_song_cover_tag_std_height_wide = 2131165836;
        public static final int player_ui_song_cover_width_percent_port = 2131165837;
        public static final int player_ui_song_cover_with_title_margin_top = 2131165838;
        public static final int player_ui_song_cover_with_title_margin_top_wide = 2131165839;
        public static final int player_ui_song_lyric_horizontal_space = 2131165840;
        public static final int player_ui_song_single_lyric_container_height = 2131165841;
        public static final int player_ui_song_sound_quality_list_decoration = 2131165842;
        public static final int player_ui_std_img_height = 2131165843;
        public static final int player_ui_std_img_width = 2131165844;
        public static final int player_ui_std_inner_img_height = 2131165845;
        public static final int player_ui_std_inner_img_width = 2131165846;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int player_default_gradient_bg_track_card = 2131230967;
        public static final int player_ui_audio_bar_bottom_liner = 2131230968;
        public static final int player_ui_audio_bar_default_img = 2131230969;
        public static final int player_ui_bg_audio_bar_center = 2131230970;
        public static final int player_ui_bg_audio_bar_cover_circle = 2131230971;
        public static final int player_ui_bg_audio_bar_draggable = 2131230972;
        public static final int player_ui_bg_audio_bar_left = 2131230973;
        public static final int player_ui_bg_audio_bar_right = 2131230974;
        public static final int player_ui_bg_audio_full_title = 2131230975;
        public static final int player_ui_bg_btn_player = 2131230976;
        public static final int player_ui_bg_seekbar_buffering = 2131230977;
        public static final int player_ui_btn_play_list_change_mode = 2131230978;
        public static final int player_ui_btn_player_default_bg = 2131230979;
        public static final int player_ui_btn_player_pressed_bg = 2131230980;
        public static final int player_ui_common_btn_bg = 2131230981;
        public static final int player_ui_common_btn_pressed_bg = 2131230982;
        public static final int player_ui_cover_default_img = 2131230983;
        public static final int player_ui_ic_audio_effect = 2131230984;
        public static final int player_ui_ic_audio_effect_enable = 2131230985;
        public static final int player_ui_ic_dislike = 2131230986;
        public static final int player_ui_ic_list_select = 2131230987;
        public static final int player_ui_ic_next = 2131230988;
        public static final int player_ui_ic_pause = 2131230989;
        public static final int player_ui_ic_play = 2131230990;
        public static final int player_ui_ic_play_list = 2131230991;
        public static final int player_ui_ic_play_mode_loop = 2131230992;
        public static final int player_ui_ic_play_mode_shuffle = 2131230993;
        public static final int player_ui_ic_play_mode_single = 2131230994;
        public static final int player_ui_ic_pressed_bg = 2131230995;
        public static final int player_ui_ic_prev = 2131230996;
        public static final int player_ui_play_list_item_svip_bg = 2131230997;
        public static final int player_ui_playing_seek_bar_drawable = 2131230998;
        public static final int player_ui_playing_seekbar_small_icon = 2131230999;
        public static final int player_ui_settings_list_item_bg = 2131231000;
        public static final int player_ui_song_artist_avatar_default = 2131231001;
        public static final int player_ui_song_cover_tag_bg = 2131231002;
        public static final int player_ui_sound_quality_list_item_bg = 2131231003;
        public static final int player_ui_sound_quality_list_item_bg_pressed = 2131231004;
        public static final int player_ui_svip_gradient_rounded_bg = 2131231005;
        public static final int player_ui_svip_ongoing_gradient_rounded_bg = 2131231006;
        public static final int player_ui_title_tag_btn = 2131231007;
        public static final int player_ui_title_tag_btn_default_bg = 2131231008;
        public static final int player_ui_title_tag_btn_pressed_bg = 2131231009;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_close_left = 2131296393;
        public static final int btn_close_right = 2131296394;
        public static final int btn_end_line = 2131296397;
        public static final int btn_playlist_change_mode = 2131296403;
        public static final int btn_playlist_item_delete = 2131296404;
        public static final int btn_start_line = 2131296415;
        public static final int cl_audio_bar_root = 2131296445;
        public static final int cl_playlist_item_root = 2131296456;
        public static final int cl_playlist_root = 2131296457;
        public static final int cl_sound_effect_item_root = 2131296465;
        public static final int cl_sound_quality_item_root = 2131296466;
        public static final int content_bottom_space = 2131296491;
        public static final int content_end_line = 2131296493;
        public static final int content_start_line = 2131296495;
        public static final int dvc = 2131296546;
        public static final int fav_favorite_img = 2131296566;
        public static final int fcv_audio_bar = 2131296567;
        public static final int fcv_play_control = 2131296574;
        public static final int fl_commerce_bar = 2131296592;
        public static final int fl_container = 2131296593;
        public static final int gl = 2131296610;
        public static final int gl_drag_container_title_center_line = 2131296614;
        public static final int gl_home_top_center = 2131296618;
        public static final int immerse_lyric_state_cover_top_space = 2131296663;
        public static final int immerse_title = 2131296664;
        public static final int imp = 2131296665;
        public static final int iv_checked = 2131296688;
        public static final int iv_cover = 2131296690;
        public static final int iv_cover_disk = 2131296691;
        public static final int iv_play_state = 2131296704;
        public static final int iv_playlist_play_mode_icon = 2131296705;
        public static final int iv_quality_icon = 2131296708;
        public static final int iv_song_cover_icon = 2131296711;
        public static final int ll_quality_tags = 2131296736;
        public static final int playListDialogFragment = 2131296872;
        public static final int player_ui_anim_seekbar_buffering = 2131296874;
        public static final int player_ui_audio_cover = 2131296875;
        public static final int player_ui_audio_cover_iv = 2131296876;
        public static final int player_ui_img_loop_mode = 2131296877;
        public static final int player_ui_img_next = 2131296878;
        public static final int player_ui_img_play = 2131296879;
        public static final int player_ui_img_play_placeholder = 2131296880;
        public static final int player_ui_img_playlist = 2131296881;
        public static final int player_ui_img_pre = 2131296882;
        public static final int player_ui_lyric_container = 2131296883;
        public static final int player_ui_lyric_container_placeholder = 2131296884;
        public static final int player_ui_lyric_state_cover = 2131296885;
        public static final int player_ui_lyric_state_cover_iv = 2131296886;
        public static final int player_ui_seek_bar = 2131296887;
        public static final int player_ui_seek_progress_tx = 2131296888;
        public static final int player_ui_single_lyric_container = 2131296889;
        public static final int player_ui_song_artist = 2131296890;
        public static final int player_ui_song_artist_avatar = 2131296891;
        public static final int player_ui_song_artist_item_root = 2131296892;
        public static final int player_ui_song_artist_name = 2131296893;
        public static final int player_ui_song_cover_tag_view = 2131296894;
        public static final int player_ui_song_name = 2131296895;
        public static final int player_ui_song_name_bar = 2131296896;
        public static final int player_ui_song_seekbar_top_space = 2131296897;
        public static final int player_ui_song_sound_tl = 2131296898;
        public static final int player_ui_song_sound_vp = 2131296899;
        public static final int player_ui_sound_effect_ifl = 2131296900;
        public static final int player_ui_sound_effect_tag = 2131296901;
        public static final int player_ui_sound_quality_ifl = 2131296902;
        public static final int player_ui_sound_quality_tag = 2131296903;
        public static final int player_ui_vip_tag = 2131296904;
        public static final int player_ui_vip_tag_ifl = 2131296905;
        public static final int playing_artists = 2131296906;
        public static final int psv_mask = 2131296940;
        public static final int psv_playlist_loading_more = 2131296942;
        public static final int root = 2131296961;
        public static final int rv_playlist_content = 2131296970;
        public static final int rv_sound_effect = 2131296982;
        public static final int rv_sound_quality = 2131296983;
        public static final int s_bottom_v = 2131296984;
        public static final int s_center_room = 2131296985;
        public static final int s_cover_area = 2131296986;
        public static final int s_end_room = 2131296987;
        public static final int s_start_room = 2131296988;
        public static final int s_top_v = 2131296989;
        public static final int songArtistListFragment = 2131297045;
        public static final int songSoundSettingDialogFragment = 2131297046;
        public static final int sound_effect_desc = 2131297048;
        public static final int sound_effect_name = 2131297049;
        public static final int sound_quality_desc = 2131297050;
        public static final int sound_quality_name = 2131297051;
        public static final int tv_playlist_item_artist = 2131297191;
        public static final int tv_playlist_item_title = 2131297192;
        public static final int tv_playlist_title = 2131297193;
        public static final int tv_quality_tag = 2131297195;
        public static final int tv_svip_badge = 2131297209;
        public static final int tx_cover_tag_tips = 2131297217;
        public static final int tx_favorite_amount = 2131297218;
        public static final int tx_single_lyric = 2131297219;
        public static final int tx_vip_purchase = 2131297220;
        public static final int tx_vip_tips = 2131297221;
        public static final int v_anchor_line_1 = 2131297231;
        public static final int v_anchor_line_2 = 2131297232;
        public static final int v_bg = 2131297233;
        public static final int v_cover_circle = 2131297236;
        public static final int v_fast_backward_view = 2131297237;
        public static final int v_fast_forward_view = 2131297238;
        public static final int v_virtual_title_bar = 2131297246;
        public static final int vp_bg_gradient = 2131297256;
        public static final int vp_container = 2131297257;
        public static final int vp_psv_mask = 2131297258;

        private id() {
        }
    }

    public static final class layout {
        public static final int long_text_audio_full_title_layout = 2131492958;
        public static final int player_ui_audio_bar = 2131493025;
        public static final int player_ui_audio_bar_container = 2131493026;
        public static final int player_ui_card_fragment = 2131493027;
        public static final int player_ui_play_list_fragment = 2131493028;
        public static final int player_ui_play_list_item = 2131493029;
        public static final int player_ui_soda_title_bar_layout = 2131493030;
        public static final int player_ui_soda_title_bar_layout_wide = 2131493031;
        public static final int player_ui_song_artist_item = 2131493032;
        public static final int player_ui_song_artist_list_fragment = 2131493033;
        public static final int player_ui_song_effect_panel_fragment = 2131493034;
        public static final int player_ui_song_feed_fragment = 2131493035;
        public static final int player_ui_song_item_fragment = 2131493036;
        public static final int player_ui_song_item_fragment_port = 2131493037;
        public static final int player_ui_song_item_fragment_wide = 2131493038;
        public static final int player_ui_song_lyric_fragment = 2131493039;
        public static final int player_ui_song_play_control_fragment = 2131493040;
        public static final int player_ui_song_quality_panel_fragment = 2131493041;
        public static final int player_ui_song_sound_setting_fragment = 2131493042;
        public static final int player_ui_song_tag_layout = 2131493043;
        public static final int player_ui_song_tag_layout_wide = 2131493044;
        public static final int player_ui_song_vp_fragment = 2131493045;
        public static final int player_ui_sound_effect_item = 2131493046;
        public static final int player_ui_sound_quality_item = 2131493047;

        private layout() {
        }
    }

    public static final class raw {
        public static final int player_buffer_anim_day_night = 2131820545;
        public static final int player_favorite_dsp = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static final int player_ui_cancel_favorite_failure = 2131887607;
        public static final int player_ui_dislike = 2131887608;
        public static final int player_ui_favorite_failure = 2131887609;
        public static final int player_ui_music_playlist_title = 2131887610;
        public static final int player_ui_music_seek_progress_text = 2131887611;
        public static final int player_ui_music_sound_effect_backup = 2131887612;
        public static final int player_ui_music_sound_effect_name = 2131887613;
        public static final int player_ui_music_sound_quality_backup = 2131887614;
        public static final int player_ui_music_sound_quality_name = 2131887615;
        public static final int player_ui_music_sound_quality_result = 2131887616;
        public static final int player_ui_play_mode_change_tips = 2131887617;
        public static final int player_ui_play_mode_loop = 2131887618;
        public static final int player_ui_play_mode_shuffle = 2131887619;
        public static final int player_ui_play_mode_single = 2131887620;
        public static final int player_ui_player_cannot_prev = 2131887621;
        public static final int player_ui_switch_audio_effect_conflict_with_immersive = 2131887622;
        public static final int player_ui_switch_audio_effect_disable_successful = 2131887623;
        public static final int player_ui_switch_audio_effect_failure = 2131887624;
        public static final int player_ui_switch_audio_effect_successful = 2131887625;
        public static final int player_ui_switch_immersive_quality_conflict_with_effect = 2131887626;

        private string() {
        }
    }

    public static final class style {
        public static final int player_audio_bar_fragment = 2131952671;
        public static final int player_ui_btn_audio_effect_style = 2131952672;
        public static final int player_ui_btn_play_style = 2131952673;
        public static final int player_ui_common_btn_style = 2131952674;
        public static final int player_ui_favorite_btn_style = 2131952675;
        public static final int player_ui_favorite_btn_style_wide = 2131952676;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] MusicFuncBtnView = new int[]{2130969119, 2130969120, 2130969559};
        public static final int MusicFuncBtnView_inner_image_height = 0;
        public static final int MusicFuncBtnView_inner_image_width = 1;
        public static final int MusicFuncBtnView_srcCompat = 2;
        public static final int[] SeekBar = new int[]{2130969468, 2130969469};
        public static final int SeekBar_progress_bar_height = 0;
        public static final int SeekBar_progress_bar_scale_height = 1;
        public static final int[] SodaTittleContainerView = new int[]{2130969231};
        public static final int SodaTittleContainerView_layout_id = 0;

        private styleable() {
        }
    }
}
