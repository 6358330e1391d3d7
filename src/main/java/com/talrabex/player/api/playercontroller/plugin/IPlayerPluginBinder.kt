/*
 * Binds plugins for a service center and bid, either to a given PlayerType with an isForce flag or
 * to the playing player with a Context.
 */
package com.talrabex.player.api.playercontroller.plugin

import android.content.Context

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.servicecenter.IServiceCenter

interface IPlayerPluginBinder {
    fun bindPluginToPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        playerType: PlayerType,
        isForce: Boolean
    )

    fun bindPluginToPlayingPlayer(serviceCenter: IServiceCenter, bid: String, context: Context)
}
