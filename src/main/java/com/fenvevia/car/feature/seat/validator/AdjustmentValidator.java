/*
 * Static checks for seat adjustment requests: each method tests an int code, or a seat code paired
 * with an adjustment, feature or process code, against fixed private tables through
 * ParamValidator.withinRange or withinFeatures, and returns a boolean. Nothing is stored, so the
 * calls may come in any order. Seat-dependent checks first choose a table from the non-seat code,
 * then hand the seat test to SeatAreaValidator.
 */
package com.fenvevia.car.feature.seat.validator;

import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.utils.ParamValidator;

/**
 * 座椅调节参数校验类
 */
public class AdjustmentValidator extends ParamValidator {
    private static final int[] validLocation = {
            1, 2,
    };
    private static final int[] validLevel = {
            -100, 1,
            2,
    };
    private static final int[] validBaseAdjust = {
            1, 2,
            4, 8,
            16, 64,
            128,
    };
    /**
     * isValidSetFeature limits these codes to two-row seats. 16384 and 32768 also appear in
     * flankAdjust, which isValidGetFeature limits to the same seats.
     */
    private static final int[] validBraceAdjust = {
            2048, 4096,
            8192, 16384,
            32768,
    };
    private static final int[] flankAdjust = {
            16384, 32768,
    };
    private static final int[] passengerAdjust = {
            32, 512,
    };
    private static final int[] row2Adjust = {
            32, 256,
            1024,
    };
    /**
     * isValidOperation pairs each operation table with the feature table declared after it.
     * leftRight and lengthenShorten have no feature table and are chosen by the single features
     * 1024 and 32.
     */
    private static final int[] upDown = {
            6, 7, -1,
    };
    private static final int[] upDownFeature = {
            4, 8,
            16, 64,
            512,
    };
    private static final int[] frontBack = {
            4, 5, -1,
    };
    private static final int[] frontBackFeature = {
            1, 2,
            128,
    };
    private static final int[] brace = {
            6, 7, 4,
            5, -1,
    };
    private static final int[] braceFeature = {
            2048, 4096,
            8192,
    };
    private static final int[] unfoldStorage = {
            10, 11, -1,
    };
    private static final int[] unfoldStorageFeature = {
            256, 16384,
            32768,
    };
    private static final int[] leftRight = {
            8, 9,
            -1,
    };
    private static final int[] lengthenShorten = {
            12, 13,
            -1,
    };
    /* 初始化 */
    private static final int[] frontInitialFeature = {
            1, 2,
            4, 8,
            16, 64,
            128,
    };
    /**
     * isValidInitialFeature uses frontInitialFeature for seats 4096 and 8192, this table for 16
     * and 64, and rowThreeInitialFeature for 256 and 1024.
     */
    private static final int[] rowTwoInitialFeature = {
            1, 2,
            16, 32,
            1024,
    };
    private static final int[] rowThreeInitialFeature = {
            1, 2,
            8,
    };
    /**
     * Holds nineteen powers of two, from 1 through 262144, which isValidFeature passes to
     * withinFeatures.
     */
    private static final int[] validFeature = {
            1, 2,
            4, 8,
            16, 32,
            64, 128,
            256, 512,
            1024, 2048,
            4096, 8192,
            16384, 32768,
            65536, 131072,
            262144,
    };
    private static final int[] validEventIds = {
            SeatEventIds.AdjustmentEvents.ADJUSTMENT_CONFIG_CHANGED,
            SeatEventIds.AdjustmentEvents.HORIZONTAL_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.HORIZONTAL_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.BACKREST_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.BACKREST_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.VERTICAL_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.VERTICAL_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.CUSHION_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.CUSHION_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.LEG_REST_VERTICAL_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.LEG_REST_STRETCH_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.HEADREST_VERTICAL_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_STATUS_CHANGED,
            SeatEventIds.AdjustmentEvents.HEADREST_HORIZONTAL_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.LATERAL_INITIALIZED_CHANGED,
            SeatEventIds.AdjustmentEvents.BACKREST_BOLSTER_STATE_CHANGED,
            SeatEventIds.AdjustmentEvents.CUSHION_BOLSTER_STATE_CHANGED,
            SeatEventIds.AdjustmentEvents.FOLLOW_UP_LEVEL_CHANGED,
            SeatEventIds.AdjustmentEvents.MEMORY_SUCCESS_FEEDBACK_CHANGED,
            SeatEventIds.AdjustmentEvents.MEMORY_ANOMALY_CHANGED,
            SeatEventIds.AdjustmentEvents.MEMORY_SETTING_STATE_CHANGED,
            SeatEventIds.AdjustmentEvents.MEMORY_METHOD_VALID_CHANGED,
    };

