/*
 * Fixed log message for a failed play queue load during play.
 */
package com.talrabex.player.impl.innerplayer

private object PlayLoadNextFailedMessage : () -> String {

    override fun invoke(): String {
        return "play(), onPlayQueueLoadFailed"
    }
}
