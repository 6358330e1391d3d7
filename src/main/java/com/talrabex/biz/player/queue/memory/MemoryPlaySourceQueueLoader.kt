/*
 * Supplies the queue loader for memory play sources, and that loader refuses every load. Each call
 * returns an Observable that fails at once. The error message carries the source, isFirst and mode
 * to help trace the caller.
 */
package com.talrabex.biz.player.queue.memory

import com.talrabex.biz.playing.player.queue.memory.MemoryPlaySource
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext

import io.reactivex.Observable
import io.reactivex.Single

class MemoryPlaySourceQueueLoader(
    override val playSource: MemoryPlaySource,
    override val queueLoaderParams: LunaQueueLoaderParams
) : IPlayQueueLoader<MemoryPlaySource> {

    override fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        mode: LoadMoreMode,
        extra: Any?
    ): Observable<PlayableQueue> {
        // No request is made and no item is emitted. Subscribers get onError with an
        // IllegalStateException whatever cursor, context or extra is passed.
        return Observable.error(
            IllegalStateException(
                "MemoryPlaySource does not support loading from server or load more. " +
                        "playSource: $playSource, isFirst: $isFirst, mode: $mode"
            )
        )
    }
}
