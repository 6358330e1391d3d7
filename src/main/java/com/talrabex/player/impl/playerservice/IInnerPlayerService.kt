package com.talrabex.player.impl.playerservice

import com.talrabex.player.api.androidservice.IPlayerService

/**
 * The two flags tell whether foreground mode was entered or left; the launch placeholder resets
 * hasStartForeground, so it tells only a real notification's start.
 */
internal interface IInnerPlayerService : IPlayerService {
    fun handleServiceConnected(bid: String)

    var hasStartForeground: Boolean

    val hasStopForeground: Boolean
}
