/*
 * Lists the languages a lyric can be tagged with, each carrying its wire code; CHINESE is the only
 * entry and is also the default translation language.
 */
package com.talrabex.music.common.idl.entity.track.lyric

enum class NetLyricsLanguage(val value: String) {
    /**
     * 中文：ZH-HANS-CN
     */
    CHINESE("ZH-HANS-CN");

    companion object {
        /**
         * 默认获取翻译的语系
         */
        val TRANSLATION_DEFAULT_LANGUAGE = CHINESE

        /**
         * The lookup is exact and case-sensitive, so "zh-hans-cn", an unmatched code or null all
         * return null.
         */
        fun of(value: String?): NetLyricsLanguage? {
            return values().find { it.value == value }
        }
    }
}
