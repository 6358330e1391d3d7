/*
 * Formats a log line for an intercepted surface change. It names the surface and the queue item id
 * of the given playable.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface

import com.talrabex.player.api.queue.item.IPlayable

import kotlin.jvm.internal.Lambda

class InternalSetSurfaceMessage(
    private val surface: Surface?,
    private val playable: IPlayable
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // A null surface is printed as the text null.
        return "setSurface intercepted surface=${this.surface} current_playable=${this.playable.queueItemId}"
    }
}
