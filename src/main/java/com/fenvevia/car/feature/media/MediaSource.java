package com.fenvevia.car.feature.media;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to indicate different media source type.
 */
public enum  MediaSource {
    /**
     * The media source supports local.
     */
    LOCAL(1),
    /**
     * The media source supports USB1.
     */
    USB1(2),
    /**
     * The media source supports USB2.
     */
    USB2(3),
    /**
     * The media source supports SD.
     */
    SD(4),
    /**
     * The media source supports AUX.
     */
    AUX(5),
    /**
     * The media source supports BT.
     */
    BT(6),
    /**
     * The media source supports Radio.
     */
    RADIO(7),
    /**
     * The media source supports VIDEO.
     */
    VIDEO(8),
    /**
     * The media source supports KUWO.
     */
    KUWO(9),
    /**
     * The media source supports KAOLA.
     */
    KAOLA(10),
    /**
     * The media source supports ONLINE_RADIO.
     */
    ONLINE_RADIO(11),
    /**
     * The media source supports HIMALAYAN.
     */
    HIMALAYAN(12),
    /**
     * The media source supports KUGOU.
     */
    KUGOU(13),
    /**
     * The media source supports YUNTING.
     */
    YUNTING(14),
    /**
     * The media source supports CARPLAY.
     */
    CARPLAY(15),
    /**
     * The media source supports ANDROID_AUTO.
     */
    ANDROID_AUTO(16),
    /**
     * The media source supports SPOTIFY.
     */
    SPOTIFY(17),
    /**
     * The media source supports AMAZON_MUSIC.
     */
    AMAZON_MUSIC(18),
    /**
     * The media source supports NETEASE_CLOUD_MUSIC.
     */
    NETEASE_CLOUD_MUSIC(19),
    /**
     * The media source supports QQ_MUSIC.
     */
    QQ_MUSIC(20),
    /**
     * The media source supports FLO_MUSIC.
     */
    FLO_MUSIC(21),
    /**
     * The media source supports AM.
     */
    AM(22),
    /**
     * The media source supports DAB.
     */
    DAB(23),
    /**
     * The media source supports DYNAUDIO_MOBILE.
     */
    DYNAUDIO_MOBILE(24),
    /**
     * The media source supports NON_WHITELISTED_APPS.
     */
    NON_WHITELISTED_APPS(25),
    /**
     * The media source supports SYNCLINK.
     */
    SYNCLINK(26),
    /**
     * The media source supports DIAUDIO.
     */
    DIAUDIO(27),
    /**
     * The media source supports FM.
     */
    FM(28),
    /**
     * The media source supports USB.
     */
    USB(29);
    /**
     * Reverse lookup from wire id to constant, filled once in the static block below. Ids must
     * stay unique, or a later constant would silently replace an earlier one.
     */
    private static final Map<Integer, MediaSource> MAP = new HashMap<>();
    private final int id;

    static {
        // Runs after every constant is constructed, so values() already holds all 29 entries.
        for (MediaSource e : values()) {
            MAP.put(e.getId(), e);
        }
    }

    MediaSource(int id) {
        this.id = id;
    }

    /**
     * Returns null for any id with no constant, such as 0 or 30. Callers must handle null rather
     * than expect an exception.
     */
    public static MediaSource getByID(int count) {
        return MAP.get(count);
    }

    public int getId() {
        return id;
    }
}
