package com.fenvevia.car.feature.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Supported radio features on each car model for {@link com.fenvevia.car.feature.SystemIds#MEDIA}
 */
public class RadioFeature {

    /**
     * FEATURE_RADIO_STATE - The car supports radio state.
     */
    public static final int FEATURE_RADIO_STATE = 1 << 0;
    /**
     * FEATURE_RADIO_CHANNEL - The car supports radio frequency channel.
     */
    public static final int FEATURE_RADIO_CHANNEL = 1 << 1;
    /**
     * CLASS retention keeps the annotation in class files only; reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FeatureMask {
    }

}
