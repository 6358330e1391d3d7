package com.talrabex.music.car.styles;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int brand_main = 2131099693;

    public static final int channel_bg = 2131099711;

    public static final int coin_number_color = 2131099713;

    public static final int common_action_icon = 2131099720;

    public static final int common_action_icon_press = 2131099721;

    public static final int common_base1 = 2131099722;

    public static final int common_base2 = 2131099723;

    public static final int common_base3 = 2131099724;

    public static final int common_base4 = 2131099725;

    public static final int common_base5 = 2131099726;

    public static final int common_base6 = 2131099727;

    public static final int common_base7 = 2131099728;

    public static final int common_base8 = 2131099729;

    public static final int common_bg = 2131099730;

    public static final int common_bg2 = 2131099731;

    public static final int common_bg3 = 2131099732;

    public static final int common_bg4 = 2131099733;

    public static final int common_bg_c1 = 2131099734;

    public static final int common_bg_c2 = 2131099735;

    public static final int common_bg_press = 2131099736;

    public static final int common_bg_skeleton = 2131099737;

    public static final int common_black = 2131099738;

    public static final int common_black2 = 2131099739;

    public static final int common_black3 = 2131099740;

    public static final int common_black_20 = 2131099741;

    public static final int common_black_35 = 2131099742;

    public static final int common_black_85 = 2131099743;

    public static final int common_blue = 2131099744;

    public static final int common_brand = 2131099745;

    public static final int common_brand2 = 2131099746;

    public static final int common_fg = 2131099749;

    public static final int common_fg2 = 2131099750;

    public static final int common_fg3 = 2131099751;

    public static final int common_fg4 = 2131099752;

    public static final int common_fg5 = 2131099753;

    public static final int common_fg6 = 2131099754;

    public static final int common_fg_press = 2131099755;

    public static final int common_green = 2131099756;

    public static final int common_grey = 2131099757;

    public static final int common_grey2 = 2131099758;

    public static final int common_grey3 = 2131099759;

    public static final int common_grey4 = 2131099760;

    public static final int common_grey5 = 2131099761;

    public static final int common_grey6 = 2131099762;

    public static final int common_grey7 = 2131099763;

    public static final int common_line_hard = 2131099764;

    public static final int common_line_light = 2131099765;

    public static final int common_link = 2131099766;

    public static final int common_link_press = 2131099767;

    public static final int common_orange = 2131099769;

    public static final int common_orange2 = 2131099770;

    public static final int common_orange3 = 2131099771;

    public static final int common_red = 2131099772;

    public static final int common_red2 = 2131099773;

    public static final int common_red3 = 2131099774;

    public static final int common_red4 = 2131099775;

    public static final int common_white = 2131099780;

    public static final int common_white2 = 2131099781;

    public static final int common_white3 = 2131099782;

    public static final int common_white4 = 2131099783;

    public static final int common_white5 = 2131099784;

    public static final int common_yellow = 2131099785;

    public static final int ctr_down_0 = 2131099786;

    public static final int im_chat_message_bg_color = 2131099863;

    public static final int im_chat_message_press_bg_color = 2131099864;

    public static final int soda_aqua = 2131100363;

    public static final int soda_aqua_text = 2131100364;

    public static final int soda_aqua_text_ctr = 2131100365;

    public static final int soda_bg_1 = 2131100366;

    public static final int soda_bg_mask = 2131100367;

    public static final int soda_black_1 = 2131100368;

    public static final int soda_black_2 = 2131100369;

    public static final int soda_black_3 = 2131100370;

    public static final int soda_black_4 = 2131100371;

    public static final int soda_black_5 = 2131100372;

    public static final int soda_black_6 = 2131100373;

    public static final int soda_black_7 = 2131100374;

    public static final int soda_black_8 = 2131100375;

    public static final int soda_black_9 = 2131100376;

    public static final int soda_blue = 2131100377;

    public static final int soda_blue_ctr = 2131100378;

    public static final int soda_blue_text = 2131100379;

    public static final int soda_brand = 2131100380;

    public static final int soda_brand_0 = 2131100381;

    public static final int soda_brand_10 = 2131100382;

    public static final int soda_brand_50 = 2131100384;

    public static final int soda_brand_70 = 2131100385;

    public static final int soda_brand_text = 2131100386;

    public static final int soda_brand_text_ctr = 2131100387;

    public static final int soda_color_bg_1 = 2131100388;

    public static final int soda_color_bg_2 = 2131100389;

    public static final int soda_color_bg_3 = 2131100390;

    public static final int soda_color_bg_4 = 2131100391;

    public static final int soda_color_bg_5 = 2131100392;

    public static final int soda_color_fill_1 = 2131100393;

    public static final int soda_color_fill_10 = 2131100394;

    public static final int soda_color_fill_11 = 2131100395;

    public static final int soda_color_fill_12 = 2131100396;

    public static final int soda_color_fill_13 = 2131100397;

    public static final int soda_color_fill_2 = 2131100398;

    public static final int soda_color_fill_3 = 2131100399;

    public static final int soda_color_fill_4 = 2131100400;

    public static final int soda_color_fill_5 = 2131100401;

    public static final int soda_color_fill_6 = 2131100402;

    public static final int soda_color_fill_7 = 2131100403;

    public static final int soda_color_fill_8 = 2131100404;

    public static final int soda_color_fill_9 = 2131100405;

    public static final int soda_color_mask_1 = 2131100406;

    public static final int soda_color_mask_2 = 2131100407;

    public static final int soda_color_mask_3 = 2131100408;

    public static final int soda_color_primary_1 = 2131100409;

    public static final int soda_color_primary_2 = 2131100410;

    public static final int soda_color_primary_3 = 2131100411;

    public static final int soda_color_primary_4 = 2131100412;

    public static final int soda_color_primary_5 = 2131100413;

    public static final int soda_color_primary_6 = 2131100414;

    public static final int soda_color_primary_7 = 2131100415;

    public static final int soda_color_primary_7_fix = 2131100416;

    public static final int soda_color_text_1 = 2131100417;

    public static final int soda_color_text_2 = 2131100418;

    public static final int soda_color_text_3 = 2131100419;

    public static final int soda_color_text_4 = 2131100420;

    public static final int soda_color_text_5 = 2131100421;

    public static final int soda_color_text_6 = 2131100422;

    public static final int soda_color_text_7 = 2131100423;

    public static final int soda_color_text_8 = 2131100424;

    public static final int soda_ctr_down_1 = 2131100425;

    public static final int soda_ctr_down_2 = 2131100426;

    public static final int soda_ctr_up_0 = 2131100427;

    public static final int soda_ctr_up_1 = 2131100428;

    public static final int soda_ctr_up_2 = 2131100429;

    public static final int soda_fg_1 = 2131100430;

    public static final int soda_fg_2 = 2131100431;

    public static final int soda_fg_3 = 2131100432;

    public static final int soda_gery_1 = 2131100433;

    public static final int soda_gery_2 = 2131100434;

    public static final int soda_gery_3 = 2131100435;

    public static final int soda_gery_4 = 2131100436;

    public static final int soda_gery_5 = 2131100437;

    public static final int soda_gery_6 = 2131100438;

    public static final int soda_gery_7 = 2131100439;

    public static final int soda_gery_8 = 2131100440;

    public static final int soda_gery_9 = 2131100441;

    public static final int soda_green = 2131100442;

    public static final int soda_green_text = 2131100443;

    public static final int soda_green_text_ctr = 2131100444;

    public static final int soda_indigo = 2131100445;

    public static final int soda_indigo_ctr = 2131100446;

    public static final int soda_indigo_text = 2131100447;

    public static final int soda_lightgreen = 2131100448;

    public static final int soda_lightgreen_text = 2131100449;

    public static final int soda_lightgreen_text_ctr = 2131100450;

    public static final int soda_lime = 2131100451;

    public static final int soda_lime_text = 2131100452;

    public static final int soda_lime_text_ctr = 2131100453;

    public static final int soda_on_text_1 = 2131100454;

    public static final int soda_orange = 2131100455;

    public static final int soda_orange_ctr = 2131100456;

    public static final int soda_orange_text = 2131100457;

    public static final int soda_pink = 2131100458;

    public static final int soda_pink_ctr = 2131100459;

    public static final int soda_pink_text = 2131100460;

    public static final int soda_purple = 2131100461;

    public static final int soda_purple_ctr = 2131100462;

    public static final int soda_purple_text = 2131100463;

    public static final int soda_red = 2131100464;

    public static final int soda_red_ctr = 2131100465;

    public static final int soda_red_text = 2131100466;

    public static final int soda_stroke_1 = 2131100467;

    public static final int soda_stroke_2 = 2131100468;

    public static final int soda_text_0 = 2131100469;

    public static final int soda_text_1 = 2131100470;

    public static final int soda_text_2 = 2131100471;

    public static final int soda_text_3 = 2131100472;

    public static final int soda_text_4 = 2131100473;

    public static final int soda_white_1 = 2131100474;

    public static final int soda_white_2 = 2131100475;

    public static final int soda_white_3 = 2131100476;

    public static final int soda_white_4 = 2131100477;

    public static final int soda_white_5 = 2131100478;

    public static final int soda_white_6 = 2131100479;

    public static final int soda_white_7 = 2131100480;

    public static final int soda_white_8 = 2131100481;

    public static final int soda_white_9 = 2131100482;

    public static final int soda_yellow = 2131100483;

    public static final int soda_yellow_ctr = 2131100484;

    public static final int soda_yellow_text = 2131100485;

    public static final int ui_5_percent_white = 2131100501;

    private color() {
    }
  }

  public static final class dimen {
    public static final int base_title_bar_height = 2131165269;

    public static final int soda_size_radius_1 = 2131165923;

    public static final int soda_size_radius_2 = 2131165924;

    public static final int soda_size_radius_3 = 2131165925;

    public static final int soda_size_radius_4 = 2131165926;

    public static final int soda_size_spacing_1 = 2131165927;

    public static final int soda_size_spacing_10 = 2131165928;

    public static final int soda_size_spacing_11 = 2131165929;

    public static final int soda_size_spacing_2 = 2131165930;

    public static final int soda_size_spacing_3 = 2131165931;

    public static final int soda_size_spacing_4 = 2131165932;

    public static final int soda_size_spacing_5 = 2131165933;

    public static final int soda_size_spacing_6 = 2131165934;

    public static final int soda_size_spacing_7 = 2131165935;

    public static final int soda_size_spacing_8 = 2131165936;

    public static final int soda_size_spacing_9 = 2131165937;

    public static final int soda_size_text_1 = 2131165938;

    public static final int soda_size_text_10 = 2131165939;

    public static final int soda_size_text_11 = 2131165940;

    public static final int soda_size_text_2 = 2131165941;

    public static final int soda_size_text_3 = 2131165942;

    public static final int soda_size_text_4 = 2131165943;

    public static final int soda_size_text_5 = 2131165944;

    public static final int soda_size_text_6 = 2131165945;

    public static final int soda_size_text_7 = 2131165946;

    public static final int soda_size_text_8 = 2131165947;

    public static final int soda_size_text_9 = 2131165948;

    public static final int soda_size_text_pay = 2131165949;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int soda_ic_back = 2131231077;

    public static final int soda_ic_delete = 2131231078;

    public static final int soda_ic_enter = 2131231079;

    public static final int soda_ic_enter_daynight = 2131231080;

    public static final int soda_ic_pause = 2131231081;

    public static final int soda_ic_pause_no_bg = 2131231082;

    public static final int soda_ic_play = 2131231083;

    public static final int soda_ic_play_no_bg = 2131231084;

    public static final int soda_ic_search = 2131231085;

    public static final int soda_ic_state_empty = 2131231086;

    public static final int soda_load_failure = 2131231087;

    private drawable() {
    }
  }

  public static final class style {
    public static final int SodaTheme = 2131951993;

    public static final int soda_base_card_view = 2131952683;

    public static final int soda_card_view_1 = 2131952685;

    public static final int soda_card_view_2 = 2131952686;

    public static final int soda_card_view_3 = 2131952687;

    public static final int soda_card_view_4 = 2131952688;

    public static final int soda_text_m1 = 2131952704;

    public static final int soda_text_m2 = 2131952705;

    public static final int soda_text_m3 = 2131952706;

    public static final int soda_text_m4 = 2131952707;

    public static final int soda_text_m5 = 2131952708;

    public static final int soda_text_m6 = 2131952709;

    public static final int soda_text_m7 = 2131952710;

    public static final int soda_text_m8 = 2131952711;

    public static final int soda_text_m9 = 2131952712;

    public static final int soda_text_r1 = 2131952713;

    public static final int soda_text_r2 = 2131952714;

    public static final int soda_text_r3 = 2131952715;

    public static final int soda_text_r4 = 2131952716;

    public static final int soda_text_r5 = 2131952717;

    public static final int soda_text_r6 = 2131952718;

    public static final int soda_text_r7 = 2131952719;

    public static final int soda_text_r8 = 2131952720;

    public static final int soda_text_r9 = 2131952721;

    public static final int soda_text_style_medium = 2131952722;

    public static final int soda_text_style_regular = 2131952723;

    private style() {
    }
  }
}
