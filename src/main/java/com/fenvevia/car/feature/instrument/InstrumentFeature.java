package com.fenvevia.car.feature.instrument;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each flag is a distinct power of two so flags can be OR-ed into one mask, e.g. INSTRUMENT_THEME
 * | INSTRUMENT_SUB_MENU = 2 | 8 = 10.
 */
public class InstrumentFeature {
    /**
     * indicates whether auto brightness can be enabled
     */
    public static final int AUTO_BRIGHTNESS = 1;
    /**
     * indicates whether theme for instrument can be selected
     */
    public static final int INSTRUMENT_THEME = 2;
    /**
     * indicates whether menu on instrument has been enabled
     */
    public static final int INSTRUMENT_MENU = 4;
    /**
     * indicates whether sub menu on instrument has been enabled
     */
    public static final int INSTRUMENT_SUB_MENU = 8;

    /**
     * mask of instrument features
     *
     * @hide
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FeatureMask {
    }
}
