/*
 * Turns a voice search command into playback of its results. The param string is parsed into a
 * SearchRequest, and its keyword parts are joined into one query. A coroutine then runs a search
 * chosen by request type, converts the result into a play source and plays it on the SUB player.
 * Every outcome is reported to VoiceManager under the incoming key.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.adaption.common.player.DefaultPlayerInteractionListener
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.search.SearchService
import com.talrabex.music.car.service.api.search.data.SearchRequest
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class SearchVoiceCallback: VoiceCallback {

    /**
     * The service is looked up from CubeServiceManager on first use only and reused by later
     * calls.
     */
    private val searchService: SearchService by lazy {
        CubeServiceManager.getService(SearchService::class.java)
    }
    override fun onExecute(key: String, param: String) {
        AdaptionLogger.d("CommonVoiceHandler", "onExecute(), key: $key, param: $param")
        // A parse error is reported as FAILED and returns here, before any coroutine starts.
        val request: SearchRequest = try {
            CommonVoiceHandler.convertSearchRequest(param)
        } catch (e: Exception) {
            VoiceManager.notifyResult(
                key,
                VoiceResult.FAILED
            )
            return
        }

        // Keyword parts are joined with spaces, so ["hello", "world"] gives "hello world". A null
        // list gives null and an empty list gives "", and the blank check below rejects both.
        val keyword = request.keyword?.joinToString(separator = " ")
        if (keyword.isNullOrBlank()) {
            VoiceManager.notifyResult(key, VoiceResult.FAILED)
            return
        }

        // The scope has no dispatcher, so launch runs on Dispatchers.Default. Any exception inside
        // is caught at the end and reported as FAILED.
        CoroutineScope(SupervisorJob()).launch {
            try {
                // A null or unrecognized type falls back to a song search.
                val data = when (request.type) {
                    "songs" -> searchService.searchSongs(keyword)
                    "playlists" -> searchService.searchPlaylist(keyword)
                    "artists" -> searchService.searchArtist(keyword)
                    else -> searchService.searchSongs(keyword)
                }
                // A null response or an empty data list is reported as RESULT_EMPTY rather than
                // FAILED.
                val firstSong = data?.data?.firstOrNull()
                if (data == null || firstSong == null) {
                    VoiceManager.notifyResult(key, VoiceResult.RESULT_EMPTY)
                    return@launch
                }

                // convertPlaySource gets 0 and the keyword map. A null source is reported as
                // FAILED, which is different from an empty search.
                val playSource = data.convertPlaySource(0, mapOf("keyword" to keyword))
                if (playSource == null) {
                    VoiceManager.notifyResult(key, VoiceResult.FAILED)
                    return@launch
                }

                LunaPlayer.getOrBuildPlayerController(
                    DefaultPlayerType.SUB,
                    true
                ).runInPlayerThread {
                    it.playBySourceWithInteraction(playSource, PlayBySourceType.PLAY, DefaultPlayerInteractionListener())
                }

                // todo: 是否需要处理如由于网络切歌失败
                VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
            } catch (e: Exception) {
                e.printStackTrace()
                VoiceManager.notifyResult(key, VoiceResult.FAILED)
            }
        }
    }

}
