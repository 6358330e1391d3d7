/*
 * Turns the player's polled position into listener callbacks. startFastTimer ticks every
 * mPlayIntervalFastMs on the executor's scheduler and calls handlePlaybackTimeChanged. That method
 * reports every change through onPlaybackTimeChangedFast, but sends elapsed time and the slow
 * position update only once the position has moved at least mPlayIntervalMs from the stored
 * baseline. Seek start suspends tick handling. Seek complete reports the new position at once and,
 * if a seek start was seen, makes ticks ignore positions not past it. setDataSource clears all of
 * this for a new item.
 */
package com.talrabex.player.impl.mediaplayer.playbacktime

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.impl.logger.HostLogger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class PlaybackTimeController(
  private val mPlayIntervalMs: Long,
  private val mPlayIntervalFastMs: Long,
) : BasePlayerControllerService(), IPlaybackTimeController {

  private val mLogger = HostLogger("playerMusicPlay", TAG)

  /**
   * Position last sent to onPlaybackTimeChanged, in ms; while it is null, ticks do nothing.
   */
  private var mLastPlaybackTime: Int? = null

  /**
   * Position reported at seek completion; ticks at or before it are ignored, and the first tick
   * past it clears it.
   */
  private var mSeekPlaybackTime: Int? = null

  /**
   * True between handleSeekStart and handleSeekComplete; ticks return at once while it is set.
   */
  private var mHandelSeekStart = false

  private var mPlaybackTimeListener: IPlaybackTimeListener? = null

  private var mFastTimerDisposable: Disposable? = null

  private fun handlePlaybackTimeChanged() {
    if (mHandelSeekStart) {
      return
    }
    val metaMediaPlayer = playerController ?: return
    val playable = metaMediaPlayer.currentQueueItem?.asPlayable() ?: return
    val lastPlaybackTime = mLastPlaybackTime ?: return
    val playbackTime = metaMediaPlayer.playbackTime
    val seekPlaybackTime = mSeekPlaybackTime
    if (seekPlaybackTime != null && playbackTime <= seekPlaybackTime) {
      return
    }
    mSeekPlaybackTime = null
    // Negative positions are clamped to 0 before comparing or reporting.
    val startPlayTime = if (playbackTime < 0) 0 else playbackTime
    if (startPlayTime == lastPlaybackTime) {
      return
    }
    mPlaybackTimeListener?.onPlaybackTimeChangedFast(playable, startPlayTime.toLong())
    val duration = startPlayTime - lastPlaybackTime
    // Example with mPlayIntervalMs 1000 and a baseline of 5000: a tick at 5400 sends only the fast
    // update. A tick at 6000 sends duration 1000 and position 6000, then moves the baseline. A
    // backward jump of at least the interval yields a negative duration.
    if (abs(duration) >= mPlayIntervalMs) {
      //通知播放数据进度的更新
      mPlaybackTimeListener?.onNewPlayDuration(playable, duration.toLong())
      //通知播放进度的更新
      mPlaybackTimeListener?.onPlaybackTimeChanged(playable, startPlayTime.toLong())
      mLastPlaybackTime = startPlayTime
    }
  }

  /**
   * Reports the current position to both position callbacks without the interval check and resets
   * the baseline to it. It returns null and leaves state untouched when there is no controller or
   * no current playable.
   */
  private fun innerNotifyPlaybackTimeChanged(): Int? {
    val metaMediaPlayer = playerController ?: return null
    val playable = metaMediaPlayer.currentQueueItem?.asPlayable() ?: return null
    val playbackTime = metaMediaPlayer.playbackTime
    val startPlayTime = if (playbackTime < 0) 0 else playbackTime
    mLastPlaybackTime = startPlayTime
    mPlaybackTimeListener?.onPlaybackTimeChangedFast(playable, startPlayTime.toLong())
    mPlaybackTimeListener?.onPlaybackTimeChanged(playable, startPlayTime.toLong())
    return startPlayTime
  }

  /**
   * Stops ticking and drops the seek filter; the baseline is kept.
   */
  override fun handlePlayStop() {
    mSeekPlaybackTime = null
    stopFastTimer()
  }

  override fun handleSeekComplete() {
    // The flag is read before clearing it, because it decides whether the seek filter gets armed.
    val wasSeeking = mHandelSeekStart
    mHandelSeekStart = false
    val playbackTime = innerNotifyPlaybackTimeChanged() ?: return
    if (wasSeeking) {
      //Seek开始的更新播放进度，用于过滤掉回退跳转的进度更新
      mSeekPlaybackTime = playbackTime
    } else {
      mSeekPlaybackTime = null
      // With no seek start seen, the baseline stays at the reported position, so fast ticks
      // keep diffing against it.
      mLastPlaybackTime = playbackTime
    }
  }

  override fun handleSeekStart() {
    mHandelSeekStart = true
  }

  override fun notifyPlaybackTimeChanged() {
    innerNotifyPlaybackTimeChanged()
  }

  /**
   * Only the seek filter is dropped; the timer and baseline are left as they are.
   */
  override fun onCompletion() {
    mSeekPlaybackTime = null
  }

  /**
   * Stops the timer before the base class unregisters.
   */
  override fun onUnRegister() {
    mFastTimerDisposable?.dispose()
    super.onUnRegister()
  }

  /**
   * Resets all position state so the next item does not diff against the previous item's baseline.
   */
  override fun setDataSource() {
    mLastPlaybackTime = null
    mSeekPlaybackTime = null
    mHandelSeekStart = false
  }

  override fun setPlaybackTimeListener(listener: IPlaybackTimeListener) {
    mPlaybackTimeListener = listener
  }

  override fun startFastTimer() {
    // Restarting disposes any running timer first, so only one interval subscription is held at a
    // time.
    mFastTimerDisposable?.dispose()
    // Seeds the baseline from the raw player position when none exists; it stays null without a
    // controller.
    if (mLastPlaybackTime == null) {
      mLastPlaybackTime = playerController?.playbackTime
    }
    // Without an executor, no timer is started.
    executor?.let { exe ->
      mFastTimerDisposable =
        Observable.interval(mPlayIntervalFastMs, TimeUnit.MILLISECONDS)
          .observeOn(exe.scheduler)
          .subscribe({
            handlePlaybackTimeChanged()
          }, {
            mLogger.e(it) { "PlaybackTimeController -> startFastTimer error" }
          })

    }
  }

  override fun stopFastTimer() {
    mFastTimerDisposable?.dispose()
  }

  companion object {
    private const val TAG = "PlaybackTimeController"

  }

}
