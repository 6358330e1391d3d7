/*
 * Maps instrument themes to the int codes 1 to 4 and back.
 */
package com.fenvevia.car.feature.instrument;

public enum InstrumentTheme {
    /**
     * classical theme
     */
    DRIVING(1),
    /**
     * navigation theme
     */
    MAP(2),
    /**
     * simple theme
     */
    SIMPLE(3),
    /**
     * night vision theme
     */
    NIGHT_VISION(4);

    public final int value;

    InstrumentTheme(int value) {
        this.value = value;
    }

    /**
     * Scans the constants one by one. An unknown code such as 0 throws IllegalArgumentException
     * instead of returning null.
     */
    public static InstrumentTheme fromValue(int value) {
        for (InstrumentTheme e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        throw new IllegalArgumentException("invalid InstrumentTheme value: " + value);
    }
}
