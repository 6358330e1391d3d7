/*
 * Handles an exit voice command: it pauses the shared CommonVoiceHandler.playController, closes
 * every activity through AppLifecycle, then reports SUCCESS without checking any condition.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.playercontroller.runInPlayerThread

class ExitVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        // The pause runs through runInPlayerThread on the same shared controller that the resume
        // command uses.
        CommonVoiceHandler.playController.runInPlayerThread {
            it.pause(PauseReason.UnknownPauseReason)
        }
        // 退出所有Activity
        AppLifecycle.finishAllActivity()
        VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
    }
}
