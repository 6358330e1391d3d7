/*
 * Binds player plugins. Nothing is bound at player setup, whatever the player type or video flag.
 * For the playing player, an ImmersivePlugin is bound under the IImmersivePlugin key for the given
 * bid.
 */
package com.talrabex.music.car.home.player

import android.content.Context
import com.talrabex.music.car.home.player.immersive.IImmersivePlugin
import com.talrabex.music.car.home.player.immersive.ImmersivePlugin
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.servicecenter.IServiceCenter

class HomePlayerPluginBinder : IPlayerPluginBinder {

    override fun bindPluginToPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        playerType: PlayerType,
        isPlayVideo: Boolean
    ) {
    }

    override fun bindPluginToPlayingPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        context: Context
    ) {
        // A new plugin is built on each call, so repeated calls for a bid each supply a fresh
        // instance.
        serviceCenter.bind(bid, IImmersivePlugin::class.java, ImmersivePlugin())
    }

}
