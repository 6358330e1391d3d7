/*
 * Pauses the currently playing player for a command and reports the outcome as an Observable that
 * emits one result. The player is fetched first, then pause runs in the block given to
 * runInPlayerThread, which emits success and completes. Exceptions raised while fetching the
 * player or handing off the block become onError.
 */
package com.talrabex.biz.command.impl.command.player.control

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.command.tea.AIControlPauseReason
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 暂停指令
 */
class PauseCommand : BaseCommand() {

    /**
     * Params are not read. Success is emitted only once pause has returned inside the
     * player-thread block.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val player = LunaPlayer.getPlayingPlayer()
                runInPlayerThread(player) {
                    player.pause(AIControlPauseReason())
                    emitter.onNext(CommandResult.success())
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.PAUSE

    /**
     * Uses the key's description when present, otherwise the fixed label.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.PAUSE.description ?: "暂停指令"
    }
}
