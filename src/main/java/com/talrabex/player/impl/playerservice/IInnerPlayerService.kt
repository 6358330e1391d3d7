package com.talrabex.player.impl.playerservice

import com.talrabex.player.api.androidservice.IPlayerService

/**
 * The two flags tell whether foreground mode was ever entered or left.
 */
internal interface IInnerPlayerService : IPlayerService {
    fun handleServiceConnected(bid: String)

    val hasStartForeground: Boolean

    val hasStopForeground: Boolean
}
