/*
 * Keeps a shuffle-loop play queue. The real queue opens with the start item, followed by the rest
 * of the origin list in random order. Each refill appends a freshly shuffled copy of the origin
 * list. Batches added through appendQueue or prependQueue are shuffled before the base class
 * inserts them. Next and previous walk the stored shuffled order with wrap-around, so the order is
 * fixed when items are added, not when stepping.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

open class ShuffleLoopManager constructor(bid: String, playSource: PlaySource?) :BaseInfiniteQueueItemManager(bid, playSource) {

  override fun appendQueue(queue: List<IQueueItem>): List<IQueueItem> {
    // Shuffles a copy, leaving the caller's list in its order.
    val newQueue = mutableListOf<IQueueItem>().apply {
      addAll(queue)
      shuffle()
    }
    return super.appendQueue(newQueue)
  }

  override fun appendRealQueue() {
    if (hasMoreQueueItemToLoad()) return
    val originQueue = mOriginQueue
    if (originQueue.isNullOrEmpty()) return
    val realQueue = mutableListOf<IQueueItem>().also {
      it.addAll(originQueue)
      it.shuffle()
    }
    val currentIndex = currentIndex
    // 当前播放的item不重复续到队列中
    val curQueueItem = mRealQueue.getOrNull(currentIndex)
    // A lone item is kept, so the refill still adds one entry.
    if (realQueue.size > 1) realQueue.remove(curQueueItem)
    mRealQueue.addAll(realQueue)
  }

  override fun getNextQueueItemIndex(index: Int, predicate: ((IQueueItem) -> Boolean)?): Int {
    var nextIndex = -1
    if (index < 0) return nextIndex
    val queueItemList = getRealQueue()
    if (queueItemList.isEmpty()) return nextIndex
    // Uses the same wrap-around scan as list-loop mode. It returns the first valid, matching item
    // after index. If a full lap finds none, it returns index itself when that matches the
    // predicate, else -1.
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
    return if (predicate == null || predicate(queueItemList[nextIndex])) {
      nextIndex
    } else -1
  }

  override fun getPrevQueueItemIndex(index: Int, predicate: ((IQueueItem) -> Boolean)?): Int {
    var prevIndex = -1
    if (index < 0) return prevIndex
    val queueItemList = getRealQueue()
    if (queueItemList.isEmpty()) return prevIndex
    // Stepping back adds size before the modulo, so index 0 of five items goes to 4.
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
    val newQueue = mutableListOf<IQueueItem>().apply {
      addAll(queue)
      shuffle()
    }
    return super.prependQueue(newQueue)
  }

  override fun setOriginQueue(originQueue: List<IQueueItem>, startQueueItem: IQueueItem?) {
    super.setOriginQueue(originQueue, startQueueItem)
    // Origin [1,2,3,4] with start 3 yields [3] followed by a shuffle of [1,2,4]. A null start
    // removes nothing and shuffles the whole list.
    val realQueue = mutableListOf<IQueueItem>().also {
      it.addAll(originQueue)
      it.remove(startQueueItem) // queue第一位
      it.shuffle()
    }
    val newQueue =  mutableListOf<IQueueItem>().also {
      startQueueItem?.let { offer -> it.add(offer) }
      it.addAll(realQueue)
    }
    mRealQueue.addAll(newQueue)
  }

}
