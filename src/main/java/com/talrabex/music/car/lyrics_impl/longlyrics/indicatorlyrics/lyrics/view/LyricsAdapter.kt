/*
 * Builds view holders for the lyrics list: a themed LyricViewHolder for lyric rows and a
 * PlaceHolderViewHolder for both the top and bottom placeholder rows. getItemCount and dataList
 * both read the base adapter's mData. The viewType passed to onCreateViewHolder is matched against
 * LyricViewType ordinals.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

import android.view.ViewGroup

import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseRecyclerViewAdapter
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.BaseLongLyricViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.BaseLyricViewHolder
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.ILyricViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.LyricView
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.LyricViewHolder
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.PlaceHolderViewHolder
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.PlaceholderView

class LyricsAdapter(private val mLyricsTheme: LongLyricsTheme) :
    BaseRecyclerViewAdapter<BaseLongLyricViewData, BaseLyricViewHolder>() {
    companion object {
        const val TAG = "LyricsAdapter"
    }

    val dataList: List<BaseLongLyricViewData>
        get() {
            return mData
        }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Handed to holders only when they are created, so a listener set later never reaches holders
     * that already exist; they keep the previous one.
     */
    private var mListener: ILyricViewListener? = null

    fun setListener(listener: ILyricViewListener?) {
        mListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLyricViewHolder {
        val holder: BaseLyricViewHolder
        when (viewType) {
            LyricViewType.LYRIC_VIEW.ordinal -> {
                holder = LyricViewHolder(LyricView(parent.context))
                    .apply {
                        setListener(mListener)
                        setLyricsTheme(mLyricsTheme)
                    }
            }
            // Top and bottom placeholders share one holder type and receive only the listener, not
            // the theme.
            LyricViewType.TOP_PLACEHOLDER_VIEW.ordinal,
            LyricViewType.BOTTOM_PLACEHOLDER_VIEW.ordinal -> {
                holder = PlaceHolderViewHolder(PlaceholderView(parent.context))
                    .apply {
                        setListener(mListener)
                    }
            }
            else -> {
                // Any view type outside the three LyricViewType ordinals fails here rather than
                // producing a blank row.
                throw IllegalArgumentException("Wrong lyric view type: $viewType")
            }
        }
        return holder
    }
}
