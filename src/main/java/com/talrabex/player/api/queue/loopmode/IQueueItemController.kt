/*
 * Declares reading and editing of a play queue: the origin, real, history and next lists, the
 * current item and index, and inserting, moving, replacing and removing items. Each getter
 * function has a Kotlin property whose default getter calls it. @JvmName renames each property
 * getter to the bare property name, such as playSource(), so its JVM signature does not clash with
 * the getPlaySource function. The suppression is needed because JvmName is normally rejected on
 * overridable interface members.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

interface IQueueItemController {
    fun getPlaySource(): PlaySource?

    val playSource: PlaySource?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playSource") get() = getPlaySource()

    /**
     * 逻辑上的原始队列
     */
    fun getOriginQueue(): List<IQueueItem>?

    val originQueue: List<IQueueItem>?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("originQueue") get() = getOriginQueue()

    /**
     * 当前播放的歌曲类型
     */
    fun getCurrentQueueItem(): IQueueItem?

    val currentQueueItem: IQueueItem?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentQueueItem") get() = getCurrentQueueItem()

    /**
     * 当前播放的歌曲下表
     */
    fun getCurrentIndex(): Int

    /**
     * Overriding getCurrentIndex changes this property too. BaseInfiniteQueueItemManager compares
     * that index with the real queue's last index to decide when to extend it.
     */
    val currentIndex: Int
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentIndex") get() = getCurrentIndex()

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

    val realNextQueueItem: IQueueItem?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("realNextQueueItem") get() = getRealNextQueueItem()

    /**
     * Counterpart of getRealNextQueueItem for the item before the current one.
     */
    fun getRealPrevQueueItem(): IQueueItem?

    val realPrevQueueItem: IQueueItem?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("realPrevQueueItem") get() = getRealPrevQueueItem()

    fun getHistoryQueue(): List<IQueueItem>?

    val historyQueue: List<IQueueItem>?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("historyQueue") get() = getHistoryQueue()

    fun getNextQueue(): List<IQueueItem>?

    val nextQueue: List<IQueueItem>?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("nextQueue") get() = getNextQueue()

    fun getRealQueue(): List<IQueueItem>?

    val realQueue: List<IQueueItem>?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("realQueue") get() = getRealQueue()

    fun insertToNext(queue: List<IQueueItem>): Int

    fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int

    fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean

    fun removeQueue(queueItems: List<IQueueItem>)

    /**
     * playableIndex and playReason default to null. BaseInfiniteQueueItemManager passes only the
     * item and a null index, and handles false by inserting the item at index 0 and trying again.
     */
    fun setCurrentQueueItem(
        queueItem: IQueueItem,
        playableIndex: Int? = null,
        playReason: PlayReason? = null
    ): Boolean

}
