/*
 * Holds the state behind the long-lyrics page. It serves as the listener for the views and as the
 * lyrics and indicator live-data controller, and hands most calls to two inner live-data
 * controllers whose LiveData it exposes. Indicator and lyric clicks are resolved on the player
 * thread: the current lyric index, its start time and the playback time are gathered there and
 * posted as LiveData. init must run before any player-dependent method, because until then
 * mPlayerController is null and those methods do nothing. A lifecycle observer passes resume and
 * pause to the lyrics controller, and onCleared clears every inner controller.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.seekToTimeOrOther
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.data.IndicatorViewClickedData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.data.LyricViewClickedData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorLiveDataController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IndicatorLiveDataController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.UpdateIndicatorViewType
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.ILyricsLiveDataController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.LyricsLiveDataController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.SentenceViewType
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.ILongLyricsRecyclerViewListener
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder.ILyricViewListener
import com.talrabex.music.car.lyrics_impl.page.BaseLiveDataController
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 支持指示器等相关逻辑
 * */
class IndicatorAndLyricsViewModel(
    private val mQueueItem: IQueueItem?,
) : BaseViewModel(),
    ILongLyricsRecyclerViewListener,
    ILyricsLiveDataController,
    IIndicatorLiveDataController,
    ILyricViewListener,
    IIndicatorViewListener {
    /**
     * Supplied by init; every runInPlayerThread call and every seek is skipped while it is null.
     */
    private var mPlayerController: IPlayerController? = null
    /**
     * Stored by init but not read anywhere in this class.
     */
    private var mPageEventContext: EventContext? = null
    /**
     * Creates the ViewModel with the given queue item. isAssignableFrom also accepts a request for
     * any supertype of this class, and any other class throws.
     */
    class Factory(private val mQueueItem: IQueueItem?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(IndicatorAndLyricsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return IndicatorAndLyricsViewModel(
                    mQueueItem
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val TAG = "IndicatorAndLyricsViewModel"
    }

    /**
     * Must be declared before the lazy controllers are first touched. ldUpdateLyricsViewData and
     * ldIndicatorViewData force them during construction, and their initialisers add to this list.
     */
    private val mLiveDatControllers = ArrayList<BaseLiveDataController<*>>()
    /**
     * Each controller that has been created is cleared once, in the order it was created (lyrics
     * first, then indicator).
     */
    private fun onLiveDataControllersCleared() {
        mLiveDatControllers.forEach { liveDataController ->
            liveDataController.onCleared()
        }
    }

    private val mLyricsLiveDataController:LyricsLiveDataController by lazy{
        val controller = LyricsLiveDataController(
            mQueueItem
        )
        mLiveDatControllers.add(controller)
        controller
    }

    /**
     * Reading this forces the lazy lyrics controller while the object is being built, so in
     * practice it is never deferred.
     */
    val ldUpdateLyricsViewData = mLyricsLiveDataController.getLiveData()
    val ldLyricsLoadState = mLyricsLiveDataController.ldLyricsLoadState
    val ldIsNoLyrics = mLyricsLiveDataController.ldIsNoLyrics

    private val mIndicatorLiveDataController: IndicatorLiveDataController by lazy {
        val controller = IndicatorLiveDataController()
        mLiveDatControllers.add(controller)
        controller
    }

    /**
     * Likewise forces the indicator controller during construction; that makes it the second entry
     * in mLiveDatControllers.
     */
    val ldIndicatorViewData = mIndicatorLiveDataController.getLiveData()
    /**
     * Posted from the player thread, so observers see the value on the main thread some time after
     * the click.
     */
    val ldLyricViewClickedData: MutableLiveData<LyricViewClickedData> = MutableLiveData()
    val ldIndicatorViewClickedData: MutableLiveData<IndicatorViewClickedData> = MutableLiveData()

    /**
     * Only ON_RESUME and ON_PAUSE matter: they set the lyrics controller's lifecycle flag to true
     * or false, and every other event is ignored. The owner has to register this observer for it
     * to run.
     */
    val lifecycleObserver = LifecycleEventObserver { source, event ->
        CubeLogger.d(TAG, "lifecycleObserver event:$event, owner:$source")
        when(event){
            Lifecycle.Event.ON_RESUME->{
                mLyricsLiveDataController.updateLifecycle(true)
            }
            Lifecycle.Event.ON_PAUSE->{
                mLyricsLiveDataController.updateLifecycle(false)
            }
            else-> Unit
        }
    }

    override fun clearSelectedLyric() {
        mLyricsLiveDataController.clearSelectedLyric()
    }

    override fun getLyricSentenceType(indexInRecyclerView: Int): SentenceViewType? {
        return mLyricsLiveDataController.getLyricSentenceType(indexInRecyclerView)
    }

    override fun getLyricStartTime(indexInRecyclerView: Int): Long? {
        return mLyricsLiveDataController.getLyricStartTime(indexInRecyclerView)
    }

    override fun hideIndicatorWithAnim(updateIndicatorViewType: UpdateIndicatorViewType) {
        mIndicatorLiveDataController.hideIndicatorWithAnim(updateIndicatorViewType)
    }

    /**
     * Must be called before loadLyrics and before any click or scroll callback. Each inner
     * controller gets the theme, and only the lyrics controller gets the player controller and
     * event context.
     */
    fun init(eventContext: EventContext?, lyricsTheme: LongLyricsTheme,playerController: IPlayerController?){
        mPageEventContext = eventContext
        mPlayerController = playerController
        mLyricsLiveDataController.init(lyricsTheme,playerController,eventContext)
        mIndicatorLiveDataController.init(lyricsTheme)
    }

    fun loadLyrics(){
        mLyricsLiveDataController.loadLyrics()
    }

    /**
     * The inner controllers are cleared before the base class does its own cleanup.
     */
    override fun onCleared() {
        onLiveDataControllersCleared()
        super.onCleared()
    }

    override fun onHostFragmentPause() {
        mLyricsLiveDataController.onHostFragmentPause()
    }

    override fun onHostFragmentResume() {
        mLyricsLiveDataController.onHostFragmentResume()
    }

    /**
     * Runs on the player thread, so the result goes out with postValue. When no lyric is playing,
     * both the index and the start time stay null, but the playback time is still sent.
     */
    override fun onIndicatorViewClicked() {
        mPlayerController?.runInPlayerThread { player ->
            val indexInPlayingView = mLyricsLiveDataController.getCurrentPlayingLyricIndex()
            val lyricStartTime = indexInPlayingView?.let { getLyricStartTime(it) }
            val indicatorViewClickedData = IndicatorViewClickedData(
                indexInPlayingView,
                lyricStartTime,
                player.getPlaybackTime(),
            )
            ldIndicatorViewClickedData.postValue(indicatorViewClickedData)
        }
    }

    /**
     * Every hide type except scrolling the contributor sentences clears the selected lyric.
     */
    override fun onIndicatorViewHide(updateIndicatorViewType: UpdateIndicatorViewType) {
        when(updateIndicatorViewType){
            //滚动贡献者歌词时不取消选中状态
            UpdateIndicatorViewType.SCROLL_CONTRIBUTOR_SENTENCES -> {

            }
            else->{
                clearSelectedLyric()
            }
        }
    }

    /**
     * The clicked index can be null and is passed through unchanged. The start time belongs to the
     * currently playing lyric, not the clicked one. For example, clicking row 5 while row 3 plays
     * sends index 5 with row 3's start time.
     */
    override fun onLyricViewClicked(indexInRecyclerView: Int?, isSelected: Boolean?) {
        mPlayerController?.runInPlayerThread { player ->
            val indexInPlayingView = mLyricsLiveDataController.getCurrentPlayingLyricIndex()
            val canSeek = player.canSeek()
            val lyricStartTime = indexInPlayingView?.let {
                getLyricStartTime(it)
            }
            val lyricViewType = mLyricsLiveDataController.getLyricViewType(indexInRecyclerView)
            val lyricViewClickedData = LyricViewClickedData(indexInRecyclerView,
                canSeek,
                indexInPlayingView,
                lyricStartTime,
                player.getPlaybackTime(),
                lyricViewType,
                isSelected
            )
            ldLyricViewClickedData.postValue(lyricViewClickedData)
        }
    }

    override fun onReceiveFirstMoveEvent() {
        mLyricsLiveDataController.onReceiveFirstMoveEvent()
    }

    override fun onReceiveUpEvent() {
        mLyricsLiveDataController.onReceiveUpEvent()
    }

    /**
     * The same size goes to both controllers, and the lyrics controller gets it first.
     */
    override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
        mLyricsLiveDataController.onRecyclerViewGlobalLayout(width, height)
        mIndicatorLiveDataController.onRecyclerViewGlobalLayout(width, height)
    }

    /**
     * Looks up the lyric's start time from its index in the list. If there is none, it logs an
     * error and returns without seeking; it also does nothing when there is no player controller.
     */
    fun seekPlayerToLyricAndPlay(indexInRecyclerView: Int){
        val startTime = getLyricStartTime(indexInRecyclerView)
        if (startTime == null){
            Log.e(TAG, "start seek player to lyric and play startTime is null")
            return
        }

        mPlayerController?.let {
            it.seekToTimeOrOther(startTime, true)
        }
    }

    override fun setShouldAutoScrollLyricsWithPlayer(shouldAutoScrollLyricsWithPlayer: Boolean) {
        mLyricsLiveDataController.setShouldAutoScrollLyricsWithPlayer(shouldAutoScrollLyricsWithPlayer)
    }

    /**
     * The canSeek argument is not used. The value sent on is player.canSeek(), read on the player
     * thread, and nothing is updated when there is no player controller.
     */
    override fun updateIndicatorViewByScroll(
        canSeek: Boolean?,
        isRecyclerViewTouched: Boolean,
        recyclerViewScrollState: Int,
        indicatorTime: Long,
        showIndicator: Boolean,
        updateIndicatorViewType: UpdateIndicatorViewType,
    ) {
        mPlayerController?.runInPlayerThread { player ->
            mIndicatorLiveDataController.updateIndicatorViewByScroll(
                player.canSeek(),
                isRecyclerViewTouched,
                recyclerViewScrollState,
                indicatorTime,
                showIndicator,
                updateIndicatorViewType)
        }
    }

    override fun updateSelectedLyricByScroll(indexInRecyclerView: Int) {
        mLyricsLiveDataController.updateSelectedLyricByScroll(indexInRecyclerView)
    }
}
