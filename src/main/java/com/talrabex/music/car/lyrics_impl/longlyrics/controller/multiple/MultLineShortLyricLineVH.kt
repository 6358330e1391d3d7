/*
 * Shows one lyric line in a row of the multi-line list by inflating the single-line layout and
 * pushing each bound item into its LyricTextView. Full binds and partial binds convert the item to
 * LyricTextViewData the same way, so a payload update redraws the whole line.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple

import android.view.ViewGroup
import com.talrabex.biz.playing.lyrics.view.LyricTextView
import com.talrabex.biz.playing.lyrics.view.LyricTextViewData
import com.talrabex.music.car.common.ext.inflate
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseHolderData
import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseViewHolder

class MultLineShortLyricLineVH(parent: ViewGroup) : BaseViewHolder(
    parent.inflate(
        R.layout.playing_short_lyrics_single_line_view_item,
        false
    )
) {
    /**
     * Looked up once per holder, and requireViewById throws while the holder is being built if the
     * layout lacks this id.
     */
    private val mSingleLyricsTextView: LyricTextView = itemView.requireViewById<LyricTextView>(R.id.playing_short_lyric_text_view)

    /**
     * Copies the sentence, both colours, the playback time and the playing flag out of the item
     * into the view's data object.
     */
    private fun MultLineShortLyricLineData.toLyricTextViewData(): LyricTextViewData {
        val sentence = this.lyricViewData.sentence
        val playingTextColor = this.lyricViewData.playingTextColor
        val notPlayingTextColor = this.lyricViewData.notPlayingTextColor
        val currentPlaybackTime = this.lyricViewData.currentPlaybackTime
        val isPlaying = this.isPlaying
        return LyricTextViewData(
            sentence,
            notPlayingTextColor,
            playingTextColor,
            currentPlaybackTime,
            isPlaying
        )
    }


    override fun bindFullyData(position: Int, holderData: BaseHolderData) {
        // Items of any other type are ignored, so the view keeps showing whatever it last bound.
        if (holderData !is MultLineShortLyricLineData) {
            return
        }

        mSingleLyricsTextView.bindViewData(holderData.toLyricTextViewData())
    }

    override fun bindPartialData(position: Int, holderData: BaseHolderData, payloads: List<Any>) {
        // The payload list is not read here, because the holder data already carries the new
        // state: the item is its own payload.
        super.bindPartialData(position, holderData, payloads)
        if (holderData !is MultLineShortLyricLineData) {
            return
        }
        mSingleLyricsTextView.bindViewData(holderData.toLyricTextViewData())
    }


}
