/*
 * Rebuilds a MemoryLoadedQueueSource from the copied queue and a shuffle flag. The flag starts as
 * the original source's value and can be changed before build().
 */
package com.talrabex.player.api.queue.souce

class MemoryLoadedQueueSourceBuilder(playSource: MemoryLoadedQueueSource) : PlaySourceBuilder(playSource) {
    private var mCanLocalShuffle = playSource.canLocalShuffle()

    override fun build(): PlaySource {
        return MemoryLoadedQueueSource(mLoadedQueue, mCanLocalShuffle)
    }

    fun setCanLocalShuffle(canLocalShuffle: Boolean) {
        mCanLocalShuffle = canLocalShuffle
    }
}
