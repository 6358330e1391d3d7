/*
 * Pairs a playable with an engine data source as one immutable value.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.queue.item.IPlayable

data class InputDelete(val playable: IPlayable, val source: IEngineDataSource)
