/*
 * Groups three int constants with an empty Config annotation whose CLASS retention keeps it out of
 * runtime reflection.
 */
package com.fenvevia.car.feature.tire;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TireFeature {
    public static final int DILINK_SETTINGS_TIRE_PRESSURE = 4;
    public static final int TIRE_PRESSURE = 1;
    public static final int TIRE_TEMPERATURE = 2;

    @Retention(RetentionPolicy.CLASS)
    public @interface Config {
    }
}
