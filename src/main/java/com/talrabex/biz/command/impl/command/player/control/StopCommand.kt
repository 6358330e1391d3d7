/*
 * Stops the currently playing player for a command and reports the outcome as an Observable that
 * emits one result. The player is fetched first, then stop runs in the block given to
 * runInPlayerThread, which emits success and completes. Exceptions thrown while fetching the
 * player or calling runInPlayerThread end the stream with onError.
 */
package com.talrabex.biz.command.impl.command.player.control

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.command.tea.AIControlStopReason
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 停止指令
 */
class StopCommand : BaseCommand() {

    /**
     * Params are not read. Success is emitted only once stop has returned inside the block.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val player = LunaPlayer.getPlayingPlayer()
                runInPlayerThread(player) {
                    player.stop(AIControlStopReason())
                    emitter.onNext(CommandResult.success())
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.STOP

    /**
     * Uses the key's description when present, otherwise the fixed label.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.STOP.description ?: "停止指令"
    }
}
