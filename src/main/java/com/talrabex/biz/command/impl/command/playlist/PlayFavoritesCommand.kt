/*
 * Plays the signed-in user's liked-songs playlist. It looks up IPlaylistService, fetches the
 * user's own playlists, and picks the first one typed LikedSong. It rejects the request when no
 * such playlist exists or all its counts are zero, then builds a PlaylistPlaySource and hands it
 * to the SUB player on the player thread. Missing service, missing playlist and empty playlist
 * each emit one failure result and complete. Exceptions, and errors from the playlist fetch, are
 * passed on as onError. The command declares login, network and privacy-agreement pre-checks.
 */
package com.talrabex.biz.command.impl.command.playlist

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.getString
import com.talrabex.biz.command.impl.R
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.impl.error.CommandErrorCode
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import io.reactivex.Observable

/**
 * PlayFavoritesCommand - 播放收藏歌单
 *
 * 职责：
 * 1. 获取用户我创建的歌单
 * 2. 过滤出类型为 LikedSong 的歌单
 * 3. 直接调用 PlayerController 播放该歌单
 */
class PlayFavoritesCommand : BaseCommand() {

    companion object {
        /**
         * This tag is used both for logging and as the caller context passed to changePlaySource.
         */
        private const val TAG = "PlayFavoritesCommand"
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.PLAY_FAVORITES

    override fun getDescription(): String = LunaCommandKeys.PLAY_FAVORITES.description
            ?: R.string.luna_command_fallback_play_favorites.getString()

    /**
     * These are the pre-checks this command declares as required before it runs.
     */
    override fun getRequiredPreChecks(): List<PreCheckType> = listOf(
            PreCheckType.USER_LOGIN,
            PreCheckType.NETWORK,
            PreCheckType.PRIVACY_AGREEMENT
        )

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create<ICommandResult> { emitter ->
            try {
                // The lookup may yield null, which is handled as an operation failure instead of
                // an exception.
                val playlistService = ILunaClient.inst().get(IPlaylistService::class.java)

                if (playlistService == null) {
                    CommandLogger.e(TAG, "IPlaylistService not available")
                    emitter.onNext(
                        CommandResult.failure(
                            CommandErrorCode.ERROR_OPERATION_FAILED,
                            R.string.luna_command_error_operation_failed.getString()
                        )
                    )
                    emitter.onComplete()
                    // Returning stops the command before any playlist fetch is started.
                    return@create
                }

                // 使用 RxJava 调用异步 API
                playlistService.getAllMyPlaylist(
                    "0",
                    2
                ).subscribe(
                    { result ->
                        try {
                            // 遍历我的歌单，查找喜欢歌单（类型为 LikedSong）
                            val playlists = result.data.playlists
                            // The safe calls skip null entries and treat a null list as no match;
                            // if several playlists are LikedSong, only the first is used.
                            val likePlaylist = playlists?.firstOrNull { netplaylist ->
                                netplaylist?.baseInfo?.type == NetPlaylistType.LikedSong
                            }

                            // Not finding a liked playlist is a normal failure result, not an
                            // onError, so callers can show the message.
                            if (likePlaylist == null) {
                                CommandLogger.w(TAG, "Like playlist not found")
                                emitter.onNext(
                                    CommandResult.failure(
                                        CommandErrorCode.ERROR_NO_FAVORITE_FOUND,
                                        "未找到收藏歌单"
                                    )
                                )
                                emitter.onComplete()
                                // This return leaves only the success callback; the outer create
                                // block has already finished by the time it runs.
                                return@subscribe
                            }

                            // 检查是否为空播放列表
                            val resourceCount = likePlaylist.resourceCnt
                            // When resourceCnt is null, the emptiness check is skipped and
                            // playback is attempted anyway.
                            if (resourceCount != null) {
                                // Null counts are read as 0. For example, trackCnt=0,
                                // douyinLikeVideoCnt=null and mediaCount=0 give all zeros and the
                                // empty failure, while trackCnt=3 lets playback proceed.
                                val trackCount = resourceCount.trackCnt ?: 0
                                val videoCount = resourceCount.douyinLikeVideoCnt ?: 0
                                val mediaCount = resourceCount.mediaCount ?: 0

                                // The playlist counts as empty only when all three counts are
                                // zero; the empty and missing cases share ERROR_NO_FAVORITE_FOUND
                                // and differ only in their message.
                                if (trackCount == 0 && videoCount == 0 && mediaCount == 0) {
                                    CommandLogger.w(TAG, "Like playlist is empty")
                                    emitter.onNext(
                                        CommandResult.failure(
                                            CommandErrorCode.ERROR_NO_FAVORITE_FOUND,
                                            "暂无收藏的歌曲"
                                        )
                                    )
                                    emitter.onComplete()
                                    return@subscribe
                                }
                            }

                            // 直接调用 PlayerController 播放
                            val source = PlaylistPlaySource(
                                playlist = likePlaylist,
                                loadedQueue = null,
                                eventContext = null,
                                startPlayableProvider = null
                            )
                            // Playback goes to the SUB player type, obtained or built here, rather
                            // than to whatever player is currently playing.
                            val player = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)

                            player.runInPlayerThread {
                                // With play = true, the new source is also started; success is
                                // emitted as soon as this call returns without throwing, and no
                                // return value is inspected.
                                player.changePlaySource(
                                    source,
                                    play = true,
                                    callerContext = TAG.toCallerContext()
                                )
                                // If baseInfo is null, string interpolation logs the title as
                                // "null".
                                CommandLogger.i(TAG, "Play favorites success: ${likePlaylist.baseInfo?.title}")
                                emitter.onNext(
                                    CommandResult.success(
                                        R.string.luna_command_result_play_favorites_success.getString()
                                    )
                                )
                                emitter.onComplete()
                            }

                        } catch (e: Exception) {
                            // Exceptions raised while reading the result or starting playback end
                            // the stream with onError.
                            CommandLogger.e(TAG, "Error processing playlist result", e)
                            emitter.onError(e)
                        }
                    },
                    { error ->
                        CommandLogger.e(TAG, "Error fetching playlists", error)
                        // Fetch failures are forwarded as stream errors rather than being wrapped
                        // in a CommandResult.
                        emitter.onError(error)
                    }
                )

            } catch (e: Exception) {
                // This outer catch covers the service lookup and subscribing to getAllMyPlaylist,
                // not code in the callbacks that runs later.
                CommandLogger.e(TAG, "Error in executeAsync", e)
                emitter.onError(e)
            }
        }
    }
}
