/*
 * Wraps any string in a SimpleCallerContext whose callerName returns that string.
 */
package com.talrabex.player.api.playercontroller.caller

fun String.toCallerContext(): ICallerContext {
    return SimpleCallerContext(this)
}
