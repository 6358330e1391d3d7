/*
 * Two voice handlers that act on the signed-in user's liked playlist. Each one checks
 * CommonVoiceHandler.isLogin first, then fetches the playlist through playlistService on an IO
 * coroutine and reports FAILED if none comes back. LikePlaylistVoiceCallback opens the playlist's
 * page from an album deep link on the main thread. PlayLikePlaylistVoiceCallback builds a playlist
 * play source and starts it on the SUB player controller. All results go to
 * VoiceManager.notifyResult.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.music.car.adaption.common.player.DefaultPlayerInteractionListener
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.navigation.DeepLinkDestination
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LikePlaylistVoiceCallback: VoiceCallback {

    override fun onExecute(key: String, param: String) {
        if (!CommonVoiceHandler.isLogin()) {
            VoiceManager.notifyResult("OPEN_COLLECT", VoiceResult.NOT_LOGIN_IN)
            return
        }
        // Each call builds its own scope with a SupervisorJob that nothing keeps, so the fetch is
        // not tied to any lifecycle and cannot be cancelled from this class.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            val playlist = CommonVoiceHandler.playlistService.fetchLikePlaylist()
            if (playlist == null) {
                VoiceManager.notifyResult(key, VoiceResult.FAILED)
                return@launch
            }
            // Opening a page switches to the main thread. Missing base info falls back to an empty
            // id and owner id and to type 0.
            withContext(Dispatchers.Main) {
                val entryDeepLink = DeepLinkDestination.Album(
                    playListId= playlist.baseInfo?.id ?: "",
                    type=playlist.baseInfo?.type?.value ?: 0,
                    ownerId=playlist.baseInfo?.ownerId ?: ""
                )
                CommonVoiceHandler.userPlayService?.openSomePage(CommonVoiceHandler.context,entryDeepLink.uri)
                // 下发结果
                VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
            }
        }
    }

}

class PlayLikePlaylistVoiceCallback : VoiceCallback {

    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        // When not logged in, 3 is reported and nothing is fetched.
        if (!CommonVoiceHandler.isLogin()) {
            VoiceManager.notifyResult(key, VoiceResult.NOT_LOGIN_IN)
            return
        }
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            val playlist = CommonVoiceHandler.playlistService.fetchLikePlaylist()
            if (playlist == null) {
                VoiceManager.notifyResult(key, VoiceResult.FAILED)
                return@launch
            }
            // 喜欢的歌单
            val context = EventContext.create()
            // The event context tags plays from this source with the playlist's id as a PLAYLIST
            // group.
            context.groupId = playlist.baseInfo?.id
            context.groupType = GroupType.PLAYLIST
            val source = PlaylistPlaySource(playlist, null, context, null)
            // SUCCESS follows right after the request is handed to runInPlayerThread, and nothing
            // here waits for the interaction listener or checks whether playback starts.
            LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true).runInPlayerThread {
                it.playBySourceWithInteraction(
                    source, PlayBySourceType.PLAY, DefaultPlayerInteractionListener()
                )
            }
            VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
        }
    }
}
