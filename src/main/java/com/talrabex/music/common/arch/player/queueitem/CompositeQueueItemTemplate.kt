/*
 * Acts as a single queue item template that dispatches each call to the template registered for
 * the item's type, kept in three maps filled by registerQueueItemTemplate. Calls taking a queue
 * item look up its cacheQueueItemType, while toQueueItem looks up the feed item's net type.
 * Templates must be registered before items of their type arrive; otherwise every call returns a
 * fixed default such as false, 0, null, CollectState(false, 0) or VolumeInfo(false, 0f, 0f, 0f).
 */
package com.talrabex.music.common.arch.player.queueitem

import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.entity.media.NetItemName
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
import com.talrabex.player.api.queue.item.VolumeInfo

import io.reactivex.Single

object CompositeQueueItemTemplate : BaseQueueItemTemplate<IBaseQueueItem>() {

    /**
     * Keyed by cacheQueueItemType, this is the dispatch table for every call on an existing queue
     * item.
     */
    private val mLocalType2TemplateMap = mutableMapOf<String, BaseQueueItemTemplate<*>>()
    /**
     * Only read by getQueueItemClazzByLocalType, which maps a stored type string back to its item
     * class.
     */
    private val mLocalType2Class = mutableMapOf<String, Class<*>>()
    /**
     * Used only by toQueueItem, so a template registered with a null NetItemName can handle items
     * but never builds them from feed data.
     */
    private val mNetType2TemplateMap = mutableMapOf<NetItemName, BaseQueueItemTemplate<*>>()

    private fun <T : IBaseQueueItem> getQueueItemTemplate(queueItem: T): BaseQueueItemTemplate<T>? {
        // The unchecked cast relies on registration pairing each local type with a template for
        // that item class; a type string with no entry gives null.
        return mLocalType2TemplateMap[queueItem.cacheQueueItemType] as? BaseQueueItemTemplate<T>
    }

    private fun getTemplateByNetType(netType: NetItemName?): BaseQueueItemTemplate<*>? {
        if (netType == null) {
            return null
        }
        return mNetType2TemplateMap[netType]
    }

    override fun canPlay(queueItem: IBaseQueueItem, quality: Quality): Boolean {
        // An unknown item type is treated as unplayable.
        return getQueueItemTemplate(queueItem)?.canPlay(queueItem, quality) ?: false
    }

    override fun getAsyncVideoModelMediaSourceData(
        queueItem: IBaseQueueItem,
        playModeType: PlayModeType
    ): Single<VideoModelMediaSourceData>? {
        // Async and sync media data resolve the template the same way, so an unregistered type
        // yields null from either.
        return getQueueItemTemplate(queueItem)?.getAsyncVideoModelMediaSourceData(queueItem, playModeType)
    }

    override fun getCandidatePlayQuality(
        queueItem: IBaseQueueItem,
        playModeType: PlayModeType,
        isDashSource: Boolean
    ): Quality? {
        return getQueueItemTemplate(queueItem)?.getCandidatePlayQuality(queueItem, playModeType, isDashSource)
    }

    override fun getCollectState(queueItem: IBaseQueueItem): CollectState {
        return getQueueItemTemplate(queueItem)?.getCollectState(queueItem) ?: CollectState(false, 0)
    }

    override fun getLocalMediaSourceData(queueItem: IBaseQueueItem): LocalMediaSourceData? {
        return getQueueItemTemplate(queueItem)?.getLocalMediaSourceData(queueItem)
    }

    override fun getPlayQuality(
        queueItem: IBaseQueueItem,
        playModeType: PlayModeType,
        isDashSource: Boolean
    ): PlayQuality? {
        return getQueueItemTemplate(queueItem)?.getPlayQuality(queueItem, playModeType, isDashSource)
    }

    override fun getPlayStartTime(queueItem: IBaseQueueItem, isPlayerPlay: Boolean): Int {
        return getQueueItemTemplate(queueItem)?.getPlayStartTime(queueItem, isPlayerPlay) ?: 0
    }

    fun getQueueItemClazzByLocalType(type: String?): Class<IBaseQueueItem>? {
        // A null type misses the map like any unknown one, is reported through ensureNotReachHere,
        // and yields null if that call returns.
        return (mLocalType2Class[type] as? Class<IBaseQueueItem>).also {
            if (it == null) {
                ensureNotReachHere(IllegalArgumentException("invalid type: $type"))
            }
        }
    }

    override fun getSyncVideoModelMediaSourceData(
        queueItem: IBaseQueueItem,
        playModeType: PlayModeType
    ): VideoModelMediaSourceData? {
        return getQueueItemTemplate(queueItem)?.getSyncVideoModelMediaSourceData(queueItem, playModeType)
    }

    override fun getVolumeInfo(queueItem: IBaseQueueItem, quality: Quality?): VolumeInfo {
        return getQueueItemTemplate(queueItem)?.getVolumeInfo(queueItem, quality) ?: VolumeInfo(false, 0f, 0f, 0f)
    }

    override fun isCandidatePreview(queueItem: IBaseQueueItem): Boolean {
        return getQueueItemTemplate(queueItem)?.isCandidatePreview(queueItem) ?: false
    }

    override fun isPreview(queueItem: IBaseQueueItem): Boolean {
        return getQueueItemTemplate(queueItem)?.isPreview(queueItem) ?: false
    }

    override fun isPreviewResOnly(queueItem: IBaseQueueItem): Boolean {
        return getQueueItemTemplate(queueItem)?.isPreviewResOnly(queueItem) ?: false
    }

    /**
     * Registers a template under its local cache type and, if given, under its net item type.
     */
    fun <T : IBaseQueueItem> registerQueueItemTemplate(
        localCacheType: String,
        name: NetItemName?,
        queueItemClazz: Class<T>,
        template: BaseQueueItemTemplate<T>
    ) {
        // Re-registering a local type replaces its template and class, but the net map keeps the
        // old template unless the same NetItemName is passed again.
        mLocalType2TemplateMap[localCacheType] = template
        mLocalType2Class[localCacheType] = queueItemClazz
        if (name != null) {
            mNetType2TemplateMap[name] = template
        }
    }

    override fun toPreloadTask(queueItem: IBaseQueueItem, context: PreloadTaskContext): BasePreloadTask<*>? {
        return getQueueItemTemplate(queueItem)?.toPreloadTask(queueItem, context)
    }

    override fun toQueueItem(item: NetFeedItem, queueItemContext: QueueItemContext): IBaseQueueItem? {
        // A feed item whose type is null or unregistered converts to null without going through
        // ensureNotReachHere.
        return getTemplateByNetType(item.type)?.toQueueItem(item, queueItemContext)
    }

    override fun updateMediaByServer(queueItem: IBaseQueueItem): Single<Boolean>? {
        // Null here means either that the item type has no template or that the template itself
        // declined a refresh.
        return getQueueItemTemplate(queueItem)?.updateMediaByServer(queueItem)
    }
}
