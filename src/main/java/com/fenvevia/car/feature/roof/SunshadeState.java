/*
 * Only holds int code constants for the sunshade and the IntDef annotations that group them; the
 * class has no fields or methods of its own. Several codes share values across groups, such as the
 * open state and the opening status, which are both 1.
 */
package com.fenvevia.car.feature.roof;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *The class Sunshade state
 */
public class SunshadeState {
    public static final int SUNSHADE_STATE_INVALID = 0x00;
    public static final int SUNSHADE_STATE_OPEN = 0x01;
    public static final int SUNSHADE_STATE_CLOSE = 0x02;
    public static final int SUNSHADE_STATE_STOP = 0x03;

    public static final int SUNSHADE_STATUS_OPENING = 0x01;
    public static final int SUNSHADE_STATUS_CLOSING = 0x02;
    public static final int SUNSHADE_STATUS_STOP = 0x03;

    /**
     * Initialization and thermal-protection flags each have two values, 0 and 1, with their own
     * IntDef groups.
     */
    public static final int SUNSHADE_NOT_INIT = 0x00;
    public static final int SUNSHADE_IS_INIT = 0x01;

    public static final int SUNSHADE_NOT_THERMAL_PROTECTED = 0x00;
    public static final int SUNSHADE_IS_THERMAL_PROTECTED = 0x01;

    /**
     * Tells whether the sunshade moves on its own (0) or opens together with the sunroof (1). No
     * IntDef group covers these codes.
     */
    public static final int SUNSHADE_ACT_SEPARATELY = 0x00;
    public static final int SUNSHADE_OPEN_WITH_SUNROOF = 0x01;

    /**
     * Close result codes, where 0 means success and 1 means failure. No IntDef group covers them
     * either.
     */
    public static final int SUNSHADE_CLOSE_SUCCESS = 0x00;
    public static final int SUNSHADE_CLOSE_FAILED = 0x01;

    /**
     * @hide
     */
    @IntDef(value = {SUNSHADE_STATE_INVALID, SUNSHADE_STATE_OPEN,
            SUNSHADE_STATE_CLOSE, SUNSHADE_STATE_STOP})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunshadeStateType{}

    /**
     * @hide
     */
    @IntDef(value = {SUNSHADE_STATUS_OPENING,
            SUNSHADE_STATUS_CLOSING,SUNSHADE_STATUS_STOP})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunShadeStatus{}

    /**
     * @hide
     */
    @IntDef(value = {SUNSHADE_NOT_INIT, SUNSHADE_IS_INIT})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunShadeInitState{}

    /**
     * @hide
     */
    @IntDef(value = {SUNSHADE_NOT_THERMAL_PROTECTED, SUNSHADE_IS_THERMAL_PROTECTED})
    @Retention(RetentionPolicy.CLASS)
    public  @interface SunShadeThermalProtected{}
}
