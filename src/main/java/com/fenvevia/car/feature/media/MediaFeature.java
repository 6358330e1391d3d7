package com.fenvevia.car.feature.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Supported features on each car model for {@link com.fenvevia.car.feature.SystemIds#MEDIA}
 */
public class MediaFeature {
    /**
     * FEATURE_PLAYBACK_CONTROL - The car supports controlling playback.
     */
    public static final int FEATURE_PLAYBACK_CONTROL = 1 << 0;
    /**
     * FEATURE_TRACK_CONTROL - The car supports controlling track.
     */
    public static final int FEATURE_TRACK_CONTROL = 1 << 1;
    /**
     * FEATURE_MEDIA_TIME - The car supports get media total time.
     */
    public static final int FEATURE_MEDIA_TIME = 1 << 2;
    /**
     * FEATURE_SINGER_NAME - The car supports get singer name.
     */
    public static final int FEATURE_SINGER_NAME = 1 << 3;
    /**
     * FEATURE_SONG_NAME - The car supports get song name.
     */
    public static final int FEATURE_SONG_NAME = 1 << 4;
    /**
     * FEATURE_PROGRESS - The car supports get song progress.
     */
    public static final int FEATURE_PROGRESS = 1 << 5;
    /**
     * FEATURE_MEDIA_SOURCE - The car supports get media source.
     */
    public static final int FEATURE_MEDIA_SOURCE = 1 << 6;
    /**
     * FEATURE_MEDIA_APP - The car supports get media application.
     */
    public static final int FEATURE_MEDIA_APP = 1 << 8;
    /**
     * FEATURE_DEVICE_CONNECTION_STATUS- The car supports get bluetooth connection status.
     */
    public static final int FEATURE_DEVICE_CONNECTION_STATUS = 1 << 9;
    /**
     * FEATURE_SPEAKER_SOURCE - The car supports get speaker status.
     */
    public static final int FEATURE_SPEAKER_SOURCE = 1 << 7;
    /**
     * FEATURE_RSE_AUDIO_PERMISSION - The car supports get fcr audio permission.
     */
    public static final int FEATURE_RSE_AUDIO_PERMISSION = 1 << 10;

    /**
     * CLASS retention keeps the annotation in class files but not at runtime, so reflection cannot
     * see it.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FeatureMask {
    }
}
