/*
 * Adds whole-queue operations to the basic queue controller: initializing or replacing the origin
 * queue with a start item, adding lists at either end, counting remaining items, and paired get
 * and change calls for the next and previous item. The optional playable predicate is passed to
 * those step calls to judge candidate items.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem

interface ILoopModeQueueItemController : IQueueItemController {

    /**
     * 清空列表
     */
    fun clearQueue()

    /**
     * 初始化队列
     */
    fun init(originPlayQueue: List<IQueueItem>, startPlayable: IQueueItem?)

    /**
     * In BaseInfiniteQueueItemManager, this also empties the real queue, and resetNextQueue calls
     * it to rebuild that queue around the current item.
     */
    fun setOriginQueue(originPlayQueue: List<IQueueItem>, startPlayable: IQueueItem?)

    /**
     * 队尾追加听歌列表
     */
    fun appendQueue(queue: List<IQueueItem>): List<IQueueItem>

    /**
     * 队头添加听歌列表
     */
    fun prependQueue(queue: List<IQueueItem>): List<IQueueItem>

    /**
     * 获取可下一曲/可上一曲的数量
     */
    fun getLeftPlayableCount(): Int

    /**
     * 获取下一首歌曲
     * [playable] 从 next 响应的对象（如果为空代表找不到）
     */
    fun getNextQueueItem(
        playable: ((QueueItem: IQueueItem) -> Boolean)?
    ): IQueueItem?

    fun getPrevQueueItem(playable: ((QueueItem: IQueueItem) -> Boolean)?): IQueueItem?

    fun changeToNextQueueItem(
        changeItemTime: PlayReason? = null,
        playable: ((QueueItem: IQueueItem) -> Boolean)?
    ): Boolean

    /**
     * Mirror of changeToNextQueueItem. changeItemTime is a PlayReason that defaults to null.
     */
    fun changeToPrevQueueItem(
        changeItemTime: PlayReason? = null,
        playable: ((QueueItem: IQueueItem) -> Boolean)?
    ): Boolean

    /**
     * index 往前的数量是否大于 [num]
     */
    fun isInPrevQueueItem(num: Int): Boolean

    /**
     * index 往后的数量是否大于 [num]
     */
    fun isInLastQueueItem(num: Int): Boolean



    /**
     * 重置原始队列
     *
     * return: 最终结果，true 成功 false 失败
     */
    fun resetNextQueue(): Boolean
}
