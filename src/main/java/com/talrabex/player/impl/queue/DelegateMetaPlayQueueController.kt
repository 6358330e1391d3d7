/*
 * Forwards every IMetaPlayQueueController call to a replaceable delegate and runs an optional hook
 * before each forward. The hook runs before delegate is read, so a hook that assigns delegate
 * redirects the very call that triggered it. When delegate is null, queries return neutral values
 * (null, false, 0, -1, empty lists, DEFAULT loop mode or a failed Result), and commands only run
 * the hook.
 */
package com.talrabex.player.impl.queue

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource

class DelegateMetaPlayQueueController : IMetaPlayQueueController {
    /**
     * This is read fresh on every call, so reassigning it affects the next call; null makes every
     * method fall back to its default.
     */
    var delegate: IMetaPlayQueueController? = null
    /**
     * Only one action is held, and it stays null until setBeforeInvokeDelegateAction is called.
     */
    private var mBeforeInvokeDelegateAction: (() -> Unit)? = null

    /**
     * Every override calls this first, even when delegate is null, so the hook runs on each call
     * whether or not a delegate answers it.
     */
    private fun beforeInvokeDelegate() {
        mBeforeInvokeDelegateAction?.invoke()
    }

    override fun getCurrentQueueItem(): IQueueItem? {
        beforeInvokeDelegate()

        return delegate?.getCurrentQueueItem()
    }

    override fun getCurrentIndex(): Int {
        beforeInvokeDelegate()

        // A missing delegate reports index 0, the same value as a queue positioned at its first
        // item.
        return delegate?.getCurrentIndex() ?: 0
    }

    override fun setCurrentQueueItem(
        queueItem: IQueueItem,
        playableIndex: Int?,
        playReason: PlayReason?
    ): Boolean {
        beforeInvokeDelegate()

        // Without a delegate nothing changes, and the call reports failure as false.
        return delegate?.setCurrentQueueItem(queueItem, playableIndex, playReason) ?: false
    }

    override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
        beforeInvokeDelegate()

