package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.navigation.DeepLinkDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LikePlaylistVoiceCallback: VoiceCallback {

    override fun onExecute(key: String, param: String) {
        // A logged-out user gets an immediate result, reported under the fixed key "OPEN_COLLECT"
        // rather than the incoming key.
        if (!CommonVoiceHandler.isLogin()) {
            VoiceManager.notifyResult("OPEN_COLLECT", 3)
            return
        }
        // This scope has no parent job, so nothing cancels the fetch. A null playlist reports 1.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            val playlist = CommonVoiceHandler.playlistService.fetchLikePlaylist()
            if (playlist == null) {
                VoiceManager.notifyResult(key, 1)
                return@launch
            }
            // The page is opened on the main thread.
            withContext(Dispatchers.Main) {
                val entryDeepLink = DeepLinkDestination.Album(
                    id= playlist.baseInfo?.id ?: "",
                    type=playlist.baseInfo?.type?.value ?: 0,
                    ownerId=playlist.baseInfo?.ownerId ?: ""
                )
                CommonVoiceHandler.userPlayService?.openSomePage(CommonVoiceHandler.context,entryDeepLink.uri)
                // 下发结果
                VoiceManager.notifyResult(key, 0)
            }
        }
    }

}
