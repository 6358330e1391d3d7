/*
 * Declares a BdpService contract that hands out a player plugin binder and builds the fragment
 * delegates for a play page.
 */
package com.talrabex.music.car.home_api

import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.fragment.FragmentDelegate
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder
import bdpservice.BdpService

interface IHomeService : BdpService {
    fun getPlayerPluginBinder(): IPlayerPluginBinder

    /**
     * Returns the delegates to attach to hostFragment for the given playerType.
     */
    fun getPlayPageDelegates(
        hostFragment: BaseFragment,
        eventContext: EventContext,
        serviceRegister: IServiceRegister,
        playerType: PlayerType
    ): List<FragmentDelegate>
}
