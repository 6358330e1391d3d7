/*
 * Turns presses of a play/pause key into single, double and triple taps. Each press raises a
 * pending count and restarts a delayed message on a Handler bound to the constructing thread's
 * looper. The count is resolved when that message fires, when a third press arrives, or when a
 * repeat or another key comes in. A single tap toggles play and pause, a double tap skips to next
 * and a triple tap skips to previous, each only if the current playback state allows it.
 */
package android.support.v4.media.session

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.media.MediaSessionManager

import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.logger.exception.reportOnlyEnsureManager

abstract class BaseMediaSessionCallback : MediaSessionCompat.Callback() {

  companion object {
    /**
     * The `what` code of the delayed message that ends a tap sequence; handleMessage ignores every
     * other code.
     */
    private const val MSG_MEDIA_PLAY_PAUSE_KEY_DOUBLE_TAP_TIMEOUT = 1
  }

  private val mLogger = HostLogger("playerMusicPlay", "BaseMediaSessionCallback")
  /**
   * Stays null when the constructing thread has no looper, and then onMediaButtonEvent always
   * returns false.
   */
  private var mCallbackHandler: CallbackHandler? = null
  /**
   * Set only while one tap sequence is being dispatched, so callbacks run from it see that tap's
   * sender.
   */
  private var mCurrentUserInfo: MediaSessionManager.RemoteUserInfo? = null
  /**
   * Taps seen but not yet resolved; 0 means none are pending, and the press flow never lets it
   * pass 3.
   */
  private var mMediaPlayPauseKeyPendingCount: Int = 0

  init {
    Looper.myLooper()?.also {
      mCallbackHandler = CallbackHandler(it)
    } ?: let {
      ensureNotReachHere("BaseMediaSessionCallback should be construct in looper thread")
    }
  }

  protected val currentPackageName: String?
    get() {
      return try {
        currentUserInfo?.packageName
      } catch (e: Throwable) {
        ensureNotReachHere(e, reportOnlyEnsureManager)
        null
      }
    }

  private val currentUserInfo: MediaSessionManager.RemoteUserInfo?
    get() {
      // Outside a tap dispatch, this falls back to the controller the session reports as current.
      return mCurrentUserInfo ?: try {
        (mSessionImpl?.get() as? MediaSessionCompat.MediaSessionImpl)?.currentControllerInfo
      } catch (e: Throwable) {
        ensureNotReachHere(e, reportOnlyEnsureManager)
        null
      }
    }

  private fun handleDoubleTap() {
    val sessionImpl = mSessionImpl.get() ?: return

    val actions = sessionImpl.playbackState?.actions ?: 0L
    if (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
      onSkipToNext()
    }
  }

  private fun handleMediaPlayPauseKeyTap(remoteUserInfo: MediaSessionManager.RemoteUserInfo?) {
    mLogger.d { "handleMediaPlayPauseKeyTap(), mMediaPlayPauseKeyPendingCount: ${this.mMediaPlayPauseKeyPendingCount}, remoteUserInfo: $remoteUserInfo" }
    if (!isPending(mMediaPlayPauseKeyPendingCount)) {
      return
    }

    val keyTapCount = mMediaPlayPauseKeyPendingCount
    // Clearing the count and removing the timeout before dispatch means a later timeout cannot
    // resolve the same taps twice.
    mMediaPlayPauseKeyPendingCount = 0
    mCallbackHandler?.removeMessages(MSG_MEDIA_PLAY_PAUSE_KEY_DOUBLE_TAP_TIMEOUT)
    mCurrentUserInfo = remoteUserInfo
    when {
      isSingleTap(keyTapCount) -> {
        handleSingleTap()
      }
      isDoubleTap(keyTapCount) -> {
        handleDoubleTap()
      }
      isTripleTap(keyTapCount) -> {
        handleTripleTap()
      }
    }
    // Cleared after dispatch so currentPackageName goes back to the session's own controller info.
    mCurrentUserInfo = null
  }

  private fun handleSingleTap() {
    val sessionImpl = mSessionImpl.get() ?: return

    val playbackState = sessionImpl.playbackState
    val validActions = if (playbackState != null) playbackState.actions else 0L
    val isPlaying = playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PLAYING
    val hasPlayPauseActions = validActions and (PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L

    // Example: playing with only ACTION_PLAY allowed matches neither branch, so nothing happens.
    if (isPlaying && (validActions and (PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE)) != 0L) {
      onPause()
    } else if (!isPlaying && hasPlayPauseActions) {
      onPlay()
    }
  }

  private fun handleTripleTap() {
    val sessionImpl = mSessionImpl.get() ?: return

    val actions = sessionImpl.playbackState?.actions ?: 0L
    if (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
      onSkipToPrevious()
    }
  }

  private fun isDoubleTap(keyTapCount: Int): Boolean {
    return keyTapCount == 2
  }

  private fun isPending(keyTapCount: Int): Boolean {
    return keyTapCount > 0
  }

  private fun isSingleTap(keyTapCount: Int): Boolean {
    return keyTapCount == 1
  }

  private fun isTripleTap(keyTapCount: Int): Boolean {
    return keyTapCount == 3
  }

  override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
    mLogger.d { "onMediaButtonEvent" }
    val sessionImpl: MediaSessionCompat.MediaSessionImpl? = mSessionImpl?.get() as? MediaSessionCompat.MediaSessionImpl
    if (mediaButtonEvent != null && sessionImpl != null && mCallbackHandler != null) {
      val ke: KeyEvent = mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT") ?: return false
      return if (ke.action == 0) {
        val userInfo = sessionImpl.currentControllerInfo
        val keyCode = ke.keyCode
        // Only these two key codes count as taps; any other key resolves pending taps and returns
        // false.
        if (keyCode == 79 || keyCode == 85) {
          // A held key (repeat count above 0) resolves the taps already pending instead of adding
          // one.
          if (ke.repeatCount > 0) {
            handleMediaPlayPauseKeyTap(userInfo)
          } else if (isDoubleTap(mMediaPlayPauseKeyPendingCount)) {
            mMediaPlayPauseKeyPendingCount++
            handleMediaPlayPauseKeyTap(userInfo)
          } else {
            mMediaPlayPauseKeyPendingCount++
            mCallbackHandler?.apply {
              removeMessages(MSG_MEDIA_PLAY_PAUSE_KEY_DOUBLE_TAP_TIMEOUT)
              // Each press restarts the timer, so the timeout runs from the last press; two
              // presses within it resolve as a double tap when it expires.
              sendMessageDelayed(
                  obtainMessage(MSG_MEDIA_PLAY_PAUSE_KEY_DOUBLE_TAP_TIMEOUT, userInfo),
                  ViewConfiguration.getDoubleTapTimeout().toLong())
            }
          }
          true
        } else {
          handleMediaPlayPauseKeyTap(userInfo)
          false
        }
      } else {
        false
      }
    } else {
      return false
    }
  }

  private inner class CallbackHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
      if (msg.what == MSG_MEDIA_PLAY_PAUSE_KEY_DOUBLE_TAP_TIMEOUT) {
        handleMediaPlayPauseKeyTap(msg.obj as? MediaSessionManager.RemoteUserInfo)
      }
    }
  }
}
