/*
 * Fixed log message for the inner stop step.
 */
package com.talrabex.player.impl.innerplayer

/**
 * As an object, one instance serves every log call.
 */
private object InnerStopMessage : () -> String {
    override fun invoke(): String = "innerStop"
}
