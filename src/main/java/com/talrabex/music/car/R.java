package com.talrabex.music.car;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131099690;

    public static final int purple_200 = 2131100352;

    public static final int purple_500 = 2131100353;

    public static final int purple_700 = 2131100354;

    public static final int teal_200 = 2131100493;

    public static final int teal_700 = 2131100494;

    public static final int white = 2131100507;

    private color() {
    }
  }

  public static final class string {
    public static final int app_name = 2131886147;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_LunaAndroidCar = 2131952142;

    private style() {
    }
  }
}
