package com.talrabex.music.car.app.framework;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int nav_host_fragment = 2131296809;

    private id() {
    }
  }

  public static final class layout {
    public static final int main_activity = 2131495040;

    private layout() {
    }
  }
}
