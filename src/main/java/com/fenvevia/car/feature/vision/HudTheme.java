package com.fenvevia.car.feature.vision;

/**
 * An enumeration representing different themes for the HUD (Heads-Up Display).
 * <p>
 * Each theme is associated with a unique integer value that corresponds to a specific theme setting.
 * </p>
 */
public enum HudTheme {

    /**
     * Represents the CLASSIC theme.
     * <p>
     * This theme is associated with the integer value 1.
     * </p>
     */
    CLASSIC(1),

    /**
     * Represents the SNOW theme.
     * <p>
     * This theme is associated with the integer value 2.
     * </p>
     */
    SNOW(2);

    public final int value;

    HudTheme(int value) {
        this.value = value;
    }

    /**
     * Never returns null; only 1 (CLASSIC) and 2 (SNOW) are accepted, and any other code throws
     * IllegalArgumentException.
     */
    public static HudTheme fromValue(int value) {
        for (HudTheme theme : HudTheme.values()) {
            if (theme.value == value) {
                return theme;
            }
        }
        throw new IllegalArgumentException("Unknown HudTheme value: " + value);
    }
}
