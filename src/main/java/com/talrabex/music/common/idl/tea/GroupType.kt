/*
 * Wraps a raw string as a typed value and predefines the known strings as shared constants.
 * Equality, hashing and toString all go by that string alone, so an instance built by of() or read
 * by GroupTypeAdapter matches the constant with the same text. Unknown strings are kept as they
 * are rather than rejected.
 */
package com.talrabex.music.common.idl.tea

import androidx.annotation.Keep

@Keep
class GroupType(val value: String) {
    companion object {
        const val GROUP_TYPE_NAME = "group_type"
        const val FROM_GROUP_TYPE_NAME = "from_group_type"

        /**
         * GroupTypeAdapter returns this for a JSON null, so reading never yields a null GroupType.
         */
        val NONE = GroupType("")

        val TRACK = GroupType("track")

        val PLAYLIST = GroupType("playlist")

        val ALBUM = GroupType("album")

        val ARTIST = GroupType("artist")

        val ARTIST_USER = GroupType("artist_user")

        val USER = GroupType("user")

        val COLLECTION = GroupType("collection")

        val CHART = GroupType("chart")

        val RADIO = GroupType("radio")

        val GENRE = GroupType("genre")

        val COMMENT = GroupType("comment")

        val UGC_CLIP = GroupType("ugc_clip")

        val LANGUAGE = GroupType("language")

        val VIDEO = GroupType("video")

        val MV = GroupType("mv")

        val BANNER = GroupType("banner")

        val SETTING = GroupType("setting")

        val SONG_TAG = GroupType("song_tag")

        val AWEME_MANUAL_PLAYLIST = GroupType("aweme_manual_playlist")

        val AWEME_MANUAL_PLAYLIST_COLLECT =
            GroupType("aweme_manual_playlist_collect")

        /**
         * The constant's name and its string differ here; matching and JSON use only the string
         * "summer_concert_track".
         */
        val AWEME_SUMMER_CONCERT_TRACK = GroupType("summer_concert_track")

        val PUSH = GroupType("push")

        val HASHTAG = GroupType("hashtag")

        val FEATURED_CONTENT = GroupType("featured_content")

        val SEARCH_DEEPLINK = GroupType("search_deeplink")

        val LONG_LYRICS = GroupType("long_lyrics")

        val LIVE = GroupType("live")

        val SCENE_MODE = GroupType("scene_mode")

        /**
         * The string is "discovery_radio", so a "search_radio" value would not equal this
         * constant.
         */
        val SEARCH_RADIO = GroupType("discovery_radio")

        val PREFERENCE = GroupType("preference")

        val LISTEN_VIDEO = GroupType("listen_video")

        val SLOT = GroupType("slot")

        val ADS_VIDEO = GroupType("ads_video")

        val ADS_LIVE_ROOM = GroupType("ads_live_room")

        val LISTEN_DURATION_INVITE = GroupType("listen_duration_invite")
        val VIDEO_MIX = GroupType("video_mix")
        val LOGIN_PAGE = GroupType("login_page")

        /**
         * Returns null only for null input; any other string, known or not, gives a new instance,
         * e.g. of("album") equals ALBUM but is a separate object.
         */
        fun of(value: String?): GroupType? {
            return value?.let {
                GroupType(it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is GroupType) {
            return other.value == this.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returning the bare value means "$type" gives e.g. "track" for TRACK.
     */
    override fun toString(): String {
        return value
    }
}
