/*
 * Moves a loaded PlayableQueue into the player's queue through IPlayQueueController. Both public
 * entry points funnel into addQueueToPlayer, which rejects a null controller or an empty list. It
 * then picks a mode: with no current item the list becomes the origin queue, otherwise it is
 * appended or prepended. Once past those checks it notifies the controller of a final queue change
 * tagged with the matching QueueChangeReason. Subclasses can override internalAddQueueToPlayer to
 * change how the add is done, and onCurrentQueueItemSetFailedWhenSetOriginQueue to react when a
 * disk-loaded queue cannot set its start item.
 */
package com.talrabex.player.api.queue.adapter

import com.talrabex.player.api.queue.AddResult
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.change.QueueChangeReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger

open class DefaultPlayableQueueAdapter : BasePlayableQueueAdapter() {
    private val mLogger = HostLogger("playerPlayQueue", "DefaultPlayableQueueAdapter")

    override fun appendPlayableQueueToPlayer(
        playSource: PlaySource,
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController?,
        loadContext: QueueLoadStartContext
    ): AddResult {
        return addQueueToPlayer(playSource, playableQueue, playQueueController, loadContext, false)
    }

    override fun prependPlayableQueueToPlayer(
        playSource: PlaySource,
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController?,
        loadContext: QueueLoadStartContext
    ): AddResult {
        return addQueueToPlayer(playSource, playableQueue, playQueueController, loadContext, true)
    }

    private fun addQueueToPlayer(
        playSource: PlaySource,
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController?,
        loadContext: QueueLoadStartContext,
        prepend: Boolean
    ): AddResult {
        // Both early returns give the empty-queue error for the data source and skip the
        // final-change notification below.
        if (playQueueController == null) {
            mLogger.w { "addPlayableQueueToPlayer(), playQueueController isnull" }
            return AddResult(false.toOKOrEmpty(playableQueue.dataSource))
        }
        val playableList = playableQueue.playableList
        if (playableList.isEmpty()) {
            mLogger.w { "addPlayableQueueToPlayer(), playQueueIsEmpty" }
            return AddResult(false.toOKOrEmpty(playableQueue.dataSource))
        }
        val currentQueueItem = playQueueController.getCurrentQueueItem()
        // A null current item selects the set-origin path regardless of prepend, so a prepend call
        // on a controller with no current item replaces the queue.
        val needResetPlayableList = currentQueueItem == null
        mLogger.i { "addPlayableQueueToPlayer(), needResetPlayableList: ${needResetPlayableList}, playQueueSize: ${playableList.size}" }
        val addResult = internalAddQueueToPlayer(
            needResetPlayableList,
            prepend,
            playableQueue,
            playQueueController,
            playSource,
            loadContext
        )
        // The reason mirrors the branch the default internalAddQueueToPlayer takes; an override
        // that chooses a different path still gets this reason.
        val queueChangeReason = if (needResetPlayableList) {
            QueueChangeReason.SET_ORIGIN_PLAY_QUEUE
        } else {
            if (prepend) {
                QueueChangeReason.PREPEND_QUEUE
            } else {
                QueueChangeReason.APPEND_QUEUE
            }
        }
        // Sent whether or not addResult reports success.
        playQueueController.notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(queueChangeReason))

