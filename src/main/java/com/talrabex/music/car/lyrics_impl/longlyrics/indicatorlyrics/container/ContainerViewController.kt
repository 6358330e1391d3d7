/*
 * Sizes the fading-edge frame that wraps the long-lyrics list. init looks up the recycler view and
 * the container under the parent view, registers a listener on the recycler view, stores the
 * theme, applies the theme's top and bottom margins and sets a fixed edge width. After that, each
 * global-layout report from the recycler view turns the theme's percentage fading widths into
 * pixel widths for each edge. Layout reports are ignored until init has stored a theme and found
 * the container.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.container

import android.view.View
import android.view.ViewGroup

import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_api.view.FadingEdgeFrameLayout
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LongLyricsRecyclerView

class ContainerViewController {

    private var mLyricsContainerView: FadingEdgeFrameLayout? = null
    private var mLyricsTheme: LongLyricsTheme? = null

    /**
     * Bridges the recycler view's layout callback into this controller, so the edge widths follow
     * the list's current size.
     */
    private val mLongLyricsRecyclerViewListener = object : ILongLyricsRecyclerViewListener {
        override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
            handleRecyclerViewGlobalLayout(width, height)
        }
    }

    /**
     * Vertical edges scale with height and horizontal edges with width; for example,
     * fadingTopEdgeWidthPct 0.1 with height 600 gives a top edge of 60, and fadingLeftEdgeWidthPct
     * 0.05 with width 800 gives 40. Nothing changes if the theme or container is missing or either
     * size is null.
     */
    private fun handleRecyclerViewGlobalLayout(width: Int?, height: Int?) {
        val lyricsTheme = mLyricsTheme ?: return
        if (width == null || height == null) {
            return
        }
        val containerView = mLyricsContainerView ?: return
        containerView.setDrawPosition(lyricsTheme.fadingPosition)
        containerView.setTopEdgeWidth(lyricsTheme.fadingTopEdgeWidthPct * height)
        containerView.setBottomEdgeWidth(lyricsTheme.fadingBottomEdgeWidthPct * height)
        containerView.setLeftEdgeWidth(lyricsTheme.fadingLeftEdgeWidthPct * width)
        containerView.setRightEdgeWith(lyricsTheme.fadingRightEdgeWidthPct * width)
    }

    fun init(parentView: View, longLyricsTheme: LongLyricsTheme) {
        val recyclerView = parentView.findViewById<LongLyricsRecyclerView>(R.id.playing_long_lyrics_recycler_view)
        // A missing recycler view is skipped silently, and then no layout reports ever arrive.
        recyclerView?.addLongLyricsRecyclerViewListener(mLongLyricsRecyclerViewListener)
        mLyricsTheme = longLyricsTheme
        mLyricsContainerView = parentView.findViewById(R.id.playing_fading_edge_view)
        val containerMarginTopPx = longLyricsTheme.longLyricsTrackInfoMarginTopPx
        val containerMarginBottomPx = longLyricsTheme.longLyricsContentMarginBottomPx
        val layoutParams = mLyricsContainerView?.layoutParams
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        // Margins are applied only when the container's params support margins; any other params
        // type leaves the margins untouched.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            marginLayoutParams = layoutParams
        }
        marginLayoutParams?.topMargin = containerMarginTopPx
        marginLayoutParams?.bottomMargin = containerMarginBottomPx
        if (marginLayoutParams != null) {
            // Assigning the params back through the setter makes the view lay out again with the
            // new margins.
            mLyricsContainerView?.layoutParams = marginLayoutParams
        }
        // Applied once at init, before any percentage-based per-edge widths set by layout reports.
        mLyricsContainerView?.setEdgeWidth(longLyricsTheme.fadingEdgeWidthPx)
    }
}
