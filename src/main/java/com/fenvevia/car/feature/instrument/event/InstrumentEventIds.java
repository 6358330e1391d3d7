/*
 * Defines the instrument event ids. Each id combines the instrument system id, a fixed service
 * number and a per-event code through the inherited createEventId.
 */
package com.fenvevia.car.feature.instrument.event;

import com.fenvevia.car.feature.BaseEventIds;
import com.fenvevia.car.feature.SystemIds;

public class InstrumentEventIds extends BaseEventIds {
    /**
     * Service number shared by every event below, so changing it changes every id.
     */
    private static final int INSTRUMENT_SERVICE = 1;

    public static class InstrumentEvents {
        /**
         * Event codes run from 1 to 14 in declaration order. Reusing a code would give two events
         * the same id.
         */
        public static final int INSTRUMENT_CONFIG_CHANGED = createInstrumentEventId(1);
        public static final int INSTRUMENT_SUPPORTED_THEMES_CHANGED = createInstrumentEventId(2);
        public static final int INSTRUMENT_THEME_CHANGED = createInstrumentEventId(3);
        public static final int INSTRUMENT_BRIGHTNESS_CHANGED = createInstrumentEventId(4);
        public static final int NAVIGATION_TYPE_CHANGED = createInstrumentEventId(5);
        public static final int MENU_TYPE_CHANGED = createInstrumentEventId(6);
        public static final int MENU_VISIBLE_CHANGED = createInstrumentEventId(7);
        public static final int THEME_VERSION_CHANGED = createInstrumentEventId(8);
        public static final int MENU_VERSION_CHANGED = createInstrumentEventId(9);
        public static final int STEERING_WHEEL_CONTROL_ADJUSTMENT_ENABLED_CHANGED = createInstrumentEventId(10);
        public static final int THEME_MODE_CHANGED = createInstrumentEventId(11);
        public static final int INSTRUMENT_LYRICS_DISPLAY_CONFIG = createInstrumentEventId(12);
        public static final int INSTRUMENT_LYRICS_DISPLAY_STATE = createInstrumentEventId(13);
        public static final int INSTRUMENT_LYRICS_DISPLAY_ENABLED = createInstrumentEventId(14);

        /**
         * Passes SystemIds.INSTRUMENT and INSTRUMENT_SERVICE unchanged, so eventCode is the only
         * part that differs between the ids declared above.
         */
        private static int createInstrumentEventId(int eventCode) {
            return createEventId(SystemIds.INSTRUMENT, INSTRUMENT_SERVICE, eventCode);
        }
    }
}
