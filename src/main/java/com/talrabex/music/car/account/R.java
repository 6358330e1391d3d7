package com.talrabex.music.car.account;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int membership_center_dialog_height = 2131167360;

    public static final int membership_center_dialog_wide_height = 2131167361;

    public static final int membership_center_dialog_wide_width = 2131167362;

    public static final int membership_center_dialog_width = 2131167363;

    private dimen() {
    }
  }

  public static final class id {
    public static final int content_container = 2131298432;

    public static final int loginDialogFragment = 2131298433;

    public static final int membershipCenterDialog = 2131298434;

    public static final int nav_host_fragment = 2131296809;

    public static final int navigation_account_flow = 2131296811;

    public static final int navigation_membership_flow = 2131296826;

    private id() {
    }
  }

  public static final class layout {
    public static final int account_login_dialog_container = 2131495041;

    public static final int membership_dialog_container = 2131495042;

    private layout() {
    }
  }

  public static final class string {
    public static final int account_login_failure = 2131888256;

    public static final int account_login_success = 2131888257;

    public static final int account_vip_pay_failure = 2131888258;

    public static final int account_vip_pay_success = 2131888259;

    private string() {
    }
  }

  public static final class style {
    public static final int soda_center_transparent_dialog = 2131952690;

    private style() {
    }
  }
}
