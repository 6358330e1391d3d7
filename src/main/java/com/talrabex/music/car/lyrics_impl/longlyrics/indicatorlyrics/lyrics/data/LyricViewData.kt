/*
 * Row data for one lyric sentence, with an optional translation, and with playing, selected and
 * playback-time state the list diff compares. A row keeps the same identity while its sentence,
 * translation, type and index stay equal. Only its three mutable state fields decide whether its
 * content changed, and any change is reported as a partial-update payload.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data

import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.music.car.lyrics_impl.ev2.diff.ICallbackData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LyricViewType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage

class LyricViewData(
    viewType: LyricViewType,
    maxHeight: Int,
    indexInRecyclerView: Int = -1,
    val sentence: Sentence,
    val sentenceViewType: SentenceViewType,
    val transSentence: Sentence?,
    val transLanguage: NetLyricsLanguage?,
    var isPlaying: Boolean = false,
    val lyricIndex: Int,
    var isSelected: Boolean? = null,
    var currentPlaybackTime: Long
) : BaseLongLyricViewData(viewType, maxHeight, indexInRecyclerView = indexInRecyclerView) {

    /**
     * Passes every field as it is, so the new row refers to the same Sentence objects; only the
     * top-level data object is new.
     */
    override fun cloneViewData(): BaseLongLyricViewData {
        return LyricViewData(
            lyricViewType,
            maxHeight,
            indexInRecyclerView = indexInRecyclerView,
            sentence, sentenceViewType,
            transSentence,
            transLanguage,
            isPlaying,
            lyricIndex,
            isSelected,
            currentPlaybackTime
        )
    }

    /**
     * Returns false when the old row is another kind. Otherwise each Payload field is non-null
     * only if that value changed; for example, isPlaying going from false to true with an
     * unchanged time gives Payload(true, null, null).
     */
    override fun getPayLoads(oldItemPosition: Int, oldData: ICallbackData): Any? {
        if (oldData !is LyricViewData) return false
        return Payload(
            newIsPlaying = if (oldData.isPlaying != isPlaying) isPlaying else null,
            newIsSelected = if (oldData.isSelected != isSelected) isSelected else null,
            newCurrentPlaybackTime = if (oldData.currentPlaybackTime != currentPlaybackTime) currentPlaybackTime else null
        )
    }

    /**
     * Looks only at the three mutable fields, so changes to any other field are not seen here. A
     * change in isSelected from null to false counts as a change.
     */
    override fun isContentTheSameWith(oldData: ICallbackData): Boolean {
        if (oldData !is LyricViewData) return false
        return oldData.isPlaying == isPlaying &&
                oldData.isSelected == isSelected &&
                oldData.currentPlaybackTime == currentPlaybackTime
    }

    /**
     * Identity ignores maxHeight, sentenceViewType and lyricIndex, and also the mutable state that
     * isContentTheSameWith checks.
     */
    override fun isItemTheSameWith(oldData: ICallbackData): Boolean {
        if (oldData !is LyricViewData) return false
        return oldData.lyricViewType == lyricViewType &&
                oldData.indexInRecyclerView == indexInRecyclerView &&
                oldData.sentence == sentence &&
                oldData.transSentence == transSentence
    }

    class Payload(
        val newIsPlaying: Boolean?,
        val newIsSelected: Boolean?,
        val newCurrentPlaybackTime: Long?
    )
}
