package com.talrabex.music.car.lyrics_impl;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int player_ui_highlight_lyric_top_pos = 2131165800;
        public static final int playing_distance_between_short_lyrics_and_screen = 2131165847;
        public static final int playing_long_lyric_default_text_size = 2131165848;
        public static final int playing_long_lyric_default_text_size_wide = 2131165849;
        public static final int playing_long_lyric_padding_horizontal = 2131165850;
        public static final int playing_long_lyric_padding_vertical = 2131165851;
        public static final int playing_long_lyric_padding_wide = 2131165852;
        public static final int playing_long_lyric_scale_text_size = 2131165853;
        public static final int playing_long_lyric_scale_text_size_wide = 2131165854;
        public static final int playing_select_indicator_bg_round_corner = 2131165855;
        public static final int playing_short_lyric_container_height = 2131165856;
        public static final int playing_short_lyric_container_height_guide_exp = 2131165857;
        public static final int playing_short_lyric_container_padding_top = 2131165858;
        public static final int playing_short_lyric_container_padding_top_and_bottom = 2131165859;
        public static final int playing_short_lyric_default_text_size = 2131165860;
        public static final int playing_short_lyric_fading_edge_width = 2131165861;
        public static final int playing_short_lyric_padding_top_and_bottom = 2131165862;
        public static final int playing_short_lyric_scaled_text_size = 2131165863;
        public static final int playing_short_lyric_text_item_height = 2131165864;
        public static final int playing_short_lyric_trans_scaled_text_size = 2131165865;
        public static final int playing_short_lyric_trans_selected_margin = 2131165866;
        public static final int playing_short_lyrics_margin_start_and_end = 2131165867;

        private dimen() {}
    }

    public static final class drawable {
        public static final int playing_bg_long_lyrics_indicator = 2131231010;
        public static final int playing_bg_long_lyrics_selected_mask = 2131231011;

        private drawable() {}
    }

    public static final class id {
        public static final int long_lyrics_selected_play_icon = 2131296744;
        public static final int playing_cover_image_view = 2131296907;
        public static final int playing_fading_edge_view = 2131296908;
        public static final int playing_indicator_time_view = 2131296909;
        public static final int playing_indicator_view = 2131296910;
        public static final int playing_ll_lyric = 2131296911;
        public static final int playing_long_lyrics_page_container = 2131296912;
        public static final int playing_long_lyrics_recycler_view = 2131296913;
        public static final int playing_long_lyrics_selected_indicator_container = 2131296914;
        public static final int playing_long_lyrics_selected_time_view = 2131296915;
        public static final int playing_lyricTextView = 2131296916;
        public static final int playing_lyric_container_view = 2131296917;
        public static final int playing_short_lyric_multi_line_rv = 2131296918;
        public static final int playing_short_lyric_stub = 2131296919;
        public static final int playing_short_lyric_text_view = 2131296920;
        public static final int playing_single_line_short_lyrics_view = 2131296921;
        public static final int playing_tag_is_lyric_view_zoomed_in = 2131296923;
        public static final int playing_tv_lyric_trans = 2131296924;

        private id() {}
    }

    public static final class layout {
        public static final int playing_fragment_long_lyrics = 2131493048;
        public static final int playing_long_lyric_view = 2131493049;
        public static final int playing_lyric_indicator_view = 2131493050;
        public static final int playing_short_lyrics_container_view = 2131493051;
        public static final int playing_short_lyrics_multi_line_view = 2131493052;
        public static final int playing_short_lyrics_single_line_view = 2131493053;
        public static final int playing_short_lyrics_single_line_view_item = 2131493054;
        public static final int playing_view_track_playable_new = 2131493055;

        private layout() {}
    }

    public static final class style {
        public static final int SFTextMediumTextViewStyle = 2131951959;
        public static final int d_m11 = 2131952669;
        public static final int d_s17 = 2131952670;
        public static final int playing_long_lyric_trans_view = 2131952677;
        public static final int playing_long_lyric_view = 2131952678;
        public static final int playing_short_lyric_view = 2131952679;

        private style() {}
    }
}
