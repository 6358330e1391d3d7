/*
 * Builds the event ids for the safety-assist features. Each constant in the nested class passes
 * its own index, from 1 to 31, to a shared helper. The helper combines the ADAS system id, the
 * SAFETY_ASSIST group number and that index through BaseEventIds.createEventId. The ids are
 * computed once, when the nested class is initialised, so a new feature is added by appending a
 * constant with the next free index.
 */
package com.fenvevia.car.feature.adas.safety;

import com.fenvevia.car.feature.BaseEventIds;
import com.fenvevia.car.feature.SystemIds;

public class SafetyAssistEventIds extends BaseEventIds {

    /**
     * Group number for safety assist within the ADAS system; every id in SafetyAssist is built
     * with it, so changing it changes all of them together.
     */
    public static final int SAFETY_ASSIST = 3;

    /**
     * Holds one id per safety-assist item, with indices running consecutively in declaration
     * order; reusing an index would pass identical arguments to the helper for two different
     * constants.
     */
    public static class SafetyAssist {

        public static final int SAFETY_ASSIST_CONFIG = createSafetyAssistEventId(1);
        public static final int SAFETY_ASSIST_FAULT_GRAY = createSafetyAssistEventId(2);
        public static final int SAFETY_ASSIST_SUPPRESSED = createSafetyAssistEventId(3);
        public static final int FRONT_CROSS_COLLISION_REMIND_STATE = createSafetyAssistEventId(4);
        public static final int FORWARD_COLLISION_REMIND_STATE = createSafetyAssistEventId(5);
        public static final int AUTOMATIC_EMERGENCY_BRAKING_ENABLED = createSafetyAssistEventId(6);
        public static final int REAR_CROSS_COLLISION_REMIND_STATE = createSafetyAssistEventId(7);
        public static final int REAR_COLLISION_REMIND_ENABLED = createSafetyAssistEventId(8);
        public static final int LANE_DEPARTURE_ASSISTANCE_STATE = createSafetyAssistEventId(9);
        public static final int CURVE_SPEED_WARNING_ENABLED = createSafetyAssistEventId(10);
        public static final int INTELLIGENT_HIGH_BEAM_ENABLED = createSafetyAssistEventId(11);
        public static final int VEHICLE_PROXIMITY_AVOIDANCE_ENABLED = createSafetyAssistEventId(12);
        public static final int BLIND_SPOT_DETECTION_STATE = createSafetyAssistEventId(13);
        public static final int DOOR_OPEN_WARNING_ENABLED = createSafetyAssistEventId(14);
        public static final int EMERGENCY_STEERING_ASSIST_ENABLED = createSafetyAssistEventId(15);
        public static final int CURVE_SPEED_REDUCTION_ENABLED = createSafetyAssistEventId(16);
        public static final int FORWARD_COLLISION_REMIND_ENABLED = createSafetyAssistEventId(17);
        public static final int DOOR_OPEN_SAFETY_ASSIST_STATE = createSafetyAssistEventId(18);
        public static final int ALARM_REMIND_METHOD_STATE = createSafetyAssistEventId(19);
        public static final int TRAFFIC_SIGN_RECOGNITION_ENABLED = createSafetyAssistEventId(20);
        public static final int TRAFFIC_SIGN_RECOGNITION_COORDINATION_STATE = createSafetyAssistEventId(21);
        public static final int SPEED_LIMIT_CHANGE_SOUND_REMIND_ENABLED = createSafetyAssistEventId(22);
        public static final int INTELLIGENT_SPEED_LIMIT_REMIND_ENABLED = createSafetyAssistEventId(23);
        public static final int TSR_SPEED_LIMIT_MAP_ENABLED = createSafetyAssistEventId(24);
        public static final int ISA_MAP_VERSION_CODE_ENABLED = createSafetyAssistEventId(25);
        public static final int LANE_DEPARTURE_WARNING_SENSITIVITY = createSafetyAssistEventId(26);
        public static final int IMS_STATE = createSafetyAssistEventId(27);
        public static final int SLW_ENABLED = createSafetyAssistEventId(28);
        public static final int MEB_CLOSE_SECONDARY_AREA = createSafetyAssistEventId(29);
        public static final int ENCP_ENABLED = createSafetyAssistEventId(30);
        /**
         * Highest index in use is 31, so the next constant should take 32.
         */
        public static final int ROAD_FEATURE_SPEED_REDUCTION_ENABLED = createSafetyAssistEventId(31);

        /**
         * Reads SAFETY_ASSIST, which is a compile-time constant, so it already has its value when
         * the constants above call this method during class initialisation.
         */
        public static int createSafetyAssistEventId(int index) {
            return BaseEventIds.createEventId(SystemIds.ADAS, SAFETY_ASSIST, index);
        }
    }
}
