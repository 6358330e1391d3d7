/*
 * Loader that never fetches anything: every call emits one empty MEMORY queue with no next page,
 * echoing the given cursor.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource
import io.reactivex.Observable

class EmptyPlayableQueueLoader<T : PlaySource>(
    override val playSource: T,
    override val queueLoaderParams: IQueueLoaderParams? = null
) : IPlayQueueLoader<T> {
    override fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        mode: LoadMoreMode,
        extra: Any?
    ): Observable<PlayableQueue> {
        // The flags, player context, mode and extra are ignored, so every call emits the same kind
        // of result.
        return Observable.just(
            PlayableQueue(
                listOf(),
                false,
                cursor,
                dataSource = PlayerDataSource.MEMORY
            )
        )
    }
}
