package com.talrabex.music.car.album_impl;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static final int navigation_album_flow = 2131689476;
        public static final int navigation_artist_flow = 2131689477;

        private navigation() {
        }
    }

    public static final class string {
        public static final int album_back = 2131886135;
        public static final int album_main_search_tips = 2131886137;
        public static final int album_play_all_songs = 2131886139;
        public static final int album_tip_svip = 2131886140;
        public static final int album_tips_music_cannot_play = 2131886141;

        private string() {
        }
    }

    public static final class dimen {
        public static final int album_cover_size = 2131165266;
        public static final int album_cover_size_wide = 2131165267;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int fragment_album_brief_introduction = 2131492919;
        public static final int fragment_artist = 2131492920;
        public static final int fragment_artist_left_cover_layout = 2131492921;
        public static final int fragment_artist_left_cover_layout_wide = 2131492922;
        public static final int fragment_left_cover_layout = 2131492923;
        public static final int fragment_left_cover_layout_wide = 2131492924;
        public static final int fragment_play_list = 2131492925;
        public static final int item_song = 2131492952;

        private layout() {
        }
    }

    public static final class id {
        public static final int albumFragment = 2131296342;
        public static final int album_entrance_search = 2131296343;
        public static final int artistFragment = 2131296363;
        public static final int artistFragmentRoot = 2131296364;
        public static final int artist_mask = 2131296365;
        public static final int artist_song_list_item_root = 2131296366;
        public static final int briefIntroductionFragment = 2131296389;
        public static final int contentGroup = 2131296489;
        public static final int fcv_cover_container = 2131296568;
        public static final int gl_album_root_top_bottom1 = 2131296611;
        public static final int gl_album_root_top_bottom2 = 2131296612;
        public static final int gl_album_root_top_center = 2131296613;
        public static final int impression_root = 2131296666;
        public static final int intro_container_view = 2131296669;
        public static final int ivAvatar = 2131296679;
        public static final int ivBack = 2131296680;
        public static final int ivCover = 2131296681;
        public static final int ivCoverLeft = 2131296682;
        public static final int ivCoverRight = 2131296683;
        public static final int ivLike = 2131296684;
        public static final int ivNext = 2131296685;
        public static final int llPlayAll = 2131296734;
        public static final int page_mask = 2131296856;
        public static final int play_list_mask = 2131296873;
        public static final int rvSongList = 2131296965;
        public static final int songlist_mask = 2131297047;
        public static final int srl_layout = 2131297066;
        public static final int tv = 2131297145;
        public static final int tvArtistAlbum = 2131297146;
        public static final int tvBio = 2131297147;
        public static final int tvDesc = 2131297148;
        public static final int tvName = 2131297149;
        public static final int tvRank = 2131297150;
        public static final int tvTitle = 2131297151;
        public static final int tvVip = 2131297152;
        public static final int v_bg_gradient = 2131297234;
        public static final int v_gl_1 = 2131297239;
        public static final int v_gl_2 = 2131297240;

        private id() {
        }
    }

    public static final class drawable {
        public static final int album_bg_artist_play_all = 2131230812;
        public static final int album_bg_btn_search = 2131230813;
        public static final int album_bg_btn_search_default_bg = 2131230814;
        public static final int album_bg_btn_search_pressed_bg = 2131230815;
        public static final int album_bg_vip_tag = 2131230816;
        public static final int album_icon_play = 2131230817;
        public static final int album_icon_union_left = 2131230818;
        public static final int album_icon_union_right = 2131230819;

        private drawable() {
        }
    }
}
