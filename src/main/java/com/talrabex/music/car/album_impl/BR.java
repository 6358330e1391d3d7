/*
 * Gives each data-binding variable name a fixed int id, numbered in the alphabetical order of the
 * names.
 */
package com.talrabex.music.car.album_impl;

public class BR {
  /**
   * Id 0 stands for all variables at once rather than for any single one.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int context = 2;

  public static final int isLiked = 3;

  public static final int isPlaySourcePlaying = 4;

  public static final int item = 5;

  public static final int pageTitle = 6;

  public static final int playModeIconRes = 7;

  public static final int playModeName = 8;

  public static final int position = 9;

  public static final int retry = 10;

  public static final int state = 11;

  public static final int title = 12;

  public static final int uiState = 13;

  public static final int vm = 14;
}
