package com.fenvevia.car.feature.media;

import com.fenvevia.car.feature.BaseEventIds;
import com.fenvevia.car.feature.SystemIds;

/**
 * Event IDs for {@link com.fenvevia.car.feature.SystemIds#MEDIA} service.
 */
public class MediaEventIds extends BaseEventIds {
    /**
     * Service 1 separates these events from the radio events (service 2) under the same MEDIA
     * system. Each id is built from system, service and index, so changing any part changes the id
     * listeners receive.
     */
    private static final int SERVICE_ID = 1;
    private static final SystemIds SYSTEM_ID = SystemIds.MEDIA;
    /**
     * Current playback state.
     *
     */
    public static final int PLAYBACK_STATE = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 1);
    /**
     * Whether current track can be controlled(eg.skip,previous etc.).
     *
     */
    public static final int TRACK_CONTROL_STATE = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 2);
    /**
     * Current playback progress.
     *
     */
    public static final int MUSIC_PROGRESS = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 3);
    /**
     * Source switch key state.
     *
     */
    public static final int SOURCE_SWITCH_KEY_STATE = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 4);

    /**
     * Custom source list state.
     *
     */
    public static final int SOURCE_LIST_STATE = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 5);

}
