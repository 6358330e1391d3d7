/*
 * Fixed log message for a successful play queue load during play.
 */
package com.talrabex.player.impl.innerplayer

private object PlayLoadNextSuccessMessage : () -> String {

    override fun invoke(): String {
        return "play(), onPlayQueueLoadSuccess"
    }
}
