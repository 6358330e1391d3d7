package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * Queue operations shared by every loop mode. ILoopModeQueueItemController adds navigation and
 * resetting on top.
 */
interface IQueueItemController {
    fun getPlaySource(): PlaySource

    /**
     * 逻辑上的原始队列
     */
    fun getOriginQueue(): List<IQueueItem>?

    /**
     * 当前播放的歌曲类型
     */
    fun getCurrentQueueItem(): IQueueItem?

    /**
     * 当前播放的歌曲下表
     */
    fun getCurrentIndex(): Int

    /**
     * 替换列表中的一部分
     */
    fun replaceQueue(
        startIndex: Int,
        items: List<IQueueItem>,
        predicate: (IQueueItem) -> Boolean = { true }
    ): List<IQueueItem>

    /**
     * 替换单个 QueueItem
     */
    fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean

    /**
     * 下一首，可能是原始队列里的下一首，也可能是插队的下一首
     */
    fun getRealNextQueueItem(): IQueueItem?

    fun getRealPrevQueueItem(): IQueueItem?

    fun getHistoryQueue(): List<IQueueItem>

    fun getNextQueue(): List<IQueueItem>

    fun getRealQueue(): List<IQueueItem>

    fun insertToNext(queue: List<IQueueItem>): Int

    fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int

    fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean

    fun removeQueue(queueItems: List<IQueueItem>)

    /**
     * A false result means the item could not be selected. BaseInfiniteQueueItemManager relies on
     * this to insert the item and retry.
     */
    fun setCurrentQueueItem(
        queueItem: IQueueItem,
        playableIndex: Int? = null,
        playReason: PlayReason? = null
    ): Boolean

}
