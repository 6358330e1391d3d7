/*
 * Plays the user's recent listening history on the SUB player, reporting one result through an
 * Observable. doExecuteAsync looks up IProfileService and subscribes to getMyRecentPlayMedia
 * without changing threads. If the returned media list has entries, it builds a HistoryPlaySource
 * and switches the player to it on the player thread, emitting success there. Earlier expected
 * failures emit a failure CommandResult and complete, while unexpected exceptions go to onError.
 * getRequiredPreChecks asks for login, network and privacy agreement.
 */
package com.talrabex.biz.command.impl.command.playlist

import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.CommandResult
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
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * 播放最近Command
 *
 * 播放用户最近播放的歌单
 */
class PlayRecentCommand : BaseCommand() {

    companion object {
        /**
         * Used both as the logging tag and, through toCallerContext, as the caller context passed
         * to changePlaySource.
         */
        private const val TAG = "PlayRecentCommand"
    }

    /**
     * Each path ends the stream once: either onNext then onComplete, or onError alone. Anticipated
     * problems (no service, empty history, source construction failure) become failure results,
     * not errors.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create<ICommandResult> { emitter ->
            try {
                // 获取IProfileService服务
                val profileService = ILunaClient.inst().get(IProfileService::class.java)
                // A null lookup means the service is unavailable to the client, so the command
                // reports a generic operation failure instead of throwing.
                if (profileService == null) {
                    CommandLogger.e(TAG, "IProfileService not available")
                    emitter.onNext(CommandResult.failure(
                        CommandErrorCode.ERROR_OPERATION_FAILED,
                        R.string.luna_command_error_operation_failed.getString()
                    ))
                    emitter.onComplete()
                    return@create
                }
                // Requests track items for the Me tab recent-played scene, with the first two
                // arguments given as fixed literals.
                val result = profileService.getMyRecentPlayMedia(
                    "0",
                    1,
                    NetItemName.TRACK,
                    NetRecentPlayedScene.RecentPlayedSceneMeTab
                )
                
                // 订阅结果（不切换线程）
                result
                    .subscribe({ netAllMyMediaResult ->
                        try {
                            // A null data object, null media or an empty list all take this branch
                            // and report ERROR_NO_PLAY_HISTORY_FOUND. The list's contents are used
                            // only for this check, since the play source below is built with four
                            // nulls.
                            val playList = netAllMyMediaResult.data?.media
                            if (playList == null || playList.isEmpty()) {
                                // 播放列表为空
                                CommandLogger.w(TAG, "Recent play list is empty")
                                emitter.onNext(CommandResult.failure(
                                    CommandErrorCode.ERROR_NO_PLAY_HISTORY_FOUND,
                                    "暂无最近播放的歌曲"
                                ))
                                emitter.onComplete()
                                return@subscribe
                            }
                            
                            // 创建PlaySource
                            val playSource = try {
                                // Construction is wrapped separately so that a throw here yields a
                                // failure result and completion rather than reaching the outer
                                // catch and onError.
                                HistoryPlaySource(null, null, null, null)
                            } catch (e: Exception) {
                                CommandLogger.e(TAG, "Failed to create HistoryPlaySource", e)
                                emitter.onNext(CommandResult.failure(
                                    CommandErrorCode.ERROR_OPERATION_FAILED,
                                    R.string.luna_command_error_operation_failed.getString()
                                ))
                                emitter.onComplete()
                                return@subscribe
                            }
                            
                            // 获取PlayerController
                            val playerController = LunaPlayer.getOrBuildPlayerController(
                                DefaultPlayerType.SUB,
                                true
                            )
                            
                            // 在PlayerThread中执行
                            playerController.runInPlayerThread {
                                // 切换播放源
                                playerController.changePlaySource(
                                    playSource,
                                    true,
                                    callerContext = TAG.toCallerContext()
                                )
                                
                                // Success is logged and emitted inside the player-thread block
                                // after changePlaySource returns, so the subscriber receives the
                                // result from that block rather than from the fetch callback.
                                CommandLogger.i(TAG, "Play recent success")
                                emitter.onNext(CommandResult.success(
                                    R.string.luna_command_result_play_recent_success.getString()
                                ))
                                emitter.onComplete()
                            }
                            
                        } catch (e: Exception) {
                            // Handles exceptions thrown while processing the response outside the
                            // player-thread block, forwarding them as stream errors.
                            CommandLogger.e(TAG, "Error processing recent playlist result", e)
                            emitter.onError(e)
                        }
                    }, { error ->
                        CommandLogger.e(TAG, "Error fetching recent play media", error)
                        // Fetch failures from the profile service are passed to the subscriber
                        // unchanged.
                        emitter.onError(error)
                    })
                    
            } catch (e: Exception) {
                // Catches synchronous exceptions from the service lookup or from starting the
                // request, before any subscription callback runs.
                CommandLogger.e(TAG, "Error in executeAsync", e)
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey {
        return LunaCommandKeys.PLAY_RECENT
    }

    /**
     * Uses the key's own description when present, otherwise the localized fallback string
     * resource.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.PLAY_RECENT.description
            ?: R.string.luna_command_fallback_play_recent.getString()
    }

    override fun getRequiredPreChecks(): List<PreCheckType> {
        return listOf(
            PreCheckType.USER_LOGIN,      // 需要登录
            PreCheckType.NETWORK,          // 需要网络
            PreCheckType.PRIVACY_AGREEMENT // 需要同意隐私协议
        )
    }
}
