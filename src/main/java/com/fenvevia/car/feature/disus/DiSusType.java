/*
 * Eight suspension variants, each carrying a fixed integer code; the class-load static block fills
 * a code-to-constant map that fromValue reads.
 */
package com.fenvevia.car.feature.disus;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能车身阻尼调节车型类
 */
public enum DiSusType {
    DISUS_P(1),
    DISUS_A(2),
    DISUS_X(3),
    DISUS_Z(4),
    DISUS_CM(5),
    DISUS_ZA(6),
    DISUS_XA(7),
    DISUS_XP(8);

    public final int value;

    DiSusType(int value) {
        this.value = value;
    }

    private static final Map<Integer, DiSusType> VALUE_2_ENUM = new HashMap<>();

    static {
        for (DiSusType type : values()) {
            VALUE_2_ENUM.put(type.value, type);
        }
    }

    public static DiSusType fromValue(int value) {
        // Codes outside 1 to 8 are not in the map and return null.
        return VALUE_2_ENUM.get(value);
    }
}
