/*
 * Seeks the currently playing player to a position taken from SeekParams and reports the outcome
 * as an Observable that emits one result. A params object of the wrong type produces a failure
 * result, not an error. Otherwise the seek runs in the block given to runInPlayerThread, which
 * emits success and completes, and exceptions from the lookup or the hand-off end the stream with
 * onError.
 */
package com.talrabex.biz.command.impl.command.player.control

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.params.SeekParams
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 跳转指令
 */
class SeekCommand : BaseCommand() {

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                // Any params that are not SeekParams yield failure code -1 followed by completion.
                // The return@create leaves the create lambda, so no player is fetched or touched.
                val seekParams = params as? SeekParams ?: run {
                    emitter.onNext(CommandResult.failure(-1, "参数类型错误"))
                    emitter.onComplete()
                    return@create
                }

                val player = LunaPlayer.getPlayingPlayer()
                player.runInPlayerThread {
                    // The position is passed unchanged with null as the second argument. For a
                    // position of 5000 the success message reads 跳转到5000ms.
                    it.seekToTime(seekParams.position, null)
                    emitter.onNext(CommandResult.success("跳转到${seekParams.position}ms"))
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.SEEK

    /**
     * Uses the key's description when present, otherwise the fixed label.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.SEEK.description ?: "跳转指令"
    }
}
