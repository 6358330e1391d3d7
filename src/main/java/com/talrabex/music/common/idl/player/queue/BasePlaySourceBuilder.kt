/*
 * Builder base for business play sources that adds an event context, a cached-queue status and a
 * queue icon URL to the generic PlaySourceBuilder. Each field starts from the value held by the
 * BasePlaySource passed in, so settings not changed here carry over into the next build. The
 * setters return this builder for chaining.
 */
package com.talrabex.music.common.idl.player.queue

import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

abstract class BasePlaySourceBuilder(playSource: BasePlaySource) :
    PlaySourceBuilder(playSource) {
    protected var mEventContext: EventContext? = playSource.eventContext
    protected var mCachedQueueStatus: CachedQueueStatus? = playSource.cachedQueueStatus
    protected var mQueueIconUrl: String? = playSource.queueIconUrl

    fun setCachedQueueStatus(cachedQueueStatus: CachedQueueStatus?): BasePlaySourceBuilder {
        apply {
            mCachedQueueStatus = cachedQueueStatus
        }
        return this;
    }

    fun setEventContext(eventContext: EventContext?): BasePlaySourceBuilder {
        apply {
            mEventContext = eventContext
        }
        return this;
    }

    fun setQueueIconUrl(url: String?): BasePlaySourceBuilder {
        apply {
            mQueueIconUrl = url
        }
        return this;
    }

    /**
     * 禁用缓存队列，清空已加载队列和起播元素提供者后重新构建
     */
    open fun buildServerPlaySource(): PlaySource {
        // This builder keeps DISABLE_CACHED_QUEUE after the call, so later builds from it also
        // skip the cached queue.
        return setCachedQueueStatus(CachedQueueStatus.DISABLE_CACHED_QUEUE)
            .setLoadedQueue(null)
            .setStartPlayableProvider(null)
            .build()
    }
}
