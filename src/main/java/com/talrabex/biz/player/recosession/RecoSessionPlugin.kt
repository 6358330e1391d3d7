package com.talrabex.biz.player.recosession

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import com.talrabex.biz.player.recosession.config.local.RecoSessionUserBehaviorConfig
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IQueueItem
import java.util.UUID

/**
 * Feeds the reco session of one player: every new current item opens its user-behavior record,
 * and playing from another play source (queue) starts a new reco session.
 */
class RecoSessionPlugin : BasePlayerControllerService(), IRecoSessionPlugin {

    private var mLastQueueId: String? = null

    private val playerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(currentQueueItem: IQueueItem?) {
            currentQueueItem ?: return
            val queueId = currentQueueItem.playSource.getQueueId()
            if (mLastQueueId != null && mLastQueueId != queueId) {
                RecoSessionConfig.setNewRecoSession(UUID.randomUUID().toString())
            }
            mLastQueueId = queueId
            RecoSessionUserBehaviorConfig.setNewUserBehavior(currentQueueItem.queueItemId)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerListener(playerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(playerListener)
    }
}
