/*
 * Connects a scrollable lyrics list and its position indicator to a player-backed view model.
 * Scroll and touch events from the list reach the view model and this delegate through listener
 * objects. Lyric and indicator clicks go to the view model first and come back as LiveData values,
 * which this delegate handles. onViewCreated must run first, because it creates the view model and
 * the view controller that every other method reaches through null-safe calls. onDestroyView drops
 * the controller, and onPause and onResume forward the host fragment's lifecycle.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.observeNotNul
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.data.IndicatorViewClickedData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.data.LyricViewClickedData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.UpdateIndicatorViewType
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.SentenceViewType
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.ILyricViewListener
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * mTrackPlayable goes only to the view controller, mQueueItem only to the view model factory, and
 * mIPlayerController only to the view model's init.
 */
class IndicatorAndLyricsDelegate(
    private val hostFragment: BaseFragment,
    private val longLyricsTheme: LongLyricsTheme,
    private val mIPlayerController: IPlayerController?,
    private val mQueueItem: IQueueItem?,
    private val mTrackPlayable: TrackPlayable? = null
) {

    /**
     * Null before onViewCreated and after onDestroyView, so every use is null-safe and does
     * nothing while the view is gone.
     */
    private var mViewController: IIndicatorAndLyricsViewController? = null
    /**
     * Obtained from ViewModelProvider with the host fragment as owner, so it is scoped to the
     * fragment rather than to one view instance.
     */
    private var mViewModel: IndicatorAndLyricsViewModel? = null


    private fun exit() {
    }


    private fun handleIndicatorViewClicked(data: IndicatorViewClickedData) {
        // Auto-scroll is turned back on only when the list is not being touched; a null controller
        // gives null, not false, so nothing changes then.
        if (mViewController?.isLongLyricsRecyclerViewTouched() == false) {
            mViewModel?.setShouldAutoScrollLyricsWithPlayer(true)
        }
        if (shouldPlayIndicatorLyric(data)) {
            // With no lyric aligned under the indicator, the click does nothing.
            mViewController?.lyricViewIndexInIndicatorPosition?.let {
                mViewModel?.seekPlayerToLyricAndPlay(it)
                mViewModel?.hideIndicatorWithAnim(UpdateIndicatorViewType.CLICK)
            }
        } else {
            exit()
        }
    }

    private fun handleLyricViewClicked(data: LyricViewClickedData) {
        if (mViewController?.isLongLyricsRecyclerViewTouched() == false) {
            mViewModel?.setShouldAutoScrollLyricsWithPlayer(true)
        }

        // A null or false selection takes the else branch.
        if (data.isSelected == true) { //点击选中歌词->seek
            if (data.indexInRecyclerView == null) {
                Log.e("TAG", "click long lyrics indexInRecycleView is null")
                return
            }

            // Clicks on contributor sentences return without seeking or hiding the indicator.
            if (mViewModel?.getLyricSentenceType(data.indexInRecyclerView) == SentenceViewType.LYRIC_CONTRIBUTOR) {
                return
            }

            mViewModel?.seekPlayerToLyricAndPlay(data.indexInRecyclerView)

            mViewModel?.hideIndicatorWithAnim(UpdateIndicatorViewType.CLICK)
        } else {
            exit()
        }
    }


    private fun handleReceiveFirstMoveEvent() {
        updateIndicatorViewByScroll()
    }

    /**
     * After the finger lifts, the indicator is refreshed and the controller is asked to align the
     * list with the indicator once scrolling is idle.
     */
    private fun handleReceiveUpEvent() {
        updateIndicatorViewByScroll()
        mViewController?.maybeSmoothScrollToAlignWithIndicatorWhenIdle()
    }

    private fun handleRecyclerViewGlobalLayout(width: Int?, height: Int?) {
        mViewModel?.onRecyclerViewGlobalLayout(width, height)
    }

    private fun handleRecyclerViewScrolled() {
        updateIndicatorViewByScroll()
        updateSelectedLyricByScroll()
    }

    /**
     * The new state is passed in, so the indicator update uses it instead of reading the
     * controller's state; alignment is requested only on SCROLL_STATE_IDLE.
     */
    private fun handleScrollStateChanged(newState: Int) {
        updateIndicatorViewByScroll(newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mViewController?.maybeSmoothScrollToAlignWithIndicatorWhenIdle()
        }
    }

    /**
     * Builds the controller with four listeners. Lyric clicks and indicator events go only to the
     * view model. First-move and up touch events go to the view model first and then to this
     * delegate. Layout and scroll events go only to this delegate.
     */
    private fun initLyricsViewController(view: View) {
        val ctl = IndicatorAndLyricsViewController(mTrackPlayable)
        ctl.init(view, longLyricsTheme, object : ILyricViewListener {
            override fun onLyricViewClicked(indexInRecyclerView: Int?, isSelected: Boolean?) {
                mViewModel?.onLyricViewClicked(indexInRecyclerView, isSelected)
            }

            override fun onLyricViewLongClicked(index: Int) {

            }
        }, object : ILongLyricsRecyclerViewListener {
            override fun onReceiveFirstMoveEvent() {
                mViewModel?.onReceiveFirstMoveEvent()
                this@IndicatorAndLyricsDelegate.handleReceiveFirstMoveEvent()
            }

            override fun onReceiveUpEvent() {
                mViewModel?.onReceiveUpEvent()
                this@IndicatorAndLyricsDelegate.handleReceiveUpEvent()
            }

            override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
                this@IndicatorAndLyricsDelegate.handleRecyclerViewGlobalLayout(width, height)
            }

        }, object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@IndicatorAndLyricsDelegate.handleScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@IndicatorAndLyricsDelegate.handleRecyclerViewScrolled()
            }
        }, object : IIndicatorViewListener {
            override fun onIndicatorViewClicked() {
                mViewModel?.onIndicatorViewClicked()
            }

            override fun onIndicatorViewHide(updateIndicatorViewType: UpdateIndicatorViewType) {
                mViewModel?.onIndicatorViewHide(updateIndicatorViewType)
            }

        })
        // The field is set only after init returns, so events that init fires synchronously find
        // mViewController still null.
        mViewController = ctl
    }


    /**
     * The first init argument is passed as null; the lifecycle observer, if the view model
     * provides one, is added to the view lifecycle, not the fragment's own.
     */
    private fun initViewModel() {
        mViewModel?.init(null, longLyricsTheme,mIPlayerController)
        mViewModel?.loadLyrics()
        mViewModel?.lifecycleObserver?.let {
            hostFragment.viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    private fun initViews(view: View) {
        initLyricsViewController(view)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so no updates are delivered while the view is
     * destroyed.
     */
    private fun observeLiveData() {
        mViewModel?.ldUpdateLyricsViewData?.observeNotNul(hostFragment.viewLifecycleOwner) {
            mViewController?.updateLyricsViewData(it)
        }
        mViewModel?.ldIndicatorViewData?.observeNotNul(hostFragment.viewLifecycleOwner) {
            mViewController?.updateIndicatorView(it)
        }
        mViewModel?.ldLyricViewClickedData?.observeNotNul(hostFragment.viewLifecycleOwner) {
            handleLyricViewClicked(it)
        }
        mViewModel?.ldIndicatorViewClickedData?.observeNotNul(hostFragment.viewLifecycleOwner) {
            handleIndicatorViewClicked(it)
        }
    }

    /**
     * True when the indicator points at a lyric other than the playing one, when the playing lyric
     * has not started yet, or when either playing value is missing. Example: indicator at 5,
     * playing index 5, start 12000, playback 15000 gives false, so no seek. Playing index 4 gives
     * true. If no lyric is aligned, the result is false.
     */
    private fun shouldPlayIndicatorLyric(indicatorViewClickedData: IndicatorViewClickedData): Boolean {
        val lyricViewIndex = mViewController?.lyricViewIndexInIndicatorPosition
        lyricViewIndex?.apply {
            val currentPlayingLyricViewIndex = indicatorViewClickedData.currentPlayingLyricViewIndex
            val currentPlayingLyricStartTime = indicatorViewClickedData.currentPlayingLyricStartTime
            val currentPlaybackTime = indicatorViewClickedData.currentPlaybackTime
            return currentPlayingLyricStartTime == null
                    || currentPlayingLyricViewIndex == null
                    || currentPlayingLyricViewIndex != this
                    || currentPlayingLyricStartTime > currentPlaybackTime
        }
        return false
    }

    private fun updateIndicatorViewByScroll(
        recyclerViewScrollState: Int? = null
    ) {
        // The explicit state wins; otherwise the controller's current state is used, and with
        // neither the update is skipped.
        val nonnullRecyclerViewScrollState = recyclerViewScrollState
            ?: mViewController?.recyclerViewScrollState
            ?: return
        val longLyricsRecyclerViewTouched = mViewController?.isLongLyricsRecyclerViewTouched() ?: false
        // Without an aligned lyric or its start time, the indicator is left unchanged.
        val lyricViewIndex = mViewController?.lyricViewIndexInIndicatorPosition ?: return
        val lyricStartTime = mViewModel?.getLyricStartTime(lyricViewIndex) ?: return
        val sentenceViewType = mViewModel?.getLyricSentenceType(lyricViewIndex)
        // Contributor sentences pass false and SCROLL_CONTRIBUTOR_SENTENCES; other sentences rely
        // on the view model method's defaults for those two arguments.
        if (sentenceViewType == SentenceViewType.LYRIC_CONTRIBUTOR) {
            mViewModel?.updateIndicatorViewByScroll(
                null,
                longLyricsRecyclerViewTouched,
                nonnullRecyclerViewScrollState,
                lyricStartTime,
                false,
                UpdateIndicatorViewType.SCROLL_CONTRIBUTOR_SENTENCES
            )
        } else {
            mViewModel?.updateIndicatorViewByScroll(
                null,
                longLyricsRecyclerViewTouched,
                nonnullRecyclerViewScrollState,
                lyricStartTime
            )
        }


    }

    /**
     * Selection follows scrolling only when the theme defines a selected lyric text color.
     */
    private fun updateSelectedLyricByScroll() {
        if (longLyricsTheme.selectedLyricTextColor == null) {
            return
        }
        mViewController?.lyricViewIndexInIndicatorPosition?.let {
            mViewModel?.updateSelectedLyricByScroll(it)
        }
    }

    /**
     * Only the controller is released; the view model stays with the fragment.
     */
    fun onDestroyView() {
        mViewController?.onViewDestroy()
        mViewController = null
    }

    /**
     * Re-enables auto-scroll and hides the indicator with INIT, so after resuming, the list
     * follows playback again.
     */
    fun onPause() {
        mViewModel?.onHostFragmentPause()
        mViewModel?.setShouldAutoScrollLyricsWithPlayer(true)
        mViewModel?.hideIndicatorWithAnim(UpdateIndicatorViewType.INIT)
    }

    fun onResume() {
        mViewModel?.onHostFragmentResume()
    }

    /**
     * The controller is built before the view model is initialised and observed, so LiveData
     * updates find a controller to draw on.
     */
    fun onViewCreated(view: View) {
        val factory = IndicatorAndLyricsViewModel.Factory(mQueueItem)
        mViewModel = ViewModelProvider(hostFragment, factory).get(IndicatorAndLyricsViewModel::class.java)
        initViews(view)
        initViewModel()
        observeLiveData()
    }


    companion object {
        private const val TAG = "IndicatorAndLyricsDelegate"
    }
}
