package com.talrabex.biz.profile.impl;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int left_bottom_radius = 0x7f04029a;

    public static final int left_top_radius = 0x7f04029c;

    public static final int radius = 0x7f040385;

    public static final int right_bottom_radius = 0x7f040395;

    public static final int right_top_radius = 0x7f040397;
  }

  public static final class color {
    private color() {}

    public static final int aweme_loading_view_background = 0x7f06001d;

    public static final int aweme_loading_view_text_color = 0x7f06001e;

    public static final int aweme_network_error_button_color = 0x7f06001f;

    public static final int aweme_network_error_content_color = 0x7f060020;

    public static final int aweme_network_error_dialog_bg = 0x7f060021;

    public static final int aweme_network_error_title_color = 0x7f060022;

    public static final int aweme_open_loading_color1 = 0x7f060023;

    public static final int aweme_open_loading_color2 = 0x7f060024;

    public static final int open_platform_common_System_Primary = 0x7f0602ae;
  }

  public static final class dimen {
    private dimen() {}

    public static final int default_loading_side = 0x7f070070;

    public static final int profile_dialog_btn_close_margin_end = 0x7f0702ad;

    public static final int profile_dialog_btn_close_margin_top = 0x7f0702ae;

    public static final int profile_dialog_btn_close_size = 0x7f0702af;

    public static final int profile_dialog_hint_icon_margin_left = 0x7f0702b0;

    public static final int profile_dialog_hint_icon_size = 0x7f0702b1;

    public static final int profile_dialog_hint_line1_margin_top = 0x7f0702b2;

    public static final int profile_dialog_hint_line2_margin_bottom = 0x7f0702b3;

    public static final int profile_dialog_hint_line2_margin_top = 0x7f0702b4;

    public static final int profile_dialog_hint_margin_left = 0x7f0702b5;

    public static final int profile_dialog_hint_size = 0x7f0702b6;

    public static final int profile_dialog_qrcode_logo_size = 0x7f0702b7;

    public static final int profile_dialog_qrcode_margin_left = 0x7f0702b8;

    public static final int profile_dialog_qrcode_reload_icon_size = 0x7f0702ba;

    public static final int profile_dialog_qrcode_reload_text_margin_top = 0x7f0702bb;

    public static final int profile_dialog_qrcode_reload_text_size = 0x7f0702bc;

    public static final int profile_dialog_qrcode_size = 0x7f0702bd;

    public static final int profile_dialog_title_margin_top = 0x7f0702be;

    public static final int profile_dialog_title_size = 0x7f0702bf;

    public static final int profile_dialog_wide_btn_close_margin_end = 0x7f0702c0;

    public static final int profile_dialog_wide_btn_close_margin_top = 0x7f0702c1;

    public static final int profile_dialog_wide_btn_close_size = 0x7f0702c2;

    public static final int profile_dialog_wide_hint_icon_margin_left = 0x7f0702c3;

    public static final int profile_dialog_wide_hint_icon_size = 0x7f0702c4;

    public static final int profile_dialog_wide_hint_line1_margin_top = 0x7f0702c5;

    public static final int profile_dialog_wide_hint_line2_margin_bottom = 0x7f0702c6;

    public static final int profile_dialog_wide_hint_line2_margin_top = 0x7f0702c7;

    public static final int profile_dialog_wide_hint_margin_left = 0x7f0702c8;

    public static final int profile_dialog_wide_hint_size = 0x7f0702c9;

    public static final int profile_dialog_wide_qrcode_logo_size = 0x7f0702ca;

    public static final int profile_dialog_wide_qrcode_margin_left = 0x7f0702cb;

    public static final int profile_dialog_wide_qrcode_reload_icon_size = 0x7f0702cc;

    public static final int profile_dialog_wide_qrcode_reload_text_margin_top = 0x7f0702cd;

    public static final int profile_dialog_wide_qrcode_reload_text_size = 0x7f0702ce;

    public static final int profile_dialog_wide_qrcode_size = 0x7f0702cf;

    public static final int profile_dialog_wide_title_margin_top = 0x7f0702d0;

    public static final int profile_dialog_wide_title_size = 0x7f0702d1;

    public static final int qr_code_radius = 0x7f0702d2;
  }

  public static final class drawable {
    private drawable() {}

    public static final int aweme_open_common_retry_bg = 0x7f080067;

    public static final int ic_profile_authorization_drive_limit = 0x7f0800c0;

    public static final int ic_profile_close = 0x7f0800c1;

    public static final int ic_profile_menu = 0x7f0800c2;

    public static final int ic_profile_qrcode_refresh = 0x7f0800c3;

    public static final int ic_soda_music_logo = 0x7f0800c4;

    public static final int ic_virtual_qrcode = 0x7f0800c6;

    public static final int icon_web_authorize_titlebar_back = 0x7f0800c8;

    public static final int openplatform_auth_backpress_icon = 0x7f0800f5;

    public static final int openplatform_open_custom_dialog_bg = 0x7f0800f6;

    public static final int profile_authorization_demo = 0x7f080132;

    public static final int profile_authorization_guide = 0x7f080133;

    public static final int profile_authorization_guide_fg = 0x7f080134;

    public static final int profile_authorization_qrcode_fg = 0x7f080135;

    public static final int selector_web_authorize_titlebar_back = 0x7f080145;
  }

  public static final class id {
    private id() {}

    public static final int auth_title_tv = 0x7f090071;

    public static final int auth_top_divider = 0x7f090072;

    public static final int aweme_web_auth_content_webview = 0x7f090078;

    public static final int btn_profile_authorization_close = 0x7f090095;

    public static final int cancel = 0x7f0900a9;

    public static final int cl_profile_authorization_dialog_root = 0x7f0900ca;

    public static final int click_ll = 0x7f0900d5;

    public static final int confirm = 0x7f0900e4;

    public static final int content_fl = 0x7f0900ee;

    public static final int content_tv = 0x7f0900f0;

    public static final int custom_dialog_fl = 0x7f0900fa;

    public static final int double_loading_view = 0x7f090118;

    public static final int error_retry_click = 0x7f09012e;

    public static final int error_tips = 0x7f09012f;

    public static final int fl_profile_authorization_guide = 0x7f090152;

    public static final int horizontal_divide = 0x7f09018b;

    public static final int iv_profile_authorization_guide = 0x7f0901c2;

    public static final int iv_profile_authorization_icon = 0x7f0901c3;

    public static final int lav_profile_authorization_guide = 0x7f0901d4;

    public static final int open_header_view = 0x7f090251;

    public static final int open_loading_group = 0x7f090252;

    public static final int open_rl_container = 0x7f090253;

    public static final int profile_authorization_drive_limit = 0x7f0902a0;

    public static final int profile_authorization_hint = 0x7f0902a1;

    public static final int profile_authorization_qr_code_container = 0x7f0902a2;

    public static final int profile_authorization_qr_code_iv = 0x7f0902a3;

    public static final int profile_authorization_qr_code_iv_fg = 0x7f0902a4;

    public static final int profile_authorization_qr_code_loading_pb = 0x7f0902a5;

    public static final int profile_authorization_qr_code_logo_iv = 0x7f0902a6;

    public static final int profile_authorization_qr_code_reload_container = 0x7f0902a7;

    public static final int progressBarLayout = 0x7f0902a8;

    public static final int statusbar_image_view_offset = 0x7f090337;

    public static final int statusbar_status_bar_view = 0x7f090338;

    public static final int tv_confirm = 0x7f090388;

    public static final int tv_content = 0x7f090389;

    public static final int tv_profile_authorization_title = 0x7f0903aa;

    public static final int tv_title = 0x7f0903bc;

    public static final int vertical_divide = 0x7f0903df;
  }

  public static final class layout {
    private layout() {}

    public static final int aweme_open_loading_layout = 0x7f0c001f;

    public static final int layout_aweme_open_common_error = 0x7f0c0059;

    public static final int layout_open_loading_view = 0x7f0c005a;

    public static final int layout_open_network_error_dialog = 0x7f0c005b;

    public static final int layout_open_web_authorize = 0x7f0c005c;

    public static final int openplatform_open_custom_dialog = 0x7f0c00a0;

    public static final int profile_authorization_drive_limit_view = 0x7f0c00c0;

    public static final int profile_authorization_qr_code_dialog = 0x7f0c00c1;

    public static final int profile_authorization_qr_code_dialog_land_wide = 0x7f0c00c2;
  }

  public static final class raw {
    private raw() {}

    public static final int anim_profile_authorization_guide = 0x7f110000;
  }

  public static final class string {
    private string() {}

    public static final int aweme_loading = 0x7f120096;

    public static final int aweme_open_auth_title = 0x7f120097;

    public static final int aweme_open_dialog_cancel = 0x7f120098;

    public static final int aweme_open_dialog_confirm = 0x7f120099;

    public static final int aweme_open_error_tips_cancel = 0x7f12009a;

    public static final int aweme_open_network_error_confirm = 0x7f12009b;

    public static final int aweme_open_network_error_tips = 0x7f12009c;

    public static final int aweme_open_network_error_title = 0x7f12009d;

    public static final int aweme_open_request_click_to_retry = 0x7f12009e;

    public static final int aweme_open_request_error = 0x7f12009f;

    public static final int aweme_open_ssl_cancel = 0x7f1200a0;

    public static final int aweme_open_ssl_continue = 0x7f1200a1;

    public static final int aweme_open_ssl_error = 0x7f1200a2;

    public static final int aweme_open_ssl_expired = 0x7f1200a3;

    public static final int aweme_open_ssl_mismatched = 0x7f1200a4;

    public static final int aweme_open_ssl_notyetvalid = 0x7f1200a5;

    public static final int aweme_open_ssl_ok = 0x7f1200a6;

    public static final int aweme_open_ssl_untrusted = 0x7f1200a7;

    public static final int aweme_open_ssl_warning = 0x7f1200a8;

    public static final int aweme_open_web_auth_cancel = 0x7f1200a9;

    public static final int openplatform_auth_cancel = 0x7f1205e4;

    public static final int profile_authorization_drive_limit = 0x7f1206ba;

    public static final int profile_authorization_hint = 0x7f1206bb;

    public static final int profile_authorization_title = 0x7f1206bc;

    public static final int profile_qr_code_reload_hint = 0x7f1206bd;
  }

  public static final class style {
    private style() {}

    public static final int custom_dialog = 0x7f13041c;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] RoundCornerImageView = { 0x7f04029a, 0x7f04029c, 0x7f040385, 0x7f040395, 0x7f040397 };

    public static final int RoundCornerImageView_left_bottom_radius = 0;

    public static final int RoundCornerImageView_left_top_radius = 1;

    public static final int RoundCornerImageView_radius = 2;

    public static final int RoundCornerImageView_right_bottom_radius = 3;

    public static final int RoundCornerImageView_right_top_radius = 4;
  }
}
