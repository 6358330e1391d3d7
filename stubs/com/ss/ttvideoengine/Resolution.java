// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine, Auto, Standard, High, SuperHigh, ExtremelyHigh, FourK, HDR, L_Standard, H_High, TwoK,
    ExtremelyHigh_50F, TwoK_50F, FourK_50F, ExtremelyHigh_60F, TwoK_60F, FourK_60F, ExtremelyHigh_120F,
    TwoK_120F, FourK_120F, FourK_HDR, L_Standard_HDR;

    public static String toString(Resolution resolution) {
        return resolution == null ? Undefine.name() : resolution.name();
    }

    /** The name as toString(Resolution) writes it; unknown names give Undefine. */
    public static Resolution forString(String name) {
        if (name == null) {
            return Undefine;
        }
        for (Resolution value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return Undefine;
    }
}
