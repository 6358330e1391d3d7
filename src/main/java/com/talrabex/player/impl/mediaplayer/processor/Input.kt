/*
 * Bundles a playable and its load context with two callbacks: a string-keyed cache-info lookup and
 * a status-change notifier.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.queue.item.IPlayable
import com.ss.ttvideoengine.DataLoaderHelper

data class Input(
    val playable: IPlayable,
    val context: DataLoadContext,
    val dataLoaderCacheInfoProvider: (String) -> DataLoaderHelper.DataLoaderCacheInfo?,
    val notifyPlayableStatusChanged: (String) -> Unit
)
