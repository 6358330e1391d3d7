/*
 * Holds only public string constants and a private constructor, so it is never instantiated and is
 * used purely through its static fields. The ACTION_ group holds dotted action strings and the
 * SEMANTIC_ group holds short command tokens. All fields are compile-time constants, so Java
 * copies their values into every class that reads them, and changing a value requires recompiling
 * those classes too.
 */
package com.talrabex.music.car.adaption.common;

public final class FuncConst {
  /**
   * The empty private constructor is the only constructor, so no instance can be created from
   * outside the class.
   */
  private FuncConst() {

  }

  /**
   * Every ACTION_ value from here down shares one dotted prefix and differs only in its last
   * segment, except ACTION_SEARCH_APP_EXIT.
   */
  public static final String ACTION_CLOSE_PLAYLIST = "com.bytedance.byteautoservice.action.close.playlist";
  public static final String ACTION_OPEN_PLAYLIST = "com.bytedance.byteautoservice.action.open.playlist";
  public static final String ACTION_PLAYER_NEXT = "com.bytedance.byteautoservice.action.next";
  public static final String ACTION_PLAYER_PREV = "com.bytedance.byteautoservice.action.prev";
  public static final String ACTION_PLAYER_PAUSE = "com.bytedance.byteautoservice.action.pause";
  public static final String ACTION_PLAYER_RESUME = "com.bytedance.byteautoservice.action.play";
  public static final String ACTION_UGC_DISLIKE = "com.bytedance.byteautoservice.action.dislike";
  public static final String ACTION_UGC_LIKE = "com.bytedance.byteautoservice.action.like";
  public static final String ACTION_UGC_FOLLOW = "com.bytedance.byteautoservice.action.follow";
  public static final String ACTION_UGC_UNFOLLOW = "com.bytedance.byteautoservice.action.unfollow";
  public static final String ACTION_UGC_STAR = "com.bytedance.byteautoservice.action.star";
  public static final String ACTION_UGC_UNSTAR = "com.bytedance.byteautoservice.action.unstar";
  public static final String ACTION_OPEN_COLLECT = "com.bytedance.byteautoservice.action.open.collect";
  public static final String ACTION_APP_PLAY_MODE_LOOP = "com.bytedance.byteautoservice.action.play_mode_loop";
  public static final String ACTION_APP_PLAY_MODE_SINGLE = "com.bytedance.byteautoservice.action.play_mode_single";
  public static final String ACTION_APP_PLAY_MODE_RANDOM = "com.bytedance.byteautoservice.action.play_mode_random";
  public static final String ACTION_APP_PLAY_SPEED = "com.bytedance.byteautoservice.action.play_speed";
  public static final String ACTION_OPEN_HISTORY = "com.bytedance.byteautoservice.action.open.history";
  public static final String ACTION_APP_EXIT = "com.bytedance.byteautoservice.action.app_exit";
  /**
   * This value's prefix differs from the other ACTION_ strings, so a test for the common prefix
   * would not match it.
   */
  public static final String ACTION_SEARCH_APP_EXIT = "com.bytedance.byteautoservice3.action.close_app";
  public static final String ACTION_UGC_COMMENT_OPEN = "com.bytedance.byteautoservice.action.comment_open";
  public static final String ACTION_UGC_COMMENT_CLOSE = "com.bytedance.byteautoservice.action.comment_close";
  public static final String ACTION_APP_SEARCH_MUSIC = "com.bytedance.byteautoservice.action.search_music";

  /**
   * The OPEN_ and CLOSE_ tokens here and at the next two CLOSE_ entries end in non-ASCII text, so
   * comparisons must use these constants rather than retyped literals.
   */
  public static final String SEMANTIC_OPEN_APP = "OPEN_车鱼视听";
  public static final String SEMANTIC_PLAY ="PLAY";
  public static final String SEMANTIC_PAUSE ="PAUSE";
  public static final String SEMANTIC_NEXT = "NEXT";
  /**
   * The value is "PAST", not "PREVIOUS", so incoming text must be compared against this constant
   * and not against its name.
   */
  public static final String SEMANTIC_PREVIOUS = "PAST";
  public static final String SEMANTIC_CLOSE = "CLOSE_车鱼视听";
  public static final String SEMANTIC_SEARCH_CLOSE = "CLOSE_车鱼窗口";
  public static final String SEMANTIC_OPEN_HISTORY = "OPEN_HISTORY";
  public static final String SEMANTIC_HISTORY_LIST = "PLAY_HISTORY_LIST";
  public static final String SEMANTIC_OPEN_PLAYLIST = "OPEN_PLAYLIST";
  public static final String SEMANTIC_CLOSE_PLAYLIST = "CLOSE_PLAYLIST";
  public static final String SEMANTIC_OPEN_COMMENTS = "OPEN_COMMENTS";
  public static final String SEMANTIC_CLOSE_COMMENTS = "CLOSE_COMMENTS";
  public static final String SEMANTIC_OPEN_LYRIC = "OPEN_LYRIC";
  public static final String SEMANTIC_CLOSE_LYRIC = "CLOSE_LYRIC";
  public static final String SEMANTIC_FOLLOW = "FOLLOW";
  public static final String SEMANTIC_CANCEL_FOLLOW = "CANCEL_FOLLOW";
  public static final String SEMANTIC_COLLECT ="COLLECT";
  public static final String SEMANTIC_CANCEL_COLLECT = "CANCEL_COLLECT";
  public static final String SEMANTIC_LIKE ="LIKE";
  public static final String SEMANTIC_DISLIKE = "DISLIKE";
  public static final String SEMANTIC_MEDIA_REPLAY = "MEDIA_REPLAY";
  public static final String SEMANTIC_SEEK_TO = "SEEK_TO";
  public static final String SEMANTIC_PLAY_RECOMMEND = "PLAY_RECOMMEND";
  public static final String SEMANTIC_OPEN_AND_PLAY_RECOMMEND ="OPEN_AND_PLAY_RECOMMEND";
  /**
   * The field name says COLLECT but the value says FAVORITE, so the two must not be assumed to
   * match.
   */
  public static final String SEMANTIC_PLAY_COLLECT_LIST ="PLAY_FAVORITE_LIST";
  public static final String SEMANTIC_OPEN_COLLECT = "OPEN_COLLECT";
  public static final String SEMANTIC_PLAY_MODE_SEQ ="PLAY_MODE_SEQ";
  /**
   * "PLAY_MODE" is a leading substring of each PLAY_MODE_ value, so a prefix test against it would
   * also accept those tokens.
   */
  public static final String SEMANTIC_PLAY_MODE = "PLAY_MODE";
  public static final String SEMANTIC_PLAY_SPEED ="PLAY_SPEED";
  public static final String SEMANTIC_PLAY_MODE_LOOP ="PLAY_MODE_LOOP";
  public static final String SEMANTIC_PLAY_MODE_SINGLE ="PLAY_MODE_SINGLE";
  public static final String SEMANTIC_PLAY_MODE_RANDOM ="PLAY_MODE_RANDOM";
  public static final String SEMANTIC_APP_SEARCH_MUSIC ="APP_SEARCH_MUSIC";

}
