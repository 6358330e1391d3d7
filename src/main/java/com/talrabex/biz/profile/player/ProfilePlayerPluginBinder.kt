/*
 * Attaches recent-play tracking to a player once it is playing, by binding a fresh
 * RecentPlayPlugin under the IRecentPlayPlugin key for the given bid.
 */
package com.talrabex.biz.profile.player

import android.content.Context
import com.talrabex.biz.profile.player.recentplay.IRecentPlayPlugin
import com.talrabex.biz.profile.player.recentplay.RecentPlayPlugin
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.servicecenter.IServiceCenter

class ProfilePlayerPluginBinder : IPlayerPluginBinder {
    /**
     * Binds nothing here, so the plugin is attached only through bindPluginToPlayingPlayer.
     */
    override fun bindPluginToPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        playerType: PlayerType,
        playerOpen: Boolean
    ) {
    }

    override fun bindPluginToPlayingPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        context: Context
    ) {
        // Each call creates a new plugin instance.
        serviceCenter.bind(bid, IRecentPlayPlugin::class.java, RecentPlayPlugin())
    }
}
