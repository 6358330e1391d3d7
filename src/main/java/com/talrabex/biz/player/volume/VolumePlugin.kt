/*
 * Reports volume changes as logged events while this service is registered with a player
 * controller. A listener on VolumeUtil receives each change. User changes are debounced through a
 * one-second timer and only while playback is active. Cold-launch adjustments are logged at once,
 * and other change ways are ignored. The player-listener callback keeps mIsPlaying in step with
 * playback state, and logging runs on the player thread with a logger taken from the current queue
 * item, then the play source, then a root context.
 */
package com.talrabex.biz.player.volume

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.util.volume.IVolumeChangeListener
import com.talrabex.music.common.arch.util.volume.VolumeChangedWay
import com.talrabex.music.common.arch.util.volume.VolumeUtil
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.PlayAction

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class VolumePlugin : BasePlayerControllerService(), IVolumePlugin, IPlayerListener {

    companion object {
        /**
         * Debounce window in milliseconds for user-driven volume changes.
         */
        private const val REPORT_FREQUENCY = 1000L
    }

    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Starts true, so user changes that arrive before any playback-state callback are still
     * reported; volatile so the playback callback's writes are visible to the volume listener.
     */
    @JvmField @Volatile
    internal var mIsPlaying: Boolean = true

    @JvmField internal val mLogger = HostLogger("VolumePlugin", "VolumePlugin")

    /**
     * Pending debounce timer, replaced on every reported user change.
     */
    @JvmField internal var mDelayDisposal: Disposable? = null

    override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        super<IPlayerListener>.onPlaybackStateChanged(playable, state)
        // Only PLAYING and START count as playing; any other state makes later user changes get
        // dropped.
        mIsPlaying = when (state) {
            PlaybackState.PLAYBACK_STATE_PLAYING,
            PlaybackState.PLAYBACK_STATE_START -> true
            else -> false
        }
    }

    private val mVolumeChangeListener = object : IVolumeChangeListener {
        override fun onVolumeChange(
            currentVolumePct: Float,
            lastVolumePct: Float,
            volumeChangedWay: VolumeChangedWay
        ) {
            when(volumeChangedWay) {
                VolumeChangedWay.USER -> delayLogVolumeChangeEvent(currentVolumePct, lastVolumePct, volumeChangedWay)
                VolumeChangedWay.AUTO_COLD_LAUNCH -> logVolumeChangeEvent(currentVolumePct, lastVolumePct, volumeChangedWay)
                else -> { /* not handle*/ }
            }
            mLogger.d {
                "onVolumeChange: current=$currentVolumePct, last=$lastVolumePct, changeWay=$volumeChangedWay, " }
        }

        private fun delayLogVolumeChangeEvent(currentVolumePct: Float, lastVolumePct: Float, way: VolumeChangedWay) {
            // Changes made while not playing are discarded, not deferred.
            if (!mIsPlaying) return
            // Cancelling the earlier timer collapses a burst into one event: three presses 300 ms
            // apart produce a single report one second after the last press.
            mDelayDisposal?.dispose()
            mDelayDisposal = Observable.timer(REPORT_FREQUENCY, TimeUnit.MILLISECONDS).subscribe {
                // Only report a valid current volume
                if (currentVolumePct >= 0) {
                    logVolumeChangeEvent(currentVolumePct, lastVolumePct, way)
                }
            }
        }

        internal fun logVolumeChangeEvent(currentVolumePct: Float, lastVolumePct: Float, way: VolumeChangedWay) {
            // Equal values count as "down", e.g. 0.5 to 0.5.
            val direction = if (currentVolumePct > lastVolumePct) "up" else "down"
            // With no player controller, nothing is logged.
            playerController?.runInPlayerThread {
                val currentQueueItem = it.currentQueueItem
                // Falls back from the queue item's context to the play source's context and
                // finally to a clone of the root context, so a logger is always obtained.
                val logger = currentQueueItem?.getAVEventContext()?.getLogger()
                    ?: (it.playSource as? BasePlaySource)?.eventContext?.getLogger()
                    ?: EventContext.ROOT.clone().getLogger()
                val event = VolumeChangeEvent().also { event ->
                    event.originPct = lastVolumePct
                    event.changedPct = currentVolumePct
                    event.direction = direction
                    // Without an AV context on the current item, the action type is recorded as
                    // PlayAction.NONE.
                    event.playActionType = currentQueueItem
                            ?.getAVEventContext()
                            ?.playActionType ?: PlayAction.NONE

                    event.changedWay = way
                }
                logger.logEvent(event)
            }
        }

    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)

        // Both listeners must be added here and removed in onUnRegister, or callbacks keep
        // reaching this instance after unregistration.
        VolumeUtil.addVolumeChangeListener(mVolumeChangeListener)
        playerController?.addPlayerListener(this)
    }

    override fun onUnRegister() {
        super.onUnRegister()

        VolumeUtil.removeVolumeChangeListener(mVolumeChangeListener)
        playerController?.removePlayerListener(this)
        mCompositeDisposable.dispose()
    }

}
