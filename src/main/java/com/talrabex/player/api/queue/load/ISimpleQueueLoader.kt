package com.talrabex.player.api.queue.load

import io.reactivex.p_2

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
    ): p_2<PlayableQueue>
}
