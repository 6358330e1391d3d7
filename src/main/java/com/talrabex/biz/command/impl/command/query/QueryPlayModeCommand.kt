/*
 * Reports the queue's loop mode as a string. Inside runInPlayerThread it reads the playing
 * player's current loop mode, maps it to one of four fixed names and emits it once in a
 * PlayModeResult. Unlike the current-song and playlist queries, it declares no pre-checks of its
 * own.
 */
package com.talrabex.biz.command.impl.command.query

import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.result.PlayModeResult
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import io.reactivex.Observable

/**
 * 查询播放模式指令
 *
 */
class QueryPlayModeCommand : BaseCommand() {

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.QUERY_PLAY_MODE

    /**
     * Uses the fixed Chinese label only when the key's description is null.
     */
    override fun getDescription(): String = LunaCommandKeys.QUERY_PLAY_MODE.description ?: "查询播放模式指令"

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val playingPlayer = LunaPlayer.getPlayingPlayer()
                
                playingPlayer.runInPlayerThread {
                    // 获取当前播放模式
                    val currentMode = playingPlayer.currentQueueLoopMode
                    // Maps each listed mode to a name, so SINGLE becomes "SINGLE_LOOP". Any value
                    // not listed, including a mode added to QueueLoopMode later, is reported as
                    // "SEQUENTIAL".
                    val playModeString = when (currentMode) {
                        QueueLoopMode.LIST -> "LIST_LOOP"
                        QueueLoopMode.SHUFFLE -> "SHUFFLE"
                        QueueLoopMode.SINGLE -> "SINGLE_LOOP"
                        else -> "SEQUENTIAL"
                    }
                    
                    val result = PlayModeResult(
                        mode = playModeString
                    )
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Exceptions that propagate out of getPlayingPlayer or runInPlayerThread become
                // onError, ending the stream without a result.
                emitter.onError(e)
            }
        }
    }
}
