/*
 * Extensions that turn a nullable NetTrack into player queue items and playables, and read collect
 * state. toPlayable goes through toQueueItem and then asPlayable, and a null receiver yields null
 * or false rather than throwing.
 */
package com.talrabex.music.car.search.common

import com.talrabex.biz.playing.player.queueitem.track.toTrackPlayable
import com.talrabex.music.biz.common.api.collect.media.collectState
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.item.asPlayable

/**
 * A null receiver or a null collectState both count as not collected, because comparing with true
 * turns null into false.
 */
fun IPlayable?.isCollected(): Boolean {
    return this?.collectState?.isCollected == true
}

/**
 * Returns null when the track is null; otherwise it returns the result of asPlayable on the built
 * item, using the default request id and time.
 */
fun NetTrack?.toPlayable(eventContext: EventContext? = null): IPlayable? {
    return this.toQueueItem(eventContext = eventContext)?.asPlayable()
}

/**
 * toPlayable passes only the event context, so these defaults are what its items carry.
 */
fun NetTrack?.toQueueItem(
    requestId: String = "",
    requestTime: Long = 0,
    eventContext: EventContext? = null
): IQueueItem? {
    // Every queue item built here is tagged as an INSERTED request with the given id and time.
    return this?.toTrackPlayable(
        QueueItemContext(
            QueueItemRequestInfo(
                requestId,
                PlayerRequestType.INSERTED,
                requestTime
            ),
            eventContext
        )
    )
}

/**
 * Same null handling as the IPlayable version, applied to a raw NetTrack.
 */
fun NetTrack?.isCollected(): Boolean {
    return this?.collectState?.isCollected == true
}
