/*
 * Lists the ITAC driving modes with their int codes. A code is resolved back to a mode through a
 * map that is built once when the enum loads.
 */
package com.fenvevia.car.feature.itac;

import java.util.HashMap;
import java.util.Map;

public enum ITACMode {
    /**
     * invalid
     */
    INVALID(0),

    /**
     * ITAC closed
     */
    CLOSE(1),

    /**
     * traction assist
     */
    TRACTION_ASSIST(2),

    /**
     * terrain adaptation assist
     */
    TERRAIN_ADAPTATION_ASSIST(3),

    /**
     * drifting
     */
    DRIFTING(4),

    /**
     * racing
     */
    RACING(5);

    /**
     * Filled by the static block from values(), so every constant can be looked up by its code.
     */
    private static final Map<Integer, ITACMode> CODE_MAP = new HashMap<>();

    static {
        for (ITACMode type : values()) {
            CODE_MAP.put(type.code, type);
        }
    }

    private final int code;

    ITACMode(int code) {
        this.code = code;
    }

    /**
     * An unknown code, such as 9, falls back to INVALID instead of null.
     */
    public static ITACMode getByCode(int code) {
        ITACMode type = CODE_MAP.get(code);
        return type == null ? INVALID : type;
    }

    public int getCode() {
        return code;
    }
}
