/*
 * Moves the currently playing player to the previous item for a command and reports the outcome as
 * an Observable that emits one result. The player is fetched, then playPrev runs in the block
 * given to runInPlayerThread, which emits success and completes. Exceptions raised while fetching
 * the player or calling runInPlayerThread are passed to onError.
 */
package com.talrabex.biz.command.impl.command.player.control

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.command.tea.AIControlPreviousPlayReason
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 上一首指令
 */
class PreviousCommand : BaseCommand() {

    /**
     * Params are not read. Success is emitted only after playPrev has returned inside the block.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val player = LunaPlayer.getPlayingPlayer()
                runInPlayerThread(player) {
                    player.playPrev(AIControlPreviousPlayReason())
                    emitter.onNext(CommandResult.success())
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.PREVIOUS

    /**
     * Uses the key's description when present, otherwise the fixed label.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.PREVIOUS.description ?: "上一首指令"
    }
}
