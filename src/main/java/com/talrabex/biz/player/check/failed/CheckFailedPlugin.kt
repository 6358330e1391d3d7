/*
 * Listens to player events and, when playback fails with a CheckPlayerError in a "daily_mix"
 * queue, moves to the neighbouring queue item in the direction of the user's last change. In the
 * background the skip happens at once. In the foreground it is delayed five seconds through an Rx
 * Single, and cancelled if the current item changes or the plugin unregisters. The direction flag
 * is written by the next/prev change callbacks and read by both canBeSkipped and the skip action.
 * After a skip, a change event naming the failed item and the target item is logged.
 */
package com.talrabex.biz.player.check.failed

import com.talrabex.biz.player.check.CheckPlayerError
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.player.queueitem.asBasePlayable
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.getPrePlayable
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.tea.queueitem.performance.IAVPerformanceEventContextDelegate
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CheckFailedPlugin : BasePlayerControllerService(), ICheckFailedPlugin {

    /**
     * Holds the pending foreground delayed skip. It is disposed on item change, on a new failure
     * and on unregister, so at most one skip is pending.
     */
    private var mCheckFailedDisposable: Disposable? = null

    /**
     * Holds the direction of the last queue change, where true means forward. It is volatile so
     * that writes from listener callbacks are visible where the delayed subscriber reads it.
     */
    @Volatile
    private var mSkipToNext: Boolean = true

    companion object {
        /**
         * Gives the foreground delay before skipping, in milliseconds.
         */
        private const val SKIP_DELAY_TIME: Long = 5000
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onChangeToNext(
            previous: IQueueItem?,
            current: IQueueItem?,
            next: IQueueItem?,
            playReason: PlayReason?
        ) {
            swipeSkipDirection(true)
        }

        override fun onChangeToPrev(
            previous: IQueueItem?,
            current: IQueueItem?,
            next: IQueueItem?,
            playReason: PlayReason?
        ) {
            swipeSkipDirection(false)
        }

        // Any change of the current item cancels a pending delayed skip, so the skip cannot act on
        // a newer item.
        override fun onCurrentQueueItemChanged(newQueueItem: IQueueItem?) {
            handleCurrentPlayableChanged()
        }

        override fun onPlayFailed(playable: IPlayable, error: Throwable, context: PlayFailedContext) {
            if (error is CheckPlayerError) {
                maybeApplyMCheckFailedOptStrategy(playable, error)
            }
        }
    }

    private fun handleCurrentPlayableChanged() {
        mCheckFailedDisposable?.dispose()
        mCheckFailedDisposable = null
    }

    /**
     * Returns false without scheduling when there is no controller or canBeSkipped fails. Returns
     * true when a skip was done or scheduled, although a foreground skip may still be dropped when
     * it fires.
     */
    private fun maybeApplyMCheckFailedOptStrategy(checkFailedPlayable: IPlayable, checkPlayerError: CheckPlayerError): Boolean {
        val playerController = playerController ?: return false
        if (!canBeSkipped()) return false
        val playingBeforeError = checkPlayerError.isPlayingBeforeError
        if (ActivityMonitor.isInBg()) {
            maybeDoSkipAction(playerController, checkFailedPlayable, playingBeforeError)
        } else {
            // Replaces any earlier pending skip, so only the latest failure can trigger one.
            mCheckFailedDisposable?.dispose()
            mCheckFailedDisposable = Single.just(checkFailedPlayable)
                .delay(SKIP_DELAY_TIME, TimeUnit.MILLISECONDS)
                .observeOnPlayer(playerController)
                .subscribe({
                    // Skips only if the failed item is still current after the delay.
                    if (it == playerController.currentQueueItem) {
                        maybeDoSkipAction(playerController, it, playingBeforeError)
                    }
                }, {
                    //never reach here
                    ensureNotReachHere("mChecked failed, but foreground delayed skip action failed unexpectedly")
                })
        }
        return true
    }

    private fun maybeDoSkipAction(
        playerController: IPlayerController, checkFailedPlayable: IPlayable, playingBeforeError: Boolean
    ) {
        val isPlayingPlayer = playerController.isPlayingPlayer()
        var skipQueueItemId: String? = null
        // Rechecks the same conditions as canBeSkipped, because the queue or the direction may
        // have changed during the delay.
        if (mSkipToNext && playerController.canSkipNextQueueItem()) {
            skipQueueItemId = playerController.getNextQueueItem()?.queueItemId
            // Uses playNext only when the player is playing and playback was running before the
            // error. Otherwise it uses changeToNextQueueItem.
            if (isPlayingPlayer && playingBeforeError) {
                playerController.playNext(PlayReason.AuthorizationFailedAutoChange)
            } else {
                playerController.changeToNextQueueItem()
            }
        } else if (!mSkipToNext && playerController.canSkipPreviousQueueItem()) {
            skipQueueItemId = playerController.getPrePlayable()?.queueItemId
            if (isPlayingPlayer && playingBeforeError) {
                playerController.playPrev(PlayReason.AuthorizationFailedAutoChange)
            } else {
                playerController.changeToPrevQueueItem()
            }
        }
        // No event is logged when neither branch ran or the target item had no id.
        skipQueueItemId ?: return
        val eventContext = getService(IAVPerformanceEventContextDelegate::class.java)?.eventContext
        val changeEvent = AudioPlayFailedChangeEvent(
            AudioPlayFailedChangeEvent.Type.CHECK,
            checkFailedPlayable.queueItemId, skipQueueItemId
        )
        changeEvent.requestId = checkFailedPlayable.requestId
        // The performance context is optional. The event is still logged whenever the failed
        // playable supplies an event context.
        eventContext?.run { changeEvent.fillAVPerformanceEventContext(this) }
        checkFailedPlayable.asBasePlayable()?.getEventContext()?.run { getLogger(this)?.logEvent(changeEvent) }
    }

    private fun swipeSkipDirection(isSkipToNext: Boolean) {
        mSkipToNext = isSkipToNext
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun canBeSkipped(): Boolean {
        val playerController = playerController ?: return false
        //只处理 daily_mix 播放场景
        if (playerController.playSource?.getQueueType() != "daily_mix") return false

        // For example, after onChangeToPrev sets mSkipToNext to false, the result depends only on
        // canSkipPreviousQueueItem.
        return (mSkipToNext && playerController.canSkipNextQueueItem())
                || (!mSkipToNext && playerController.canSkipPreviousQueueItem())
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
        // Disposes the pending skip so that it cannot fire after the listener is removed.
        mCheckFailedDisposable?.dispose()
        mCheckFailedDisposable = null
    }
}
