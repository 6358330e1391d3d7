/*
 * True only if the player's current source equals this one and is playing.
 */
package com.talrabex.player.api.queue.souce

import com.talrabex.player.api.playercontroller.IPlayerController

fun PlaySource.isPlaying(player: IPlayerController): Boolean {
    return if (player.getPlaySource() != this) {
        false
    } else player.isPlaying()
}
