/*
 * Safe cast that returns null when the item is null or not a TrackPlayable.
 */
package com.talrabex.biz.playing.player.queueitem

import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.player.api.queue.item.IQueueItem

fun IQueueItem?.asTrackPlayable() = this as? TrackPlayable
