/*
 * Base view model for album and playlist screens that turns NetTrack items into queue items and
 * runs player actions on them. Insert-next, like/unlike and play-by-source requests each complete
 * asynchronously and report through a private MutableLiveData. Each of these is exposed through an
 * unSticky wrapper that pairs every value with an extra Boolean. lastPageRequestId and
 * lastPageRequestTime are stamped onto every queue item built here as INSERTED request info, so
 * they need to be set before items are converted. eventContext comes from updateEventContext and
 * is used by like/unlike.
 */
package com.talrabex.music.car.album_impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.track.toTrackPlayable
import com.talrabex.music.biz.common.api.collect.media.collectPlayable
import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.biz.common.api.collect.media.unCollectPlayable
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.biz.common.api.errorService
import com.talrabex.music.car.common.ext.unSticky
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.souce.PlaySource

open class BaseAlbumViewModel : BaseViewModel() {

    companion object {
        const val TAG = "BaseAlbumViewModel"
    }

    protected var eventContext: EventContext? = null

    /**
     * Only reset to false here, in onCleared; nothing in this class sets it to true.
     */
    var hasFetchedData = false

    /**
     *  _favoriteEvent.first 收藏回传结果 ; _favoriteEvent.second 收藏数据源
     */
    private val _favoriteEvent: MutableLiveData<Pair<Boolean, NetTrack>> = MutableLiveData()
    val favoriteEvent: LiveData<Pair<Pair<Boolean, NetTrack>, Boolean>> = _favoriteEvent.unSticky()

    internal val _addToNextState: MutableLiveData<Boolean?> = MutableLiveData()
    val addToNextState: LiveData<Pair<Boolean?, Boolean>> = _addToNextState.unSticky()

    protected val _playLoadState: MutableLiveData<PageState> = MutableLiveData()
    val playLoadState: LiveData<Pair<PageState, Boolean>> = _playLoadState.unSticky()


    /**
     * 加载下一页的pageRequestId
     */
    protected var lastPageRequestId: String = ""

    /**
     * Paired with lastPageRequestId in the request info of converted items; stays 0 until a
     * subclass assigns it.
     */
    protected var lastPageRequestTime: Long = 0L

    /**
     * The request info reads the page id and time at call time, so items converted before a page
     * update keep the older values.
     */
    protected fun convert(
        netTrack: NetTrack,
        eventContext: EventContext? = null
    ): IQueueItem =
        netTrack.toTrackPlayable(
            queueContext = QueueItemContext(
                QueueItemRequestInfo(
                    requestId = lastPageRequestId,
                    requestType = PlayerRequestType.INSERTED,
                    requestTime = lastPageRequestTime,
                ),
                eventContext = eventContext,
            ))

    override fun onCleared() {
        super.onCleared()
        hasFetchedData = false
    }

    /**
     * Builds the queue item the same way as convert but with no event context, then inserts it
     * after the current track on the player thread of whichever player is playing.
     */
    fun performAddToNext(data: NetTrack) {
        val playingPlayer = LunaPlayer.getPlayingPlayer()
        val queueItem = data.toTrackPlayable(
            QueueItemContext(
                QueueItemRequestInfo(
                    requestId = lastPageRequestId,
                    requestType = PlayerRequestType.INSERTED,
                    requestTime = lastPageRequestTime
                ), eventContext = null))
        playingPlayer.runInPlayerThread { inst ->
            val result = inst.insertToNext(listOf(queueItem))
            // A non-negative insertToNext result counts as success; postValue is used because this
            // lambda runs on the player thread.
            _addToNextState.postValue(result >= 0)
        }

    }

    fun performLikeOrNot(netTrack: NetTrack) {
        // Falls back to a newly created context when none was set; the same context goes into both
        // the queue item and the collect call.
        val eventContext = eventContext ?: EventContext.create()
        // Returns without posting anything when the converted item cannot be viewed as a playable.
        val item = convert(netTrack, eventContext).asPlayable() ?: return
        // Toggles the collected state; both branches post true on success and false on failure
        // together with the track, so the posted pair does not say which action ran.
        if (item.getCollectState().isCollected) {
            listOf(item).unCollectPlayable(
                pageEventContext = eventContext,
                collectType = CollectType.TRACK_LIST_CLICK,
                onUnCollectSuccess = { _favoriteEvent.postValue(true to netTrack) },
                onUnCollectFailed = { _favoriteEvent.postValue(false to netTrack) }
            )
        } else {
            listOf(item).collectPlayable(
                pageEventContext = eventContext,
                collectType = CollectType.TRACK_LIST_CLICK,
                onCollectSuccess = { _favoriteEvent.postValue(true to netTrack) },
                onCollectFailed = { _favoriteEvent.postValue(false to netTrack) }
            )
        }
    }

    fun playSongList(playSource: PlaySource){
        // Gets or builds the SUB-type controller and starts playing the whole source from its
        // player thread.
        LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)
            .runInPlayerThread {
                it.playBySourceWithInteraction(playSource, PlayBySourceType.PLAY, object : IPlayBySourceWithInteractionListener {
                    override fun onLoadStart() {
                        CubeLogger.d(TAG, "onLoadStart")
                        // Loading is posted first so the screen can show progress until onResult
                        // arrives.
                        _playLoadState.postValue(PageState.Loading)
                    }

                    override fun onResult(result: PlayBySourceResult) {
                        CubeLogger.d(TAG, "onResult result:$result")
                        // The message stays empty when the result has no error, errorService is
                        // null, or the converted error has no message.
                        var errorMsg = ""
                        val error = result.error
                        if (error != null) {
                            val lunaError = errorService?.toLunaError(error)
                            errorMsg = lunaError?.errorMsg ?: ""
                        }
                        // Success posts SuccessData(true); any failure posts Error carrying the
                        // message above, which may be empty.
                        _playLoadState.postValue(
                            if (result.isPlaySuccess) PageState.Successful.SuccessData(true)
                            else PageState.Error(errorMsg)
                        )
                    }
                })
            }
    }

    fun updateEventContext(
        eventContext: EventContext?
    ) {
        // Later performLikeOrNot calls use this context; passing null makes each of them create a
        // fresh one.
        this.eventContext = eventContext
    }
}
