/*
 * The base contract for anything that can sit in the play queue. It covers a unique id for dedup,
 * text for the notification and media session, cache lookup and copying. It also holds request
 * metadata, which copyFrom and fillRequestInfo keep in step.
 */
package com.talrabex.player.api.queue.item

import androidx.annotation.CallSuper
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.PlayAction
import com.ss.ttvideoengine.DataLoaderHelper

interface IQueueItem {
    var playSource: PlaySource

    /**
     * 返回唯一id，用来对歌曲去重
     */
    val queueItemId: String

    /**
     * 是否能作为PlayQueue的开头
     */
    fun canBeFirstQueueItem(playSource: PlaySource): Boolean

    /**
     * 是否能够被添加到播放队列
     */
    fun canAddToPlayQueue(): Boolean = true

    fun getTitle(): CharSequence

    /**
     * Calls getTitle() on every read; the JvmName avoids a bytecode clash with that method.
     */
    val title: CharSequence
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("title") get() = getTitle()

    /**
     * 是否被收藏
     */
    fun isCollected(): Boolean

    /**
     * 通知栏的内容 例如 No Cover - The NMC
     */
    fun getNotificationContent(): String

    val notificationContent: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("notificationContent") get() = getNotificationContent()

    /**
     * 通知栏的封面地址
     */
    fun getNotificationCoverUrl(): String

    val notificationCoverUrl: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("notificationCoverUrl") get() = getNotificationCoverUrl()

    /**
     * 是否需要在Notification上做歌词标记
     */
    fun enableNotificationLyricIcon(): Boolean

    /**
     * 是否需要移除Notification
     */
    fun shouldRemoveNotification(): Boolean

    fun getMediaSessionSubTitle(): String

    val mediaSessionSubTitle: String
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("mediaSessionSubTitle") get() = getMediaSessionSubTitle()

    fun getCacheInfo(
        quality: Quality,
        playModeType: PlayModeType
    ): DataLoaderHelper.DataLoaderCacheInfo?

    fun copy(): IQueueItem

    /**
     * Always copies request id and type, because the info object passed on is never null. Request
     * time is copied only when the source has one; otherwise this item keeps its own. Overriders
     * must call super.
     */
    @CallSuper
    fun copyFrom(other: IQueueItem) {
        fillRequestInfo(
            QueueItemRequestInfo(other.requestId, other.requestType, other.requestTime)
        )
    }

    /**
     * A null argument clears requestId and requestType but leaves requestTime as it was. For
     * example, info(id="a", type=null, time=null) sets id to a, clears type and keeps the old
     * time. Returns this so calls can be chained.
     */
    fun fillRequestInfo(requestInfo: QueueItemRequestInfo?): IQueueItem {
        requestId = requestInfo?.requestId
        requestType = requestInfo?.requestType
        requestInfo?.requestTime?.let {
            this.requestTime = it.toLong()
        }
        return this
    }

    /**
     * 当前item的播放动作
     */
    var playAction: PlayAction

    /**
     * 该条item的请求id
     */
    var requestId: String?

    /**
     * 该条item的请求type
     */
    var requestType: RequestType?

    /**
     * 该条item的请求time
     */
    var requestTime: Long?

    /**
     * 真正的数据的来源，来自服务端或者缓存
     */
    var dataSource: QueueItemDataSource

    /**
     * 判断事件所需参数是否齐备
     *
     * @return true 事件参数齐备，false 事件参数缺失
     */
    fun isEventContextValid(): Boolean

    /**
     * item被添加到player时触发
     */
    fun onAddToPlayer() {}
}
