/*
 * Defines the HUD feature flags. Each is a distinct power of two from 0x01 to 0x4000, so several
 * can be OR-ed into one int mask and each tested with AND. The nested FeatureMask annotation, kept
 * in class files only, lets lint check that ints marked with it are built from these flags, alone
 * or combined.
 */
package com.fenvevia.car.feature.vision;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Example: HEIGHT_ADJUSTMENT | BRIGHTNESS_ADJUSTMENT gives 0x04 | 0x08 = 0x0C, and testing that
 * mask for ANGLE_ADJUSTMENT gives 0x0C & 0x10 = 0, meaning absent. The fifteen flags use bits 0
 * through 14, so even all of them together fit easily in an int. A new flag needs the next unused
 * power of two and an entry in FeatureMask.
 */
public class HudFeature {

    /** W-HUD 系统功能 */
    public static final int W_HUD_SYSTEM = 0x01;

    /** AR-HUD 系统功能 */
    public static final int AR_HUD_SYSTEM = 0x02;

    /** 高度调节功能 */
    public static final int HEIGHT_ADJUSTMENT = 0x04;

    /** 亮度调节功能 */
    public static final int BRIGHTNESS_ADJUSTMENT = 0x08;

    /** 俯仰角调节功能 */
    public static final int ANGLE_ADJUSTMENT = 0x10;

    /** 主题选择功能 */
    public static final int THEME_SELECTION = 0x20;

    /** 模式选择功能 */
    public static final int MODE_SELECTION = 0x40;

    /** 融合行车功能 */
    public static final int DRIVING_FUSION = 0x80;

    /** 动态导航功能 */
    public static final int DYNAMIC_NAVIGATION = 0x100;

    /** 安全到站功能 */
    public static final int SAFE_DRIVING = 0x200;

    /** 导航融合功能 */
    public static final int NAVIGATION_FUSION = 0x400;

    /** 导航地图功能 */
    public static final int NAVIGATION_MAP = 0x800;

    /** 自适应调节功能 */
    public static final int ADAPTIVE_ADJUSTMENT = 0x1000;

    /** 联动驾驶位座椅调节功能 */
    public static final int LINKAGE_DRIVER_SEAT_ADJUSTMENT = 0x2000;

    /** 联动方向盘调节功能 */
    public static final int STEERING_WHEEL_CONTROL_ADJUSTMENT = 0x4000;

    /**
     * 特性掩码常量定义
     * 每个常量代表一个特定的功能或模块
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef(flag = true, value = {
            W_HUD_SYSTEM,                               // W-HUD系统
            AR_HUD_SYSTEM,                              // AR-HUD系统
            HEIGHT_ADJUSTMENT,                          // 高度调节
            BRIGHTNESS_ADJUSTMENT,                      // 亮度调节
            ANGLE_ADJUSTMENT,                           // 角度调节
            THEME_SELECTION,                            // 主题选择
            MODE_SELECTION,                             // 模式选择
            DRIVING_FUSION,                             // 行车融合
            DYNAMIC_NAVIGATION,                         // 动态导航
            SAFE_DRIVING,                               // 安全驾驶
            NAVIGATION_FUSION,                          // 导航融合
            NAVIGATION_MAP,                             // 导航地图
            ADAPTIVE_ADJUSTMENT,                        // 自适应调节
            LINKAGE_DRIVER_SEAT_ADJUSTMENT,             // 联动驾驶座调节
            STEERING_WHEEL_CONTROL_ADJUSTMENT,          // 方向盘控制调节
    })
    public @interface FeatureMask {
    }

}
