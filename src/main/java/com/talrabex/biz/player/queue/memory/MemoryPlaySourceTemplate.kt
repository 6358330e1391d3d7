/*
 * Connects memory play sources to the base template. The queue type is read straight from the
 * source. The loader built for each source is MemoryPlaySourceQueueLoader, which errors on any
 * load.
 */
package com.talrabex.biz.player.queue.memory

import com.talrabex.biz.playing.player.queue.memory.MemoryPlaySource
import com.talrabex.music.common.arch.player.queue.BasePlaySourceTemplate
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.player.api.queue.load.IPlayQueueLoader

class MemoryPlaySourceTemplate : BasePlaySourceTemplate<MemoryPlaySource>() {

    override fun getQueueType(playSource: MemoryPlaySource): String {
        return playSource.queueType
    }

    override fun buildLunaQueueLoader(
        playSource: MemoryPlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<MemoryPlaySource> {
        // Only the source and params are passed on; this template holds no state.
        return MemoryPlaySourceQueueLoader(playSource, params)
    }
}
