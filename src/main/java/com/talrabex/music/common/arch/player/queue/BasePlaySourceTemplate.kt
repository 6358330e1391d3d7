/*
 * Turns a play source and loader params into a queue loader, falling back to an empty loader
 * whenever the params are not LunaQueueLoaderParams or the subclass builds nothing.
 */
package com.talrabex.music.common.arch.player.queue

import com.talrabex.player.api.queue.load.EmptyPlayableQueueLoader
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.IQueueLoaderParams
import com.talrabex.player.api.queue.souce.IPlaySourceTemplate
import com.talrabex.player.api.queue.souce.PlaySource

abstract class BasePlaySourceTemplate<T : PlaySource> : IPlaySourceTemplate<T> {
    final override fun buildQueueLoader(playSource: T, params: IQueueLoaderParams): IPlayQueueLoader<T> =
        if (params !is LunaQueueLoaderParams) {
            EmptyPlayableQueueLoader(playSource)
        } else {
            // A null from the subclass also yields EmptyPlayableQueueLoader, so buildQueueLoader
            // never returns null.
            buildLunaQueueLoader(playSource, params) ?: EmptyPlayableQueueLoader(playSource)
        }

    abstract fun buildLunaQueueLoader(playSource: T, params: LunaQueueLoaderParams): IPlayQueueLoader<T>?

    open fun getQueueType(playSource: T) = playSource.type
}
