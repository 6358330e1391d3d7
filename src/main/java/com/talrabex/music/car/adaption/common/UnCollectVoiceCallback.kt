/*
 * Handles a voice request to remove the current item from the collection and answers VoiceManager
 * with a numeric code for each outcome: not logged in, no current item, not collected, or the
 * result of unCollect, which runs in a coroutine on appScope.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.car.adaption.framework.MediaStateRecorder
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import kotlinx.coroutines.launch

class UnCollectVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        // The checks run in order: login (3), a current item (4), then collected state (2).
        if (!CommonVoiceHandler.isLogin()) {
            // Only this early return uses the incoming key; every other path reports under
            // CANCEL_COLLECT.
            VoiceManager.notifyResult(key, VoiceResult.NOT_LOGIN_IN)
            return
        }
        val queueItem = MediaStateRecorder.currentQueueItem
        if (queueItem == null) {
            VoiceManager.notifyResult("CANCEL_COLLECT", 4)
            return
        }
        val collectState = queueItem.getCollectState()
        if (!collectState.isCollected) {
            VoiceManager.notifyResult("CANCEL_COLLECT", 2)
            return
        }
        // Because unCollect runs in a launched coroutine, onExecute returns before any result is
        // sent; success maps to 0 and failure to 1.
        CommonVoiceHandler.appScope.launch {
            val success = MediaStateRecorder.unCollect(queueItem)
            VoiceManager.notifyResult(
                "CANCEL_COLLECT",
                if (success) 0 else 1
            )
        }
    }
}
