/*
 * Handles media button broadcasts. onReceive reads the key event and the sender package from the
 * intent and passes them to the awake-activity handler. It then logs a receive event that includes
 * the handler's result. Only key-down ACTION_MEDIA_BUTTON intents with a play-type key code go on
 * to post a MediaSession play onto the player thread.
 */
package com.talrabex.player.impl.remotecontrol

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.media.session.MediaButtonReceiver
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.notification.widget.MediaReceiverAwakeActivityHandler
import com.talrabex.player.impl.playercontroller.PlayerController
import com.talrabex.player.impl.util.toInt

class BachMediaButtonReceiver : MediaButtonReceiver() {

    private val mLogger = HostLogger("playerMusicPlay", "BachMediaButtonReceiver")

    /**
     * Created on the first intent that carries a key event.
     */
    private val mMediaReceiverAwakeActivityHandler: MediaReceiverAwakeActivityHandler by lazy {
        MediaReceiverAwakeActivityHandler("BachMediaButtonReceiver")
    }

    companion object {
        /**
         * isDisabled is always false here; packageName is null when the extra is absent.
         */
        fun getMediaData(intent: Intent): MediaBtnData {
            return MediaBtnData(
                false,
                intent.extras?.getString(Intent.EXTRA_PACKAGE_NAME)
            )
        }

        /**
         * True means skip. For example, a NEXT key-down with ACTION_MEDIA_BUTTON passes, while its
         * matching key-up is filtered.
         */
        fun filterAction(keyEvent: KeyEvent, intent: Intent): Boolean {
            return keyEvent.action == KeyEvent.ACTION_UP || intent.action != Intent.ACTION_MEDIA_BUTTON

        }


        const val COM_ANDROID_BLUETOOTH = "com.android.bluetooth"

        fun restoreKeyEvent(intent: Intent): KeyEvent? {
            return intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
        }

        /**
         * Every listed code, previous and next included, leads to the same play call; any other
         * code returns false.
         */
        fun canPlay(keyEvent: KeyEvent): Boolean {
            return when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                KeyEvent.KEYCODE_HEADSETHOOK,
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    return true
                }
                else -> {
                    return false
                }
            }
        }
    }

    private fun String.isBluetooth() = this == COM_ANDROID_BLUETOOTH

    private fun logMediaBtnReceiveEvent(
        action: String?,
        keyCode: String?,
        actionName: String?,
        pckg: String?,
        disabled: Boolean,
        handled: Boolean
    ) {
        // Both flags are logged as ints through toInt.
        MediaBtnReceiveEvent(
            action,
            keyCode,
            actionName,
            pckg,
            disabled.toInt(),
            "BachMediaButtonReceiver",
            handled.toInt()
        ).logEvent()
    }

    private fun onReceiveImpl(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        val action = intent.action
        val keyEvent = restoreKeyEvent(intent)
        val mediaData = getMediaData(intent)
        val source = mediaData.packageName
        val disabled = mediaData.isDisabled
        mLogger.i {
            "onReceive(), action: $action, keyEvent: $keyEvent, intent: $intent, extra: ${intent.extras}, disableMediaBtn: $disabled"
        }
        // Without a key event nothing is handled or logged as an event; only the debug line above
        // is written.
        if (keyEvent == null) {
            return
        }
        // The handler runs before filtering, so it also sees key-up and non-media-button intents;
        // its result is only logged and never stops playback.
        val handled = mMediaReceiverAwakeActivityHandler.onMediaBtnReceiveEvent(
            action,
            keyEvent,
            source,
            disabled
        )
        val keyCode = keyEvent.keyCodeString()
        val actionName = keyEvent.actionString()
        logMediaBtnReceiveEvent(
            action,
            keyCode,
            actionName,
            source,
            disabled,
            handled
        )
        // Filtering happens after logging, so events that never trigger play are still recorded.
        if (filterAction(keyEvent, intent)) return
        if (canPlay(keyEvent)) {
            play()
        }
    }

    private fun play() {
        val action = {
            PlayerController.play(PlayReason.MediaSession)
        }
        // The play call is posted to the player thread, and the receiver returns without waiting
        // for it.
        PlayerController.runInPlayerThread {
            action()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        onReceiveImpl(context, intent)
    }
}
