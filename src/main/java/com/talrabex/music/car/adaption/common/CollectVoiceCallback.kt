/*
 * Handles a voice request to collect the currently playing queue item and reports each outcome
 * under the fixed key "COLLECT" through VoiceManager.notifyResult. It checks login first, then
 * that MediaStateRecorder has a current item, then that the item is not already collected, and
 * only after all three calls MediaStateRecorder.collect.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.biz.common.api.collect.media.getCollectState
import com.talrabex.music.car.adaption.framework.MediaStateRecorder
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import kotlinx.coroutines.launch

internal class CollectVoiceCallback : VoiceCallback {
    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        if (!CommonVoiceHandler.isLogin()) {
            VoiceManager.notifyResult("COLLECT", VoiceResult.NOT_LOGIN_IN)
            return
        }

        val currentItem = MediaStateRecorder.currentQueueItem
        if (currentItem == null) {
            VoiceManager.notifyResult("COLLECT", 4)
            return
        }

        if (currentItem.getCollectState().isCollected) {
            // 控制重复点赞次数
            VoiceManager.notifyResult("COLLECT", 2)
            return
        }

        // The collect call runs in the shared appScope, so its result is sent after onExecute
        // returns: true is reported as 0 and false as 1.
        CommonVoiceHandler.appScope.launch {
            val isSuccess = MediaStateRecorder.collect(currentItem)
            VoiceManager.notifyResult(
                "COLLECT",
                if (isSuccess) 0 else 1
            )
        }
    }
}
