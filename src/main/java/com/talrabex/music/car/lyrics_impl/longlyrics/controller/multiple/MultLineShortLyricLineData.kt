/*
 * Wraps one lyric line and its playing flag as a list item, and tells the diff logic when two
 * items are the same line and when their shown content has changed.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple

import androidx.annotation.ColorInt
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.music.car.lyrics_impl.ev2.diff.ICallbackData
import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseHolderData
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.ShortLyricViewData

class MultLineShortLyricLineData(
    val isPlaying: Boolean,
    val lyricViewData: ShortLyricViewData
) : BaseHolderData(0) {
    /**
     * Hands back the new item itself as the payload, so a partial bind reads the fresh state from
     * the holder data rather than from a set of changed fields.
     */
    override fun getPayLoads(oldItemPosition: Int, oldData: ICallbackData): Any {
        return this
    }

    /**
     * Content matches only when the playing flag and all five compared lyric fields are equal, so
     * a change in playback time alone causes a rebind.
     */
    override fun isContentTheSameWith(oldData: ICallbackData): Boolean {
        return (oldData is MultLineShortLyricLineData
            && oldData.isPlaying == this.isPlaying
            && oldData.lyricViewData.index == this.lyricViewData.index
            && oldData.lyricViewData.sentence == this.lyricViewData.sentence
            && oldData.lyricViewData.playingTextColor == this.lyricViewData.playingTextColor
            && oldData.lyricViewData.notPlayingTextColor == this.lyricViewData.notPlayingTextColor
            && oldData.lyricViewData.currentPlaybackTime == this.lyricViewData.currentPlaybackTime)
    }

    /**
     * Identity rests on the line index alone, so a line keeps its row while its text, colours or
     * playing state change.
     */
    override fun isItemTheSameWith(oldData: ICallbackData): Boolean {
        return oldData is MultLineShortLyricLineData
            && oldData.lyricViewData.index == this.lyricViewData.index
    }


    class Payload(
        val index: Int,
        val sentence: Sentence,
        @ColorInt var playingTextColor: Int,
        @ColorInt var notPlayingTextColor: Int,
        var currentPlaybackTime: Long
    )
}
