/*
 * Maps the integer codes 1 and 2 to landscape and portrait rotation states and back.
 */
package com.fenvevia.car.feature.screen;

public enum RotationState {

    LANDSCAPE(1),
    PORTRAIT(2);

    public final int value;

    RotationState(int value) {
        this.value = value;
    }

    /**
     * Searches the constants in order; any code other than 1 or 2 throws IllegalArgumentException.
     */
    public static RotationState fromValue(int value) {
        for (RotationState state : RotationState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        throw new IllegalArgumentException(" invalid rotation state value: " + value);
    }
}
