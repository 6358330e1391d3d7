package com.fenvevia.car.feature.instrument;

public enum MenuType {
    /**
     * double menu on the right, single menu on the left
     */
    LEFT_SINGLE_RIGHT_DOUBLE(1),
    /**
     * double menu on both right and left side
     */
    LEFT_DOUBLE_RIGHT_DOUBLE(2);

    public final int value;

    MenuType(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 map to a menu type. Any other code, including 0, throws
     * IllegalArgumentException.
     */
    public static MenuType fromValue(int value) {
        for (MenuType e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        throw new IllegalArgumentException("invalid MenuType value: " + value);
    }
}
