/*
 * Carries an add or remove favorite request for a batch of queue items, tagged with the kind of
 * item being favorited.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 收藏操作参数
 */
data class FavoriteParams(
    val action: FavoriteAction,
    val itemType: ItemType,
    val queueItemList: Collection<IQueueItem>
) : ICommandParams {

    enum class FavoriteAction {
        ADD,
        REMOVE
    }

    enum class ItemType {
        SONG,
        ALBUM,
        PLAYLIST,
        ARTIST
    }

    /**
     * Reports the collection size instead of the items, so debug output never lists each queue
     * item.
     */
    override fun toDebugString(): String {
        return "FavoriteParams(action=$action, itemType=$itemType, itemCount=${queueItemList.size})"
    }
}
