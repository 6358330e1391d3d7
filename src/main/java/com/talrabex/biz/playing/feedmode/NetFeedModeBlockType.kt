/*
 * Enumerates feed-mode block types by the exact strings used in JSON.
 */
package com.talrabex.biz.playing.feedmode

enum class NetFeedModeBlockType(val value: String) {
    SCENE_RADIO("scene_radio"),
    SCENE_MUSIC("scene_music"),
    MOOD_MUSIC("mood_music"),
    GENRE_MUSIC("genre_music"),
    THEME_MUSIC("theme_music"),
    RECOMMEND_SCENE("recommend_scene");

    companion object {

        /**
         * Matching is exact and case-sensitive. Null or unknown input returns null, so
         * "Scene_radio" gives null.
         */
        fun of(value: String?): NetFeedModeBlockType? {
            if(value == null)return null
            return values().firstOrNull {
                it.value == value
            }
        }

    }

}
