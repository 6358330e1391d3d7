/*
 * Turns the bound track's lyrics into display rows for a short lyrics view, keeps track of which
 * row is playing, and publishes each change as UpdateLyricsViewData through LiveData. Binding a
 * track clears the rows and starts a load. The load converts sentences to width-split rows on an
 * io thread, then builds the initial state on the player scheduler. After that, player ticks,
 * player seeks, manual seeks and membership changes recompute the playing row against the shared
 * rows and index. init must run before binding so the player controller, page-visibility lambda
 * and listeners are in place, and onCleared undoes that setup.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

import android.graphics.Typeface
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.membership.IMembershipService
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.lyrics.LyricsStatus
import com.talrabex.biz.playing.lyrics.MixedLyric
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.biz.playing.lyrics.getLyricsPrefixSentences
import com.talrabex.biz.playing.lyrics.getValidPlayingLyricIndex
import com.talrabex.biz.playing.lyrics.isLyricsLoading
import com.talrabex.biz.playing.lyrics.getLyricsStatus
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.common.ext.getDimenPixelSize
import com.talrabex.music.car.common.utils.DeviceUtil
import com.talrabex.music.car.common.utils.addTo
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.longlyrics.controller.multiple.MultLineShortLyricLineData
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.getLongLyricsNotPlayingLyricColor
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.getLongLyricsPlayingLyricColor
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.ShortLyricViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.player.ui.pager.IPlayableViewListener
import com.talrabex.music.car.player.ui.pager.PlayablePosition
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.entity.ValueWrapper
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.scheduler
import com.talrabex.player.api.queue.item.IPlayable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Receives pager callbacks through IPlayableViewListener. Those callbacks are the only way a track
 * gets bound here.
 */
class ShortLyricsViewModel : BaseViewModel(), IPlayableViewListener {
    companion object {
        const val TAG = "ShortLyricsViewModel"
    }

    /**
     * 外界自定一个 boolean lambda 通知 VM 当前是否在可见 状态
     */
    private var mPageVisible: (() -> Boolean)? = null

    /**
     * 播放器 seek 过程中为 true，期间不根据播放进度刷新歌词
     */
    @Volatile
    private var mPlayerSeekStart = false

    /**
     * Toggled by onStartManualSeek and onStopManualSeek. While it is true, player ticks are
     * dropped so they don't overwrite the row the user is dragging to.
     */
    private var mManualSeekStart = false

    /**
     * Holds one entry per displayed line, not per sentence, so a long sentence contributes several
     * entries that share its sentence index. Null means not built yet, and initLyricsView refuses
     * to reload while it is non-null. The code always replaces the whole list rather than editing
     * it.
     */
    @Volatile
    private var mLyricViewsData: List<ShortLyricViewData>? = null
    /**
     * This is an index into mLyricViewsData rows, not into the source sentences. It is 0 when
     * playback is before the first row or the playable is another track.
     */
    private var mCurrentPlayingLyricViewIndex: Int? = null
    private var mTrackPlayable: TrackPlayable? = null
    private var mPlayerController: IPlayerController? = null
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Lazy so that init and onCleared add and remove the same listener instance.
     */
    private val mPlayerListener: IPlayerListener by lazy {
        object : IPlayerListener {
            override fun onPlaybackTimeChanged(
                playable: IPlayable,
                playbackTime: Long
            ) {
                // Normal ticks only drive LRC lyrics.
                handlePlaybackTimeChanged(playable, playbackTime, false)
            }

            override fun onPlaybackTimeChangedFast(
                playable: IPlayable,
                playbackTime: Long
            ) {
                // Fast ticks only drive KRC lyrics.
                handlePlaybackTimeChanged(playable, playbackTime, true)
            }

            override fun onSeekComplete(
                playable: IPlayable,
                isOnStart: Boolean,
                context: SeekContext?
            ) {
                handlePlayerSeekComplete(playable, isOnStart)
            }

            override fun onSeekStart(
                playable: IPlayable,
                progress: Int,
                secondaryProgress: Float
            ) {
                handlePlayerSeekStart(playable)
            }
        }
    }

