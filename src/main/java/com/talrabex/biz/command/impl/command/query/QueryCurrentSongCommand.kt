/*
 * Answers a query for the track of the current queue item. It gets the playing player and reads
 * the current item inside runInPlayerThread. It then wraps that item's track in a
 * CurrentSongResult and emits it once. It lists a network pre-check for BaseCommand.
 */
package com.talrabex.biz.command.impl.command.query

import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.result.CurrentSongResult
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 查询当前歌曲指令
 *
 */
class QueryCurrentSongCommand : BaseCommand() {

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.QUERY_CURRENT_SONG

    /**
     * Falls back to the fixed Chinese label when the key's description is null.
     */
    override fun getDescription(): String = LunaCommandKeys.QUERY_CURRENT_SONG.description ?: "查询当前歌曲指令"

    override fun getRequiredPreChecks(): List<PreCheckType> = listOf(
            PreCheckType.NETWORK
        )

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        // Observable.create runs this body again for every subscriber, and each run emits one
        // result and then completes.
        return Observable.create { emitter ->
            try {
                val playingPlayer = LunaPlayer.getPlayingPlayer()
                
                playingPlayer.runInPlayerThread {
                    // 获取当前歌曲
                    val currentTrack = playingPlayer.currentQueueItem?.asTrackPlayable()?.track
                    
                    // The track is null when there is no current item or the item does not convert
                    // to a track playable. The result still carries that null rather than failing.
                    val result = CurrentSongResult(
                        track = currentTrack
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
