package com.talrabex.biz.player.queue.cache.dailymix

import serialization.JsonName

import com.talrabex.player.api.model.PlayModeType

/**
 * Every field is nullable because it is parsed from stored JSON. Renaming a JsonName key would
 * stop existing data from being read.
 */
data class CachedQueueKvStartQueueItem(
    @JsonName("queue_item_id")
    val queueItemId: String?,
    @JsonName("offset")
    val offset: Int?,
    @JsonName("disposable_play_mode_type")
    val disposablePlayModeType: PlayModeType?
)