    /**
     * Returns false at the first id that withinRange rejects. An empty array passes, and a null
     * array throws NullPointerException from the loop.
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

    /**
     * The adjustment decides the seat group: a validBaseAdjust code allows the six seats of
     * withinThreeRowSeats, and a flankAdjust code allows only the four two-row seats. Any other
     * adjustment is false for every seat. For example, seat 256 with adjust 16384 takes the flank
     * branch and fails, because 256 is a third-row seat.
     */
    public static boolean isValidGetFeature(int seat, int adjust) {
        if (ParamValidator.withinRange(adjust, validBaseAdjust)) {
            return SeatAreaValidator.withinThreeRowSeats(seat);
        } else if (ParamValidator.withinRange(adjust, flankAdjust)) {
            return SeatAreaValidator.withinTwoRowSeats(seat);
        }
        return false;
    }

    /**
     * Seat 8192 also accepts process 32 beyond frontInitialFeature, while seat 4096 does not.
     * Every other seat returns false, including 32 and 512 from SeatAreaValidator's allSeats.
     */
    public static boolean isValidInitialFeature(int seat, int process) {
        switch (seat) {
            case 16:
            case 64:
                return ParamValidator.withinFeatures(process, rowTwoInitialFeature);
            case 256:
            case 1024:
                return ParamValidator.withinFeatures(process, rowThreeInitialFeature);
            case 4096:
                return ParamValidator.withinFeatures(process, frontInitialFeature);
            case 8192:
                return ParamValidator.withinFeatures(process, frontInitialFeature)
                        || process == 32;
            default:
                return false;
        }
    }

    public static boolean isValidLevel(int level) {
        return ParamValidator.withinRange(level, validLevel);
    }

    public static boolean isValidLocation(int location) {
        return ParamValidator.withinRange(location, validLocation);
    }

    /**
     * The four feature tables share no value, so the order of the branches does not change which
     * operation table applies. Feature 128 lies in frontBackFeature, so its operation is judged by
     * frontBack, and feature 2048 is judged by brace. A feature in no table, such as 65536,
     * returns false.
     */
    public static boolean isValidOperation(int feature, int operation) {
        if (ParamValidator.withinRange(feature, upDownFeature)) {
            return ParamValidator.withinRange(operation, upDown);
        } else if (ParamValidator.withinRange(feature, frontBackFeature)) {
            return ParamValidator.withinRange(operation, frontBack);
        } else if (ParamValidator.withinRange(feature, braceFeature)) {
            return ParamValidator.withinRange(operation, brace);
        } else if (ParamValidator.withinRange(feature, unfoldStorageFeature)) {
            return ParamValidator.withinRange(operation, unfoldStorage);
        } else if (feature == 1024) {
            return ParamValidator.withinRange(operation, leftRight);
        } else if (feature == 32) {
            return ParamValidator.withinRange(operation, lengthenShorten);
        }
        return false;
    }

    /**
     * The adjustment is tested before the seat: base and brace codes are decided by seat group,
     * and only other codes reach the seat-specific tables. Seat 16 with adjust 1024 ends in
     * row2Adjust. Seat 8192 with adjust 32 ends in passengerAdjust, and with adjust 1024 it fails
     * there.
     */
    public static boolean isValidSetFeature(int seat, int adjust) {
        if (ParamValidator.withinRange(adjust, validBaseAdjust)) {
            return SeatAreaValidator.withinThreeRowSeats(seat);
        } else if (ParamValidator.withinRange(adjust, validBraceAdjust)) {
            return SeatAreaValidator.withinTwoRowSeats(seat);
        } else if (SeatAreaValidator.withinSecondRowSeats(seat)) {
            return ParamValidator.withinRange(adjust, row2Adjust);
        } else if (seat == 8192) {
            return ParamValidator.withinRange(adjust, passengerAdjust);
        } else {
            return false;
        }
    }

    /**
     * Overload without a seat: accepts any code from validBaseAdjust or flankAdjust and never
     * consults SeatAreaValidator.
     */
    public static boolean isValidGetFeature(int feature) {
        return ParamValidator.withinRange(feature, validBaseAdjust)
                || ParamValidator.withinRange(feature, flankAdjust);
    }

}
