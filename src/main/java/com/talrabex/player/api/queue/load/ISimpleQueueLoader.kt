/*
 * Declares one asynchronous load of a page of playable items, delivered as an RxJava Observable of
 * PlayableQueue; mode defaults to NEXT.
 */
package com.talrabex.player.api.queue.load

import io.reactivex.Observable

interface ISimpleQueueLoader {

    /**
     * cursor, playerContext and extra default to null.
     */
    fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String? = null,
        playerContext: PlayerContext? = null,
        mode: LoadMoreMode = LoadMoreMode.NEXT,
        extra: Any? = null
    ): Observable<PlayableQueue>
}
