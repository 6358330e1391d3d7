/*
 * Keeps the play queue for list-loop mode. The real queue starts as the origin list rotated to the
 * start item. Whenever the base class has nothing more to load, appendRealQueue adds another
 * rotated round. Next and previous lookups wrap around the real queue, skipping invalid or
 * non-matching items.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

open class ListLoopManager constructor(bid: String, playSource: PlaySource?) :
  BaseInfiniteQueueItemManager(bid, playSource) {

  /**
   * 重构list的顺序
   * queue=[1,2,3,4] index=1 -> [2,3,4,1]
   */
  private fun reorderQueue(
    originQueue: List<IQueueItem>, startQueueItem: IQueueItem?
  ): MutableList<IQueueItem> {
    if (originQueue.isEmpty()) return mutableListOf()
    // A null start is not found, so indexOf gives -1. The after-part is then the whole list, and
    // the result keeps the origin order.
    val startIndex = originQueue.indexOf(startQueueItem)
    val list = mutableListOf<IQueueItem>()
    val afterStartQueueList =
      if (startIndex < originQueue.size - 1) originQueue.subList(startIndex + 1, originQueue.size)
      else listOf()
    val beforeStartQueueList =
      if (startIndex > 0) originQueue.subList(0, startIndex) else listOf()
    startQueueItem?.let { list.add(it) }
    list.addAll(afterStartQueueList)
    list.addAll(beforeStartQueueList)
    return list
  }

  /**
   * 如果到尾部需要重新续queue, 这个时候nextQueue应该初始化
   */
  override fun appendQueue(queue: List<IQueueItem>): List<IQueueItem> {
    val appendedQueue = super.appendQueue(queue)
    resetNextQueue()
    return appendedQueue
  }

  override fun appendRealQueue() {
    // Refills only when the base class has no more items to load.
    if (hasMoreQueueItemToLoad()) return
    val originQueue = mOriginQueue ?: return
    val currentIndex = currentIndex
    val curQueueItem = mRealQueue.getOrNull(currentIndex)

    // Origin [1,2,3,4] with 2 playing rotates to [2,3,4,1]. Dropping 2 appends [3,4,1], so the new
    // round resumes right after the current item.
    val realQueue =
      reorderQueue(originQueue, curQueueItem) // 重构list
    if (realQueue.size > 1) realQueue.remove(curQueueItem) // 如果只有一个的话 不需要移除 只需要续集
    mRealQueue.addAll(realQueue)
  }

  override fun getNextQueueItemIndex(
    index: Int, predicate: ((IQueueItem) -> Boolean)?
  ): Int {
    var nextIndex = -1
    if (index < 0) return nextIndex
    val queueItemList = getRealQueue()
    if (queueItemList.isEmpty()) return nextIndex
    // The modulo wraps past the end: index 3 of four items moves to 0.
    nextIndex = (index + 1) % queueItemList.size
    while (nextIndex != index) {
      val queueItem = queueItemList[nextIndex]
      val isMatched = predicate == null || predicate(queueItem)
      if (isValidQueueItem(queueItem) && isMatched) {
        return if (predicate == null || predicate(queueItemList[nextIndex])) {
          nextIndex
        } else -1
      }
      nextIndex = (nextIndex + 1) % queueItemList.size
    }
    // After a full lap with no valid match, the scan is back at index. It is returned if it
    // matches the predicate, without the validity check, and -1 otherwise.
    return if (predicate == null || predicate(queueItemList[nextIndex])) {
      nextIndex
    } else -1
  }

  override fun getPrevQueueItemIndex(
    index: Int, predicate: ((IQueueItem) -> Boolean)?
  ): Int {
    var prevIndex = -1
    if (index < 0) return prevIndex
    val queueItemList = getRealQueue()
    if (queueItemList.isEmpty()) return prevIndex
    // Adding size before the modulo keeps the step non-negative: index 0 of four items goes to 3.
    prevIndex = (index - 1 + queueItemList.size) % queueItemList.size
    while (prevIndex != index) {
      val queueItem = queueItemList[prevIndex]
      val isMatched = predicate == null || predicate(queueItem)
      if (isValidQueueItem(queueItem) && isMatched) {
        return if (predicate == null || predicate(queueItemList[prevIndex])) {
          prevIndex
        } else -1
      }
      prevIndex = (prevIndex - 1 + queueItemList.size) % queueItemList.size
    }
    return if (predicate == null || predicate(queueItemList[prevIndex])) {
      prevIndex
    } else -1
  }

  override fun prependQueue(queue: List<IQueueItem>): List<IQueueItem> {
    val prependedQueue = super.prependQueue(queue)
    resetNextQueue()
    return prependedQueue
  }

  override fun setOriginQueue(originQueue: List<IQueueItem>, startQueueItem: IQueueItem?) {
    super.setOriginQueue(originQueue, startQueueItem)
    // While more items can be loaded, the origin order is kept. Otherwise it is rotated to start
    // at startQueueItem.
    if (hasMoreQueueItemToLoad()) {
      mRealQueue.addAll(originQueue)
    } else {
      mRealQueue.addAll(reorderQueue(originQueue, startQueueItem))
    }
  }


}
