/*
 * Wraps a string that names a kind of card group, with equality, hash and text all taken from that
 * string, so two instances with the same value are interchangeable. The companion holds the known
 * values as shared instances, and of builds an instance from a nullable string.
 */
package com.talrabex.music.car.player.ui.pager.card

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
class GroupType(val value: String) {

    /**
     * Compares by value only, so GroupType("track") equals TRACK even though they are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GroupType) {
            return false
        }
        return other.value == this.value
    }

    /**
     * Matches equals, so instances work as keys in hash maps and sets.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns the raw value; for example, ALBUM prints album.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * These two are plain strings, not GroupType instances.
         */
        const val GROUP_TYPE_NAME = "group_type"
        const val FROM_GROUP_TYPE_NAME = "from_group_type"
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
        val AWEME_MANUAL_PLAYLIST_COLLECT = GroupType("aweme_manual_playlist_collect")
        /**
         * The stored value need not match the property name, as here and at SEARCH_RADIO; only the
         * value counts for equality.
         */
        val AWEME_SUMMER_CONCERT_TRACK = GroupType("summer_concert_track")

        val PUSH = GroupType("push")

        val HASHTAG = GroupType("hashtag")
        val FEATURED_CONTENT = GroupType("featured_content")
        val SEARCH_DEEPLINK = GroupType("search_deeplink")
        val LONG_LYRICS = GroupType("long_lyrics")
        val LIVE = GroupType("live")
        val SCENE_MODE = GroupType("scene_mode")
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
         * Null stays null; any other string, listed or not, yields a new instance that equals the
         * constant with that value, if one exists.
         */
        fun of(value: String?): GroupType? {
            if (value == null) {
                return null
            }
            return GroupType(value)
        }


    }
}
