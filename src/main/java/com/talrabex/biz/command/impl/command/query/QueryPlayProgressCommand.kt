/*
 * Reports playback progress for the current track. Inside runInPlayerThread it takes the current
 * queue item's track and reads its duration in milliseconds. It then derives a percentage and
 * emits one PlayProgressResult. The guard on the percentage makes a track with no known duration
 * yield 0.0 instead of dividing by zero.
 */
package com.talrabex.biz.command.impl.command.query

import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.result.PlayProgressResult
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 查询播放进度指令
 *
 */
class QueryPlayProgressCommand : BaseCommand() {

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.QUERY_PLAY_PROGRESS

    override fun getDescription(): String = LunaCommandKeys.QUERY_PLAY_PROGRESS.description ?: "查询播放进度指令"

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val playingPlayer = LunaPlayer.getPlayingPlayer()
                
                playingPlayer.runInPlayerThread {
                    // 获取当前歌曲
                    val currentTrack = playingPlayer.currentQueueItem?.asTrackPlayable()?.track

                    // 播放位置固定为 0，总时长取自歌曲信息
                    val currentPosition = 0L
                    // A missing item, track, base info or duration all collapse to 0, which is
                    // then widened to Long.
                    val totalDuration = (currentTrack?.baseInfo?.durationMs ?: 0).toLong()
                    // For example, position 0 and duration 180000 give 0 * 100.0 / 180000 = 0.0. A
                    // duration of 0 skips the division and also yields 0.0.
                    val progressPercent = if (totalDuration > 0L) currentPosition * 100.0 / totalDuration else 0.0
                    
                    // Arguments are passed by position, so this order must match the parameters of
                    // PlayProgressResult's constructor.
                    val result = PlayProgressResult(
                        currentPosition,
                        totalDuration,
                        progressPercent
                    )
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
