/*
 * Maps the integer codes 0 and 1 to the two UI state constants and back.
 */
package com.fenvevia.car.feature.screen;

public enum UiState {
    INVALID(0),
    UI_STATE_7(1);
    public final int value;

    UiState(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1, such as 2, throws IllegalArgumentException.
     */
    public static UiState fromValue(int value) {
        for (UiState state : UiState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        throw new IllegalArgumentException(" invalid ui state value: " + value);
    }
}
