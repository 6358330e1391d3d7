/*
 * Watches network changes while registered and, when an event reports a connection, asks the
 * player controller on its player thread to load more playable items with the NET_REACHABLE
 * trigger. The listener is added in onRegister and removed in onUnRegister.
 */
package com.talrabex.biz.player.network

import com.talrabex.music.common.arch.net.NetworkChangeEvent
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.load.TriggerType

class NetworkPlugin : BasePlayerControllerService(), INetworkPlugin {
    /**
     * Held in one field so that onRegister and onUnRegister pass NetworkManager the same function
     * object.
     */
    private val mNetworkChangeListener: (NetworkChangeEvent) -> Unit = {
        handleNetworkChanged(it)
    }

    private fun handleNetworkChanged(event: NetworkChangeEvent) {
        // Only events with isConnected true go on to trigger loading.
        if (!event.isConnected) {
            return
        }
        // If playerController is null, the safe call skips loading.
        playerController?.runInPlayerThread {
            it.maybeLoadMorePlayableList(triggerType = TriggerType.NET_REACHABLE)
        }
    }


    override fun onRegister(bid: String) {
        super.onRegister(bid)
        NetworkManager.addNetworkChangeListener(mNetworkChangeListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        NetworkManager.removeNetworkChangeListener(mNetworkChangeListener)
    }
}
