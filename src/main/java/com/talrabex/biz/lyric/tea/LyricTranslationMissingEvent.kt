/*
 * Records a missing lyric translation as a BaseEvent named lyric_translation_missing, holding an
 * error code, the original and translated lyric text and a non-null translation language. Like the
 * other lyric events, its group fields start null and are set only after construction.
 */
package com.talrabex.biz.lyric.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * 歌词翻译缺失
 */
internal class LyricTranslationMissingEvent(
        @SerializedName("error_code")
        val errorCode: Int,

        /**
         * 原歌词
         */
        @SerializedName("origin_lyric")
        val originLyric: String,

        /**
         * 翻译歌词
         */
        @SerializedName("translated_lyric")
        val translatedLyric: String,

        /**
         * 翻译语种
         */
        @SerializedName("trans_language")
        val transLanguage: NetLyricsLanguage
) : BaseEvent("lyric_translation_missing") {
    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("group_type")
    var groupType: GroupType? = null
}
