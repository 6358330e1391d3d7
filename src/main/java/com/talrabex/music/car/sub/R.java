package com.talrabex.music.car.sub;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int sub_player_entrance_search = 0x7f090750;

    public static final int sub_player_feed_container = 0x7f090751;

    public static final int sub_player_title = 0x7f090752;

    private id() {
    }
  }

  public static final class layout {
    public static final int sub_player_fragment = 0x7f0c0750;

    private layout() {
    }
  }
}
