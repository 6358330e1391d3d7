/*
 * Fixed log message for pause, shared as a single object instance.
 */
package com.talrabex.player.impl.innerplayer

private object PauseMessage : () -> String {

    override fun invoke(): String {
        return "pause()"
    }
}
