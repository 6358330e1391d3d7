/*
 * Builds the long-lyrics area on one parent view from three view controllers: a container, an
 * indicator and the lyrics list. init creates them in a fixed order, because the lyrics controller
 * is given the indicator controller when it is constructed, so the indicator must already exist.
 * Once set up, each interface call is forwarded to the lyrics or the indicator controller. Before
 * init, or after onViewDestroy, both references are null, so queries return null or false and
 * updates do nothing.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.container.ContainerViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IndicatorViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IndicatorViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.ILyricsViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.LyricsViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.ILyricViewListener
import com.talrabex.music.common.idl.tea.EventContext

/**
 * The track playable is not used here; it is only handed on to the lyrics controller when that
 * controller is built.
 */
class IndicatorAndLyricsViewController constructor(
    private val mTrackPlayable: TrackPlayable?,
) : IIndicatorAndLyricsViewController {
    /**
     * Set by initLyricViewController and cleared by onViewDestroy; it answers every touch, scroll
     * and index query.
     */
    private var mLyricsViewController: ILyricsViewController? = null
    /**
     * Also passed into the lyrics controller, which is why it has to be set before
     * initLyricViewController runs.
     */
    private var mIndicatorViewController: IIndicatorViewController? = null

    private fun initIndicatorViewController(parentView: View, lyricsTheme: LongLyricsTheme, indicatorViewListener: IIndicatorViewListener) {
        val indicatorViewController = IndicatorViewController(lyricsTheme)
        indicatorViewController.init(parentView, indicatorViewListener)
        mIndicatorViewController = indicatorViewController
    }

    private fun initLyricViewController(parentView: View, lyricsTheme: LongLyricsTheme,
                                        lyricViewListener: ILyricViewListener, recyclerViewListener: ILongLyricsRecyclerViewListener,
                                        onScrollListener: RecyclerView.OnScrollListener, eventContext: EventContext?) {
        // If initIndicatorViewController has not run yet, the lyrics controller receives null here
        // instead of the indicator.
        val lyricsViewController = LyricsViewController(
            mIndicatorViewController,
            lyricsTheme,
            mTrackPlayable,
            eventContext
        )
        lyricsViewController.init(parentView, lyricViewListener, recyclerViewListener, onScrollListener)
        mLyricsViewController = lyricsViewController
    }

    private fun initLyricsContainerView(parentView: View, theme: LongLyricsTheme) {
        // No reference is kept, so after init this controller is neither updated nor destroyed
        // through this class.
        val containerViewController = ContainerViewController()
        containerViewController.init(parentView, theme)
    }

    private fun initViews(parentView: View, lyricsTheme: LongLyricsTheme,
                          lyricViewListener: ILyricViewListener, recyclerViewListener: ILongLyricsRecyclerViewListener,
                          onScrollListener: RecyclerView.OnScrollListener, indicatorViewListener: IIndicatorViewListener) {
        initLyricsContainerView(parentView,lyricsTheme)
        initIndicatorViewController(parentView, lyricsTheme, indicatorViewListener)
        // On this path the event context is always null, even though the lyrics controller accepts
        // one.
        initLyricViewController(parentView, lyricsTheme, lyricViewListener, recyclerViewListener, onScrollListener, null)
    }

    fun init(parentView: View, longLyricsTheme: LongLyricsTheme,
             lyricViewListener: ILyricViewListener, recyclerViewListener: ILongLyricsRecyclerViewListener, onScrollListener: RecyclerView.OnScrollListener,
             indicatorViewListener: IIndicatorViewListener) {
        //init views
        initViews(parentView, longLyricsTheme, lyricViewListener, recyclerViewListener, onScrollListener, indicatorViewListener)
    }

    /**
     * Returns false when there is no lyrics controller, so a call before init or after destroy
     * counts as not touched.
     */
    override fun isLongLyricsRecyclerViewTouched(): Boolean =
        mLyricsViewController?.isLongLyricsRecyclerViewTouched() ?: false

    override fun maybeSmoothScrollToAlignWithIndicatorWhenIdle() {
        mLyricsViewController?.maybeSmoothScrollToAlignWithIndicatorWhenIdle()
    }

    /**
     * Only the lyrics controller receives onViewDestroy; the indicator reference is simply
     * dropped. Later calls then become no-ops.
     */
    override fun onViewDestroy() {
        mLyricsViewController?.onViewDestroy()
        mLyricsViewController = null
        mIndicatorViewController = null
    }

    /**
     * Null when there is no lyrics controller, so callers cannot tell "not initialised" apart from
     * "no lyric under the indicator".
     */
    override val lyricViewIndexInIndicatorPosition: Int?
        get() = mLyricsViewController?.lyricViewIndexInIndicatorPosition

    override val recyclerViewScrollState: Int?
        get() = mLyricsViewController?.recyclerViewScrollState

    override fun updateIndicatorView(indicatorViewData: IndicatorViewData) {
        mIndicatorViewController?.updateIndicatorView(indicatorViewData)
    }

    override fun updateLyricsViewData(updateLyricsViewData: UpdateLyricsViewData) {
        mLyricsViewController?.updateLyricsViewData(updateLyricsViewData)
    }
}
