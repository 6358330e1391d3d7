/*
 * Stateless checks for massage requests. Intensity, mode and region codes are each tested with
 * withinRange against one private table, a feature code with withinFeatures, and an array of event
 * ids one id at a time.
 */
package com.fenvevia.car.feature.seat.validator;

import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.utils.ParamValidator;

/**
 * 座椅按摩参数校验类
 */
public class MassageValidator extends ParamValidator {
    private static final int[] validIntensity = {
            -100, 1,
            2, 3,
    };
    private static final int[] validMode = {
            1, 2,
            3, 4,
            5, 6,
            7,
    };
    /**
     * Tested with withinFeatures rather than withinRange, unlike the intensity, mode and region
     * tables.
     */
    private static final int[] validFeature = {
            1, 14,
            112,
    };
    private static final int[] validRegion = {
            16, 32,
            64,
    };
    private static final int[] validEventIds = {
            SeatEventIds.MassageEvents.MASSAGE_CONFIG_CHANGED,
            SeatEventIds.MassageEvents.MASSAGE_ENABLED_CHANGED,
            SeatEventIds.MassageEvents.MASSAGE_MODE_CHANGED,
            SeatEventIds.MassageEvents.MASSAGE_LEVEL_CHANGED,
            SeatEventIds.MassageEvents.MASSAGE_NECK_ENABLED_CHANGED,
            SeatEventIds.MassageEvents.MASSAGE_BACK_ENABLED_CHANGED,
            SeatEventIds.MassageEvents.MASSAGE_PYGAL_ENABLED_CHANGED,
    };

    /**
     * Stops at the first id outside validEventIds. An empty array passes, and a null array throws
     * NullPointerException.
     */
    public static boolean isValidEventIds(int[] eventIds) {
        for (int eventId : eventIds) {
            if (!ParamValidator.withinRange(eventId, validEventIds)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidFeature(int feature) {
        return ParamValidator.withinFeatures(feature, validFeature);
    }

    public static boolean isValidIntensity(int intensity) {
        return ParamValidator.withinRange(intensity, validIntensity);
    }

    public static boolean isValidMode(int mode) {
        return ParamValidator.withinRange(mode, validMode);
    }

    /**
     * The region is checked alone, with no seat, unlike the area check in VentHeatValidator.
     */
    public static boolean isValidRegion(int region) {
        return ParamValidator.withinRange(region, validRegion);
    }

}
