/*
 * Defines callbacks for queue, current-item, loop-mode and play-source events; every method has an
 * empty default body, so a listener overrides only the events it cares about. The prev and next
 * callbacks carry the neighbouring items and a nullable play reason. Play-source changes have two
 * hooks: onPlaySourceWillChange sees both the old and new source plus a user-trigger flag, while
 * onPlaySourceChanged receives only the new source.
 */
package com.talrabex.player.api.queue

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayQueueListener{

    /**
     * DefaultPlayableQueueAdapter builds such a context with a QueueChangeReason of
     * SET_ORIGIN_PLAY_QUEUE, APPEND_QUEUE or PREPEND_QUEUE after each add that passes its early
     * checks.
     */
    fun onFinalPlayQueueChanged(context: PlayQueueFinalChangeContext){}

    fun onCurrentQueueItemChanged(currentQueueItem: IQueueItem?) {}

    fun onChangeToPrev(
        prevQueueItem: IQueueItem?,
        currentQueueItem: IQueueItem?,
        nextQueueItem: IQueueItem?,
        playReason: PlayReason?
    ) {}

    fun onChangeToNext(
        prevQueueItem: IQueueItem?,
        currentQueueItem: IQueueItem?,
        nextQueueItem: IQueueItem?,
        playReason: PlayReason?
    ) {}

    fun onPlayQueueChanged() {}

    fun onSetCurrentQueueItem(
        prevQueueItem: IQueueItem?,
        currentQueueItem: IQueueItem?,
        playReason: PlayReason?
    ) {}

    fun onPlayQueueCompletion() {}

    fun onQueueLoopModeChanged(
        loopModeTargetPlaySource: PlaySource?,
        loopMode: QueueLoopMode,
        userAction: Boolean
    ) {}

    /**
     * Called before the play source changes from [oldPlaySource] to [newPlaySource].
     */
    fun onPlaySourceWillChange(
        oldPlaySource: PlaySource?,
        newPlaySource: PlaySource,
        isPlayOrigin: Boolean,
        isUserTriggered: Boolean,
    ) {}

    fun onPlaySourceChanged(
        playSource: PlaySource,
        isPlayOrigin: Boolean,
    ) {}
}
