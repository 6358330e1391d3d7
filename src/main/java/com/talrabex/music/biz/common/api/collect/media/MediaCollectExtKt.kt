/*
 * Routes collect and uncollect requests for tracks and playables to the media collect service, and
 * reads collect state for tracks and queue items. The playing service first turns NetTrack
 * collections into queue items, and only those that are IPlayable go on to the playable variants.
 * The playable variants wrap the service callbacks: the list that collect passes on success is
 * dropped, and only a no-argument callback runs. If the common service or its collect service is
 * absent, the call does nothing and neither callback fires.
 */
@file:JvmName("MediaCollectExtKt")

package com.talrabex.music.biz.common.api.collect.media

import com.talrabex.biz.playing.getPlayingService
import com.talrabex.music.biz.common.api.getCommonService
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 收藏、取消收藏流程
 */

fun Collection<NetTrack>.collectNetTracks(
    pageEventContext: EventContext?,
    collectType: CollectType,
    onCollectSuccess: (() -> Unit)? = null,
    onCollectFailed: ((error: ILunaError) -> Unit)? = null
) {
    // Tracks that convert to null or to a non-IPlayable item are dropped silently. If the playing
    // service is absent, every track is dropped, and the empty list is still passed on.
    val playableList = map { track ->
        getPlayingService()?.trackToQueueItem(track)
    }.mapNotNull { it as? IPlayable }
    playableList.collectPlayable(
        pageEventContext,
        collectType,
        onCollectSuccess,
        onCollectFailed
    )
}

fun Collection<IPlayable>.collectPlayable(
    pageEventContext: EventContext?,
    collectType: CollectType,
    onCollectSuccess: (() -> Unit)? = null,
    onCollectFailed: ((error: ILunaError) -> Unit)? = null
) {
    getCommonService()?.iMediaCollectService?.collect(
        this,
        pageEventContext,
        collectType,
        {
            onCollectSuccess?.invoke()
        },{
            onCollectFailed?.invoke(it)
        }
    )
}

val NetTrack.collectState: CollectState
    get() {
        val collectState = let {
            // A missing media state counts as not collected, and missing stats count as zero
            // collections.
            val isCollected = mediaState?.isCollected == true
            val countCollected = mediaStats?.countCollected ?: 0L
            CollectState(isCollected, countCollected.toInt())
        }
        // The service's state for this id wins. The track's own fields serve as the default passed
        // in, and also as the result when the service is absent or returns null.
        return getCommonService()?.iMediaCollectService?.getState(baseInfo?.id ?: "", collectState)
            ?: collectState
    }

/**
 * Renamed because the getter of the collectState property above already compiles to
 * getCollectState(NetTrack).
 */
@JvmName("collectStateOfTrack")
fun NetTrack.getCollectState(): CollectState = collectState

/**
 * Goes through getCollectState, so any item without state reads as not collected.
 */
fun IQueueItem.isCollect()=getCollectState().isCollected

fun Collection<NetTrack>.unCollectNetTracks(
    pageEventContext: EventContext?,
    collectType: CollectType,
    onUnCollectSuccess: (() -> Unit)? = null,
    onUnCollectFailed: ((error: ILunaError) -> Unit)? = null
) {
    // Same conversion and filtering as collectNetTracks: unconvertible tracks are dropped before
    // unCollectPlayable runs.
    this.map { track ->
        getPlayingService()?.trackToQueueItem(track)
    }.mapNotNull { it as? IPlayable }
        .unCollectPlayable(pageEventContext, collectType, onUnCollectSuccess, onUnCollectFailed)
}

fun Collection<IPlayable>.unCollectPlayable(
    pageEventContext: EventContext?,
    collectType: CollectType,
    onUnCollectSuccess: (() -> Unit)? = null,
    onUnCollectFailed: ((error: ILunaError) -> Unit)? = null
) {
    getCommonService()?.iMediaCollectService?.unCollect(
        this,
        pageEventContext,
        collectType,
        {
            onUnCollectSuccess?.invoke()
        },{
            onUnCollectFailed?.invoke(it)
        }
    )
}

/**
 * Renamed so that this getter does not clash on the JVM with the getCollectState function below.
 */
@get:JvmName("collectStateOf")
val IQueueItem.collectState: CollectState
    get() = getCollectState()

/**
 * Only items that asBaseQueueItem can convert, and that carry a non-null state, report real state.
 * Any other item reads as not collected with a count of 0.
 */
fun IQueueItem.getCollectState(): CollectState {
    val collectState = asBaseQueueItem()?.collectState
    return collectState ?: CollectState(false, 0)
}
