/*
 * Lists the lyric display states, each with a lowercase string value, and of() maps a string back
 * to its state.
 */
package com.talrabex.biz.playing.lyrics

import java.util.Locale

enum class LyricsStatus(val value: String) {
    LOADING("loading"), // 加载中
    INSTRUMENTAL("instrumental"), // 纯音乐
    NO_LYRICS("no_lyrics"), // 无歌词
    HAS_LYRICS("has_lyrics"), //有歌词
    ERROR("error"), // 歌词错误
    HIDE_LYRIC("hide_lyric") // 隐藏歌词
    ;

    companion object {
        fun of(value: String?):LyricsStatus? {
            return values().firstOrNull {
               // The input is lowercased with the default locale, so "Loading" finds LOADING,
               // while a null or unknown string gives null.
               it.value  == value?.lowercase(Locale.getDefault())
            }
        }
    }

}
