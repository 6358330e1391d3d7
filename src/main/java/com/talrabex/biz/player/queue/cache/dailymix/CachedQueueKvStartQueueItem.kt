/*
 * Gson-serialized record of a cached queue's start item, holding its queue item id, offset and
 * one-time play mode, each of which may be null.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.model.PlayModeType

data class CachedQueueKvStartQueueItem(
    @SerializedName("queue_item_id")
    val queueItemId: String?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("disposable_play_mode_type")
    val disposablePlayModeType: PlayModeType?
)
