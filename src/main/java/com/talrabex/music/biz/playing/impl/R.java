package com.talrabex.music.biz.playing.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int playing_audio_quality_cant_use_by_login = 2131888644;

    public static final int playing_audio_quality_cant_use_by_sound_effect = 2131888645;

    public static final int playing_audio_quality_cant_use_by_vip = 2131888646;

    public static final int playing_cant_play_reason_unknown = 2131888647;

    public static final int playing_check_cannot_play_track = 2131887630;

    public static final int playing_immersive_quality_subtitle = 2131887652;

    public static final int playing_lossless_quality_subtitle = 2131887658;

    public static final int playing_quality_tag_exclusive = 2131887701;

    public static final int playing_quality_tag_svip = 2131887702;

    public static final int playing_sim_user_selected_quality_auto = 2131887774;

    public static final int playing_sim_user_selected_quality_excellent = 2131887775;

    public static final int playing_sim_user_selected_quality_good = 2131887776;

    public static final int playing_sim_user_selected_quality_immersive = 2131887777;

    public static final int playing_sim_user_selected_quality_lossless = 2131887778;

    public static final int playing_sim_user_selected_quality_regular = 2131887779;

    public static final int playing_sim_user_selected_quality_spatial = 2131887780;

    public static final int playing_spatial_quality_subtitle = 2131887784;

    public static final int playing_user_selected_quality_auto = 2131887791;

    public static final int playing_user_selected_quality_excellent = 2131887792;

    public static final int playing_user_selected_quality_good = 2131887793;

    public static final int playing_user_selected_quality_immersive = 2131887794;

    public static final int playing_user_selected_quality_lossless = 2131887795;

    public static final int playing_user_selected_quality_regular = 2131887796;

    public static final int playing_user_selected_quality_spatial = 2131887797;

    private string() {
    }
  }
}
