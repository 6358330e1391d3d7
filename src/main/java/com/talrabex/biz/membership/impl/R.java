package com.talrabex.biz.membership.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int membership_center_lwv = 2131296772;

    public static final int membership_load_state = 2131296773;

    private id() {
    }
  }

  public static final class layout {
    public static final int membership_center_view = 2131492978;

    private layout() {
    }
  }
}
