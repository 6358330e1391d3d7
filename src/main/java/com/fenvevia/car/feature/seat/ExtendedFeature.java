/*
 * Defines single-bit flags for seat extended configuration. Each is a distinct power of two, so
 * flags combine with OR and split with AND; for example, 0x1 | 0x4 gives 0x5.
 */
package com.fenvevia.car.feature.seat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExtendedFeature {

    /**
     * 物理按键使能配置位
     */
    public static final int PHYSICAL_BUTTON = 0x1;

    /**
     * 物理按键模式配置位
     */
    public static final int PHYSICAL_BUTTON_MODE = 0x2;

    /**
     * 座椅迎宾配置位
     */
    public static final int SEAT_WELCOME = 0x4;

    /**
     * 背垫自动复位配置位
     */
    public static final int BACKREST_AUTO_RESET = 0x8;

    /**
     * 功能掩码
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FeatureMask {
    }
}
