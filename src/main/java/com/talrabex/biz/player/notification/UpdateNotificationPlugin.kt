/*
 * Keeps the player notification in step with collect state. While registered, it listens to the
 * media collect service for collect changes and to the profile service for auth changes. When a
 * changed id matches the current queue item, the notification is refreshed on the player thread so
 * it can show the item's new state.
 */
package com.talrabex.biz.player.notification

import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.biz.common.api.getMediaCollectService
import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.biz.common.api.sync.StateListener
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.music.common.idl.sync.CollectState

class UpdateNotificationPlugin : BasePlayerControllerService(), IUpdateNotificationPlugin {

    private val mLogger = HostLogger("UpdateNotificationPlugin", "UpdateNotificationPlugin")

    private val mCollectStateListener = object : StateListener<CollectState> {
        override fun onStateChanged(stateList: List<Pair<String, CollectState>>) {
            // Only the ids are passed on, and the new CollectState values are not used here.
            handleCollectStateChange(stateList.map { it.first })
        }
    }

    private val mProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            // On any auth status change, the collect listener is added to whatever collect service
            // is found at that moment. The status value is not checked.
            getMediaCollectService()?.addListener(mCollectStateListener)
        }
    }

    private fun handleCollectStateChange(list: List<String>) {
        // Reading the current item and refreshing both happen inside runInPlayerThread.
        playerController?.runInPlayerThread {
            val cur = it.currentQueueItem
            // With no current item, cur?.queueItemId is null, and a List<String> cannot contain
            // null, so the check is false and no refresh happens.
            if (cur?.queueItemId in list) {
                mLogger.i("handleCollectStateChange currentQueueItem: $cur, isCollected: ${cur?.isCollected()}")
                it.refreshNotification()
            }
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The collect listener is attached here at registration, and again on each auth change.
        getMediaCollectService()?.addListener(mCollectStateListener)
        getProfileService()?.registerProfileListener(mProfileStateListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Removes both listeners that onRegister added.
        getMediaCollectService()?.removeListener(mCollectStateListener)
        getProfileService()?.unregisterProfileListener(mProfileStateListener)
    }
}
