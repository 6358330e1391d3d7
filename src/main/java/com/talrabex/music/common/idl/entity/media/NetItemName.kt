/*
 * Maps the string names of media item kinds, such as track, album or top_result, to enum constants
 * used by the media entities and their Gson adapter.
 */
package com.talrabex.music.common.idl.entity.media

enum class NetItemName(val value: String) {
    ALL("all"),
    TRACK("track"),
    UGC_VIDEO("ugc_video"),
    MV("mv"),
    UGC_CLIP("ugc_clip"),
    PLAYLIST("playlist"),
    ALBUM("album"),
    ARTIST("artist"),
    USER("user"),
    DEEPLINK("deeplink"),
    SEARCH_SCENE_MODE("search_scene_mode"),
    SEARCH_SEGMENT("search_segment"),
    FEED_SCENE_MODE("feed_scene_mode"),
    SCENE_MODE("scene_mode"),
    TOP_RESULT("top_result"),
    RELATED_TRACK("related_track");

    companion object {
        /**
         * Returns the constant whose value equals the argument exactly, so "Track", an unknown
         * name or null all give null.
         */
        fun of(value: String?): NetItemName? {
            for (name in values()) {
                if (name.value == value) {
                    return name
                }
            }
            return null
        }
    }
}
