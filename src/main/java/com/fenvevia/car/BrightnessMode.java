/*
 * Maps two screen brightness levels to the int codes 1 and 2 and back.
 */
package com.fenvevia.car;

/**
 * 屏幕亮度
 */
public enum BrightnessMode {
    /**
     * 高亮度
     */
    HIGH_BRIGHTNESS(1),

    /**
     * 低亮度
     */
    LOW_BRIGHTNESS(2);

    public final int value;

    BrightnessMode(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants: fromValue(2) returns LOW_BRIGHTNESS, and any code other than
     * 1 or 2 throws IllegalArgumentException.
     */
    public static BrightnessMode fromValue(int value) {
        for (BrightnessMode mode : BrightnessMode.values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Invalid BrightnessMode value: " + value);
    }
}
