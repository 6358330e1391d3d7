package com.talrabex.player.api.queue.load

import io.reactivex.Observable

interface ISimpleQueueLoader {

    /**
     * cursor defaults to null; extra has no default and must be passed.
     */
    fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String? = null,
        playerContext: PlayerContext,
        mode: LoadMoreMode = LoadMoreMode.NEXT,
        extra: Any?
    ): Observable<PlayableQueue>
}
