package com.talrabex.player.api.queue.loopmode

import androidx.annotation.CallSuper
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IPlayQueueLoaderManager
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.util.replace
import com.talrabex.player.impl.util.subNewList
import com.talrabex.player.servicecenter.impl.ServiceCenter
import kotlin.math.min

/**
 * 基于LoopMode的队列管理基类，为多种循环模式下的队列公用的方法，例如获取下一项，操作当前队列
 */
abstract class BaseLoopModeQueueItemController constructor(
  private val bid: String,
  private val mPlaySource: PlaySource?
) : ILoopModeQueueItemController {
  private val mLogger = HostLogger("playerPlayQueue", "BaseQueueManager")

  /**
   * Backing list for the origin queue, nullable and replaced wholesale by setOriginQueue; in this
   * class getMutableRealQueue returns this same list, so real and origin edits coincide unless a
   * subclass supplies a separate real list.
   */
  protected var mOriginQueue: MutableList<IQueueItem>? = mutableListOf()

  /**
   * Returns a snapshot copy, or an empty list when the origin list is null, so callers cannot
   * change internal state through it.
   */
  final override fun getOriginQueue(): List<IQueueItem> {
    return mOriginQueue?.toList() ?: emptyList()
  }

  /**
   * Stores a copy of the passed list and drops the current position; overrides must call super so
   * the index reset still happens before they derive their own real queue.
   */
  @CallSuper
  override fun setOriginQueue(originQueue: List<IQueueItem>, item: IQueueItem?) {
    mLogger.d { "setOriginQueue(), originQueue size: ${originQueue.size}" }
    mOriginQueue = ArrayList(originQueue)
    // 重置当前播放位置
    mCurrentQueueItemIndex = INVALID_VALUE
  }

  /**
   * Every mutating method goes through this live list; when mOriginQueue is null it returns a new
   * empty list that is not stored, so additions to it are not kept.
   */
  protected open fun getMutableRealQueue(): MutableList<IQueueItem> {
    return mOriginQueue ?: mutableListOf()
  }

  /**
   * Read paths use this copy, so later edits to the live list do not affect a list already handed
   * out.
   */
  override fun getRealQueue(): List<IQueueItem> {
    return getMutableRealQueue().toList()
  }

  /**
   * Accepts every item, so the next/previous searches filter only by the caller's predicate.
   */
  protected fun isValidQueueItem(queueItem: IQueueItem): Boolean {
    return true
  }

  /**
   * Yields null both for an empty queue and for any index outside 0 until size, including
   * INVALID_VALUE.
   */
  override fun getCurrentQueueItem(): IQueueItem? {
    val mutableRealQueue = getRealQueue()
    if (mutableRealQueue.isEmpty()) {
      return null
    }
    val size = mutableRealQueue.size
    if (mCurrentQueueItemIndex in 0 until size) {
      return mutableRealQueue.getOrNull(mCurrentQueueItemIndex)
    }
    return null
  }

  override fun getCurrentIndex(): Int = mCurrentQueueItemIndex

  override fun getPlaySource(): PlaySource? {
    return mPlaySource
  }

  /**
   * Returns the items before the current one, taking the range 0 to the current index from the
   * real queue; for example index 3 in a five-item queue gives items 0, 1 and 2.
   */
  override fun getHistoryQueue(): List<IQueueItem> {
    val indexCopy = mCurrentQueueItemIndex
    return if (indexCopy >= 0) {
      val playQueueItems = getPlayQueueItems()
      if (playQueueItems.isEmpty() || indexCopy > playQueueItems.size) {
        emptyList()
      } else {
        playQueueItems.subNewList(0, indexCopy)
      }
    } else {
      emptyList()
    }
  }

  /**
   * Counts the current item plus everything after it: size 5 with index 3 gives 2.
   */
  override fun getLeftPlayableCount(): Int {
    val mutableRealQueue = getRealQueue()
    if (mutableRealQueue.isEmpty()) {
      return 0
    }
    val maxIndex = mutableRealQueue.size
    return maxIndex - mCurrentQueueItemIndex
  }

  /**
   * Always reports true; when no matching next index exists, or it equals the current one, the
   * position is left unchanged.
   */
  override fun changeToNextQueueItem(
    reason: PlayReason?,
    newVersionNextQueueItemPredicate: ((IQueueItem) -> Boolean)?
  ): Boolean {
    val nextIndex = getNextQueueItemIndex(mCurrentQueueItemIndex, newVersionNextQueueItemPredicate)
    if (nextIndex == INVALID_VALUE || nextIndex == getCurrentIndex()) {
      return true
    }
    setCurrentIndex(nextIndex)
    return true
  }

  /**
   * Mirror of changeToNextQueueItem, searching backwards; it also returns true when nothing moves.
   */
  override fun changeToPrevQueueItem(
    reason: PlayReason?,
    newVersionPrevQueueItemPredicate: ((IQueueItem) -> Boolean)?
  ): Boolean {
    val prevIndex =
      getPrevQueueItemIndex(mCurrentQueueItemIndex, newVersionPrevQueueItemPredicate)
    if (prevIndex == INVALID_VALUE || prevIndex == getCurrentIndex()) {
      return true
    }
    setCurrentIndex(prevIndex)
    return true
  }

  /**
   * Trusts the playableIndex hint only if the item at that position equals queueItem; otherwise
   * indexOf picks the first equal item, so duplicates resolve to the earliest one. Returns false
   * and keeps the old index when the item is absent.
   */
  override fun setCurrentQueueItem(
    queueItem: IQueueItem,
    playableIndex: Int?,
    playReason: PlayReason?
  ): Boolean {
    var index = if (playableIndex != null && getRealQueue().getOrNull(playableIndex) == queueItem) {
      playableIndex
    } else {
      getRealQueue().indexOf(queueItem)
    }
    if (index < 0) {
      return false
    } else {
      setCurrentIndex(index)
    }

    return true
  }

  /**
   * No-op in the base class that reports success.
   */
  override fun resetNextQueue(): Boolean {
    return true
  }

  /**
   * Resolves the queue controller by bid and needs it to be a BaseService to reach its service
   * context; any missing link yields false.
   */
  protected fun hasMoreQueueItemToLoad(loadMoreMode: LoadMoreMode? = null): Boolean {
    val queueController = getQueueController() as? BaseService
    return queueController?.serviceContext?.getDependency(IPlayQueueLoaderManager::class.java)?.hasMorePlayableToLoad(
      loadMoreMode
    ) ?: false
  }

  /**
   * Rejects out-of-range indices and a fromIndex that does not hold queueItem, then moves the
   * element and shifts the current index so it stays on the same item.
   */
  override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
    val mutableRealQueue = getMutableRealQueue()
    if (fromIndex < 0 || fromIndex >= mutableRealQueue.size) {
      return false
    }
    if (toIndex < 0 || toIndex >= mutableRealQueue.size) {
      return false
    }
    if (mutableRealQueue.getOrNull(fromIndex) != queueItem) {
      return false
    }
    // The current index is kept on the same item.
    mutableRealQueue.add(toIndex, mutableRealQueue.removeAt(fromIndex))
    // Example: current 2, move 0 to 4 shifts items left, so current becomes 1; move 4 to 1 shifts
    // them right, so current 2 becomes 3.
    val current = mCurrentQueueItemIndex
    if (current == fromIndex) {
      mCurrentQueueItemIndex = toIndex
    } else if (fromIndex < current && toIndex >= current) {
      mCurrentQueueItemIndex = current - 1
    } else if (fromIndex > current && toIndex <= current) {
      mCurrentQueueItemIndex = current + 1
    }
    return true
  }

  /**
   * setOriginQueue must run first because it resets the index; if the start item is not found it
   * is put at the front of the real queue and located again.
   */
  override fun init(originQueueItemList: List<IQueueItem>, item: IQueueItem?) {
    setOriginQueue(originQueueItemList, item)
    if (item != null) {
      if (!setCurrentQueueItem(item, null)) {
        getMutableRealQueue().add(0, item)
        if (!setCurrentQueueItem(item, null)) {
          mLogger.e { "init(), setCurrentQueueItem failed, $item" }
        }
      }
    }
  }

  override fun insertToNext(queue: List<IQueueItem>): Int {
    return insertToTargetOffset(queue, 1)
  }

  /**
   * An empty queue simply takes the inserted items with index 0; otherwise a valid current index
   * is required and INVALID_VALUE is returned without changes.
   */
  override fun insertToTargetOffset(
    queue: List<IQueueItem>,
    offset: Int
  ): Int {
    val mutableRealQueue = getMutableRealQueue()
    if (mutableRealQueue.isEmpty()) {
      mutableRealQueue.addAll(queue)
      mCurrentQueueItemIndex = 0
      return 0
    }
    if (mCurrentQueueItemIndex < 0) {
      return INVALID_VALUE
    }
    if (mCurrentQueueItemIndex >= mutableRealQueue.size) {
      return INVALID_VALUE
    }
    // 先去重
    val deduplicateList = mutableListOf<IQueueItem>().apply {
      // Items after the current one that also appear in the inserted list are dropped so they move
      // instead of duplicating; items at or before the current index are kept, so the current item
      // keeps its index.
      mutableRealQueue.forEachIndexed { index, queueItem ->
        if (index <= mCurrentQueueItemIndex || !queue.contains(queueItem)) {
          add(queueItem)
        }
      }
    }
    mutableRealQueue.clear()
    mutableRealQueue.addAll(deduplicateList)
    // Clamped to the size so a large offset appends: real [A,B,C,D], current 1, insert [D] with
    // offset 1 dedupes to [A,B,C], then inserts at min(2,3)=2 giving [A,B,D,C] and returns 2.
    val actualTargetIndex = min((mCurrentQueueItemIndex + offset), mutableRealQueue.size)
    mutableRealQueue.addAll(actualTargetIndex, queue)
    return actualTargetIndex
  }

  /**
   * Empty while there is no current position, so history and next views are empty too.
   */
  private fun getPlayQueueItems(): List<IQueueItem> {
    return if (mCurrentQueueItemIndex >= 0) getRealQueue() else emptyList()
  }

  private fun getQueueController(): IPlayQueueController? {
    return ServiceCenter.get(getBid(), IPlayQueueController::class.java)
  }

  /**
   * Open so subclasses can change the key used to look up the queue controller.
   */
  protected open fun getBid() = bid

  /**
   * Size 10 with index 8 leaves 2, so a threshold of 2 returns true; zero or fewer left returns
   * false.
   */
  override fun isInLastQueueItem(threshold: Int): Boolean {
    val playableCount = getLeftPlayableCount()
    if (playableCount <= 0) {
      return false
    }
    return playableCount <= threshold
  }

  /**
   * Uses the one-based position of the current item, or 0 for an empty queue; index 0 gives 1,
   * true for threshold 1.
   */
  override fun isInPrevQueueItem(threshold: Int): Boolean {
    val currentIndex: Int = if (getRealQueue().isEmpty()) {
      0
    } else {
      mCurrentQueueItemIndex + 1
    }
    return currentIndex <= threshold
  }

  /**
   * 当前项在real队列中的索引，[INVALID_VALUE]表示无效
   */
  private var mCurrentQueueItemIndex = INVALID_VALUE

  /**
   * Ignored on an empty queue; a negative index is wrapped by one queue length and then taken
   * modulo size, so with size 5, -1 becomes 4 and 7 becomes 2.
   */
  private fun setCurrentIndex(index: Int) {
    val queueCopy = getRealQueue()
    if (queueCopy.isEmpty()) {
      return
    }
    mCurrentQueueItemIndex = index
    if (index < 0) {
      mCurrentQueueItemIndex = index + queueCopy.size
    }
    mCurrentQueueItemIndex %= queueCopy.size
  }

  override fun replaceQueue(
    index: Int,
    queue: List<IQueueItem>,
    predicate: (IQueueItem) -> Boolean
  ): List<IQueueItem> {
    // The replace helper returns the items it swapped out of the real list.
    val replaceList = getMutableRealQueue().replace(index, queue, predicate)
    // The identity check keeps the origin edit from being applied twice when both names refer to
    // one list; a separate origin list loses the replaced items and gets the new ones at its end.
    mOriginQueue?.takeIf { it !== getMutableRealQueue() }?.apply {
      removeAll(replaceList)
      addAll(queue)
    }
    return replaceList
  }

  /**
   * The block returns newQueueItem for each element equal to oldQueueItem and the element itself
   * otherwise, applied to both lists; the result is always true.
   */
  override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {

    getMutableRealQueue().replace {
      if (it == oldQueueItem) {
        return@replace newQueueItem
      } else {
        return@replace it
      }
    }
    mOriginQueue?.replace {
      if (it == oldQueueItem) {
        return@replace newQueueItem
      }
      return@replace it
    }
    return true
  }

  /**
   * Scans forward from index + 1 without wrapping and returns the first item passing
   * isValidQueueItem and the predicate, where a null predicate matches all; INVALID_VALUE for a
   * negative start, an empty queue or no match.
   */
  open fun getNextQueueItemIndex(
    index: Int,
    newVersionNextQueueItemPredicate: ((IQueueItem) -> Boolean)? = null
  ): Int {
    if (index < 0) {
      return INVALID_VALUE
    }
    val realQueue = getRealQueue()
    if (realQueue.isEmpty()) {
      return INVALID_VALUE
    }
    for (i in index + 1 until realQueue.size) {
      val queueItem = realQueue[i]
      val matched = newVersionNextQueueItemPredicate?.invoke(queueItem) ?: true
      if (isValidQueueItem(queueItem) && matched) {
        return i
      }
    }
    return INVALID_VALUE
  }

  /**
   * Returns the items after the current one, and an empty list when the index is invalid or past
   * the end.
   */
  override fun getNextQueue(): List<IQueueItem> {
    return if (mCurrentQueueItemIndex >= 0) {
      val playQueueItems = getPlayQueueItems()
      if (mCurrentQueueItemIndex < playQueueItems.size) {
        playQueueItems.subNewList(mCurrentQueueItemIndex + 1, playQueueItems.size)
      } else {
        emptyList()
      }
    } else {
      emptyList()
    }
  }

  override fun getNextQueueItem(newVersionNextQueueItemPredicate: ((IQueueItem) -> Boolean)?): IQueueItem? {
    val index = getNextQueueItemIndex(mCurrentQueueItemIndex, newVersionNextQueueItemPredicate)
    if (index == INVALID_VALUE) {
      return null
    }
    return getRealQueue().getOrNull(index)
  }

  /**
   * Passes a match-all predicate, so the result is simply the next item in the real queue.
   */
  override fun getRealNextQueueItem(): IQueueItem? {
    val nextIndex = getNextQueueItemIndex(mCurrentQueueItemIndex) { true }
    if (nextIndex == INVALID_VALUE) {
      return null
    }
    return getRealQueue().getOrNull(nextIndex)
  }

  /**
   * Backward counterpart of getNextQueueItemIndex, also without wrapping.
   */
  open fun getPrevQueueItemIndex(
    index: Int,
    newVersionPrevQueueItemPredicate: ((IQueueItem) -> Boolean)? = null
  ): Int {
    if (index < 0) {
      return INVALID_VALUE
    }
    val realQueue = getRealQueue()
    if (realQueue.isEmpty()) {
      return INVALID_VALUE
    }
    for (i in index - 1 downTo 0) {
      // getOrNull skips positions beyond the queue when the start index is larger than its size.
      val queueItem = realQueue.getOrNull(i) ?: continue
      val matched = newVersionPrevQueueItemPredicate?.invoke(queueItem) ?: true
      if (isValidQueueItem(queueItem) && matched) {
        return i
      }
    }
    return INVALID_VALUE
  }

  override fun getPrevQueueItem(newVersionPrevQueueItemPredicate: ((IQueueItem) -> Boolean)?): IQueueItem? {
    val index = getPrevQueueItemIndex(mCurrentQueueItemIndex, newVersionPrevQueueItemPredicate)
    if (index == INVALID_VALUE) {
      return null
    }
    return getRealQueue().getOrNull(index)
  }

  override fun getRealPrevQueueItem(): IQueueItem? {
    val preIndex = getPrevQueueItemIndex(mCurrentQueueItemIndex) { true }
    if (preIndex == INVALID_VALUE) {
      return null
    }
    return getRealQueue().getOrNull(preIndex)
  }

  /**
   * The current index is not reset, so getCurrentQueueItem returns null until a new position is
   * set.
   */
  override fun clearQueue() {
    getMutableRealQueue().clear()
  }

  /**
   * Empty input is rejected with an empty result.
   */
  override fun prependQueue(queue: List<IQueueItem>): List<IQueueItem> {
    if (queue.isEmpty()) {
      mLogger.e { "appendQueue(),  failed due to queue is empty" }
      return emptyList()
    }

    val currentQueueItem = getCurrentQueueItem()
    val mutableRealQueue = getMutableRealQueue()
    if (mutableRealQueue.isNotEmpty() &&
      mOriginQueue?.isEmpty() == true &&
      queue.contains(currentQueueItem) &&
      currentQueueItem != null
    ) {
      // origin队列为空而real队列不为空时，用传入队列重建real队列并保持当前项
      addToQueueAndKeepCurrentPlayable(mutableRealQueue, queue, currentQueueItem)
    } else {
      // Prepending shifts every index by queue.size, so the current item is located again; indexOf
      // finds the first equal item, which may now be a copy inside the prepended list.
      mutableRealQueue.addAll(0, queue)
      if (currentQueueItem != null) {
        setCurrentQueueItem(currentQueueItem)
      }
    }

    // Only items the origin list lacks are prepended to it, and those are what is returned.
    val queueInMemoryNotInOriginQueue = mutableListOf<IQueueItem>().apply {
      queue.forEach {
        if (mOriginQueue?.contains(it) != true) {
          add(it)
        }
      }
    }
    mOriginQueue?.addAll(0, queueInMemoryNotInOriginQueue)
    return queueInMemoryNotInOriginQueue
  }

  /**
   * Rebuilds the real queue without the listed items but always keeps the current one, recording
   * its new position: [A,B,C,D] with current 2, removing [A,C], gives [B,C,D] with index 1. An
   * invalid index stays INVALID_VALUE.
   */
  override fun removeQueue(queue: List<IQueueItem>) {
    val mutableRealQueue = getMutableRealQueue()
    val mutableOriginQueue = mOriginQueue
    val copy = mutableListOf<IQueueItem>().apply {
      addAll(mutableRealQueue)
    }
    mutableRealQueue.clear()
    var index = INVALID_VALUE
    copy.forEachIndexed { i, queueItem ->
      if (i == mCurrentQueueItemIndex) {
        mLogger.d { "removeQueue(), current queue item find" }
        index = mutableRealQueue.size
      }
      if (!queue.contains(queueItem) || i == mCurrentQueueItemIndex) {
        mutableRealQueue.add(queueItem)
      }
    }
    mCurrentQueueItemIndex = index
    if (mutableOriginQueue !== mutableRealQueue) {
      mutableOriginQueue?.removeAll { queue.contains(it) }
    }
    val currentItem = mutableRealQueue.getOrNull(index)
    // A separate origin list may have lost the current item, so it is added back at the end.
    if (currentItem != null && mutableOriginQueue != null && !mutableOriginQueue.contains(currentItem)) {
      mutableOriginQueue.add(currentItem)
    }
  }

  /**
   * Same rebuild rule as prependQueue, but items go to the end, the current index needs no update,
   * and the whole passed list is returned.
   */
  override fun appendQueue(queue: List<IQueueItem>): List<IQueueItem> {
    val currentQueueItem = getCurrentQueueItem()
    val mutableRealQueue = getMutableRealQueue()
    if (queue.isEmpty()) {
      mLogger.e { "appendQueue(),  failed due to queue is empty" }
      return emptyList()
    }
    if (mutableRealQueue.isNotEmpty() && mOriginQueue?.isEmpty() == true && queue.contains(
        currentQueueItem
      ) && currentQueueItem != null
    ) {
      // origin队列为空而real队列不为空时，用传入队列重建real队列并保持当前项
      addToQueueAndKeepCurrentPlayable(mutableRealQueue, queue, currentQueueItem)
    } else {
      mutableRealQueue.addAll(queue)
    }

    val queueInMemoryNotInOriginQueue = mutableListOf<IQueueItem>().apply {
      queue.forEach {
        if (mOriginQueue?.contains(it) != true) {
          add(it)
        }
      }
    }
    mOriginQueue?.addAll(queueInMemoryNotInOriginQueue)
    return queue
  }

  /**
   * Discards the old real contents and refills them in the incoming queue's order around the
   * current item, then relocates it: queue [X,C,Y] gives real [X,C,Y] with index 1. Callers ensure
   * queue contains the current item.
   */
  private fun addToQueueAndKeepCurrentPlayable(
    mutableRealQueue: MutableList<IQueueItem>,
    queue: List<IQueueItem>,
    currentQueueItem: IQueueItem
  ) {
    mutableRealQueue.clear()
    val indexOfCurrentQueueItem = queue.indexOf(currentQueueItem)
    val queueAfterCurrentAutoPlay =
      if (indexOfCurrentQueueItem < queue.lastIndex) {
        queue.subList(indexOfCurrentQueueItem + 1, queue.size)
      } else {
        emptyList()
      }
    val queueBeforeCurrentAutoPlay =
      if (indexOfCurrentQueueItem > 0) {
        queue.subList(0, indexOfCurrentQueueItem)
      } else {
        emptyList()
      }
    mutableRealQueue.addAll(queueBeforeCurrentAutoPlay)
    mutableRealQueue.add(currentQueueItem)
    mutableRealQueue.addAll(queueAfterCurrentAutoPlay)

    // 更改index
    setCurrentQueueItem(currentQueueItem)
  }

  companion object {
    /**
     * Marks both "no current position" and "no neighbour found".
     */
    private const val INVALID_VALUE = -1
  }
}
