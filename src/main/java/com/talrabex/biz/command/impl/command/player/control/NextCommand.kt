/*
 * Asks the currently playing player to skip to the next item for a command and reports the outcome
 * as an Observable that emits one result. The player is fetched first, then the skip runs in the
 * block given to runInPlayerThread, which emits success and completes. Exceptions thrown while
 * fetching the player or making that call end the stream with onError.
 */
package com.talrabex.biz.command.impl.command.player.control

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.command.tea.AIControlNextPlayReason
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 下一首指令
 */
class NextCommand : BaseCommand() {

    /**
     * Params are not read. Success is emitted only after playNext has returned inside the block.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val player = LunaPlayer.getPlayingPlayer()
                runInPlayerThread(player) {
                    player.playNext(AIControlNextPlayReason(true))
                    emitter.onNext(CommandResult.success())
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.NEXT

    /**
     * Falls back to the literal label when the key has no description, so this never returns null.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.NEXT.description ?: "下一首指令"
    }
}
