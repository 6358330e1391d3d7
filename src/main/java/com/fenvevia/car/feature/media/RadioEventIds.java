package com.fenvevia.car.feature.media;

import com.fenvevia.car.feature.BaseEventIds;
import com.fenvevia.car.feature.SystemIds;

/**
 * Event IDs for the radio service of {@link com.fenvevia.car.feature.SystemIds#MEDIA}.
 */
public class RadioEventIds extends BaseEventIds {
    /**
     * Service 2 keeps these ids distinct from MediaEventIds, which uses service 1 under the same
     * MEDIA system.
     */
    private static final int SERVICE_ID = 2;
    private static final SystemIds SYSTEM_ID = SystemIds.MEDIA;

    /**
     * Searching current frequency channel.
     *
     */
    public static final int CHANNEL_SEARCH = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 1);

    /**
     * Frequency channel info.
     *
     */
    public static final int CHANNEL_SWITCH = BaseEventIds.createEventId(SYSTEM_ID, SERVICE_ID, 2);

}
