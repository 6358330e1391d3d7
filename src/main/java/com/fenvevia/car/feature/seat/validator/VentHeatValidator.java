/*
 * Checks ventilation and heating requests: level, feature and event ids against fixed tables, an
 * area code against the seat it is asked for, and a level against the setting range implied by the
 * feature's table. isValidArea and the two-argument isValidLevel both pick a branch from their
 * first argument's table and return false when no table matches.
 */
package com.fenvevia.car.feature.seat.validator;

import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.utils.ParamValidator;

/**
 * 座椅通风加热参数校验类
 */
public class VentHeatValidator extends ParamValidator {
    private static final int[] validLevel = {
            1, 2,
            3, 4,
            5, -100,
    };
    private static final int[] validFeature = {
            7, 56,
            192, 768,
            3072, 4096,
            8192,
    };
    private static final int[] areaPartition = {
            192, 768,
    };
    private static final int[] areaNeckAndFootrest = {
            4096, 8192,
    };
    private static final int[] fiveSettingsFeature = {
            4, 32,
            2048, 4096,
            8192,
    };
    private static final int[] threeSettingsFeature = {
            2, 16,
            64, 256,
    };
    private static final int[] twoSettingsFeature = {
            1, 8,
    };
    private static final int[] validEventIds = {
            SeatEventIds.VentHeatEvents.VENT_HEAT_CONFIG_CHANGED,
            SeatEventIds.VentHeatEvents.SEAT_VENTILATING_LEVEL_CHANGED,
            SeatEventIds.VentHeatEvents.SEAT_HEATING_LEVEL_CHANGED,
            SeatEventIds.VentHeatEvents.BACKREST_HEATING_LEVEL_CHANGED,
            SeatEventIds.VentHeatEvents.CUSHION_HEATING_LEVEL_CHANGED,
            SeatEventIds.VentHeatEvents.HANDRAIL_HEATING_LEVEL_CHANGED,
            SeatEventIds.VentHeatEvents.NECK_HEATING_LEVEL_CHANGED,
            SeatEventIds.VentHeatEvents.FOOTREST_HEATING_LEVEL_CHANGED,
    };

    /**
     * Area 192 or 768 is allowed only for seat 8192. Area 4096 or 8192 is allowed only for the
     * second-row seats 16 and 64, and area 3072 for any of the four two-row seats. For example,
     * area 4096 with seat 4096 fails.
     */
    public static boolean isValidArea(int seat, int area) {
        if (ParamValidator.withinRange(area, areaPartition)) {
            return seat == 8192;
        } else if (ParamValidator.withinRange(area, areaNeckAndFootrest)) {
            return SeatAreaValidator.withinSecondRowSeats(seat);
        } else if (area == 3072) {
            return SeatAreaValidator.withinTwoRowSeats(seat);
        }
        return false;
    }

    /**
     * Stops at the first unknown id. An empty array passes, and a null array throws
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

    public static boolean isValidLevel(int level) {
        return ParamValidator.withinRange(level, validLevel);
    }

    /**
     * Bounds are inclusive: from -100 up to 5, 3 or 2, depending on which settings table holds the
     * feature. Feature 16 with level 4 fails because 16 is a three-setting feature. A value such
     * as 7 from validFeature is in no settings table and returns false.
     */
    public static boolean isValidLevel(int feature, int level) {
        if (ParamValidator.withinRange(feature, fiveSettingsFeature)) {
            return !(level < -100 || level > 5);
        } else if (ParamValidator.withinRange(feature, threeSettingsFeature)) {
            return !(level < -100 || level > 3);
        } else if (ParamValidator.withinRange(feature, twoSettingsFeature)) {
            return !(level < -100 || level > 2);
        }
        return false;
    }
}
