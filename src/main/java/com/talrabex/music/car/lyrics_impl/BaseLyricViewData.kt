package com.talrabex.music.car.lyrics_impl

import androidx.annotation.ColorInt

import com.talrabex.biz.playing.lyrics.Sentence

/**
 * 歌词联动上下文信息
 */
open class BaseLyricViewData(
    val index: Int,
    val sentence: Sentence,
    // 主要包含正在播放的歌词行颜色、未播放的歌词行颜色、正在播放的歌词时间
    @ColorInt
    var playingTextColor: Int,
    @ColorInt
    var notPlayingTextColor: Int,
    var currentPlaybackTime: Long
)