        return addResult
    }

    /**
     * The default routes to setOriginPlayQueue, prependPlayQueue or appendPlayQueue; loadContext
     * is passed along but the default does not read it.
     */
    protected open fun internalAddQueueToPlayer(
        needResetPlayableList: Boolean,
        prepend: Boolean,
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController,
        playSource: PlaySource,
        loadContext: QueueLoadStartContext
    ): AddResult {
        return if (needResetPlayableList) {
            // The loader's start item is only a hint; getStartPlayable and the controller's
            // filtering may replace it.
            setOriginPlayQueue(
                startQueueItemFromQueueLoader = playableQueue.startPlayable?.playable,
                playableQueue = playableQueue,
                playSource = playSource,
                playQueueController = playQueueController,
            )
        } else {
            if (prepend) {
                prependPlayQueue(playableQueue, playQueueController)
            } else {
                appendPlayQueue(playableQueue, playQueueController)
            }
        }
    }

    /**
     * Picks the start playable from [queue].
     *
     * Priority: the item equal to [startQueueItemFromQueueLoader] if it passes
     * [IQueueItem.canBeFirstQueueItem]; otherwise the first item that passes
     * [IQueueItem.canBeFirstQueueItem]; if none does, the matched item (possibly null).
     */
    private fun getStartPlayable(
        startQueueItemFromQueueLoader: IQueueItem?,
        queue: List<IQueueItem>,
        playSource: PlaySource
    ): IQueueItem? {
        // Matching uses equals. For example, with queue [A, B, C] and hint B, if B fails
        // canBeFirstQueueItem and C passes, the result is C. If no item passes, B is returned.
        // With a null hint or one absent from the queue and no passing item, the result is null.
        val startPlayableCandidate = queue.firstOrNull { iQueueItem ->
            iQueueItem == startQueueItemFromQueueLoader
        }
        // The comparison with true covers both a missing candidate and one that fails the check.
        return if (startPlayableCandidate?.canBeFirstQueueItem(playSource) != true) {
            queue.firstOrNull { iQueueItem -> iQueueItem.canBeFirstQueueItem(playSource) }
                ?: startPlayableCandidate
        } else {
            startPlayableCandidate
        }
    }

    protected fun appendPlayQueue(
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController
    ): AddResult {
        // Success is judged from the list the controller returns, not the offered list; an empty
        // return yields the empty-queue error.
        val realAppendedPlayableList = playQueueController.appendQueue(playableQueue.playableList)
        mLogger.i { "appendPlayQueue(), realAppendedPlayableList: $realAppendedPlayableList" }

        return AddResult(
            (realAppendedPlayableList.isNotEmpty()).toOKOrEmpty(playableQueue.dataSource),
            realAppendedPlayableList
        )
    }

    /**
     * Called from [setOriginPlayQueue] when the start item could not be set as the current item
     * and the queue was loaded from [PlayerDataSource.DISK].
     */
    protected open fun onCurrentQueueItemSetFailedWhenSetOriginQueue(playSource: PlaySource) {}

    protected fun prependPlayQueue(
        playableQueue: PlayableQueue,
        playQueueController: IPlayQueueController
    ): AddResult {
        // As in appendPlayQueue, success depends only on the returned list being non-empty.
        val realPrependedPlayableList = playQueueController.prependQueue(playableQueue.playableList)
        mLogger.i { "prependPlayQueue(), realPrependedPlayableList: $realPrependedPlayableList" }

        return AddResult(
            (realPrependedPlayableList.isNotEmpty()).toOKOrEmpty(playableQueue.dataSource),
            realPrependedPlayableList
        )
    }

    protected fun setOriginPlayQueue(
        startQueueItemFromQueueLoader: IQueueItem?,
        playableQueue: PlayableQueue,
        playSource: PlaySource,
        playQueueController: IPlayQueueController
    ): AddResult {
        // A null start item occurs only when the hint is absent and no item passes
        // canBeFirstQueueItem; the controller is then left untouched.
        val startPlayable = getStartPlayable(
            startQueueItemFromQueueLoader,
            playableQueue.playableList,
            playSource = playSource
        ) ?: return AddResult(false.toOKOrEmpty(playableQueue.dataSource))

        // [setOriginPlayQueue] can filter out the start item; copy the result so it can be
        // cleared below.
        val realOriginPlayableList = playQueueController.setOriginPlayQueue(
            playableQueue.playableList,
            playSource,
            startPlayable
        ).toMutableList()

        // If filtering dropped the start item, getStartPlayable is rerun on the filtered list with
        // the old start as hint. That hint can no longer match, so the first passing survivor
        // wins. If none passes, the old start is used even though it is no longer in the list.
        val startPlayableAfterFilter = if (realOriginPlayableList.contains(startPlayable)) {
            startPlayable
        } else {
            val fallback = getStartPlayable(
                startQueueItemFromQueueLoader = startPlayable,
                queue = realOriginPlayableList,
                playSource = playSource
            )
            mLogger.i { "setOriginPlayQueue(), startPlayable not in realOriginPlayableList, fallbackStartPlayable=$fallback" }
            fallback ?: startPlayable
        }

        // The play reason is taken from the play source.
        val setCurrentSuccess = playQueueController.setCurrentQueueItem(
            startPlayableAfterFilter,
            playReason = playSource.playReason
        )
        // resetNextQueue runs only after the current item was set.
        if (setCurrentSuccess) {
            playQueueController.resetNextQueue()
        } else {
            // Setting the current item failed: clear the queue and, for a disk-loaded queue,
            // let the subclass handle it.
            playQueueController.clearQueue()
            realOriginPlayableList.clear()
            // The subclass hook runs only for DISK sources; other sources just get the cleared
            // queue and a failure result.
            if (playableQueue.dataSource == PlayerDataSource.DISK) {
                mLogger.e { "setOriginPlayQueue(), setCurrentQueueItem failed, clearing disk cache" }
                onCurrentQueueItemSetFailedWhenSetOriginQueue(playSource)
            }
        }

        mLogger.i { "setOriginPlayQueue(), realOriginPlayableList: $realOriginPlayableList, setCurrentTrackSuccess: $setCurrentSuccess, queue size: ${playableQueue.playableList.size}" }

        // Success needs both a non-empty filtered list and a successful setCurrentQueueItem. On
        // failure the list was cleared above, so the result carries an empty list.
        return AddResult(
            (realOriginPlayableList.isNotEmpty() && setCurrentSuccess).toOKOrEmpty(
                playableQueue.dataSource
            ), realOriginPlayableList
        )
    }
}
