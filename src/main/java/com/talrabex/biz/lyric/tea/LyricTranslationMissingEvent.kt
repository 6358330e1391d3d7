package com.talrabex.biz.lyric.tea

import aa.c_2
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.GroupType

/**
 * 歌词翻译缺失
 */
internal class LyricTranslationMissingEvent(
        @c_2("error_code")
        val errorCode: Int,

        /**
         * 原歌词
         */
        @c_2("origin_lyric")
        val originLyric: String,

        /**
         * 翻译歌词
         */
        @c_2("translated_lyric")
        val translatedLyric: String,

        /**
         * 翻译语种
         */
        @c_2("trans_language")
        val transLanguage: NetLyricsLanguage
) : BaseEvent("lyric_translation_missing") {
    /**
     * Assigned after construction, unlike the required constructor fields; both stay null when no
     * group applies.
     */
    @c_2("group_id")
    var groupId: String? = null

    /**
     * Null unless assigned, as with groupId.
     */
    @c_2("group_type")
    var groupType: GroupType? = null
}
