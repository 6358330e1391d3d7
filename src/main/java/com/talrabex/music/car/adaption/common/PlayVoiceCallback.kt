/*
 * Handles a play voice command: it opens the main page through userPlayService with
 * FLAG_ACTIVITY_NEW_TASK, starts playback on the MAIN controller unless it is already playing, and
 * reports SUCCESS only when enableVoiceCallback is set.
 */
package com.talrabex.music.car.adaption.common

import android.content.Intent
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.navigation.DeepLinkDestination
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread

class PlayVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        val destination: DeepLinkDestination = DeepLinkDestination.MAIN()
        // If userPlayService is null, the page is not opened, but playback is still attempted.
        CommonVoiceHandler.userPlayService?.openSomePage(
            CommonVoiceHandler.context, destination.uri, Intent.FLAG_ACTIVITY_NEW_TASK
        )
        val controller = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN, true)
        controller.runInPlayerThread {
            // The isPlaying check runs inside the player-thread block, so a request that arrives
            // while something is already playing does nothing.
            if (controller.isPlaying()) {
                return@runInPlayerThread
            }
            controller.play(PlayReason.Player)
        }
        if (CommonVoiceHandler.enableVoiceCallback) {
            VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
        }
    }
}
