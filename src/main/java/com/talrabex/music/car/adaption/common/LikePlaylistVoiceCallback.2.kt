package com.talrabex.music.car.adaption.common

import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.music.car.adaption.common.player.DefaultPlayerInteractionListener
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LikePlaylistVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        // When not logged in, 3 is reported under COLLECT rather than the incoming key, and
        // nothing is fetched.
        if (!CommonVoiceHandler.isLogin()) {
            VoiceManager.notifyResult("COLLECT", 3)
            return
        }
        // Each call creates a new scope not tied to any lifecycle, and the fetch runs on IO.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            val playlist = CommonVoiceHandler.playlistService.fetchLikePlaylist()
            // With no liked playlist, 1 is reported and no playback starts.
            if (playlist == null) {
                VoiceManager.notifyResult(key, 1)
                return@launch
            }
            // 喜欢的歌单
            val context = EventContext.create()
            context.groupId = playlist.baseInfo?.id
            context.groupType = GroupType.PLAYLIST
            val source = PlaylistPlaySource(playlist, null, context, null)
            // Playback goes to the SUB player, unlike the plain play command, which uses MAIN.
            LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true).runInPlayerThread {
                it.playBySourceWithInteraction(
                    source, PlayBySourceType.PLAY, DefaultPlayerInteractionListener()
                )
            }
            // Success is sent once playback is posted, not after it starts.
            VoiceManager.notifyResult(key, 0)
        }
    }
}
