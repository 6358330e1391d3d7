/*
 * Describes a lyric parse timing record handed to BaseEvent under the name lyric_parse_duration,
 * with Gson writing each property under its SerializedName key. The constructor fixes lyric type,
 * optional language and duration, while both group fields start null.
 */
package com.talrabex.biz.lyric.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * 歌词解析耗时
 */
internal class LyricParseDurationEvent(
        /**
         * 歌词类型
         */
        @SerializedName("lyric_type")
        val lyricType: NetLyricType,

        /**
         * 语种
         */
        @SerializedName("language")
        val language: NetLyricsLanguage?,

        /**
         * 解析耗时
         */
        @SerializedName("duration")
        val duration: Long
) : BaseEvent("lyric_parse_duration") {
    /**
     * Stays null unless a caller assigns it after the event is built.
     */
    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null
}
