package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics

import android.text.StaticLayout
import android.text.TextPaint
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.lyrics.LyricsStatus
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.biz.playing.lyrics.getContributorSentences
import com.talrabex.biz.playing.lyrics.getLyricsPrefixSentences
import com.talrabex.biz.playing.lyrics.getLyricsStatus
import com.talrabex.biz.playing.lyrics.getValidPlayingLyricIndex
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.car.common.utils.addTo
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.load.LoadState
import com.talrabex.music.car.lyrics_impl.load.toLoadState
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.BaseLongLyricViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.LyricViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.PlaceholderViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.SentenceViewType
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.UpdateLyricsMethod
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.LyricViewType
import com.talrabex.music.car.lyrics_impl.page.BaseLiveDataController
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Loads the lyrics of [mQueueItem], turns them into the long lyrics list (a top placeholder, one
 * row per sentence sized for the list width, a bottom placeholder) and keeps the playing and
 * selected rows in step with the player.
 */
class LyricsLiveDataController(
    private val mQueueItem: IQueueItem?
) : BaseLiveDataController<UpdateLyricsViewData>(), ILyricsLiveDataController, ILongLyricsRecyclerViewListener {

    val ldLyricsLoadState = MutableLiveData<LoadState>()
    val ldIsNoLyrics = MutableLiveData<Boolean>()

    private var mLyricsTheme = LongLyricsTheme(0, 0)
    private var mPlayerController: IPlayerController? = null
    private var mEventContext: EventContext? = null
    private var mSentences: List<Pair<Sentence, SentenceViewType>>? = null
    private var mWidth: Int? = null
    private var mHeight: Int? = null

    @Volatile
    private var mViewDataList: List<BaseLongLyricViewData> = emptyList()
    @Volatile
    private var mCurrentPlayingIndex: Int? = null
    private var mSelectedIndex: Int? = null
    private var mShouldAutoScroll = true
    private var mIsResumed = false
    @Volatile
    private var mPlayerSeekStart = false
    private var mRecoverDisposable: Disposable? = null

    private val mPlayerListener = object : IPlayerListener {
        override fun onPlaybackTimeChanged(playable: IPlayable, playbackTime: Long) {
            if (mPlayerSeekStart || playable.queueItemId != mQueueItem?.queueItemId) return
            updateByPlaybackTime(playbackTime, UpdateLyricsMethod.PLAYER)
        }

        override fun onSeekStart(playable: IPlayable, seekStartPosition: Int, seekDestPosition: Float) {
            mPlayerSeekStart = true
        }

        override fun onSeekComplete(playable: IPlayable, isPlayingAfterSeekComplete: Boolean, context: SeekContext?) {
            mPlayerSeekStart = false
            if (playable.queueItemId != mQueueItem?.queueItemId) return
            updateByPlayerTime(UpdateLyricsMethod.SEEK_COMPLETE)
        }
    }

    fun init(lyricsTheme: LongLyricsTheme, playerController: IPlayerController?, eventContext: EventContext?) {
        mLyricsTheme = lyricsTheme
        mEventContext = eventContext
        mPlayerController?.removePlayerListener(mPlayerListener)
        mPlayerController = playerController
        playerController?.addPlayerListener(mPlayerListener)
    }

    /**
     * Tracks without lyrics (or instrumental ones) show only the song maker lines.
     */
    fun loadLyrics() {
        val track = mQueueItem.asTrackPlayable()
        if (track == null) {
            ldIsNoLyrics.postValue(true)
            return
        }
        val status = track.getLyricsStatus()
        if (status == LyricsStatus.NO_LYRICS || status == LyricsStatus.INSTRUMENTAL) {
            onSentencesLoaded(track.getLyricsPrefixSentences(null).orEmpty()
                .map { it to SentenceViewType.LYRIC_SONG_MAKER }, noLyrics = true)
            return
        }
        ldLyricsLoadState.postValue(LoadState.LOADING)
        ILunaClient.inst().get(IPlayingService::class.java)
            .getLyric(track, true)
            .subscribeOn(Schedulers.io())
            .subscribe({ mixedLyric ->
                val origin = mixedLyric.lyric.sentences
                val sentences = track.getLyricsPrefixSentences(origin).orEmpty().map { it to SentenceViewType.LYRIC_SONG_MAKER } +
                        origin.map { it to SentenceViewType.LYRIC_ORIGIN_CONTENT } +
                        track.getContributorSentences(origin).orEmpty().map { it to SentenceViewType.LYRIC_CONTRIBUTOR }
                onSentencesLoaded(sentences, noLyrics = origin.isEmpty())
            }, { t ->
                CubeLogger.e(TAG, "loadLyrics error: ${t.message}")
                ldLyricsLoadState.postValue(t.toLoadState())
                ldIsNoLyrics.postValue(true)
            }).addTo(mCompositeDisposable)
    }

    private fun onSentencesLoaded(sentences: List<Pair<Sentence, SentenceViewType>>, noLyrics: Boolean) {
        mSentences = sentences
        ldLyricsLoadState.postValue(LoadState.OK)
        ldIsNoLyrics.postValue(noLyrics)
        rebuildViewData(UpdateLyricsMethod.INIT)
    }

    /**
     * Needs both the lyrics and the list size; whichever arrives last builds the rows.
     */
    @Synchronized
    private fun rebuildViewData(method: UpdateLyricsMethod) {
        val sentences = mSentences ?: return
        val width = mWidth ?: return
        val height = mHeight ?: return
        val theme = mLyricsTheme
        val textWidth = (width - theme.lyricViewMarginStartPx - theme.lyricViewMarginEndPx -
                theme.lyricViewPaddingStartPx - theme.lyricViewPaddingEndPx).coerceAtLeast(1)
        val frameHeight = theme.lyricViewMarginTopPx + theme.lyricViewMarginBottomPx +
                theme.lyricViewPaddingTopPx + theme.lyricViewPaddingBottomPx
        val list = ArrayList<BaseLongLyricViewData>(sentences.size + 2)
        val topHeight = (height * theme.topRatioToLyricsHeight).toInt()
        list.add(PlaceholderViewData(LyricViewType.TOP_PLACEHOLDER_VIEW, topHeight, 0))
        sentences.forEachIndexed { lyricIndex, (sentence, sentenceViewType) ->
            val trans = sentence.translationMap?.get(NetLyricsLanguage.TRANSLATION_DEFAULT_LANGUAGE)
            var rowHeight = frameHeight + measureHeight(sentence.content, theme.playingLyricTextSizePx, textWidth)
            if (!trans?.content.isNullOrEmpty() && trans?.content != sentence.content) {
                rowHeight += measureHeight(trans!!.content, theme.transTextSizePx, textWidth)
            }
            list.add(LyricViewData(LyricViewType.LYRIC_VIEW, rowHeight, list.size, sentence, sentenceViewType,
                trans, if (trans != null) NetLyricsLanguage.TRANSLATION_DEFAULT_LANGUAGE else null,
                lyricIndex = lyricIndex, currentPlaybackTime = 0L))
        }
        list.add(PlaceholderViewData(LyricViewType.BOTTOM_PLACEHOLDER_VIEW, height - topHeight, list.size))
        mViewDataList = list
        mCurrentPlayingIndex = null
        updateByPlayerTime(method, force = true)
    }

    /**
     * The player answers its playback time on its own thread only, so the row update runs there.
     */
    private fun updateByPlayerTime(method: UpdateLyricsMethod, force: Boolean = false) {
        val player = mPlayerController
        if (player == null) {
            updateByPlaybackTime(0L, method, force)
        } else {
            player.runInPlayerThread { updateByPlaybackTime(it.getPlaybackTime().toLong(), method, force) }
        }
    }

    private fun measureHeight(text: String, textSizePx: Float, width: Int): Int {
        val paint = TextPaint().apply { textSize = textSizePx }
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build().height
    }

    /**
     * Marks the row of the sentence playing at [playbackTime]; a change of row is posted as
     * PLAYING_LYRIC_VIEW_INDEX_CHANGED, otherwise only the playback time of the row moves on.
     */
    @Synchronized
    private fun updateByPlaybackTime(playbackTime: Long, method: UpdateLyricsMethod, force: Boolean = false) {
        val rows = mViewDataList
        if (rows.isEmpty()) return
        val lyricRows = rows.filterIsInstance<LyricViewData>()
        val playingLyricIndex = lyricRows.map { it.sentence }
            .getValidPlayingLyricIndex(mQueueItem.asTrackPlayable(), playbackTime)
        val playingRow = playingLyricIndex?.let { lyricRows.getOrNull(it)?.indexInRecyclerView }
        val indexChanged = playingRow != mCurrentPlayingIndex
        mCurrentPlayingIndex = playingRow
        mViewDataList = rows.map { data ->
            data.cloneViewData().also {
                if (it is LyricViewData) {
                    it.isPlaying = it.indexInRecyclerView == playingRow
                    it.isSelected = it.indexInRecyclerView == mSelectedIndex
                    if (it.isPlaying) it.currentPlaybackTime = playbackTime
                }
            }
        }
        if (!force && !indexChanged && !mIsResumed) return
        val postMethod = if (indexChanged && method == UpdateLyricsMethod.PLAYER) {
            UpdateLyricsMethod.PLAYING_LYRIC_VIEW_INDEX_CHANGED
        } else method
        postCurrent(postMethod)
    }

    private fun postCurrent(method: UpdateLyricsMethod) {
        postValue(UpdateLyricsViewData(mViewDataList, mCurrentPlayingIndex, mShouldAutoScroll, method))
    }

    fun getCurrentPlayingLyricIndex(): Int? = mCurrentPlayingIndex

    fun getLyricViewType(indexInRecyclerView: Int?): LyricViewType =
        indexInRecyclerView?.let { mViewDataList.getOrNull(it)?.lyricViewType } ?: LyricViewType.LYRIC_VIEW

    fun updateLifecycle(isResumed: Boolean) {
        mIsResumed = isResumed
    }

    override fun updateSelectedLyricByScroll(dragIndex: Int) {
        if (mSelectedIndex == dragIndex) return
        mSelectedIndex = dragIndex
        updateByPlayerTime(UpdateLyricsMethod.SELECTED_LYRIC_CHANGED, force = true)
    }

    override fun clearSelectedLyric() {
        if (mSelectedIndex == null) return
        mSelectedIndex = null
        updateByPlayerTime(UpdateLyricsMethod.SELECTED_LYRIC_CHANGED, force = true)
    }

    override fun onHostFragmentResume() {
        mIsResumed = true
        // Catches up with the player after time spent in the background.
        updateByPlayerTime(UpdateLyricsMethod.SEEK_COMPLETE, force = true)
    }

    override fun onHostFragmentPause() {
        mIsResumed = false
    }

    override fun getLyricStartTime(indexInRecyclerView: Int): Long? =
        (mViewDataList.getOrNull(indexInRecyclerView) as? LyricViewData)?.sentence?.startTimeMs

    override fun getLyricSentenceType(indexInRecyclerView: Int): SentenceViewType? =
        (mViewDataList.getOrNull(indexInRecyclerView) as? LyricViewData)?.sentenceViewType

    override fun setShouldAutoScrollLyricsWithPlayer(value: Boolean) {
        mRecoverDisposable?.dispose()
        mShouldAutoScroll = value
    }

    /**
     * A drag stops the lyrics following the player; they follow it again lyricsRecoverTimeS
     * seconds after the finger is lifted.
     */
    override fun onReceiveFirstMoveEvent() {
        setShouldAutoScrollLyricsWithPlayer(false)
    }

    override fun onReceiveUpEvent() {
        mRecoverDisposable?.dispose()
        mRecoverDisposable = Observable.timer(mLyricsTheme.lyricsRecoverTimeS.toLong(), TimeUnit.SECONDS)
            .subscribe { mShouldAutoScroll = true }
    }

    override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
        if (width == null || height == null || (width == mWidth && height == mHeight)) return
        mWidth = width
        mHeight = height
        rebuildViewData(UpdateLyricsMethod.INIT)
    }

    override fun onCleared() {
        mRecoverDisposable?.dispose()
        mPlayerController?.removePlayerListener(mPlayerListener)
        super.onCleared()
    }

    companion object {
        private const val TAG = "LyricsLiveDataController"
    }
}
