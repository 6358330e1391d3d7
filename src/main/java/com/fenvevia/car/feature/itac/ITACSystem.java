/*
 * Lists the ITAC system variants, each with an int code and the set of ITACMode values it
 * supports. Codes resolve to variants through a map, the same way as in ITACMode.
 */
package com.fenvevia.car.feature.itac;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public enum ITACSystem {
    /**
     * 无效
     */
    INVALID(0, EnumSet.noneOf(ITACMode.class)),

    /**
     * 免摇快车
     */
    ITAC(1, EnumSet.of(ITACMode.INVALID)),

    /**
     * 免摇神车
     */
    SUPER_ITAC(2, EnumSet.of(ITACMode.DRIFTING, ITACMode.RACING)),

    /**
     * Super ITAC II
     */
    SUPER_ITAC_II(3, EnumSet.of(ITACMode.DRIFTING, ITACMode.RACING, ITACMode.TRACTION_ASSIST, ITACMode.TERRAIN_ADAPTATION_ASSIST));

    private static final Map<Integer, ITACSystem> CODE_MAP = new HashMap<>();

    static {
        for (ITACSystem type : values()) {
            CODE_MAP.put(type.code, type);
        }
    }

    private final int code;
    /**
     * Fixed per constant at construction. INVALID gets an empty set, so it supports no mode, while
     * ITAC holds only ITACMode.INVALID.
     */
    private final Set<ITACMode> supportedModes;

    ITACSystem(int code, Set<ITACMode> supportedModes) {
        this.code = code;
        this.supportedModes = supportedModes;
    }

    /**
     * An unmatched code returns INVALID, whose empty set makes supportsMode false for any mode.
     */
    public static ITACSystem getByCode(int code) {
        ITACSystem type = CODE_MAP.get(code);
        return type == null ? INVALID : type;
    }

    public int getCode() {
        return code;
    }

    /**
     * Membership check. For example, SUPER_ITAC supports DRIFTING but not TRACTION_ASSIST.
     */
    public boolean supportsMode(ITACMode mode) {
        return supportedModes.contains(mode);
    }
}
