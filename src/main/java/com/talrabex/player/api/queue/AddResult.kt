package com.talrabex.player.api.queue

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * [addedItem] 成功新增的 queue item 列表. 不包含 [replacedItem]
 * [replacedItem] 被替换的 queue item 列表
 */
data class AddResult(val error: BasePlayerError, val addedItem: List<IQueueItem> = emptyList(), val replacedItem: List<IQueueItem>? = null) {

    /**
     * 有多少个 queueItem 被替换了. 如果没有替换, 则返回 -1
     */
    fun getReplacedCount() = replacedItem?.size ?: -1
}