    /**
     * Written with postValue from io and player threads. If several posts arrive before the main
     * thread runs, observers may only see the latest one.
     */
    val mldUpdateLyricsViewData = MutableLiveData<UpdateLyricsViewData>()
    val currentPlayable: TrackPlayable?
        get() = mTrackPlayable


    /**
     * Anything that is not a TrackPlayable, including null, is ignored. The rows are cleared first
     * because initLyricsView returns early when rows already exist.
     */
    private fun bindViewData(playable: IPlayable?) {
        if (playable is TrackPlayable) {
            CubeLogger.i(TAG, "bindViewData, playable: $playable")
            mTrackPlayable = playable
            mLyricViewsData = null
            initLyricsView(playable)
        }
    }

    /**
     * Runs on the player scheduler. Player time is used only when the controller's current item is
     * this track; otherwise the start time is used. The row index is computed from the
     * visibility-adjusted time, while the rows store the raw player time, or 0 if there is none.
     * ValueWrapper carries a possible null through the Rx map, which cannot emit null.
     */
    private fun buildInitUpdateLyricsViewData(lyricViewsData: List<ShortLyricViewData>): ValueWrapper<UpdateLyricsViewData?> {
        val trackPlayable = mTrackPlayable ?: return ValueWrapper(null)
        val lyricsStatus = trackPlayable.getLyricsStatus()
        val playerController = mPlayerController
        val playerPlaybackTime = if (playerController?.getCurrentQueueItem() == trackPlayable) {
            playerController?.getPlaybackTime()
        } else {
            null
        }
        val currentPlayBackTime =
            getCurrentPlayBackTime(trackPlayable, playerPlaybackTime)

        mLyricViewsData = lyricViewsData
        mCurrentPlayingLyricViewIndex =
            getCurrentPlayingLyricIndex(currentPlayBackTime, trackPlayable)
        updateLyricViewCurrentPlaybackTime(playerPlaybackTime ?: 0)
        return ValueWrapper(
            UpdateLyricsViewData(
                lyricsStatus = lyricsStatus,
                lyricViewsData = mLyricViewsData?.let { toHolderData(it) },
                currentPlayingLyricViewIndex = mCurrentPlayingLyricViewIndex,
                updateLyricsMethod = UpdateLyricsMethod.INIT
            )
        )
    }

    /**
     * Flattens sentences into rows in order. Each sentence yields one or more rows tagged with its
     * position in lyric.sentences.
     */
    private fun convertMixedLyricsToLyricViewsDataList(
        trackPlayable: TrackPlayable,
        mixedLyrics: MixedLyric
    ): List<ShortLyricViewData> {
        val lyric = mixedLyrics.lyric
        val result = mutableListOf<ShortLyricViewData>()
        lyric.sentences.withIndex().map { (index, sentence) ->
            result.addAll(convertSentenceToLyricViewData(sentence, index))
        }
        CubeLogger.i(
            TAG,
            "convertMixedLyricsToLyricViewsDataList id ${trackPlayable.track} sentences size ${lyric.sentences.size}"
        )
        return result
    }


