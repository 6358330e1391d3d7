package com.talrabex.music.car.navigation;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int artistFragment = 2131296363;

    public static final int homeFragment = 2131296636;

    public static final int main_nav_graph = 2131296747;

    public static final int navigation_account_flow = 2131296811;

    public static final int navigation_agreement_flow = 2131296812;

    public static final int navigation_album_flow = 2131296814;

    public static final int navigation_artist_flow = 2131296815;

    public static final int navigation_debug_flow = 2131296822;

    public static final int navigation_home_flow = 2131296824;

    public static final int navigation_membership_flow = 2131296826;

    public static final int navigation_player_flow = 2131296827;

    public static final int navigation_player_ui_flow = 2131296828;

    public static final int navigation_search_flow = 2131296830;

    public static final int navigation_settings_flow = 2131296832;

    public static final int navigation_sub_player_flow = 2131296833;

    public static final int nav_host_fragment = 2131296809;

    public static final int subPlayerFragment = 2131298435;

    private id() {
    }
  }

  public static final class navigation {
    public static final int main_nav_graph = 2131689472;

    public static final int navigation_account_flow = 2131689473;

    public static final int navigation_agreement_flow = 2131689474;

    public static final int navigation_album_flow = 2131689476;

    public static final int navigation_artist_flow = 2131689477;

    public static final int navigation_debug_flow = 2131689478;

    public static final int navigation_home_flow = 2131689479;

    public static final int navigation_membership_flow = 2131689481;

    public static final int navigation_search_flow = 2131689483;

    public static final int navigation_settings_flow = 2131689485;

    public static final int navigation_sub_player_flow = 2131689486;

    private navigation() {
    }
  }

  public static final class styleable {
    public static final int[] DialogFragmentNavigator = {
        android.R.attr.name
    };

    public static final int DialogFragmentNavigator_android_name = 0;

    private styleable() {
    }
  }
}
