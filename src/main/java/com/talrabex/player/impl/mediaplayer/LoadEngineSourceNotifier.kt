/*
 * Tells the player that the status of one queue item changed, and tags the change with a
 * loadEngineSource context.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.toQueueItemStatusChangeContext

import kotlin.jvm.internal.Lambda

class LoadEngineSourceNotifier(private val player: MediaPlayer, private val queueItemId: String) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The notify call takes a list, so the single id is wrapped in a one-element list.
        player.notifyQueueItemStatusChange(
            listOf(queueItemId),
            "loadEngineSource".toQueueItemStatusChangeContext()
        )
    }
}
