/*
 * Publishes a fixed PlayerType to other components as an IPlayerTypeProviderService. The fragment
 * delegate's register hook adds it to the given service register, and the unregister hook removes
 * it under the same interface key.
 */
package com.talrabex.music.car.home.music.playertypeprovider

import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.ui.fragment.FragmentDelegate
import com.talrabex.music.car.home_api.IPlayerTypeProviderService
import com.talrabex.player.api.playercontroller.PlayerType

class PlayerTypeProviderDelegate(
    private val mServiceRegister: IServiceRegister,
    val mPlayerType: PlayerType
) : FragmentDelegate {

    /**
     * Built on first registration and then kept, so every later registration hands the register
     * this same instance.
     */
    private val mPlayerTypeProviderService by lazy {
        object : IPlayerTypeProviderService {
            override fun getPlayerType(): PlayerType {
                return mPlayerType
            }
        }
    }


    override fun onRegisterService() {
        super.onRegisterService()
        mServiceRegister.registerService(IPlayerTypeProviderService::class.java, mPlayerTypeProviderService)
    }

    override fun onUnregisterService() {
        super.onUnregisterService()
        mServiceRegister.unregisterService(IPlayerTypeProviderService::class.java)
    }
}
