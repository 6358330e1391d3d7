/*
 * Builds the QueueLoadError for a data source that yielded no playable queue, pairing the source
 * with code 2100205 and the empty-queue string resource.
 */
@file:JvmName("BasePlayableQueueAdapterKt")

package com.talrabex.player.api.queue.adapter

import com.talrabex.player.R
import com.talrabex.player.api.error.QueueLoadError
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.impl.util.getString

fun PlayerDataSource.toEmptyQueueError() = QueueLoadError(this, 2100205, R.string.arch_error_empty_queue.getString())