    /**
     * Measures text, which is why it is meant for the io thread in the load pipeline.
     */
    @WorkerThread
    private fun convertSentenceToLyricViewData(
        sentence: Sentence,
        lyricIndex: Int
    ): List<ShortLyricViewData> {
        // The available width is the screen width minus the start and end margins, floored at 0.
        // For example, 1920 minus 2 × 100 gives 1720 px.
        val shortLyricWidth = (DeviceUtil.screenWidth -
                2 * R.dimen.playing_short_lyrics_margin_start_and_end.getDimenPixelSize()
                ).coerceAtLeast(0)
        // Line breaks are measured with this bold paint, default size and 0.05 em spacing. The
        // rows match the rendered text only as far as these values match the view's text style.
        val textPaint = TextPaint().apply {
            textSize =
                R.dimen.playing_short_lyric_default_text_size.getDimenPixelSize().toFloat()
            letterSpacing = 0.05f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        val result = mutableListOf<ShortLyricViewData>()
        val lyricSentenceList = splitLyricSentence(sentence, shortLyricWidth, textPaint)

        val notPlayingLyricColor =
            mTrackPlayable?.track.getLongLyricsNotPlayingLyricColor()
        // A sentence without per-word timings uses the not-playing colour for both states, so its
        // row never switches colour.
        val playingTextColor =
            if (sentence.wordList == null) {
                notPlayingLyricColor
            } else {
                mTrackPlayable?.track.getLongLyricsPlayingLyricColor()
            }

        // Every split row keeps the source sentence index and starts with playback time 0.
        // updateLyricViewCurrentPlaybackTime fills in the real time later.
        lyricSentenceList.forEach { newSentence ->
            result.add(ShortLyricViewData(lyricIndex, newSentence, playingTextColor, notPlayingLyricColor, 0))
        }
        return result
    }

    /**
     * Player time is used only if the page is visible and the time is known. A null mPageVisible,
     * which happens before init or after onCleared, counts as not visible and falls back to the
     * track's start time.
     */
    private fun getCurrentPlayBackTime(
        trackPlayable: TrackPlayable,
        playerPlaybackTime: Int?,
    ): Int {
        val pageVisible = mPageVisible?.invoke() == true
        // 页面不可见时直接使用 startTime
        return if (pageVisible) {
            playerPlaybackTime ?: trackPlayable.getPlayStartTime(false)
        } else trackPlayable.getPlayStartTime(false)
    }

    /**
     * Returns 0 for a different track or for a time before the first row starts; for example, a
     * first row at 5000 ms and a time of 3000 ms gives 0. Returns null when rows are missing or
     * empty. Otherwise it delegates to getValidPlayingLyricIndex over the row sentences.
     */
    private fun getCurrentPlayingLyricIndex(
        currentPlaybackTime: Int,
        currentPlayingPlayable: IPlayable
    ): Int? {
        val isSameTrack = mTrackPlayable == currentPlayingPlayable.asTrackPlayable()
        if (!isSameTrack) {
            return 0
        }
        val lyricViewsData = mLyricViewsData ?: return null
        val firstSentence = lyricViewsData.firstOrNull()?.sentence ?: return null
        if (currentPlaybackTime < firstSentence.startTimeMs) {
            return 0
        }

        // The search runs over the split row sentences, so the result is a row index.
        val lyricSentences = mutableListOf<Sentence>()
        lyricViewsData.forEach { lyricSentences.add(it.sentence) }
        return lyricSentences.getValidPlayingLyricIndex(mTrackPlayable,
            currentPlaybackTime.toLong()
        )
    }

    /**
     * Looks the service up again on every call.
     */
    private fun getMLyricsRepo(): IPlayingService {
        return ILunaClient.inst().get(IPlayingService::class.java)
    }

    /**
     * Re-evaluates the playing row on the player thread with forcePlaying set to true. The
     * returned disposable, when there is one, is tied to the view model's lifetime.
     */
    private fun handleEntitlementStatesChange() {
        val trackPlayable = mTrackPlayable ?: return
        mPlayerController?.runInPlayerThread {
            val playbackTime = it.getPlaybackTime()
            val currentPlayBackTime = getCurrentPlayBackTime(trackPlayable, playbackTime)
            updateLyricsViewByPlayer(
                trackPlayable,
                currentPlayBackTime, UpdateLyricsMethod.PLAYER,
                true
            )
        }?.addTo(mCompositeDisposable)
    }

    private fun handleKrcPlaybackTimeChanged(
        playable: TrackPlayable,
        playbackTime: Long,
        isFast: Boolean
    ) {
        // KRC rows follow only fast ticks, so they get finer updates.
        if (!isFast) return
        updateLyricsViewByPlayer(
            playable,
            playbackTime.toInt(),
            UpdateLyricsMethod.PLAYER
        )
    }

    private fun handleLrcPlaybackTimeChanged(
        playable: TrackPlayable,
        playbackTime: Long,
        isFast: Boolean
    ) {
        // LRC rows follow only normal ticks, so each tick type updates the rows just once.
        if (isFast) return
        updateLyricsViewByPlayer(
            playable,
            playbackTime.toInt(),
            UpdateLyricsMethod.PLAYER
        )
    }

    /**
     * Ticks are dropped when the app is in the background, during any player or manual seek, or
     * for non-track playables. A null lyric type is treated as LRC, and any other type is ignored.
     */
    internal fun handlePlaybackTimeChanged(
        playable: IPlayable,
        playbackTime: Long,
        isFast: Boolean
    ) {
        if (isInBg()) return

        if (mPlayerSeekStart || mManualSeekStart) return

        val trackPlayable = playable.asTrackPlayable() ?: return

        val lyricType = trackPlayable.lyricType ?: NetLyricType.LRC
        when (lyricType) {
            NetLyricType.LRC -> handleLrcPlaybackTimeChanged(trackPlayable, playbackTime, isFast)
            NetLyricType.KRC -> handleKrcPlaybackTimeChanged(trackPlayable, playbackTime, isFast)
            else -> {
                return
            }
        }
    }


    /**
     * The flag is cleared before anything else so ticks resume even when nothing is posted. Only
     * an onStart completion re-reads the player time, defaulting to 0 without a controller, and
     * posts SEEK_COMPLETE.
     */
    internal fun handlePlayerSeekComplete(playable: IPlayable, onStart: Boolean) {
        mPlayerSeekStart = false
        if (onStart) {
            updateLyricsViewByPlayer(
                playable,
                mPlayerController?.getPlaybackTime() ?: 0,
                UpdateLyricsMethod.SEEK_COMPLETE
            )
        }
    }

    internal fun handlePlayerSeekStart(playable: IPlayable) {
        // Suppresses tick updates until handlePlayerSeekComplete clears it. The playable is not
        // checked.
        mPlayerSeekStart = true
    }

    /**
     * Stops if the track was rebound, if rows already exist, or if lyrics are still loading;
     * nothing is posted while loading. NO_LYRICS and INSTRUMENTAL post prefix rows instead of
     * loading. Any other status fetches the lyrics.
     */
    private fun initLyricsView(playable: TrackPlayable) {
        val diff = mTrackPlayable
        val lyricsStatus = playable?.getLyricsStatus()
        val lyricViewsData = mLyricViewsData
        CubeLogger.i(
            TAG,
            "initLyricsView, trackPlayable: $playable,mTrackPlayable: $diff,lyricsStatus: $lyricsStatus,mLyricViewsData: $lyricViewsData"
        )
        if (playable != mTrackPlayable) {
            return
        }
        // 已经初始化时不再加载
        if (mLyricViewsData != null) {
            return
        }
        if (playable.getLyricsStatus() == LyricsStatus.LOADING) {
            return
        }
        if (playable.getLyricsStatus().needUpdateLyricEmpty()) {
            postLyricEmptyValue(playable, UpdateLyricsMethod.INIT)
            CubeLogger.i(TAG, "needUpdateLyricEmpty ${playable} lyricStatus ${playable.getLyricsStatus()}")
            return
        }
        initLyricsViewWhenHasLyrics(playable)
    }

    /**
     * Conversion runs on io, and state is built on the player scheduler so the shared fields are
     * touched there. The bound track is checked both in the map and in subscribe because it can
     * change between steps.
     */
    private fun initLyricsViewWhenHasLyrics(playable: TrackPlayable) {
        val startTime = SystemClock.elapsedRealtime()

        getMLyricsRepo()
            .getLyric(playable, true)
            .observeOn(Schedulers.io())
            .map {
                convertMixedLyricsToLyricViewsDataList(playable, it)
            }
            .observeOn(mPlayerController?.scheduler)
            .map {
                if (playable == mTrackPlayable) {
                    buildInitUpdateLyricsViewData(it)
                } else {
                    ValueWrapper<UpdateLyricsViewData?>(null)
                }
            }
            .subscribe({ updateLyricsViewData ->
                val obtainedLyricsViewData = updateLyricsViewData.value
                // The value is null when no track is bound, or when the map found the track had
                // changed.
                if (obtainedLyricsViewData == null) {
                    CubeLogger.i(TAG, "initLyricsViewWhenHasLyrics, lyricsRepo == null, $playable")
                    return@subscribe
                }
                if (playable != mTrackPlayable) {
                    CubeLogger.i(
                        TAG,
                        "initLyricsViewWhenHasLyrics, trackPlayable changed, trackPlayable: $playable, mTrackPlayable: $mTrackPlayable"
                    )
                    return@subscribe
                }
                val lyricsStatus = obtainedLyricsViewData.lyricsStatus

                CubeLogger.i(
                    TAG,
                    "initLyricsViewWhenHasLyrics, success${playable},lyricStatus: $lyricsStatus" +
                            "duration: ${SystemClock.elapsedRealtime() - startTime}"
                )
                postValue(obtainedLyricsViewData)
            }, { t ->
                val diff = mTrackPlayable
                val lyricsStatus = playable.getLyricsStatus()
                CubeLogger.i(
                    TAG,
                    "initLyricsViewWhenHasLyrics, error, trackPlayable, $playable" +
                            ",mTrackPlayable: ${diff}postLyricEmptyValue, lyricStatus: $lyricsStatus" +
                            "duration: ${SystemClock.elapsedRealtime() - startTime}"
                )
                // Errors for a track that is no longer bound are dropped. Otherwise the view falls
                // back to prefix-only rows.
                if (playable != mTrackPlayable) {
                    return@subscribe
                }
                postLyricEmptyValue(playable, UpdateLyricsMethod.INIT)
            }).addTo(mCompositeDisposable)
    }

    private fun isInBg(): Boolean {
        return !AppLifecycle.isForeground
    }

    /**
     * Both statuses mean there are no lyric sentences to load, only the prefix rows.
     */
    private fun LyricsStatus.needUpdateLyricEmpty(): Boolean {
        return this == LyricsStatus.NO_LYRICS || this == LyricsStatus.INSTRUMENTAL
    }

    /**
     * getLyricsPrefixSentences may return null, which gives an empty row list. The result replaces
     * mLyricViewsData so that later ticks and seeks work on these rows, and the playing row is
     * fixed at 0.
     */
    internal fun postLyricEmptyValue(playable: TrackPlayable, updateMethod: UpdateLyricsMethod) {
        val noLyricUiData = playable.getLyricsPrefixSentences(null)
        val lyricSentences = mutableListOf<ShortLyricViewData>()
        noLyricUiData?.withIndex()?.map { (index, sentence) ->
            lyricSentences.addAll(convertSentenceToLyricViewData(sentence, index))
        }
        mLyricViewsData = lyricSentences
        postValue(
            UpdateLyricsViewData(
                lyricsStatus = playable.getLyricsStatus(),
                lyricViewsData = mLyricViewsData?.let { toHolderData(it) },
                currentPlayingLyricViewIndex = 0,
                updateMethod
            )
        )
    }

    /**
     * Uses postValue because callers run off the main thread.
     */
    internal fun postValue(data: UpdateLyricsViewData) {
        mldUpdateLyricsViewData.postValue(data)
    }

    /**
     * 按显示宽度把一句歌词拆成多行，每行生成一个带起止时间的 Sentence
     */
    private fun splitLyricSentence(
        sentence: Sentence,
        lyricViewWidth: Int,
        paint: TextPaint
    ): List<Sentence> {
        // Wraps the text at lyricViewWidth. A result of one line or less keeps the original
        // sentence unchanged.
        val staticLayout =
            StaticLayout(
                sentence.content,
                0,
                sentence.content.length,
                paint,
                lyricViewWidth,
                Layout.Alignment.ALIGN_NORMAL,
                0f,
                1f,
                true
            )
        if (staticLayout.lineCount <= 1) {
            return listOf(sentence)
        }
        val list = mutableListOf<Sentence>()
        val wordList = sentence.wordList
        // Word entries are looked up by the line's character offsets. Both end words must exist,
        // which means lineEnd is at most wordList.size, so the subList call stays in range.
        for (i in 0 until staticLayout.lineCount) {
            val lineStart = staticLayout.getLineStart(i)
            val lineEnd = staticLayout.getLineEnd(i)
            val text = sentence.content.subSequence(lineStart, lineEnd).toString()
            val startWord = wordList?.getOrNull(lineStart)
            val endWord = wordList?.getOrNull(lineEnd - 1)
            val line = if (wordList != null && startWord != null && endWord != null) {
                Sentence(
                    sentence.type,
                    text,
                    startWord.startTimeMs,
                    endWord.endTimeMs,
                    wordList.subList(lineStart, lineEnd)
                )
            } else {
                // 没有逐字时间时按行数平分整句时长
                val duration = sentence.endTimeMs - sentence.startTimeMs
                val startTime = sentence.startTimeMs + i * duration / staticLayout.lineCount
                val endTime = startTime + duration / staticLayout.lineCount
                Sentence(
                    type = sentence.type,
                    content = text,
                    startTimeMs = startTime,
                    endTimeMs = endTime,
                )
            }
            list.add(line)
        }
        return list
    }

    /**
     * At most one row is marked as playing: the one whose position equals currentIndex, or the
     * stored index when currentIndex is null. If both are null, no row is marked.
     */
    private fun toHolderData(
        lyricViewsData: List<ShortLyricViewData>,
        currentIndex: Int? = null
    ): List<MultLineShortLyricLineData> {
        val holderData = mutableListOf<MultLineShortLyricLineData>()
        lyricViewsData.forEachIndexed { index, shortLyricViewData ->
            val needUpdateCurrentPlayingIndex = currentIndex ?: mCurrentPlayingLyricViewIndex
            holderData.add(
                MultLineShortLyricLineData(
                    needUpdateCurrentPlayingIndex?.let { index == it } ?: false,
                    shortLyricViewData
                )
            )
        }
        return holderData
    }

    /**
     * Builds a new list of copies carrying the new time instead of editing entries in place. Lists
     * posted earlier are left as they were.
     */
    private fun updateLyricViewCurrentPlaybackTime(currentPlaybackTime: Int) {
        val oldLyricViewsData = mLyricViewsData ?: return
        val newLyricViewsData = mutableListOf<ShortLyricViewData>()
        oldLyricViewsData.forEach { lyricViewData ->
            newLyricViewsData.add(lyricViewData.clone(currentPlaybackTime.toLong()))
        }
        mLyricViewsData = newLyricViewsData
    }

    /**
     * A null time keeps the row's existing playback time.
     */
    fun ShortLyricViewData.clone(
        newCurrentPlaybackTime: Long?
    ) = ShortLyricViewData(
        index,
        sentence,
        playingTextColor,
        notPlayingTextColor,
        newCurrentPlaybackTime ?: currentPlaybackTime
    )

    private val membershipService: IMembershipService =
        ILunaClient.inst().get(
            IMembershipService::class.java
        )
    /**
     * Any membership or benefit change re-evaluates the lyrics view on the player thread.
     */
    private val mMembershipStateListener = object : IMembershipStateListener {
        override fun onMemberShipStateChange(
            netMembership: NetMembership?,
            netBenefitBaseInfo: NetBenefitBaseInfo?
        ) {
            super.onMemberShipStateChange(netMembership, netBenefitBaseInfo)
            handleEntitlementStatesChange()
        }
    }

    /**
     * The player controller set here also supplies the scheduler that the lyrics load observes on.
     */
    fun init(
        playerController: IPlayerController?,
        pageVisible: () -> Boolean
    ) {
        mPageVisible = pageVisible
        mPlayerController = playerController
        mPlayerController?.addPlayerListener(mPlayerListener)
        membershipService.registerMembershipListener(mMembershipStateListener)
    }

    override fun onBindViewData(playable: IPlayable) {
        bindViewData(playable)
    }

    /**
     * Listeners are detached before disposing, so no callbacks schedule new work during teardown.
     * Disposing also cancels pending loads.
     */
    override fun onCleared() {
        mPageVisible = null
        mPlayerController?.removePlayerListener(mPlayerListener)
        membershipService.unregisterMembershipListener(
            mMembershipStateListener
        )
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The progress fraction is turned into a time in ms; for example, 0.25 × 200000 gives 50000.
     * Nothing happens without a bound track or rows, while lyrics are loading, or when no index
     * results.
     */
    fun onManualSeek(progress: Float) {
        val trackPlayable = mTrackPlayable ?: return
        if (mLyricViewsData == null) {
            return
        }
        if (trackPlayable.track.isLyricsLoading()) return
        val duration = (progress * trackPlayable.getPlayDuration()).toInt()
        val currentPlayingLyricIndex = getCurrentPlayingLyricIndex(duration, trackPlayable) ?: return
        // Nothing is posted while the drag stays on the same row. The stored index follows the drag,
        // so later drags are compared against the last shown row.
        if (currentPlayingLyricIndex == mCurrentPlayingLyricViewIndex) {
            return
        }
        mCurrentPlayingLyricViewIndex = currentPlayingLyricIndex
        // The rows get the drag time and are posted with the method set to SEEKING.
        updateLyricViewCurrentPlaybackTime(duration)
        val holderData = mLyricViewsData?.let {
            toHolderData(it, currentPlayingLyricIndex)
        }
        postValue(
            UpdateLyricsViewData(
                lyricsStatus = trackPlayable.getLyricsStatus(),
                lyricViewsData = holderData,
                currentPlayingLyricViewIndex = currentPlayingLyricIndex,
                updateLyricsMethod = UpdateLyricsMethod.SEEKING
            )
        )
    }

    override fun onPlayableLoadComplete(playable: IPlayable) {
        bindViewData(playable)
    }

    /**
     * Any position other than CURRENT, including null, rebinds the held track. That discards the
     * rows and rebuilds them from scratch, and it does nothing when no track is held.
     */
    override fun onPlayablePositionChanged(position: PlayablePosition?) {
        if (position != PlayablePosition.CURRENT) {
            bindViewData(mTrackPlayable)
        }
    }

    /**
     * Mirrors the player seek flag, but for user drags.
     */
    fun onStartManualSeek() {
        mManualSeekStart = true
    }

    fun onStopManualSeek() {
        mManualSeekStart = false
    }


    /**
     * Unlike onManualSeek, this posts even when the row index is unchanged. It returns early for
     * another track, when forcePlaying is false, or when no rows exist.
     */
    fun updateLyricsViewByPlayer(
        playable: IPlayable,
        newPlaybackTime: Int,
        updateLyricsMethod: UpdateLyricsMethod,
        forcePlaying: Boolean = true
    ) {
        val trackPlayable = playable.asTrackPlayable()
        val currentTrackPlayable = mTrackPlayable ?: return
        if (trackPlayable == null || trackPlayable != currentTrackPlayable || !forcePlaying) return
        if (mLyricViewsData == null) {
            return
        }
        // The new time is stored before the index is computed. If the index comes back null, the
        // rows keep the new time but nothing is posted.
        updateLyricViewCurrentPlaybackTime(newPlaybackTime)
        // 计算当前播放到的歌词行
        val playbackPositionIndex =
            getCurrentPlayingLyricIndex(newPlaybackTime, playable)
                ?: return
        mCurrentPlayingLyricViewIndex = playbackPositionIndex
        postValue(
            UpdateLyricsViewData(
                lyricsStatus = trackPlayable.getLyricsStatus(),
                lyricViewsData = mLyricViewsData?.let { toHolderData(it, playbackPositionIndex) },
                mCurrentPlayingLyricViewIndex,
                updateLyricsMethod
            )
        )
    }
}
