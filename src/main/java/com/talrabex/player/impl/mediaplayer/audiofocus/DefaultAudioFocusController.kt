/*
 * Tracks Android audio focus for one player and turns focus changes into pause, play and volume
 * ducking through the supplied callbacks. Focus is requested and abandoned through an
 * IAudioFocusManager chosen by API level. System focus changes arrive on another thread and are
 * posted to the player thread. There they are mapped to an AVFocusState from how long playback has
 * run and how long ago focus was last lost. handleAudioFocusChangeByAVFocusState is the one place
 * that stores the current state, acts on it and notifies listeners. Playback timing and
 * multi-track config changes are observed only between onRegister and onUnRegister.
 */
package com.talrabex.player.impl.mediaplayer.audiofocus

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.audiofocus.AVFocusState
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusChangeReason
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusController
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusListener
import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerCustomizer
import com.talrabex.player.api.mediaplayer.audiofocus.getDefaultAudioFocusControllerConfig
import com.talrabex.player.api.mediaplayer.audiofocus.isAudioFocusGranted
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.audiofocus.api.compact.AudioFocusManagerImpl
import com.talrabex.player.impl.mediaplayer.audiofocus.api.compact.AudioFocusManagerImpl26
import com.talrabex.player.impl.mediaplayer.audiofocus.api.compact.IAudioFocusManager
import com.talrabex.player.impl.util.isTrue

/**
 * mPlay and mPause are the only way this class starts or stops playback.
 */
