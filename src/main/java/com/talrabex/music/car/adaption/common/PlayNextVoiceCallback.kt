/*
 * Handles a next-track voice command: it calls playNext with PlayReason.Player on the MAIN
 * controller inside runInPlayerThread, and reports SUCCESS only when
 * CommonVoiceHandler.enableVoiceCallback is true.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread

class PlayNextVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        val controller = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN, true)
        controller.runInPlayerThread {
            controller.playNext(PlayReason.Player)
        }
        // When the flag is false, VoiceManager gets no result at all for this key.
        if (CommonVoiceHandler.enableVoiceCallback) {
            VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
        }
    }
}
