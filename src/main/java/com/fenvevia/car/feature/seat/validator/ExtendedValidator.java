/*
 * Checks extended seat request values: a single event id against the ids in oldEventIds, and a
 * feature code against four single-bit values through withinFeatures.
 */
package com.fenvevia.car.feature.seat.validator;

import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.utils.ParamValidator;

/**
 * 座椅扩展参数校验类
 */
public class ExtendedValidator extends ParamValidator {
    private static final int[] validFeature = {
            1, 2,
            4, 8,
    };
    private static final int[] oldEventIds = {
            SeatEventIds.ExtendedEvents.EXTENDED_CONFIG_CHANGED,
            SeatEventIds.ExtendedEvents.PHYSICAL_BUTTON_MODE_CHANGED,
            SeatEventIds.ExtendedEvents.HEADREST_STATE_CHANGED,
            SeatEventIds.ExtendedEvents.RAIL_STATE_CHANGED,
            SeatEventIds.ExtendedEvents.WORKING_STATE_CHANGED,
            SeatEventIds.ExtendedEvents.SEATED_CHANGED,
            SeatEventIds.ExtendedEvents.SAFETY_BELT_FASTENED_CHANGED,
    };

    /**
     * Returns the withinRange result for one id. Unlike isValidEventIds in the other validators,
     * it takes a single id rather than an array.
     */
    public static boolean isOldEventIds(int eventId) {
        if (!ParamValidator.withinRange(eventId, oldEventIds)) {
            return  false;
        }
        return true;
    }

    public static boolean isValidFeature(int feature) {
        return ParamValidator.withinFeatures(feature, validFeature);
    }

}
