/*
 * A data class whose callerName is its constructor string, so equality follows that string.
 */
package com.talrabex.player.api.playercontroller.caller

data class SimpleCallerContext(private val mCallName: String) : ICallerContext {
    override val callerName: String
        get() = mCallName
}
