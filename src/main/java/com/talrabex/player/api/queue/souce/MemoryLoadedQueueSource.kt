/*
 * Source that wraps a queue already held in memory. Whether it may be shuffled locally is fixed
 * when it is constructed, and its builder carries that choice over.
 */
package com.talrabex.player.api.queue.souce

import com.talrabex.player.api.queue.load.PlayableQueue

class MemoryLoadedQueueSource(loadedQueue: PlayableQueue?, private val mCanLocalShuffle: Boolean): PlaySource("memory_loaded_queue", "", "", loadedQueue) {
    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return MemoryLoadedQueueSourceBuilder(this)
    }

    override fun canLocalShuffle(): Boolean {
        return mCanLocalShuffle
    }
}
