/*
 * Groups seat codes into rows for the other validators; each method asks withinRange whether one
 * code lies in a fixed table. TwoRowSeats is the union of FrontRowSeats and SecondRowSeats, and
 * the three-row test adds ThirdRowSeats.
 */
package com.fenvevia.car.feature.seat.validator;

import com.fenvevia.car.utils.ParamValidator;

public class SeatAreaValidator extends ParamValidator {

    private static final int[] allSeats = {
            4096, 8192, 16,
            32, 64, 256,
            512, 1024,
    };
    public static final int[] TwoRowSeats = {
            4096, 8192,
            16, 64,
    };
    private static final int[] FrontRowSeats = {
            4096, 8192,
    };
    private static final int[] SecondRowSeats = {
            16, 64,
    };
    private static final int[] ThirdRowSeats = {
            256, 1024
    };
    private static final int[] MiddleSeats = {
            32,
    };

    public static boolean withinAllSeats(int seat) {
        return ParamValidator.withinRange(seat, allSeats);
    }

    public static boolean withinFrontRowSeats(int seat) {
        return ParamValidator.withinRange(seat, FrontRowSeats);
    }

    public static boolean withinMiddleSeats(int seat) {
        return ParamValidator.withinRange(seat, MiddleSeats);
    }

    public static boolean withinSecondRowSeats(int seat) {
        return ParamValidator.withinRange(seat, SecondRowSeats);
    }

    public static boolean withinThirdRowSeats(int seat) {
        return ParamValidator.withinRange(seat, ThirdRowSeats);
    }

    /**
     * Covers six seats: 4096, 8192, 16, 64, 256 and 1024. Seats 32 and 512 fail here even though
     * withinAllSeats accepts them.
     */
    public static boolean withinThreeRowSeats(int seat) {
        return withinTwoRowSeats(seat) || withinThirdRowSeats(seat);
    }

    public static boolean withinTwoRowSeats(int seat) {
        return ParamValidator.withinRange(seat, TwoRowSeats);
    }
}
