package com.talrabex.music.common.idl.player.queueitem

import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * A queue item of the SDK that the player can play.
 */
interface IBasePlayable : IPlayable, IBaseQueueItem {

    val artistIds: List<String>?

    /**
     * Related items reported to the feed together with this item, null when there are none.
     */
    val feedRelatedItems: List<NetFeedRelatedItem>?

    fun needRecordSessionBehavior(): Boolean

    fun ignoreEnableSleepAfterPlayEnd(): Boolean = false

    fun clearAllVideoModelInfo()

    override fun copyFrom(other: IQueueItem) {
        super<IPlayable>.copyFrom(other)
    }
}
