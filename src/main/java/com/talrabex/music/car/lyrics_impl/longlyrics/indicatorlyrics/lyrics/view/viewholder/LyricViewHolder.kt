/*
 * Adapts a LyricView to the recycler holder contract. A full bind hands the view the whole
 * LyricViewData, and a partial bind passes each matching payload in list order. Listener and theme
 * calls are forwarded unchanged.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseHolderData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.LyricViewData

/**
 * 歌词的viewholder
 */
class LyricViewHolder(private val mLyricView: LyricView) : BaseLyricViewHolder(mLyricView), ILyricView {

    override fun bindFullyData(position: Int, holderData: BaseHolderData) {
        // Data of any other type is ignored, leaving the view as it was.
        if (holderData !is LyricViewData) return
        mLyricView.bindViewData(holderData)
    }

    override fun bindPartialData(position: Int, holderData: BaseHolderData, payloads: List<Any>) {
        // 使用部分刷新机制
        for(payload in payloads) {
            // Non-lyric payloads are skipped, and the rest apply one after another.
            if (payload !is LyricViewData.Payload) continue
            mLyricView.bindPayload(payload)
        }
    }

    override fun setListener(listener: ILyricViewListener) {
        mLyricView.setListener(listener)
    }

    override fun setLyricsTheme(lyricsTheme: LongLyricsTheme) {
        mLyricView.setLyricsTheme(lyricsTheme)
    }

}
