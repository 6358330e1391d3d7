/*
 * Switches the queue loop mode of the currently playing player to the requested play mode and
 * reports the outcome through an Observable. doExecuteAsync checks the parameter type, maps the
 * requested mode to a QueueLoopMode, and calls setQueueLoopMode on the player thread. It then
 * emits a success carrying the localized mode name, or a failure carrying the player's error code.
 * Every result path emits one onNext followed by onComplete, and exceptions caught in the create
 * block become onError.
 */
package com.talrabex.biz.command.impl.command.player.mode

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.getString
import com.talrabex.biz.command.impl.R
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.error.CommandErrorCode
import com.talrabex.biz.command.params.SwitchPlayModeParams
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import io.reactivex.Observable

class SwitchPlayModeCommand : BaseCommand() {

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.SWITCH_PLAY_MODE

    /**
     * A null description on the key falls back to the localized resource string.
     */
    override fun getDescription(): String = LunaCommandKeys.SWITCH_PLAY_MODE.description
            ?: R.string.luna_command_fallback_switch_play_mode.getString()

    /**
     * Observable.create defers all work until subscription, so nothing touches the player until a
     * subscriber attaches.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                // The safe cast yields null instead of throwing for a foreign params type, so a
                // mismatch becomes a failure result rather than an error.
                val playModeParams = params as? SwitchPlayModeParams
                if (playModeParams == null) {
                    emitter.onNext(
                        CommandResult.failure(
                            CommandErrorCode.ERROR_INVALID_PARAM_TYPE,
                            R.string.luna_command_error_invalid_params.getString()
                        )
                    )
                    emitter.onComplete()
                    // Returning here keeps the mapping and the player call from running after the
                    // stream has already completed.
                    return@create
                }

                val player = LunaPlayer.getPlayingPlayer()

                // 映射播放模式
                val loopMode = when (playModeParams.mode) {
                    SwitchPlayModeParams.PlayMode.SINGLE_LOOP -> QueueLoopMode.SINGLE
                    SwitchPlayModeParams.PlayMode.LIST_LOOP -> QueueLoopMode.LIST
                    SwitchPlayModeParams.PlayMode.SHUFFLE -> QueueLoopMode.SHUFFLE
                    // SEQUENTIAL and LIST_LOOP give the queue identical behaviour; only the
                    // success text chosen below tells them apart.
                    SwitchPlayModeParams.PlayMode.SEQUENTIAL -> QueueLoopMode.LIST  // 顺序播放同样映射为 LIST
                }

                // 切换播放模式
                player.runInPlayerThread {
                    // The call sits inside runInPlayerThread, so the result and the emissions that
                    // follow come from that thread's context.
                    val result = player.setQueueLoopMode(
                        loopMode,
                        true
                    )

                    if (result.isSuccess) {
                        // The name comes from the requested mode, not from loopMode, so SEQUENTIAL
                        // reports its own text even though the queue applied LIST.
                        val modeName = when (playModeParams.mode) {
                            SwitchPlayModeParams.PlayMode.SINGLE_LOOP -> R.string.luna_command_result_play_mode_single_loop.getString()
                            SwitchPlayModeParams.PlayMode.LIST_LOOP -> R.string.luna_command_result_play_mode_list_loop.getString()
                            SwitchPlayModeParams.PlayMode.SHUFFLE -> R.string.luna_command_result_play_mode_shuffle.getString()
                            SwitchPlayModeParams.PlayMode.SEQUENTIAL -> R.string.luna_command_result_play_mode_sequential.getString()
                        }
                        emitter.onNext(
                            CommandResult.success(
                                modeName
                            )
                        )
                    } else {
                        // A null error code shows as "unknown" in the failure message.
                        val errorCodeStr = result.errorCode?.toString() ?: "unknown"
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_SWITCH_PLAY_MODE_FAILED,
                                R.string.luna_command_error_switch_play_mode_failed.getString(errorCodeStr)
                            )
                        )
                    }
                    // Completion follows either branch, so subscribers see exactly one result from
                    // the player call.
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // This catches exceptions thrown synchronously inside the create block, such as
                // those from obtaining the player.
                emitter.onError(e)
            }
        }
    }
}
