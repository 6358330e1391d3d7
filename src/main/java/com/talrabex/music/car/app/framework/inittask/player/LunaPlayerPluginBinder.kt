/*
 * Acts as a composite plugin binder that forwards each bind call, with the same arguments, to
 * every binder in its list. On first use it fills that list with the binder supplied by the home
 * service, when that service is registered and returns one. Without one, both calls do nothing.
 */
package com.talrabex.music.car.app.framework.inittask.player

import android.content.Context

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import com.talrabex.player.api.servicecenter.IServiceCenter

import com.talrabex.music.car.home_api.IHomeService
import com.talrabex.music.car.service.api.CubeServiceManager

class LunaPlayerPluginBinder : IPlayerPluginBinder {

    /**
     * Built once on first access, so a home service registered after that point is not picked up.
     */
    private val mList: ArrayList<IPlayerPluginBinder> by lazy {
        val list = ArrayList<IPlayerPluginBinder>()
        CubeServiceManager.getServiceOrNull(IHomeService::class.java)
            ?.getPlayerPluginBinder()
            ?.let { binder -> list.add(binder) }
        list
    }

    override fun bindPluginToPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        playerType: PlayerType,
        enable: Boolean
    ) {
        mList.forEach {
            it.bindPluginToPlayer(serviceCenter, bid, playerType, enable)
        }
    }

    override fun bindPluginToPlayingPlayer(
        serviceCenter: IServiceCenter,
        bid: String,
        context: Context
    ) {
        mList.forEach {
            it.bindPluginToPlayingPlayer(serviceCenter, bid, context)
        }
    }
}