class DefaultAudioFocusController(
    private val mContext: Context,
    private val mPlay: (PlayReason) -> Unit,
    private val mPause: (PauseReason) -> Unit,
    private val mPlayerThreadExecutor: IPlayerThreadExecutor? = null,
    private val mPlayingPlayer: IPlayerController? = null,
    private val mCustomizer: IDefaultAudioFocusControllerCustomizer? = null,
    val abandonAudioFocusWhenPause: Boolean = true
) : BasePlayerControllerService(), IAudioFocusController, AudioManager.OnAudioFocusChangeListener {

    companion object {
        const val TAG = "AudioFocusController"
    }

    private val mLogger = HostLogger("playerMusicPlay", TAG)
    /**
     * Elapsed realtime of the last focus loss or failed request. It stays null until then, which
     * makes the gain duration read as 0.
     */
    private var mAudioFocusLossTime: Long? = null
    private var mAudioFocusListener = CompositeAudioFocusListener()
    /**
     * Last state applied by handleAudioFocusChangeByAVFocusState. Null means no focus (initially,
     * after a failed request or after abandoning), so canPlay returns false.
     */
    private var mAVFocusState: AVFocusState? = null
    /**
     * True only while a duck volume is applied. It is cleared to null once full volume is
     * restored, so the restore runs once per duck.
     */
    private var mVolumeDucked: Boolean? = null
    /**
     * Built on first use, so the manager is only created when focus is first requested or
     * abandoned.
     */
    private val mAudioFocusManager: IAudioFocusManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusManagerImpl26(mContext, this, mLogger, getDefaultAudioFocusControllerConfig(), mCustomizer)
        } else {
            AudioFocusManagerImpl(mContext, this, mLogger)
        }
    }

    // Pauses when multi track playback gets disallowed while focus does not allow playing
    private val mValueChangeListener: (Boolean) -> Unit = { allowMultiTrackPlayback: Boolean ->
        if (!allowMultiTrackPlayback) {
            // A null state also counts as not playable, so turning multi-track off while holding
            // no focus pauses as well. With no executor available, the pause is skipped.
            if (mAVFocusState?.canPlay != true) {
                innerPlayerThreadExecutor?.runInPlayerThread {
                    mLogger.i { "Not allow multi track, pause" }
                    pauseByAudioFocusLoss()
                }
            }
        }
    }
    /**
     * Zero makes the play duration equal to the whole elapsed realtime, so the ignore window
     * normally does not match while nothing is playing.
     */
    private var mPlayStartTimestamp = 0L

    /**
     * An executor passed to the constructor takes precedence over the one inherited from the base
     * service.
     */
    private val innerPlayerThreadExecutor: IPlayerThreadExecutor?
        get() = mPlayerThreadExecutor ?: executor

    override fun requestFocus(playReason: PlayReason?): Int {
        mLogger.i { "requestFocus() playReason: $playReason" }
        // With timing adjustment on and focus already playable, the manager is not called again
        // and nothing is changed or notified.
        if (getDefaultAudioFocusControllerConfig()?.needAdjustRequestFocusTiming().isTrue()) {
            if (canPlay()) {
                return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        }
        val result = mAudioFocusManager.requestAudioFocus()
        // A failed request clears the state and stamps the loss time, so a later gain can be
        // measured against it.
        if (!result.isAudioFocusGranted()) {
            handleAudioFocusChangeByAVFocusState(null, AudioFocusChangeReason.MANUAL)
            updateAudioFocusLossTime()
            mLogger.e { "requestAudioFocus(), failed! result:$result" }
        } else {
            // With the MANUAL reason, Gain restores ducked volume and notifies listeners but does
            // not call play.
            handleAudioFocusChangeByAVFocusState(AVFocusState.Gain, AudioFocusChangeReason.MANUAL)
        }
        // The caller may be told GRANTED even after a failed request, when multi-track playback is
        // allowed or the config ignores failures for this play reason. A null result is reported
        // as AUDIOFOCUS_NONE.
        return if (getDefaultAudioFocusControllerConfig()?.getAllowMultiTrackPlayback().isTrue()
                || playReason?.let { getDefaultAudioFocusControllerConfig()?.ignoredRequestFocusFailedPlay(it) }.isTrue()) {
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            result ?: AudioManager.AUDIOFOCUS_NONE
        }
    }

    private fun getAVFocusStateByChange(focusChange: Int): AVFocusState? {
        val currentTime = SystemClock.elapsedRealtime()
        val playDuration = currentTime - mPlayStartTimestamp
        val ignoredAudioFocusLossTime = getIgnoredAudioFocusLossTime(mPlayingPlayer?.playReason)
        val timeout = isAudioFocusGainTimeout(getAudioFocusGainDuration())
        val duration = getAudioFocusGainDuration()
        // A change is ignored when it falls inside the window after playback started. For example,
        // a 2000 ms window and playback started 1500 ms ago gives 1500 in 0..2000. A window of -1
        // gives the empty range 0..-1, so nothing is ignored.
        val ignored = playDuration in 0..ignoredAudioFocusLossTime
        return AVFocusState.getAVFocusState(
            focusChange,
            timeout,
            ignored,
            duration
        )
    }

    private fun getAudioFocusGainDuration(): Long {
        val lossTime = mAudioFocusLossTime ?: return 0L
        return SystemClock.elapsedRealtime() - lossTime
    }

    private fun getIgnoredAudioFocusLossTime(playReason: PlayReason?): Long {
        // Returning -1 means no ignore window. This also happens when mPlayingPlayer is absent,
        // since its play reason is then null.
        if (playReason == null) {
            return -1L
        }
        val ignoredAudioFocusLossTime = getDefaultAudioFocusControllerConfig()?.getIgnoredAudioFocusLossTime(
            playReason
        )
        return ignoredAudioFocusLossTime ?: -1L
    }

    private fun handleAudioFocusChangeByAVFocusState(
        newState: AVFocusState?,
        changeReason: AudioFocusChangeReason) {
        mLogger.i { "handleAudioFocusChangeByAVFocusState(), newState: ${newState}, changeReason: $changeReason" }
        // Repeating the current state does nothing, so a duplicate loss neither pauses nor
        // notifies a second time.
        if (newState == mAVFocusState) {
            return
        }

        mAVFocusState = newState
        when (mAVFocusState) {
            AVFocusState.Loss -> {
                handleAudioFocusLoss()
                mAudioFocusListener.onAudioFocusChange(AVFocusState.Loss, changeReason)
            }
            AVFocusState.LossTransient -> {
                handleAudioFocusLoss()
                mAudioFocusListener.onAudioFocusChange(AVFocusState.LossTransient, changeReason)

            }
            AVFocusState.LossTransientCanDuck -> {
                val duckConfig = getDefaultAudioFocusControllerConfig()?.audioFocusLossTransientCanDuckConfigData
                mLogger.i("LossTransientCanDuck, data: $duckConfig")
                // Without an enabled duck config the volume is left as it is, but listeners still
                // hear about the duck.
                if (duckConfig != null && duckConfig.enable) {
                    val pct = duckConfig.toVolumePctWhenDuck
                    mVolumeDucked = true
                    playerController?.setVolume(pct, pct)
                    mLogger.i("LossTransientCanDuck setVolume pct: $pct, data: $duckConfig")
                }
                mAudioFocusListener.onAudioFocusChange(AVFocusState.LossTransientCanDuck, changeReason)
            }
            AVFocusState.Gain -> {
                maybeResumeVolumeWhenAudioFocusGain()
                // Only a system gain resumes playback. A gain produced by requestFocus is reported
                // without calling play.
                if (changeReason == AudioFocusChangeReason.SYSTEM){
                    play(PlayReason.AudioFocusGain)
                }
                mAudioFocusListener.onAudioFocusChange(AVFocusState.Gain, changeReason)
            }
            AVFocusState.LossLessDuration -> {
                mAudioFocusListener.onAudioFocusChange(AVFocusState.LossLessDuration, changeReason)
            }
            is AVFocusState.GainTimeout -> {
                maybeResumeVolumeWhenAudioFocusGain()
                // The notified GainTimeout carries the duration measured at this moment.
                val duration = getAudioFocusGainDuration()
                mAudioFocusListener.onAudioFocusChange(AVFocusState.GainTimeout(duration), changeReason)
            }
            null -> {
                mAudioFocusListener.onAudioFocusChange(null, changeReason)
            }
        }
    }

    private fun handleAudioFocusLoss() {
        // When multi-track playback is allowed, losing focus does not pause. The loss time is
        // recorded either way.
        if (!getDefaultAudioFocusControllerConfig()?.getAllowMultiTrackPlayback().isTrue()) {
            pauseByAudioFocusLoss()
        }

        updateAudioFocusLossTime()
    }

    private fun isAudioFocusGainTimeout(gainDuration: Long): Boolean {
        val timeout = getDefaultAudioFocusControllerConfig()?.audioFocusGainTimeout
        // A missing or non-positive timeout disables the check. Otherwise the gap must strictly
        // exceed it; for example, a 60000 ms timeout and a loss 90000 ms ago gives true.
        if (timeout != null && timeout > 0) {
            if (gainDuration > timeout) {
                return true
            }
        }
        return false
    }

    private fun maybeResumeVolumeWhenAudioFocusGain() {
        // Volume is restored only if a duck was actually applied, so a gain never overrides a
        // volume this class did not change.
        if (mVolumeDucked.isTrue()) {
            playerController?.setVolume(1.0f, 1.0f)
            mVolumeDucked = null
            mLogger.i("resumeVolumeWhenAudioFocusGain")
        }
    }

    private fun pause(reason: PauseReason) {
        mPause(reason)
    }

    private fun pauseByAudioFocusLoss() {
        pause(PauseReason.AudioFocusLoss)
    }

    private fun play(reason: PlayReason) {
        mPlay(reason)
    }

    private fun updateAudioFocusLossTime() {
        mAudioFocusLossTime = SystemClock.elapsedRealtime()
    }

    override fun abandonAudioFocus() {
        mLogger.i { "abandonFocus()" }
        mAudioFocusManager.abandonAudioFocus()

        // Clearing the state notifies listeners with null but does not pause; pausing stays with
        // the caller.
        handleAudioFocusChangeByAVFocusState(null, AudioFocusChangeReason.MANUAL)
    }

    override fun addAudioFocusListener(listener: IAudioFocusListener) {
        mAudioFocusListener.addAudioFocusListener(listener)
    }

    override fun canPlay(): Boolean {
        // No stored state compares unequal to true, so it reads as not playable.
        return mAVFocusState?.canPlay == true
    }

    //外部线程
    override fun onAudioFocusChange(focusChange: Int) {
        // Running on the player thread keeps all state fields changed from one thread. Without an
        // executor, the change is dropped.
        innerPlayerThreadExecutor?.runInPlayerThread {
            val result = mCustomizer?.onAudioFocusChange(focusChange)
            val avFocusState = getAVFocusStateByChange(focusChange)
            // A consumed change only notifies listeners. The stored state, pausing and volume are
            // left alone, so the next handled change is compared against the older state.
            if(result?.hasConsumed() == true){
                mAudioFocusListener.onAudioFocusChange(avFocusState, AudioFocusChangeReason.SYSTEM)
                return@runInPlayerThread
            }
            mLogger.i { "onAudioFocusChange(), focusChange: ${focusChange.toReadableAudioFocus()}" }
            handleAudioFocusChangeByAVFocusState(avFocusState, AudioFocusChangeReason.SYSTEM)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The listener lambda and mPlayerListener are kept in fields so onUnRegister removes the
        // same instances added here.
        getDefaultAudioFocusControllerConfig()?.addOnMultiTrackPlaybackChangeListener(mValueChangeListener)
        mPlayingPlayer?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()

        getDefaultAudioFocusControllerConfig()?.removeOnMultiTrackPlaybackChangeListener((mValueChangeListener))
        mPlayingPlayer?.removePlayerListener(mPlayerListener)
    }

    override fun removeAudioFocusListener(listener: IAudioFocusListener) {
        mAudioFocusListener.removeAudioFocusListener(listener)
    }

    /**
     * Feeds mPlayStartTimestamp. Any final state that is not playing ends the ignore window.
     */
    private val mPlayerListener = object : IPlayerListener {
        override fun onFinalPlaybackStateChanged(queueItem: IQueueItem?, newState: PlaybackState) {
            mPlayStartTimestamp = if (newState.isPlayingState()) {
                SystemClock.elapsedRealtime()
            } else {
                0L
            }
        }
    }
}
