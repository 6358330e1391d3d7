/*
 * Declares the controller for paged play queue loading. It starts loads in one or both directions,
 * reports whether more remains and swaps the play source. It also exposes a cursor per direction
 * and accepts a load listener.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayQueueLoaderManager {
    val playQueueLoadState: PlayerLoadState

    fun loadMore(
        isFirst: Boolean,
        isForce: Boolean = false,
        modes: Set<LoadMoreMode> = setOf(LoadMoreMode.NEXT, LoadMoreMode.PREV),
        type: TriggerType
    )

    fun hasMorePlayableToLoad(mode: LoadMoreMode? = null): Boolean

    fun changePlaySource(playSource: PlaySource)

    fun getNextCursor(mode: LoadMoreMode): String?

    fun setPlayQueueLoadListener(listener: IPlayQueueLoadListener)

    fun destroy()
}
