/*
 * Starts or resumes playback on the currently playing player for a command and reports the outcome
 * as an Observable that emits one result. The player is fetched first, then play runs in the block
 * given to runInPlayerThread, which emits success and completes. Exceptions from the lookup or the
 * hand-off end the stream with onError.
 */
package com.talrabex.biz.command.impl.command.player.control

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.command.tea.AIControlPlayReason
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 播放指令
 */
class PlayCommand : BaseCommand() {

    /**
     * Params are not read. Success follows play returning inside the block, and is never emitted
     * before it.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val player = LunaPlayer.getPlayingPlayer()
                runInPlayerThread(player) {
                    player.play(AIControlPlayReason())
                    emitter.onNext(CommandResult.success())
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.PLAY

    /**
     * Uses the key's description when present, otherwise the fixed label.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.PLAY.description ?: "播放指令"
    }
}
