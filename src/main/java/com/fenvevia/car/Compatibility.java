package com.fenvevia.car;

/**
 * How well the car service fits this SDK version, as the service answers connect().
 */
public enum Compatibility {
    COMPATIBLE(0),
    PARTIALLY_COMPATIBLE(1),
    INCOMPATIBLE(2),
    UNKNOWN(-1);

    public final int code;

    Compatibility(int code) {
        this.code = code;
    }

    public static Compatibility fromCode(Integer code) {
        if (code != null) {
            for (Compatibility compatibility : values()) {
                if (compatibility.code == code) {
                    return compatibility;
                }
            }
        }
        return UNKNOWN;
    }
}
