/*
 * Answers a spoken pause command by queuing a pause on the player thread and reporting success.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.playercontroller.runInPlayerThread

/*
暂停播放的语音指令回调
 */
internal class PauseVoiceCallback : VoiceCallback {
    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        CommonVoiceHandler.playController.runInPlayerThread {
            it.pause(PauseReason.PlayPagePlayIcon)
        }
        // Sent right after queuing, so SUCCESS does not confirm that the pause has taken effect.
        VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
    }

}
