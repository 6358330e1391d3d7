package com.talrabex.music.car.search;

public final class R {

    private R() {
    }

    public static final class dimen {

        public static final int search_history_unit_width = 2131165907;
        public static final int search_result_all_divider_vertical_half = 2131165908;
        public static final int search_result_artist_cover_size = 2131165909;
        public static final int search_result_item_decoration_horizontal = 2131165910;
        public static final int search_result_item_decoration_vertical = 2131165911;
        public static final int search_result_playlist_cover_size = 2131165912;
        public static final int search_tab_divider_horizontal_half = 2131165913;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int search_bg_input = 2131231031;
        public static final int search_bg_input_cursor = 2131231032;
        public static final int search_bg_input_cursor_port = 2131231033;
        public static final int search_bg_input_port = 2131231034;
        public static final int search_bg_item_history = 2131231035;
        public static final int search_bg_result_group = 2131231036;
        public static final int search_bg_result_group_entrance = 2131231037;
        public static final int search_bg_tab_indicator = 2131231038;
        public static final int search_ic_add_to_next_play = 2131231039;
        public static final int search_ic_clear_input = 2131231040;
        public static final int search_ic_clear_input_port = 2131231041;
        public static final int search_ic_entrance = 2131231042;
        public static final int search_ic_like = 2131231043;
        public static final int search_ic_liked = 2131231044;

        private drawable() {
        }
    }

    public static final class layout {

        public static final int search_fragment_body = 2131493059;
        public static final int search_fragment_history = 2131493060;
        public static final int search_fragment_input = 2131493061;
        public static final int search_fragment_main = 2131493062;
        public static final int search_fragment_result = 2131493063;
        public static final int search_fragment_result_all = 2131493064;
        public static final int search_fragment_result_artist = 2131493065;
        public static final int search_fragment_result_music = 2131493066;
        public static final int search_fragment_result_playlist = 2131493067;
        public static final int search_fragment_result_tab = 2131493068;
        public static final int search_fragment_result_vertical = 2131493069;
        public static final int search_fragment_suggestion = 2131493070;

        public static final int search_item_history = 2131493071;
        public static final int search_item_result_group = 2131493072;
        public static final int search_item_result_vertical_artist = 2131493073;
        public static final int search_item_result_vertical_music = 2131493074;
        public static final int search_item_result_vertical_playlist = 2131493075;
        public static final int search_item_suggestion = 2131493076;
        public static final int search_item_tab = 2131493077;

        private layout() {
        }
    }

    public static final class navigation {
        
        public static final int navigation_search_body_flow = 2131689482;
        public static final int navigation_search_flow = 2131689483;
        public static final int navigation_search_result_flow = 2131689484;
        
        private navigation() {
        }
    }

    public static final class id {

        public static final int action_enterHistory = 2131296324;
        public static final int action_enterResult = 2131296325;
        public static final int action_enterSuggestion = 2131296326;

        public static final int btn_add_music_to_next_play = 2131296390;
        public static final int btn_like_music = 2131296400;
        public static final int btn_search_back = 2131296406;
        public static final int btn_search_back2 = 2131296407;
        public static final int btn_search_clear_input = 2131296408;
        public static final int btn_search_history_clear = 2131296409;

        public static final int cl_item_search_history = 2131296447;
        public static final int cl_item_search_result_artist = 2131296448;
        public static final int cl_item_search_result_group = 2131296449;
        public static final int cl_item_search_result_music = 2131296450;
        public static final int cl_item_search_result_playlist = 2131296451;
        public static final int cl_item_search_suggestion = 2131296452;
        public static final int cl_item_search_tab = 2131296453;
        public static final int cl_search_result_artist = 2131296459;
        public static final int cl_search_result_music = 2131296460;
        public static final int cl_search_result_playlist = 2131296461;
        public static final int cl_search_result_root = 2131296462;
        public static final int cl_search_result_vertical = 2131296463;
        public static final int cv_item_search_result_playlist_cover = 2131296509;
        public static final int deepLink = 2131296516;
        public static final int et_search_edit_input = 2131296560;

        public static final int fcv_search_body = 2131296575;
        public static final int fcv_search_body_nav_host = 2131296576;
        public static final int fcv_search_result_container = 2131296577;
        public static final int fcv_search_result_tab = 2131296578;
        public static final int fcv_search_title = 2131296579;

