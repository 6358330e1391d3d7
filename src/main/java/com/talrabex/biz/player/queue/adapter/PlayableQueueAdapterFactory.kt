/*
 * Picks the queue adapter for each play source from a settings flag.
 */
package com.talrabex.biz.player.queue.adapter

import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.player.api.queue.adapter.DefaultPlayableQueueAdapter
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapter
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapterFactory
import com.talrabex.player.api.queue.souce.PlaySource

class PlayableQueueAdapterFactory : IPlayableQueueAdapterFactory {
    override fun newPlayableQueueAdapter(playSource: PlaySource): IPlayableQueueAdapter {
        // If daily-mix refresh is enabled, DailyMixPlaySource gets DailyMixQueueAdapter and other
        // sources get the disk-cache-clearing adapter. If it is disabled, every source gets the
        // plain default adapter. Each call builds a fresh adapter.
        return if (queueAdapterFactorySettingsConfig.isEnableDailyMixRefresh()) {
            if (playSource is DailyMixPlaySource) {
                DailyMixQueueAdapter()
            } else {
                OpenSdkDefaultPlayableQueueAdapter()
            }
        } else {
            DefaultPlayableQueueAdapter()
        }
    }
}
