/*
 * Defines single-bit feature flags to OR into a mask; for example, HEAT | WELCOME is 0b101, or 5.
 */
package com.fenvevia.car.feature.steerwheel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SteerWheelFeature {

    public static final int HEAT = 0b1;
    public static final int COLUMN_ADJUSTMENT = 0b10;
    public static final int WELCOME = 0b100;

    @Retention(RetentionPolicy.CLASS)
    public @interface FeatureMask {

    }
}
