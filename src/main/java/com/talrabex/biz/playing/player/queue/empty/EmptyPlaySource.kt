/*
 * Defines a placeholder play source whose type and raw id are both "empty" and whose name is
 * blank, and which gives a fixed answer to every capability check. EmptyPlaySourceBuilder takes an
 * instance and builds a new one from the builder's event context and cache status.
 */
package com.talrabex.biz.playing.player.queue.empty

import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

/**
 * Both parameters have defaults: the context is EventContext.ROOT.clone() rather than ROOT itself,
 * and caching is DISABLE_CACHED_QUEUE.
 */
class EmptyPlaySource constructor(
        eventContext: EventContext? = EventContext.ROOT.clone(),
        cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.DISABLE_CACHED_QUEUE
) : BasePlaySource("empty", "empty", "", eventContext = eventContext, cachedQueueStatus = cachedQueueStatus) {

    override fun canLocalShuffle(): Boolean {
        return true
    }

    override fun canShowInLastPlayQueue(): Boolean {
        return false
    }

    override fun enableCache(): Boolean {
        return false
    }

    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return EmptyPlaySourceBuilder(this)
    }

    override fun isRecommendQueue(): Boolean {
        return false
    }

    /**
     * This is the only source in these files that overrides validity, and it reports false
     * unconditionally.
     */
    override fun isValid(): Boolean {
        return false
    }

    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return false
    }
}