        public static final int g_search_history_content = 2131296606;
        public static final int g_search_result_content = 2131296607;
        public static final int gl_history_end = 2131296615;
        public static final int gl_search_title_center = 2131296620;
        public static final int gl_settings_title_bar_center = 2131296622;
        public static final int imp = 2131296665;
        public static final int iv_item_search_result_artist_cover = 2131296696;
        public static final int iv_item_search_result_artist_play = 2131296697;
        public static final int iv_item_search_result_playlist_cover = 2131296698;
        public static final int iv_item_search_result_playlist_play = 2131296699;
        public static final int iv_item_search_tab_indicator = 2131296700;
        public static final int iv_search_suggestion_icon = 2131296710;
        
        public static final int nav_host_fragment = 2131296809;
        public static final int navigation_search_flow = 2131296830;
        public static final int navigation_search_body_flow = 2131296829;
        public static final int navigation_search_result_flow = 2131296831;
        
        public static final int psv_search_history = 2131296943;
        public static final int psv_search_result_all = 2131296944;
        public static final int psv_search_result_artist = 2131296945;
        public static final int psv_search_result_music = 2131296946;
        public static final int psv_search_result_playlist = 2131296947;
        public static final int psv_search_result_root = 2131296948;
        public static final int psv_search_result_vertical = 2131296949;
        public static final int psv_search_start_play_vertical = 2131296950;

        public static final int rv_item_search_result_group = 2131296968;
        public static final int rv_search_history = 2131296972;
        public static final int rv_search_result_all = 2131296973;
        public static final int rv_search_result_artist = 2131296974;
        public static final int rv_search_result_music = 2131296975;
        public static final int rv_search_result_playlist = 2131296976;
        public static final int rv_search_result_tab = 2131296977;
        public static final int rv_search_result_vertical = 2131296978;
        public static final int rv_search_suggestion = 2131296979;

        public static final int searchHistoryFragment = 2131297000;
        public static final int searchMainFragment = 2131297001;
        public static final int searchResultAllFragment = 2131297002;
        public static final int searchResultArtistFragment = 2131297003;
        public static final int searchResultFragment = 2131297004;
        public static final int searchResultMusicFragment = 2131297005;
        public static final int searchResultPlaylistFragment = 2131297006;
        public static final int searchSuggestionFragment = 2131297007;

        public static final int srl = 2131297065;
        public static final int tv_item_search_history = 2131297176;
        public static final int tv_item_search_music_desc = 2131297177;
        public static final int tv_item_search_music_name = 2131297178;
        public static final int tv_item_search_music_svip = 2131297179;
        public static final int tv_item_search_result_artist_desc = 2131297180;
        public static final int tv_item_search_result_artist_name = 2131297181;
        public static final int tv_item_search_result_group_entrance = 2131297182;
        public static final int tv_item_search_result_group_name = 2131297183;
        public static final int tv_item_search_result_playlist_desc = 2131297184;
        public static final int tv_item_search_result_playlist_name = 2131297185;
        public static final int tv_item_search_tab_title = 2131297186;
        public static final int tv_item_settings_function_title = 2131297188;
        public static final int tv_search_history_title = 2131297199;
        public static final int v_anchor_line_2 = 2131297232;

        private id() {
        }
    }

    public static final class string {
        public static final int search_input_empty_hint = 2131887817;

        public static final int search_str_btn_cancel = 2131887835;
        public static final int search_str_empty_history_subtitle = 2131887836;
        public static final int search_str_empty_history_title = 2131887837;
        public static final int search_str_history = 2131887838;
        public static final int search_str_history_clear_dialog_msg = 2131887839;
        public static final int search_str_history_clear_dialog_title = 2131887840;
        public static final int search_str_input_hint = 2131887841;
        public static final int search_str_result_block_name_artist = 2131887842;
        public static final int search_str_result_block_name_guess = 2131887843;
        public static final int search_str_result_block_name_music = 2131887844;
        public static final int search_str_result_block_name_playlist = 2131887845;
        public static final int search_str_result_empty_subtitle = 2131887846;
        public static final int search_str_result_empty_title = 2131887847;
        public static final int search_str_tab_name_all = 2131887848;
        public static final int search_str_tab_name_artist = 2131887849;
        public static final int search_str_tab_name_music = 2131887850;
        public static final int search_str_tab_name_playlist = 2131887851;

        private string() {
        }
    }

}
