/*
 * Binds a single-line lyrics view inside a host fragment to a ShortLyricsViewModel and feeds that
 * view model events from the player, the seek bar and the pager. onViewCreated must run first. It
 * takes the view model scoped to the host fragment, finds the view, registers the seek listener,
 * initialises the view model, and starts observing. Lyric updates that arrive while the host is
 * hidden are kept in one field and replayed in onResume. When the app returns to the foreground
 * and is not playing, the view model recomputes lyrics from the player's current time. onDestroy
 * unregisters the seek listener.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.common.ext.getDimenPixelSize
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.observeNotNul
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.theme.ShortLyricsTheme
import com.talrabex.music.car.player.ui.pager.IPlayableViewListener
import com.talrabex.music.car.player.ui.pager.PlayablePosition
import com.talrabex.music.car.player.widget.seek.ISeekBar
import com.talrabex.music.car.player.widget.seek.ISeekBarListener
import com.talrabex.music.car.player.widget.seek.SeekBarViewData
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

class ShortLyricsDelegate(
    private val hostFragment: BaseFragment,
    private val mShortLyricsCallback: IShortLyricsCallback?,
    private val mSeekBar: ISeekBar?,
    private val mIPlayerController: IPlayerController?,
    private val mQueueItem: IQueueItem?
) : IPlayableViewListener, ILyricView {

    companion object {
        const val TAG = "ShortLyricsDelegate"
    }

    /**
     * 当前歌词显示的 View
     */
    private var mSingleLineShortLyricsView: ShortLyricsContainerView? = null

    /**
     * 歌词点击监听器
     */
    private var mLyricViewListener: ILyricViewListener? = null

    /**
     * Time in ms of the last click that passed the time check; starting at 0 means the first click
     * always passes.
     */
    private var mLastClickLyricTime = 0L

    /**
     * Minimum gap in ms between handled clicks. With the last accepted click at t=5000, a click at
     * 5600 is dropped and a click at 6000 passes.
     */
    private val mLyricDeduplicateClickTime = 1000L

    /**
     * Assigned in onViewCreated; until then every call through it is a no-op because of the safe
     * calls.
     */
    private var mViewModel: ShortLyricsViewModel? = null

    /**
     * Holds only the newest update received while hidden; each later one overwrites it, so
     * onResume shows just the latest state.
     */
    private var mMissedUpdateLyricsViewData: UpdateLyricsViewData? = null

    /**
     * 用户拖动SeekBar
     */
    private val mSeekListener = object : ISeekBarListener {

        // All three seek callbacks forward to the view model, so the lyrics follow the drag live
        // and not only after release.
        override fun onStartSlideSeek(startProgress: Float, progress: Float, time: Long) {
            mViewModel?.onStartManualSeek()
        }

        override fun onSlideSeek(startProgress: Float, progress: Float, time: Long) {
            super.onSlideSeek(startProgress, progress, time)
            //更新歌词界面
            mViewModel?.onManualSeek(progress)
        }

        override fun onStopSlideSeek(
            startProgress: Float,
            progress: Float,
            time: Long,
            fromUser: Boolean,
            data: SeekBarViewData
        ) {
            mViewModel?.onStopManualSeek()
        }
    }

    private fun initSingleLineLyricView(view: View) {
        // A listener stored earlier by setListener is applied here, so it is not lost when it was
        // set before the view existed.
        mSingleLineShortLyricsView = view.findViewById(R.id.playing_single_line_short_lyrics_view)
        mSingleLineShortLyricsView?.apply {
            setTheme(getLyricTheme())
            mLyricViewListener?.let { setListener(it) }
        }
    }

    private fun initViewModel() {
        // The lambda lets the view model ask, at any time, whether the host fragment is currently
        // shown.
        mViewModel?.init(mIPlayerController) {
            !hostFragment.isHidden
        }
    }

    private fun initViews(view: View) {
        initSingleLineLyricView(view)
        // Paired with removeSeekBarListener in onDestroy.
        mSeekBar?.addSeekBarListener(mSeekListener)
    }

    private fun observeLiveData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed even though the
        // delegate outlives it.
        mViewModel?.mldUpdateLyricsViewData?.observeNotNul(hostFragment.viewLifecycleOwner) {
            if (hostFragment.isHidden) {
                //如果当前界面被隐藏，将数据先记录下来，等界面恢复可见再显示
                mMissedUpdateLyricsViewData = it
            } else {
                mMissedUpdateLyricsViewData = null
                updateShortLyricsView(it)
            }
        }

        // Only the change to foreground matters; going to background is logged and then ignored.
        AppLifecycle.foregroundEvent.observe(hostFragment.viewLifecycleOwner) { isForeground: Boolean ->
            CubeLogger.i(
                TAG,
                "current playable: visible state changed $isForeground"
            )
            if (!isForeground) {
                return@observe
            }
            // Player state and time are read on the player thread, and the view model is called
            // from there.
            mIPlayerController?.runInPlayerThread {
                // A playing player needs no refresh here; only a paused or stopped player triggers
                // a recompute for its current position.
                if (it.getFinalPlaybackState()?.isPlayingState() == true) {
                    //如果在播放状态，直接过
                    return@runInPlayerThread
                }
                val currentTime = it.getPlaybackTime()
                // With no current playable there is nothing to show, so no update is sent.
                val currentPlayable = it.getCurrentPlayable() ?: return@runInPlayerThread
                mViewModel?.updateLyricsViewByPlayer(
                    currentPlayable,
                    currentTime,
                    UpdateLyricsMethod.SEEK_COMPLETE //其实不对，当前方法会走应用后台到前台的过程，只是歌词组件那边目前没有UpdateLyricsMethod.ENABLE_FOREGROUND枚举值
                )
            }
        }
    }

    private fun updateShortLyricsView(data: UpdateLyricsViewData) {
        // A null index or an index out of range binds nothing and the view keeps its old line. For
        // example, index 3 with two entries makes getOrNull return null.
        val lyricViewIndex = data.currentPlayingLyricViewIndex
        val shortLyricViewData = if (lyricViewIndex == null) null else
            data.lyricViewsData?.getOrNull(lyricViewIndex)?.lyricViewData
        shortLyricViewData?.let {
            mSingleLineShortLyricsView?.bindViewData(it, data)
        }
    }


    /**
     * Replays the update held while hidden, then clears it so the same data is not bound twice.
     */
    fun onResume() {
        mMissedUpdateLyricsViewData?.let {
            updateShortLyricsView(it)
        }
        mMissedUpdateLyricsViewData = null
    }


    override fun onBindViewData(playable: IPlayable) {
        mViewModel?.onBindViewData(playable)
    }

    override fun onPlayablePositionChanged(position: PlayablePosition?) {
        mViewModel?.onPlayablePositionChanged(position)
        // The lambda form builds the message only when the logger uses it.
        CubeLogger.i(TAG) { "playable: ${getCurrentPlayable()} position changed $position" }
    }

    /**
     * 播放资源加载完成时调用此函数
     */
    override fun onPlayableLoadComplete(playable: IPlayable) {
        mViewModel?.onPlayableLoadComplete(playable)
    }

    /**
     * Stored as well as applied, so a view found later in initSingleLineLyricView gets the same
     * listener.
     */
    override fun setListener(lyricViewListener: ILyricViewListener) {
        mLyricViewListener = lyricViewListener
        mSingleLineShortLyricsView?.setListener(lyricViewListener)
    }

    private fun getLyricTheme(): ShortLyricsTheme {
        return ShortLyricsTheme.expTheme(
            R.dimen.playing_short_lyric_container_height_guide_exp.getDimenPixelSize(),
            false
        )
    }

    /**
     * Null before onViewCreated has fetched the view model.
     */
    fun getCurrentPlayable(): TrackPlayable? = mViewModel?.currentPlayable


    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the host fragment, so every delegate for that fragment shares one view model
        // instance.
        mViewModel = ViewModelProviders.of(hostFragment).get(ShortLyricsViewModel::class.java)
        initViews(view)
        // The order matters: the view model must exist before it is initialised and observed, and
        // observing comes after init.
        initViewModel()
        observeLiveData()
        // Binds the queue item right away if it can be viewed as a track; otherwise the view waits
        // for pager callbacks.
        mQueueItem?.asTrackPlayable()?.let { onBindViewData(it) }
    }

    fun onDestroy() {
        mSeekBar?.removeSeekBarListener(mSeekListener)
    }

    fun showLyricView() {
        mSingleLineShortLyricsView?.show()
    }

    fun hideLyricView() {
        mSingleLineShortLyricsView?.hide()
    }

    fun initShortLyricListener() {
        setListener(object : ILyricViewListener {
            override fun onLyricViewClicked(event: MotionEvent) {
                // The time is recorded before the seek check, so a click ignored during a drag
                // still blocks clicks for the next second.
                val currentTime = System.currentTimeMillis()
                if (currentTime - mLastClickLyricTime < mLyricDeduplicateClickTime) {
                    return
                }
                mLastClickLyricTime = currentTime
                // While the user drags the seek bar, the drag takes priority over the click.
                if (mSeekBar?.isSeekingManually() == true) {
                    //拖拽过程中，不处理，以拖拽为主
                    return
                }
                //通知回调切换歌词样式
                mShortLyricsCallback?.onShortLyricsClicked()
            }
        })
    }
}
