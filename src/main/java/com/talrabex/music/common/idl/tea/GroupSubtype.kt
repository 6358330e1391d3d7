/*
 * Wraps a group subtype string. Instances compare and hash by value, so any GroupSubtype built
 * from the same string, including one made through of, equals the matching constant.
 */
package com.talrabex.music.common.idl.tea

import androidx.annotation.Keep

@Keep
class GroupSubtype(val value: String) {

    companion object {
        /**
         * Built from an empty string, so toString returns an empty string.
         */
        val NONE = GroupSubtype("")
        val ONLY_AUDIO_PLAYLIST = GroupSubtype("only_audio_playlist")
        val ONLY_VIDEO_PLAYLIST = GroupSubtype("only_video_playlist")
        val AUDIO_AND_VIDEO_PLAYLIST = GroupSubtype("audio_and_video_playlist")
        fun of(value: String): GroupSubtype {
            return GroupSubtype(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GroupSubtype) return false
        return other.value == this.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
