package com.fenvevia.car.feature.media;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to indicate different Playback state type.
 */
public enum PlaybackState {
    /**
     * The Playback state user playing.
     */
    PLAYING(1),
    /**
     * The Playback state user paused.
     */
    PAUSED(2),
    /**
     * The Playback state user closed.
     */
    CLOSED(3),
    /**
     * The Playback state user skip Next.
     */
    NEXT(4),
    /**
     * The Playback state user skip Previous.
     */
    PREV(5);
    /**
     * Maps wire values 1 to 5 back to constants. Values must stay unique.
     */
    private static final Map<Integer, PlaybackState> MAP = new HashMap<>();
    private final int value;

    static {
        for (PlaybackState e : values()) {
            MAP.put(e.getValue(), e);
        }
    }

    private PlaybackState(int id) {
        this.value = id;
    }

    /**
     * Returns null for any value outside 1 to 5.
     */
    public static PlaybackState getByValue(int count) {
        return MAP.get(count);
    }

    public int getValue() {
        return value;
    }
}
