/*
 * Maps navigation display types to int codes, where OFF uses -1 rather than 0.
 */
package com.fenvevia.car.feature.instrument;

public enum NavigationType {
    /**
     * stop showing navigation info
     */
    OFF(-1),
    /**
     * simple navigation info
     */
    SIMPLE(1),
    /**
     * full screen navigation info
     */
    FULL_SCREEN(2);

    public final int value;

    NavigationType(int value) {
        this.value = value;
    }

    /**
     * Scans the constants one by one. A code with no match, such as 0, throws
     * IllegalArgumentException.
     */
    public static NavigationType fromValue(int value) {
        for (NavigationType e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        throw new IllegalArgumentException(" Invalid NavigationType value: " + value);
    }
}
