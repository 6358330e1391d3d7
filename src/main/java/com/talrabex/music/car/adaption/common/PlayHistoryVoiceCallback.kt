/*
 * Handles a voice request to play the history list: after a login check it builds a history play
 * source and plays it on the SUB controller, then reports SUCCESS under the incoming key.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.music.car.adaption.common.player.DefaultPlayerInteractionListener
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.souce.PlaySource

class PlayHistoryVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        if (!CommonVoiceHandler.isLogin()) {
            // When the user is not logged in, the result goes out under the fixed key
            // PLAY_HISTORY_LIST rather than the incoming key, and nothing is played.
            VoiceManager.notifyResult("PLAY_HISTORY_LIST", VoiceResult.NOT_LOGIN_IN)
            return
        }
        // The SUB controller is used here, while the play and next commands use MAIN.
        val controller = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)
        val eventContext = EventContext.create()
        // HistoryPlaySource gets a fresh EventContext and null for its other three arguments.
        val source: PlaySource = HistoryPlaySource(eventContext, null, null, null).getPlaySourceBuilder().build()
        controller.runInPlayerThread {
            it.playBySourceWithInteraction(
                source, PlayBySourceType.PLAY, DefaultPlayerInteractionListener()
            )
        }
        // SUCCESS is sent without any check on what playBySourceWithInteraction did.
        VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
    }
}
