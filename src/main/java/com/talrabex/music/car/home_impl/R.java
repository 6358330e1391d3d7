package com.talrabex.music.car.home_impl;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int bottom_edge_width = 2130968692;

    public static final int edge_position = 2130968949;

    public static final int edge_width = 2130968950;

    public static final int left_edge_width = 2130969243;

    public static final int right_edge_width = 2130969494;

    public static final int top_edge_width = 2130969797;

    private attr() {
    }
  }

  public static final class color {
    public static final int calender_status_bg_past_redeemed = 2131099702;

    public static final int calender_status_bg_today_redeemed = 2131099703;

    public static final int calender_status_icon_past_redeemed = 2131099704;

    public static final int calender_status_icon_today_redeemed = 2131099705;

    public static final int calender_status_plus_day_past_redeemed = 2131099706;

    public static final int home_me_stable_entrance_bg_color_douyinlike = 2131099852;

    public static final int home_me_stable_entrance_bg_color_history = 2131099853;

    public static final int home_me_stable_entrance_bg_color_like = 2131099854;

    public static final int home_me_stable_entrance_fg_color_douyinlike = 2131099855;

    public static final int home_me_stable_entrance_fg_color_history = 2131099856;

    public static final int home_me_stable_entrance_fg_color_like = 2131099857;

    public static final int home_tab_item_text_color_selected_daynight = 2131099858;

    public static final int home_tab_item_text_color_selected_fix = 2131099859;

    public static final int home_tab_item_text_color_unselected_daynight = 2131099860;

    public static final int home_tab_item_text_color_unselected_fix = 2131099861;

    private color() {
    }
  }

  public static final class dimen {
    public static final int home_agree_horizontal_margin = 2131165357;

    public static final int home_agree_vertical_margin = 2131165358;

    public static final int home_scene_grid_divider_half_size = 2131165359;

    public static final int home_scene_linear_divider_half_size = 2131165360;

    public static final int home_scene_mode_width_percentage = 2131165361;

    public static final int home_scene_search_width_percentage = 2131165362;

    public static final int home_tab_height = 2131165363;

    public static final int home_title_bar_height = 2131165364;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int applied = 2131230820;

    public static final int campaign_activity_bg = 2131230835;

    public static final int campaign_calendar_item_bg = 2131230836;

    public static final int campaign_calendar_status_applied = 2131230837;

    public static final int campaign_calendar_status_comming_soon = 2131230838;

    public static final int campaign_calendar_status_normal = 2131230839;

    public static final int home_bg_btn_settings = 2131230867;

    public static final int home_bg_btn_settings_default_bg = 2131230868;

    public static final int home_bg_btn_settings_pressed_bg = 2131230869;

    public static final int home_bg_me_stable_entrance = 2131230870;

    public static final int home_bg_me_user_commercial_entrance = 2131230871;

    public static final int home_bg_me_user_svip_entrance = 2131230872;

    public static final int home_bg_music_mode_select = 2131230873;

    public static final int home_bg_music_mode_select_default = 2131230874;

    public static final int home_bg_music_mode_select_pressed = 2131230875;

    public static final int home_bg_scene_item = 2131230876;

    public static final int home_bg_scene_subtitle = 2131230877;

    public static final int home_ic_me_stable_entrance_fg_douyinlike = 2131230878;

    public static final int home_ic_me_stable_entrance_fg_history = 2131230879;

    public static final int home_ic_me_stable_entrance_fg_like = 2131230880;

    public static final int home_ic_music_mode_select = 2131230881;

    public static final int home_ic_music_tab_playing = 2131230882;

    public static final int home_ic_playctrl_fg_pause = 2131230883;

    public static final int home_ic_playctrl_fg_play = 2131230884;

    public static final int home_ic_scene_mode_entrance = 2131230885;

    public static final int home_ic_search = 2131230886;

    public static final int home_ic_settings = 2131230887;

    public static final int home_ic_svip_1 = 2131230888;

    public static final int home_ic_svip_2 = 2131230889;

    public static final int home_ic_test_beach = 2131230890;

    public static final int home_ic_test_douyin = 2131230891;

    public static final int home_ic_test_rain = 2131230892;

    public static final int home_ic_test_traffic = 2131230893;

    public static final int home_ic_test_wake = 2131230894;

    public static final int home_me_ic_svip_entrance = 2131230895;

    public static final int home_music_tab_foreground = 2131230896;

    public static final int home_widget_btn_play_ctrl_bg = 2131230897;

    public static final int home_widget_svip_bg = 2131230898;

    public static final int home_widget_svip_fg = 2131230899;

    public static final int immersive_upsell_bg = 2131230921;

    public static final int immersive_upsell_bg_top = 2131230923;

    public static final int scene_mode_badge_bg = 2131231030;

    public static final int title_badge_bg = 2131231090;

    private drawable() {
    }
  }

  public static final class id {
    public static final int activity_calendar_status_container = 2131296335;

    public static final int activity_entrance = 2131296337;

    public static final int agreeTextContentFragment = 2131296339;

    public static final int agreementFragment = 2131296340;

    public static final int agreementWebFragment = 2131296341;

    public static final int barrier_svip_start = 2131296378;

    public static final int btn_agreement_agree = 2131296391;

    public static final int btn_agreement_unused = 2131296392;

    public static final int btn_custom_playlist_play_pause = 2131296396;

    public static final int btn_home_scene_back = 2131296399;

    public static final int btn_play_ctrl_bg = 2131296401;

    public static final int btn_play_ctrl_fg = 2131296402;

    public static final int btn_settings_back = 2131296410;

    public static final int btn_stable_entrance_play_pause = 2131296414;

    public static final int calendar_item_container = 2131296418;

    public static final int calendar_item_content_tv = 2131296419;

    public static final int calendar_item_status_view = 2131296420;

    public static final int campaign_activity_content_rv = 2131296421;

    public static final int campaign_activity_left_btn = 2131296422;

    public static final int campaign_activity_right_btn = 2131296423;

    public static final int campaign_activity_title_tv = 2131296424;

    public static final int cl_custom_playlist_root = 2131296446;

    public static final int cl_stable_entrance_container = 2131296467;

    public static final int clip_scene_mode_item = 2131296473;

    public static final int commercial_text_ifl = 2131296478;

    public static final int cv_custom_playlist_bg = 2131296508;

    public static final int cv_tab_icon = 2131296510;

    public static final int deepLink = 2131296516;

    public static final int fcv_home_agree_root = 2131296570;

    public static final int fcv_home_root = 2131296571;

    public static final int fcv_home_root_title = 2131296572;

    public static final int fcv_main_feed = 2131296573;

    public static final int fl_container = 2131296593;

    public static final int fl_scene_mode_icon_wrapper = 2131296595;

    public static final int fl_search_entrance = 2131296596;

    public static final int gl_home_root_top_center = 2131296616;

    public static final int gl_home_scene_top_center = 2131296617;

    public static final int gl_me_title_bar_center_line = 2131296619;

    public static final int homeFragment = 2131296636;

    public static final int homeMeTabFragment = 2131296637;

    public static final int homeMusicTabFragment = 2131296638;

    public static final int home_agree_container = 2131296639;

    public static final int home_agree_container_root = 2131296640;

    public static final int home_btn_settings = 2131296641;

    public static final int home_entrance_search = 2131296642;

    public static final int home_music_mode_select_clip = 2131296643;

    public static final int home_music_mode_select_disable = 2131296644;

    public static final int home_music_mode_select_layout = 2131296645;

    public static final int home_music_mode_select_wrapper = 2131296646;

    public static final int home_tx_music_mode_disable_tips = 2131296647;

    public static final int home_tx_music_mode_select = 2131296648;

    public static final int home_water_mark_tv = 2131296649;

    public static final int ifl_buy_svip_entrance = 2131296657;

    public static final int ifl_svip_entrance = 2131296658;

    public static final int imp = 2131296665;

    public static final int iv_arrow = 2131296687;

    public static final int iv_close = 2131296689;

    public static final int iv_custom_playlist_bg = 2131296692;

    public static final int iv_icon = 2131296695;

    public static final int iv_music_mode_select = 2131296703;

    public static final int iv_scene_mode_item_icon = 2131296709;

    public static final int iv_stable_entrance_bg = 2131296712;

    public static final int iv_stable_entrance_fg = 2131296713;

    public static final int iv_svip_bg = 2131296714;

    public static final int iv_svip_entrance = 2131296715;

    public static final int iv_svip_fg = 2131296716;

    public static final int iv_tab_icon = 2131296717;

    public static final int iv_tab_mask = 2131296718;

    public static final int iv_user_avatar = 2131296719;

    public static final int ll_commercial_entrance = 2131296735;

    public static final int navigation_agreement_flow = 2131296812;

    public static final int navigation_agreement_sub_flow = 2131296813;

    public static final int navigation_home_flow = 2131296824;

    public static final int navigation_home_sub_flow = 2131296825;

    public static final int playListDialogFragment = 2131296872;

    public static final int psv_agreement_loading = 2131296939;

    public static final int psv_mask = 2131296940;

    public static final int psv_me_item_group_empty = 2131296941;

    public static final int rv_home_scene = 2131296966;

    public static final int rv_home_tab = 2131296967;

    public static final int rv_me = 2131296969;

    public static final int rv_scene_mode_parent = 2131296971;

    public static final int songArtistListFragment = 2131297045;

    public static final int songSoundSettingDialogFragment = 2131297046;

    public static final int srl_me = 2131297067;

    public static final int status_image_view = 2131297076;

    public static final int status_svip_view = 2131297077;

    public static final int status_text_view = 2131297078;

    public static final int sv_agreement_content = 2131297090;

    public static final int tv_agreement_content = 2131297153;

    public static final int tv_agreement_title = 2131297154;

    public static final int tv_commercial_entrance_subtitle = 2131297158;

    public static final int tv_commercial_entrance_title = 2131297159;

    public static final int tv_cta = 2131297165;

    public static final int tv_custom_playlist_name = 2131297166;

    public static final int tv_home_scene_subtitle = 2131297174;

    public static final int tv_home_scene_title = 2131297175;

    public static final int tv_me_item_group_title = 2131297189;

    public static final int tv_mode_select_new_badge = 2131297190;

    public static final int tv_scene_mode_badge = 2131297196;

    public static final int tv_scene_mode_item_name = 2131297197;

    public static final int tv_scene_preference_name = 2131297198;

    public static final int tv_stable_entrance_name = 2131297207;

    public static final int tv_subtitle = 2131297208;

    public static final int tv_svip_entrance = 2131297210;

    public static final int tv_tab_name = 2131297211;

    public static final int tv_title = 2131297212;

    public static final int tv_user_name = 2131297216;

    public static final int v_bg_gradient = 2131297234;

    public static final int v_bg_mask = 2131297235;

    public static final int v_scene_mode_item_bg = 2131297242;

    public static final int v_svip_logo = 2131297245;

    public static final int v_virtual_title_bar = 2131297246;

    public static final int vp_container = 2131297257;

    public static final int vp_psv_mask = 2131297258;

    private id() {
    }
  }

  public static final class string {
    public static final int apply_vip_status_plus_one_day = 2131886149;

    public static final int apply_vip_status_svip = 2131886150;

    public static final int exit_immersive_play = 2131886357;

    public static final int home_agreement_page = 2131886434;

    public static final int home_me_commercial_entrance_subtitle = 2131886435;

    public static final int home_me_commercial_entrance_title = 2131886436;

    public static final int home_me_count = 2131886437;

    public static final int home_me_custom_playlist_empty_subtitle = 2131886438;

    public static final int home_me_custom_playlist_empty_title = 2131886439;

    public static final int home_me_stable_entrance_name_douyinlike = 2131886440;

    public static final int home_me_stable_entrance_name_history = 2131886441;

    public static final int home_me_stable_entrance_name_like = 2131886442;

    public static final int home_me_svip_entrance_title = 2131886443;

    public static final int home_personal_recommend_dialog_btn_disable = 2131886444;

    public static final int home_personal_recommend_dialog_btn_enable = 2131886445;

    public static final int home_personal_recommend_dialog_content = 2131886446;

    public static final int home_personal_recommend_dialog_enable_failure = 2131886447;

    public static final int home_personal_recommend_dialog_title = 2131886448;

    public static final int home_playlist_id_failure = 2131886449;

    public static final int home_scene_change_failure = 2131886450;

    public static final int home_scene_change_success = 2131886451;

    public static final int home_scene_subtitle_1 = 2131886452;

    public static final int home_scene_subtitle_2 = 2131886453;

    public static final int home_scene_title = 2131886454;

    public static final int home_soda_music_mode_disable = 2131886455;

    public static final int home_soda_music_mode_select = 2131886456;

    public static final int home_svip_entrance_default_title = 2131886457;

    public static final int home_user_agree_commit = 2131886458;

    public static final int home_user_agree_content = 2131886459;

    public static final int home_user_agree_disagree = 2131886460;

    public static final int home_user_agree_title = 2131886461;

    public static final int home_user_agreement_link = 2131886462;

    public static final int home_user_privacy_link = 2131886463;

    public static final int immersive_quality_change_sucess = 2131887202;

    private string() {
    }
  }

  public static final class style {
    public static final int CampaignActivityStatusTextStyle = 2131951901;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] FadingEdgeFrameLayout = {
      2130968692,
      2130968949,
      2130968950,
      2130969243,
      2130969494,
      2130969797
    };

    public static final int FadingEdgeFrameLayout_bottom_edge_width = 0;

    public static final int FadingEdgeFrameLayout_edge_position = 1;

    public static final int FadingEdgeFrameLayout_edge_width = 2;

    public static final int FadingEdgeFrameLayout_left_edge_width = 3;

    public static final int FadingEdgeFrameLayout_right_edge_width = 4;

    public static final int FadingEdgeFrameLayout_top_edge_width = 5;

    private styleable() {
    }
  }

  public static final class layout {
    public static final int calendar_status_view = 2131492896;

    public static final int campaign_activity_calendar_item = 2131492897;

    public static final int campaign_activity_view = 2131492898;

    public static final int home_agreement_content_fragment = 2131492929;

    public static final int home_agreement_fragment = 2131492930;

    public static final int home_agreement_web_fragment = 2131492931;

    public static final int home_dialog_test = 2131492932;

    public static final int home_fragment = 2131492933;

    public static final int home_immersive_upsell_dialog = 2131492934;

    public static final int home_main_fragment = 2131492935;

    public static final int home_me_item_custom_playlist = 2131492936;

    public static final int home_me_item_group_empty = 2131492937;

    public static final int home_me_item_group_title = 2131492938;

    public static final int home_me_item_stable_entrance = 2131492939;

    public static final int home_me_item_user = 2131492940;

    public static final int home_me_tab_fragment = 2131492941;

    public static final int home_music_tab_fragment = 2131492942;

    public static final int home_scene_fragment = 2131492943;

    public static final int home_scene_item_mode = 2131492944;

    public static final int home_scene_item_mode_parent = 2131492945;

    public static final int home_scene_item_preference = 2131492946;

    public static final int home_tab_item_view = 2131492947;

    public static final int home_title_bar_fragment = 2131492948;

    public static final int home_widget_btn_play_ctrl = 2131492949;

    public static final int home_widget_svip = 2131492950;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int navigation_agreement_flow = 2131689474;

    public static final int navigation_agreement_sub_flow = 2131689475;

    public static final int navigation_home_flow = 2131689479;

    public static final int navigation_home_sub_flow = 2131689480;

    private navigation() {
    }
  }
}
