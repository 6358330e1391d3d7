/*
 * Builds the integer event ids for the energy system. Each nested holder class passes
 * SystemIds.ENERGY, its own service number and a per-event index to the inherited createEventId.
 * The management group uses service 1 with indexes 1 to 33, and the consumption group uses service
 * 2 with indexes 1 and 2. The same index therefore appears in both groups, and only the service
 * number separates them.
 */
package com.fenvevia.car.feature.energy;

import com.fenvevia.car.feature.BaseEventIds;
import com.fenvevia.car.feature.SystemIds;

public class EnergyEventID extends BaseEventIds {
    /**
     * Service numbers passed as createEventId's second argument. They are private, so outside code
     * works only with the finished ids.
     */
    private static final int MANAGEMENT_SERVICE = 1;
    private static final int ENERGY_CONSUMPTION_EVENT = 2;
    /**
     * Shared system id for both holder classes, so every id in this file is built under the energy
     * system.
     */
    private static final SystemIds SYSTEM_ID = SystemIds.ENERGY;

    /**
     * Management event ids. A new event here must take the next unused index, 34 onward, so that
     * no two ids are built from the same arguments.
     */
    public static class ManagementEvents {

        public static final int MANAGEMENT_CONFIG_CHANGED = createManagementEventId(1);

        public static final int ENERGY_STATE_CHANGED = createManagementEventId(2);

        public static final int ENERGY_FLOW_CHANGED = createManagementEventId(3);

        public static final int MANAGEMENT_MODE_CHANGED = createManagementEventId(4);

        public static final int AI_ENERGY_CHANGED = createManagementEventId(5);

        public static final int PEDAL_CHANGED = createManagementEventId(6);

        public static final int DRIVE_MODE_MEMORY_CHANGED = createManagementEventId(7);

        public static final int BATTERY_LEVEL_CHANGED = createManagementEventId(8);

        public static final int BATTERY_HEAT_SAVE_CHANGED = createManagementEventId(9);

        public static final int RANGE_DISPLAY_MODE_CHANGED = createManagementEventId(10);

        public static final int RANGE_DISPLAY_STANDARD_CHANGED = createManagementEventId(11);

        public static final int ELECTRIC_RANGE_CHANGED = createManagementEventId(12);

        public static final int LONG_RANGE_PROMPT_CHANGED = createManagementEventId(13);

        public static final int LONG_RANGE_CALIBRATION_CHANGED = createManagementEventId(14);

        public static final int CHARGING_SOC_CHANGED = createManagementEventId(15);

        public static final int STATIONARY_CHARGE_CHANGED = createManagementEventId(16);

        public static final int STATIONARY_CHARGE_LEVEL_CHANGED = createManagementEventId(17);

        public static final int FAST_CHARGE_CHANGED = createManagementEventId(18);

        public static final int FAST_CHARGE_DISABLE_CHANGED = createManagementEventId(19);

        public static final int ENERGY_FEED_BACK_INTENSITY_CHANGED = createManagementEventId(20);

        public static final int LONG_RANGE_MODE_CHANGED = createManagementEventId(21);

        public static final int RANGE_DISPLAY_DISABLE_CHANGED = createManagementEventId(22);

        public static final int ENERGY_MANAGEMENT_TYPE_CHANGED = createManagementEventId(23);

        public static final int MOTOR_TYPE_CHANGED = createManagementEventId(24);

        public static final int SOC_DISPLAY_RANGE_CHANGED = createManagementEventId(25);

        public static final int EXTREME_RANGE_MODE_CHANGED = createManagementEventId(26);

        public static final int SPORT_MEMORY_CHANGED = createManagementEventId(27);

        public static final int MAX_EV_MEMORY_CHANGED = createManagementEventId(28);

        public static final int FORCE_CHARGE_MEMORY_CHANGED = createManagementEventId(29);

        public static final int POWER_UNIT_CHANGED = createManagementEventId(30);

        public static final int CUSTOMIZED_ENERGY_FEED_BACK_INTENSITY_CHANGED = createManagementEventId(31);

        public static final int ENERGY_FEEDBACK_MODE_CHANGED = createManagementEventId(32);

        public static final int ENERGY_FEEDBACK_LEVEL_CHANGED = createManagementEventId(33);

        /**
         * Forwards an index with service 1. For example, index 8 gives
         * createEventId(SystemIds.ENERGY, 1, 8), which is BATTERY_LEVEL_CHANGED.
         */
        private static int createManagementEventId(int event) {
            return createEventId(SYSTEM_ID, MANAGEMENT_SERVICE, event);
        }
    }

    /**
     * Consumption event ids. MILEAGE_CHANGED here and MANAGEMENT_CONFIG_CHANGED above both use
     * index 1 and differ only in service number.
     */
    public static class EnergyConsumptionEvents {

        public static final int MILEAGE_CHANGED = createManagementEventId(1);
        public static final int AVERAGE_FUEL_CONSUMPTION_UNIT_CHANGED = createManagementEventId(2);

        /**
         * Although it has the same name as the management helper, this private copy passes service
         * 2, so ids built here belong to the consumption service.
         */
        private static int createManagementEventId(int event) {
            return createEventId(SYSTEM_ID, ENERGY_CONSUMPTION_EVENT, event);
        }
    }
}
