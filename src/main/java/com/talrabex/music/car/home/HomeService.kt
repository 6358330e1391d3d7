/*
 * Supplies the home module's play-page pieces. Each request builds a fresh list of two fragment
 * delegates from the given host, event context, service register and player type, and a new player
 * plugin binder.
 */
package com.talrabex.music.car.home

import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.fragment.FragmentDelegate
import com.talrabex.music.car.home.music.immersiveupsell.ImmersiveUpsellDelegate
import com.talrabex.music.car.home.music.playertypeprovider.PlayerTypeProviderDelegate
import com.talrabex.music.car.home.player.HomePlayerPluginBinder
import com.talrabex.music.car.home_api.IHomeService
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder

class HomeService : IHomeService {

    override fun getPlayPageDelegates(
        hostFragment: BaseFragment,
        eventContext: EventContext,
        serviceRegister: IServiceRegister,
        playerType: PlayerType
    ): List<FragmentDelegate> {
        // The list order is fixed: the player-type provider comes first, then the immersive upsell
        // delegate, and each call creates new instances of both.
        return listOf(
            PlayerTypeProviderDelegate(
                serviceRegister,
                playerType
            ),
            ImmersiveUpsellDelegate(
                hostFragment,
                eventContext,
                serviceRegister
            )
        )
    }

    override fun getPlayerPluginBinder(): IPlayerPluginBinder {
        // A new binder is made on every call, and nothing is cached.
        return HomePlayerPluginBinder()
    }
}
