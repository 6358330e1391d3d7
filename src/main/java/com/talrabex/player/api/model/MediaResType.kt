/*
 * Lists media resource kinds, each with an integer value and a description, and maps an integer
 * back to its kind.
 */
package com.talrabex.player.api.model

/**
 * 媒体资源类型
 */
enum class MediaResType(val value: Int, val desc: String) {
    FULL(1, "full"),
    PREVIEW(2, "preview"),
    VIDEO_CLIP(3, "video_clip"),
    ;

    companion object {
        /**
         * A null value, or one with no match, e.g. 4, returns null.
         */
        fun of(value: Int?): MediaResType? {
            for (type in MediaResType.values()) {
                if (value != null) {
                    if (type.value == value) {
                        return type;
                    }
                }
            }
            return null
        }
    }
}
