/*
 * Turns notification intents into player actions. handleNotificationCommand reads an int command
 * code and an identifier from the intent, then posts handleCommand to the player's executor.
 * handleCommand maps the code to one of these actions: play/pause, previous, next, resume,
 * collect, floating lyrics or bringing the app to the front. Controller actions are tagged with
 * the ClickNotification reason. The resume and remove paths log events that carry the identifier
 * plus the queue type, sub-queue type and play reason read from the controller. With a null
 * controller there is no executor, so nothing is posted and the command is dropped.
 */
package com.talrabex.player.impl.notification.provider

import android.content.Intent
import com.talrabex.player.R
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.notification.INotificationCommandHandler
import com.talrabex.player.api.notification.getNotificationConfigService
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.notification.event.LocalNotificationClick
import com.talrabex.player.impl.notification.event.LocalNotificationRemove
import com.talrabex.player.impl.notification.event.NotificationConsumeReason
import com.talrabex.player.impl.notification.update.UpdateNotificationControllerService
import com.talrabex.player.impl.util.AppUtil
import com.talrabex.player.impl.util.ToastUtil

/**
 * mBid selects which notification config service receives the collect and floating-lyrics
 * commands; if that lookup returns null, those commands do nothing.
 */
class DefaultNotificationCommandHandler(private val mBid: String,
                                        private val mPlayerController: IPlayerController?)
    : INotificationCommandHandler {

  private val mHostLogger = HostLogger("playerNotification", TAG)

  private fun handleClickNotificationCommand() {
    AppUtil.moveAppToFront(TAG)
  }

  //*** This function is executed on the player thread ***
  private fun handleCommand(identify: String?, command: Int) {
    mHostLogger.i { "$TAG-> handleCommand(), command: $command" }
    // Any other code, including 0 from a missing extra, matches no branch and does nothing.
    when (command) {
      9 -> {
        handleResumePlaybackCommand(identify)
      }

      6 -> {
        // A remove (code 6) clears the shared shown flag before logging a removal with the MANUAL
        // reason.
        UpdateNotificationControllerService.hasShowedNotification = false
        logRemoveNotificationEvent(identify)
      }

      3 -> {
        handlePlayOrPauseCommand()
      }

      1 -> {
        handlePlayPreCommand()
      }

      2 -> {
        handlePlayNextCommand()
      }

      5 -> {
        getNotificationConfigService(mBid)?.handleCollectOrUnCollectCommand()
      }

      7 -> {
        handleClickNotificationCommand()
      }

      8 -> {
        getNotificationConfigService(mBid)?.handleClickFloatingLyricsCommand()
      }
    }
  }

  private fun handlePlayNextCommand() {
    mPlayerController?.playNext(PlayReason.ClickNotification)
  }

  private fun handlePlayOrPauseCommand() {
    // If the controller reports it cannot play or pause, the click is ignored and neither branch
    // runs.
    if (mPlayerController != null && !mPlayerController.canPlayAndPause()) return
    // Toggle: a playing controller is paused, and a controller that is not playing is asked to
    // play.
    if (mPlayerController?.isPlaying() == true) {
      mPlayerController.pause(PauseReason.ClickNotification)
    } else {
      mPlayerController?.play(PlayReason.ClickNotification)
    }

  }

  private fun handlePlayPreCommand() {
    // Previous is skipped when the controller says the queue has no previous item.
    if (mPlayerController != null && !mPlayerController.canSkipPreviousQueueItem()) return
    mPlayerController?.playPrev(PlayReason.ClickNotification)
  }

  private fun handleResumePlaybackCommand(identify: String?) {
    AppUtil.moveAppToFront(TAG)

    // Playback starts only if it is not already playing, but the toast and the click event are
    // emitted either way.
    if (mPlayerController != null && !mPlayerController.isPlaying()) {
      mPlayerController.play(PlayReason.ClickNotification)
    }

    ToastUtil.showToast(R.string.playing_interrupted_restored)

    logClickNotificationEvent(identify)
  }

  private fun logClickNotificationEvent(identify: String?) {
    LocalNotificationClick().apply {
      this.identify = identify
      queueType = mPlayerController?.getPlaySource()?.queueType
      subQueueType = mPlayerController?.getPlaySource()?.subQueueType
      playReason = mPlayerController?.playReason?.reason
    }.logEvent()
  }

  private fun logRemoveNotificationEvent(identify: String?) {
    LocalNotificationRemove().apply {
      this.identify = identify
      this.reason = NotificationConsumeReason.MANUAL.reason
      queueType = mPlayerController?.getPlaySource()?.queueType
      subQueueType = mPlayerController?.getPlaySource()?.subQueueType
      playReason = mPlayerController?.playReason?.reason
    }.logEvent()
  }

  override fun handleNotificationCommand(intent: Intent) {
    // A missing command extra yields 0, which handleCommand ignores.
    val command = intent.getIntExtra("command_from_notification", 0)
    val identify = intent.getStringExtra("id_from_notification")
    mPlayerController?.executor?.runInPlayerThread {
      handleCommand(identify, command)
    }
    // handleCommand runs later on the player thread, so this line can be logged before
    // handleCommand's own log line.
    mHostLogger.i { "$TAG-> handleNotificationCommand(), command: $command" }
  }

  companion object {
    const val NOTIFICATION_PAGE_NAME = "notification"
    private const val TAG = "NotificationCommandHandler"
  }
}
