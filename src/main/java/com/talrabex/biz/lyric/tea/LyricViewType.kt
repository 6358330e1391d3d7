package com.talrabex.biz.lyric.tea

/**
 * 歌词展示类型
 */
enum class LyricViewType(
        val value: String,
) {
    /**
     * 歌词简略版
     */
    SHORT_LYRICS("short_lyrics"),

    /**
     * 歌词框
     */
    FLOATING_LYRICS("floating_lyrics"),

    /**
     * 歌词大屏
     */
    LONG_LYRICS("long_lyrics"),
}
