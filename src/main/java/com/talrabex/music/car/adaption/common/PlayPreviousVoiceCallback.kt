/*
 * Answers a spoken previous-track command by queuing a skip on the player thread when a previous
 * item is recorded, then reporting a result code.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.framework.MediaStateRecorder
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread

/*
播放上一首的语音指令回调，没有上一首时返回结果 6
 */
internal class PlayPreviousVoiceCallback : VoiceCallback {
    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        // Read once so that the skip and the reported code agree.
        val hasPrevious: Boolean = MediaStateRecorder.hasPrevious
        if (hasPrevious) {
            CommonVoiceHandler.playController.runInPlayerThread {
                it.playPrev(PlayReason.ClickPlayButton)
            }
        }
        if (CommonVoiceHandler.enableVoiceCallback) {
            // Reported under the fixed key PAST rather than the given key: 0 when the skip was
            // queued, 6 when there was none.
            VoiceManager.notifyResult("PAST", if (hasPrevious) 0 else 6)
        }
    }
}
