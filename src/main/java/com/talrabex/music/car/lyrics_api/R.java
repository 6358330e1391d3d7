package com.talrabex.music.car.lyrics_api;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int common_base7 = 2131099728;

    public static final int common_base8 = 2131099729;

    public static final int playing_long_lyric_selected_color = 2131101824;

    public static final int playing_long_lyric_unselected_color = 2131101825;

    private color() {
    }
  }

  public static final class styleable {
    public static final int[] FadingEdgeFrameLayout = {2130968692, 2130968949, 2130968950, 2130969243, 2130969494, 2130969797};

    public static final int FadingEdgeFrameLayout_bottom_edge_width = 0;

    public static final int FadingEdgeFrameLayout_edge_position = 1;

    public static final int FadingEdgeFrameLayout_edge_width = 2;

    public static final int FadingEdgeFrameLayout_left_edge_width = 3;

    public static final int FadingEdgeFrameLayout_right_edge_width = 4;

    public static final int FadingEdgeFrameLayout_top_edge_width = 5;

    public static final int[] RoundAngleFrameLayout = {2130968647, 2130968687, 2130968689, 2130969477, 2130969795, 2130969796, 2130969824};

    public static final int RoundAngleFrameLayout_backgroundColor = 0;

    public static final int RoundAngleFrameLayout_bottomLeftRadius = 1;

    public static final int RoundAngleFrameLayout_bottomRightRadius = 2;

    public static final int RoundAngleFrameLayout_radius = 3;

    public static final int RoundAngleFrameLayout_topLeftRadius = 4;

    public static final int RoundAngleFrameLayout_topRightRadius = 5;

    public static final int RoundAngleFrameLayout_useClipPathToRound = 6;

    private styleable() {
    }
  }
}
