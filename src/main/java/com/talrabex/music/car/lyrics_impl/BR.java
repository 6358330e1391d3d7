/*
 * Assigns each data-binding property name a fixed int id, with _all at 0 and the rest counting up
 * by one, so bindings can refer to properties by number instead of by string.
 */
package com.talrabex.music.car.lyrics_impl;

public class BR {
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
