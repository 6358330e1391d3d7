/*
 * Declares the driving-control feature flags as bit masks. Each constant is a distinct power of
 * two, from bit 0 to bit 14, so several can be OR-ed into one mask and each can be tested with
 * AND.
 */
package com.fenvevia.car.feature.driving.control;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each shift is evaluated as an int and then widened to long. For example, ESP | EPB is 1 | 4 = 5,
 * and (5 & EPB) != 0 shows that EPB is set.
 */
public class DrivingControlFeature {

  /**
   * ESP
   */
  public static final long ESP = 1 << 0;

  /**
   * 自动驻车
   */
  public static final long AUTO_HOLD = 1 << 1;

  /**
   * 驻车电子手刹
   */
  public static final long EPB = 1 << 2;

  /**
   * 安全带自动收紧
   */
  public static final long PRETENSION_BELT = 1 << 3;

  /**
   * HDC
   */
  public static final long HDC = 1 << 4;

  /**
   * ASR-OFF
   */
  public static final long ASR_OFF = 1 << 5;

  /**
   * 舒适驻车
   */
  public static final long COMFORT_PARKING = 1 << 6;

  /**
   * 轮胎无忧
   */
  public static final long CHAIN = 1 << 7;

  /**
   * 差速锁
   */
  public static final long DIFF_LOCK = 1 << 8;

  /**
   * 低速四驱
   */
  public static final long LOW_SPEED_FOUR_DRIVE = 1 << 9;

  /**
   * 蟹行
   */
  public static final long CRAW = 1 << 10;

  /**
   * 灵动转向
   */
  public static final long AGILE_STEERING = 1 << 11;

  /**
   * 深雪脱困
   */
  public static final long DEEP_SNOW = 1 << 12;

  /**
   * 脱困辅助
   */
  public static final long TRAPPED_ASSIST = 1 << 13;

  /**
   * 车辆侧面碰撞保护
   */
  public static final long SIDE_COLLISION_PROTECTION = 1 << 14;

  /** @hide */
  @Retention(RetentionPolicy.CLASS)
  public @interface FeatureMask {

  }
}
