/*
 * Declares one read-only string property, callerName, for implementations to supply.
 */
package com.talrabex.player.api.playercontroller.caller

interface ICallerContext {
    val callerName: String
}
