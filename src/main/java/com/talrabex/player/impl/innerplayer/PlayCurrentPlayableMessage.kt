/*
 * Lazy log message naming the current playable when play is called.
 */
package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.queue.item.IPlayable

private class PlayCurrentPlayableMessage(
    private val currentPlayable: IPlayable
) : () -> String {

    /**
     * The playable is formatted only when the message is invoked.
     */
    override fun invoke(): String {
        return "play(), currentPlayable: $currentPlayable"
    }
}
