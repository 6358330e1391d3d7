/*
 * Handles a resume voice command: it calls play with PlayReason.Player on
 * CommonVoiceHandler.playController, with no isPlaying check.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread

class ResumeVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        CommonVoiceHandler.playController.runInPlayerThread {
            it.play(PlayReason.Player)
        }
        // Unlike the play and next commands, this result is sent whatever the value of
        // enableVoiceCallback.
        VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
    }
}
