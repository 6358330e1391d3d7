/*
 * Reports whether the player is playing. Inside runInPlayerThread it reads the final playback
 * state and the current track. It then emits one PlayStateResult with a state label, a playing
 * flag, a position and the track duration. The label is derived from the same flag, so those two
 * fields always agree.
 */
package com.talrabex.biz.command.impl.command.query

import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.result.PlayStateResult
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 查询播放状态指令
 *
 */
class QueryPlayStateCommand : BaseCommand() {

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.QUERY_PLAY_STATE

    override fun getDescription(): String = LunaCommandKeys.QUERY_PLAY_STATE.description ?: "查询播放状态指令"

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val playingPlayer = LunaPlayer.getPlayingPlayer()
                
                playingPlayer.runInPlayerThread {
                    // 获取播放状态
                    val finalPlaybackState = playingPlayer.finalPlaybackState
                    
                    // 获取当前歌曲和进度信息
                    val currentTrack = playingPlayer.currentQueueItem?.asTrackPlayable()?.track
                    // Duration falls back to 0 when there is no current track, or when the track
                    // lacks base info or a duration.
                    val duration = (currentTrack?.baseInfo?.durationMs ?: 0).toLong()
                    // Comparing with true turns a null playback state into false, so an absent
                    // state is reported as not playing.
                    val isPlaying = finalPlaybackState?.isPlayingState() == true
                    
                    // Only two labels are produced. Any state for which isPlayingState() is not
                    // true, as well as a null state, maps to "paused".
                    val result = PlayStateResult(
                        state = if (isPlaying) "playing" else "paused",
                        isPlaying = isPlaying,
                        position = 0L,
                        duration = duration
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