        return delegate?.moveQueueItem(queueItem, fromIndex, toIndex) ?: false
    }

    override fun getPrevQueueItem(): IQueueItem? {
        beforeInvokeDelegate()

        return delegate?.getPrevQueueItem()
    }

    override fun getNextQueueItem(): IQueueItem? {
        beforeInvokeDelegate()

        return delegate?.getNextQueueItem()
    }

    override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {
        beforeInvokeDelegate()

        return delegate?.replaceQueueItem(oldQueueItem, newQueueItem) ?: false
    }

    override fun getRealPrevQueueItem(): IQueueItem? {
        beforeInvokeDelegate()

        return delegate?.getRealPrevQueueItem()
    }

    override fun getRealNextQueueItem(): IQueueItem? {
        beforeInvokeDelegate()

        return delegate?.getRealNextQueueItem()
    }

    override fun changeToPrevQueueItem(reason: PlayReason?): Boolean {
        beforeInvokeDelegate()

        return delegate?.changeToPrevQueueItem(reason) ?: false
    }

    override fun changeToNextQueueItem(reason: PlayReason?): Boolean {
        beforeInvokeDelegate()

        return delegate?.changeToNextQueueItem(reason) ?: false
    }

    override fun isLastQueueItem(): Boolean {
        beforeInvokeDelegate()

        return delegate?.isLastQueueItem() ?: false
    }

    override fun canSkipPreviousQueueItem(): Boolean {
        beforeInvokeDelegate()

        return delegate?.canSkipPreviousQueueItem() ?: false
    }

    override fun canSkipNextQueueItem(): Boolean {
        beforeInvokeDelegate()

        return delegate?.canSkipNextQueueItem() ?: false
    }

    override fun getNextQueue(): List<IQueueItem> {
        beforeInvokeDelegate()

        // Without a delegate this returns an empty list, while getNextValidQueue returns null in
        // the same case.
        return delegate?.getNextQueue() ?: emptyList()
    }

    override fun getNextValidQueue(): List<IQueueItem>? {
        beforeInvokeDelegate()

        return delegate?.getNextValidQueue()
    }

    override fun getHistoryQueue(): List<IQueueItem> {
        beforeInvokeDelegate()

        return delegate?.getHistoryQueue() ?: emptyList()
    }

    override fun getRealQueue(): List<IQueueItem> {
        beforeInvokeDelegate()

        return delegate?.getRealQueue() ?: emptyList()
    }

    override fun insertToNext(queue: List<IQueueItem>): Int {
        beforeInvokeDelegate()

        // -1 is returned when there is no delegate to insert into.
        return delegate?.insertToNext(queue) ?: -1
    }

    override fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int {
        beforeInvokeDelegate()

        return delegate?.insertToTargetOffset(queue, offset) ?: -1
    }

    override fun removeQueue(queue: List<IQueueItem>) {
        beforeInvokeDelegate()
        // With a null delegate this call only runs the hook.
        delegate?.removeQueue(queue)
    }

    override fun getOriginQueue(): List<IQueueItem> {
        beforeInvokeDelegate()

        // Without a delegate this is a fresh list on each call.
        return delegate?.getOriginQueue() ?: mutableListOf()
    }

    override fun getPlaySource(): PlaySource? {
        beforeInvokeDelegate()

        return delegate?.getPlaySource()
    }

    override fun getCursor(mode: LoadMoreMode): String? {
        beforeInvokeDelegate()

        return delegate?.getCursor(mode)
    }

    override fun getPlayQueueLoadResult(): PlayerLoadState? {
        beforeInvokeDelegate()

        return delegate?.getPlayQueueLoadResult()
    }

    override fun hasMorePlayableToLoad(mode: LoadMoreMode?): Boolean {
        beforeInvokeDelegate()

        // A null mode is passed through unchanged for the delegate to interpret.
        return delegate?.hasMorePlayableToLoad(mode) ?: false
    }

    override fun maybeLoadMorePlayableList(
        isSkippableLoad: Boolean,
        mode: Set<LoadMoreMode>,
        triggerType: TriggerType
    ) {
        beforeInvokeDelegate()
        delegate?.maybeLoadMorePlayableList(
            isSkippableLoad,
            mode,
            triggerType
        )
    }

    override fun getCurrentQueueLoopMode(): QueueLoopMode {
        beforeInvokeDelegate()

        // DEFAULT is reported when no delegate holds a loop mode.
        return delegate?.getCurrentQueueLoopMode() ?: QueueLoopMode.DEFAULT
    }

    override fun setQueueLoopMode(
        queueLoopMode: QueueLoopMode,
        isSetByUser: Boolean,
        context: PlayQueueFinalChangeContext?
    ): Result {
        beforeInvokeDelegate()

        // A missing delegate yields a Result with isSuccess false and a null second value.
        return delegate?.setQueueLoopMode(queueLoopMode, isSetByUser, context)
            ?: Result(isSuccess = false, null)
    }

    override fun switchQueueLoopMode() {
        beforeInvokeDelegate()
        delegate?.switchQueueLoopMode()
    }

    override fun replaceQueue(
        currentIndex: Int,
        queue: List<IQueueItem>,
        predicate: (IQueueItem) -> Boolean
    ): List<IQueueItem> {
        beforeInvokeDelegate()

        // Without a delegate the predicate is never invoked and the result is an empty list.
        return delegate?.replaceQueue(currentIndex, queue, predicate) ?: emptyList()
    }

    override fun recoverQueueLoopModeSetByUser() {
        beforeInvokeDelegate()
        delegate?.recoverQueueLoopModeSetByUser()
    }

    /**
     * Each call replaces the earlier action, and the hook cannot be cleared here because the
     * parameter is non-null.
     */
    fun setBeforeInvokeDelegateAction(action: () -> Unit) {
        this.mBeforeInvokeDelegateAction = action
    }
}
