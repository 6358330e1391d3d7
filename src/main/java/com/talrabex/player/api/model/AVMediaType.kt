/*
 * Enumerates the audio and video media types, each with a string value and a number. It offers
 * lookup by either key and a boolean check for each kind.
 */
package com.talrabex.player.api.model

/**
 * 音频和视频媒体资源类型
 */
enum class AVMediaType(val value: String, val number: Int) {
    MEDIA_AUDIO("audio", 1),
    MEDIA_VIDEO("video", 2),
    ;

    companion object {
        /**
         * Matches the exact string, e.g. "video" gives MEDIA_VIDEO. Unknown or null strings yield
         * null.
         */
        fun of(value: String?): AVMediaType? {
            for (mediaType in AVMediaType.values()) {
                if (mediaType.value == value) {
                    return mediaType;
                }
            }
            return null;
        }

        /**
         * A null number, or one with no match, e.g. 3, returns null.
         */
        fun of(number: Int?): AVMediaType? {
            for (mediaType in AVMediaType.values()) {
                if (number != null) {
                    if (mediaType.number == number) {
                        return mediaType;
                    }
                }
            }
            return null;
        }
    }

    val isAudio: Boolean
        get() = this == MEDIA_AUDIO

    val isVideo: Boolean
        get() = this == MEDIA_VIDEO
}
