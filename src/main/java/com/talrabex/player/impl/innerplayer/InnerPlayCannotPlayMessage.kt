/*
 * Lazy log message saying the current queue item cannot be played.
 */
package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.queue.item.IQueueItem

private class InnerPlayCannotPlayMessage(
    private val current: IQueueItem
) : () -> String {

    /**
     * The item's toString is called only when the message is invoked.
     */
    override fun invoke(): String {
        return "innerPlay(), current can not play, current: $current"
    }
}
