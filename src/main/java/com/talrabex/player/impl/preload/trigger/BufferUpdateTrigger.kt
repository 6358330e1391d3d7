/*
 * Preload trigger that carries the buffer percentage reported for a playable.
 */
package com.talrabex.player.impl.preload.trigger

import com.talrabex.player.api.preload.IPreloadTrigger
import com.talrabex.player.api.queue.item.IPlayable

internal class BufferUpdateTrigger(
    playable: IPlayable,
    val bufferPercent: Float
) : IPreloadTrigger
