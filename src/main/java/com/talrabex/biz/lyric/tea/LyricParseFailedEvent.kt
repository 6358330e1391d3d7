/*
 * Records a failed lyric line parse as a BaseEvent named lyric_parse_failed, carrying an error
 * code, the lyric type, the failing line's index and text, and an optional language. Group id and
 * type are not constructor arguments; they default to null and are assigned afterwards, if at all.
 */
package com.talrabex.biz.lyric.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * 歌词内容解析失败
 */
internal class LyricParseFailedEvent(
        @SerializedName("error_code")
        val errorCode: Int,

        /**
         * 歌词类型
         */
        @SerializedName("lyric_type")
        val lyricType: NetLyricType,

        /**
         * 歌词行号
         */
        @SerializedName("line_index")
        val lineIndex: Int,

        /**
         * 歌词内容
         */
        @SerializedName("line_content")
        val lineContent: String,

        /**
         * 语种
         */
        @SerializedName("language")
        val language: NetLyricsLanguage?
) : BaseEvent("lyric_parse_failed") {
    /**
     * Independent of groupType below, so setting one leaves the other null.
     */
    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null
}
