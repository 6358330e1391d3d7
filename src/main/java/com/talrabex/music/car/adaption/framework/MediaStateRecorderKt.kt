/*
 * Gives any queue item a Long duration: a TrackPlayable's play duration widened to Long, or 0 for
 * any other item.
 */
package com.talrabex.music.car.adaption.framework

import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.player.api.queue.item.IQueueItem

val IQueueItem.durationMs: Long
    get() {
        return ((this as? TrackPlayable)?.getPlayDuration() ?: 0).toLong()
    }
