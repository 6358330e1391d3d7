/*
 * Converts between the folded and unfolded mirror states and the int codes 1 and 2.
 */
package com.fenvevia.car.feature.mirror;

public enum MirrorState {
    /**
     * 折叠
     */
    FOLDED(1),

    /**
     * 展开
     */
    UNFOLDED(2);

    private int value;

    MirrorState(int value) {
        this.value = value;
    }

    /**
     * Matches by code through getValue; any code other than 1 or 2, including 0, throws
     * IllegalArgumentException.
     */
    public static MirrorState getByValue(int value) {
        for (MirrorState state : values()) {
            if (state.getValue() == value) {
                return state;
            }
        }
        throw new IllegalArgumentException("Invalid State : " + value);
    }

    public int getValue() {
        return value;
    }
}
