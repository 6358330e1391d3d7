/*
 * Declares queue navigation for the player: loop mode, skipping to previous or next items, reading
 * neighbours, and loading more playable items by cursor and direction. It extends
 * IQueueItemController, and several Kotlin properties forward to their getter methods under fixed
 * JVM names, so Java callers can use either form.
 */
package com.talrabex.player.api.queue

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.change.QueueChangeReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.loopmode.IQueueItemController
import com.talrabex.player.api.queue.loopmode.QueueLoopMode

interface IMetaPlayQueueController : IQueueItemController {

    /**
     * 当前的 loop mode
     */
    fun getCurrentQueueLoopMode(): QueueLoopMode

    /**
     * Each such property calls its getter on every read, so its value is never cached.
     */
    val currentQueueLoopMode: QueueLoopMode
        /**
         * JvmName gives the getter the plain property name for Java; the suppression silences the
         * check on interface members.
         */
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("currentQueueLoopMode") get() = getCurrentQueueLoopMode()

    /**
     * 是否能切上一首。
     */
    fun canSkipPreviousQueueItem(): Boolean

    /**
     * 是否能切下一首。
     */
    fun canSkipNextQueueItem(): Boolean

    /**
     * 是否是最后一首
     */
    fun isLastQueueItem(): Boolean

    fun getCursor(mode: LoadMoreMode): String?

    /**
     * 切换到上一首播放
     */
    fun changeToPrevQueueItem(reason: PlayReason? = null): Boolean

    /**
     * 切换到下一首播放
     */
    fun changeToNextQueueItem(
        reason: PlayReason? = null,
    ) : Boolean

    /**
     * 获取上一首 item
     */
    fun getPrevQueueItem(): IQueueItem?

    val prevQueueItem: IQueueItem?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("prevQueueItem") get() = getPrevQueueItem()

    /**
     * 获取下一首 item
     */
    fun getNextQueueItem(): IQueueItem?

    val nextQueueItem: IQueueItem?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("nextQueueItem") get() = getNextQueueItem()

    /**
     * 是否有更多剩余的 queue item 需要加载
     */
    fun hasMorePlayableToLoad(mode: LoadMoreMode? = null): Boolean

    /**
     * 获取下一个 valid 的 queue item.
     */
    fun getNextValidQueue(): List<IQueueItem>?

    fun getPlayQueueLoadResult(): PlayerLoadState?

    val playQueueLoadResult: PlayerLoadState?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("playQueueLoadResult") get() = getPlayQueueLoadResult()

    /**
     * By default both NEXT and PREV directions are requested; triggerType has no default, so every
     * caller must state it.
     */
    fun maybeLoadMorePlayableList(
        isFirst: Boolean = false,
        loadMoreModes: Set<LoadMoreMode> = setOf(LoadMoreMode.NEXT, LoadMoreMode.PREV),
        triggerType: TriggerType
    )

    /**
     * Unless the caller passes another context, the change is reported with reason
     * SET_QUEUE_LOOP_MODE; passing null is allowed.
     */
    fun setQueueLoopMode(
        queueLoopMode: QueueLoopMode,
        isSetByUser: Boolean,
        context: PlayQueueFinalChangeContext? = PlayQueueFinalChangeContext(QueueChangeReason.SET_QUEUE_LOOP_MODE)
    ): Result

    fun switchQueueLoopMode()

    fun recoverQueueLoopModeSetByUser()
}
