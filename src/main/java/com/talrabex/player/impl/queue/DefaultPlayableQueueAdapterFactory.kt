/*
 * Supplies play queue adapters; every call returns a new DefaultPlayableQueueAdapter whatever the
 * play source is.
 */
package com.talrabex.player.impl.queue

import com.talrabex.player.api.queue.adapter.DefaultPlayableQueueAdapter
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapter
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapterFactory
import com.talrabex.player.api.queue.souce.PlaySource

class DefaultPlayableQueueAdapterFactory : IPlayableQueueAdapterFactory {

    /**
     * playSource is not read, so all sources get the same adapter type.
     */
    override fun newPlayableQueueAdapter(playSource: PlaySource): IPlayableQueueAdapter {
        return DefaultPlayableQueueAdapter()
    }
}
