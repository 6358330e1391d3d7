/*
 * Defines the same fifteen bindable-variable names and values as the other BR classes in these
 * packages, with 0 for _all through 14 for vm, so each constant has one value across all three.
 */
package com.talrabex.music.car.home_api;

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
