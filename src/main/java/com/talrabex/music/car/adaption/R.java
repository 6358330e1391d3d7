package com.talrabex.music.car.adaption;

public final class R {
  private R() {
  }

  public static final class bool {
    public static final int base_screen_4_3_width_adaption = 2131034114;

    private bool() {
    }
  }

  public static final class dimen {
    public static final int base_top_title_margin_no_status_bar = 2131165270;

    public static final int common_center_dialog_height = 2131165276;

    public static final int common_center_dialog_width = 2131165277;

    public static final int common_dialog_height = 2131165278;

    public static final int common_dialog_width = 2131165281;

    private dimen() {
    }
  }

  public static final class integer {
    public static final int activity_window_padding_bottom = 2131361794;

    public static final int activity_window_padding_left = 2131361795;

    public static final int activity_window_padding_right = 2131361796;

    public static final int activity_window_padding_top = 2131361797;

    public static final int base_height_landscape = 2131361799;

    public static final int base_height_landscape_wide = 2131361800;

    public static final int base_height_portrait = 2131361801;

    public static final int base_with_landscape = 2131361802;

    public static final int base_with_portrait = 2131361803;

    public static final int status_bar_height_diff = 2131361815;

    private integer() {
    }
  }

  public static final class string {
    public static final int adaption_class_name = 2131886131;

    public static final int adaption_player_cannot_prev = 2131886133;

    public static final int density_scale_size = 2131886309;

    public static final int fonts_scale_size = 2131886423;

    public static final int landscape_wide_ratio = 2131887205;

    private string() {
    }
  }
}
