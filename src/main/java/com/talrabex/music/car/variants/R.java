package com.talrabex.music.car.variants;

public final class R {
  private R() {
  }

  public static final class integer {
    public static final int byd_portrait_base_height_portrait = 2131361804;

    public static final int byd_portrait_base_with_portrait = 2131361805;

    private integer() {
    }
  }
}
