/*
 * Reports the size of the real queue and the current index. Inside runInPlayerThread it reads both
 * from the playing player and emits them once in a PlaylistInfoResult. Like the current-song
 * query, it lists a network pre-check for BaseCommand. It returns only a count and an index, not
 * the queue items.
 */
package com.talrabex.biz.command.impl.command.query

import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.result.PlaylistInfoResult
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable

/**
 * 查询播放列表指令
 *
 */
class QueryPlaylistCommand : BaseCommand() {

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.QUERY_PLAYLIST

    override fun getDescription(): String = LunaCommandKeys.QUERY_PLAYLIST.description ?: "查询播放列表指令"

    override fun getRequiredPreChecks(): List<PreCheckType> = listOf(
            PreCheckType.NETWORK
        )

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val playingPlayer = LunaPlayer.getPlayingPlayer()
                
                playingPlayer.runInPlayerThread {
                    // 获取真实播放列表
                    val playlist = playingPlayer.realQueue ?: emptyList()
                    // A null realQueue counts as empty, giving totalCount 0. currentIndex is
                    // passed on as read, with no check against that size, so a consumer can
                    // receive an index alongside a count of 0.
                    val currentIndex = playingPlayer.currentIndex
                    
                    // 创建播放列表信息结果
                    val result = PlaylistInfoResult(
                        totalCount = playlist.size,
                        currentIndex = currentIndex
                    )
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Exceptions that propagate out of getPlayingPlayer or runInPlayerThread end the
                // stream through onError with no result.
                emitter.onError(e)
            }
        }
    }
}
