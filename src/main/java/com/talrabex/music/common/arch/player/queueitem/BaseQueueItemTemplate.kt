/*
 * Defines the contract each queue item type fulfils for the player, from turning a feed item into
 * a queue item, through choosing quality and media data, to preloading and refreshing from the
 * server. CompositeQueueItemTemplate keeps one subclass per local cache type and forwards every
 * item call to it, while feed conversion is routed by net item type instead.
 */
package com.talrabex.music.common.arch.player.queueitem

import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.sync.CollectState
import com.talrabex.player.api.mediaplayer.LocalMediaSourceData
import com.talrabex.player.api.mediaplayer.VideoModelMediaSourceData
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.PreloadTaskContext
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IQueueItemTemplate
import com.talrabex.player.api.queue.item.VolumeInfo

import io.reactivex.Single

abstract class BaseQueueItemTemplate<T : IBaseQueueItem> : IQueueItemTemplate<T> {
    abstract fun canPlay(queueItem: T, quality: Quality): Boolean

    /**
     * Nullable results let an implementation decline, and the composite passes such a null
     * straight through to its caller.
     */
    abstract fun getAsyncVideoModelMediaSourceData(queueItem: T, playModeType: PlayModeType): Single<VideoModelMediaSourceData>?

    abstract fun getCandidatePlayQuality(queueItem: T, playModeType: PlayModeType, isDashSource: Boolean): Quality?

    abstract fun getCollectState(queueItem: T): CollectState

    abstract fun getLocalMediaSourceData(queueItem: T): LocalMediaSourceData?

    abstract fun getPlayQuality(queueItem: T, playModeType: PlayModeType, isDashSource: Boolean): PlayQuality?

    abstract fun getPlayStartTime(queueItem: T, isPlayerPlay: Boolean): Int

    abstract fun getSyncVideoModelMediaSourceData(queueItem: T, playModeType: PlayModeType): VideoModelMediaSourceData?

    abstract fun getVolumeInfo(queueItem: T, quality: Quality?): VolumeInfo

    abstract fun isCandidatePreview(queueItem: T): Boolean

    abstract fun isPreview(queueItem: T): Boolean

    abstract fun isPreviewResOnly(queueItem: T): Boolean

    /**
     * A null return leaves the item without a preload task; the composite returns the same null
     * when no template is registered.
     */
    abstract fun toPreloadTask(queueItem: T, context: PreloadTaskContext): BasePreloadTask<*>?

    abstract fun toQueueItem(item: NetFeedItem, queueItemContext: QueueItemContext): T?

    abstract fun updateMediaByServer(queueItem: T): Single<Boolean>?
}
