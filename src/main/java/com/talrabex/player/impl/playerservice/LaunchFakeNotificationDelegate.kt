/*
 * Puts the service in foreground mode with a placeholder notification when it has neither started
 * nor stopped foreground on its own. Either ensureStartForeground or onCreate triggers this.
 * onCreate acts only when the static pending flag was raised, and clears it afterwards. After
 * posting the placeholder, hasStartForeground is reset so that a later true value means a real
 * start. Five seconds later, a check on the main looper removes the placeholder and logs
 * ClearFakeNotification, unless a real start or a stop came first.
 */
package com.talrabex.player.impl.playerservice

import android.app.Notification
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.talrabex.player.R
import com.talrabex.player.impl.notification.provider.PlayingDefaultNotificationFactory
import com.talrabex.player.impl.util.ContextUtil

internal class LaunchFakeNotificationDelegate(
    private val playerService: IInnerPlayerService
) {

    companion object {
        @Volatile
        var hasPendingStartForegroundService = false
    }

    private fun createFakeNotification(): Notification {
        // A silent notification on the "PLAY_SERVICE" channel, in group "player_service", with no
        // timestamp, shown on the lock screen and not cancelled on tap.
        return NotificationCompat.Builder(
            ContextUtil.context,
            "PLAY_SERVICE"
        ).apply {
            // 点击后不自动取消
            setAutoCancel(false)
            setSmallIcon(R.drawable.playing_ic_notification)
            // 不发出声音
            setSound(null)
            setShowWhen(false)
            // 锁屏显示通知
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setContentTitle("音乐加载中...")
            setDeleteIntent(null)
            setGroup("player_service")
        }.build()
    }

    private fun scheduleClearFakeNotification() {
        // The delayed check runs on the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            // Example: if a real notification starts at 2 s, hasStartForeground is true at 5 s and
            // the placeholder is left for it to replace. If neither flag is set by 5000 ms,
            // foreground mode ends and the notification is removed.
            if (!playerService.hasStartForeground && !playerService.hasStopForeground) {
                playerService.overrideStopForeground(removeNotification = true)
                ClearFakeNotification().logEvent()
            }
        }, 5 * 1000L)
    }

    private fun sendFakeNotificationToCancelANRCheck() {
        createFakeNotification().also {
            // From Q on, the media playback service type is passed. Earlier versions pass only the
            // id and notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // It uses the same id as the default playing notification, so a later real start
                // posts under that id.
                playerService.overrideStartForeground(
                    PlayingDefaultNotificationFactory.NOTIFICATION_ID,
                    it,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                playerService.overrideStartForeground(PlayingDefaultNotificationFactory.NOTIFICATION_ID, it)
            }
        }
        // The placeholder is no real start: the check below waits for one.
        playerService.hasStartForeground = false
        scheduleClearFakeNotification()
    }

    fun ensureStartForeground() {
        // Nothing is sent once the service has entered or left foreground mode.
        if (!playerService.hasStartForeground && !playerService.hasStopForeground) {
            sendFakeNotificationToCancelANRCheck()
        }
    }

    fun onCreate() {
        if (hasPendingStartForegroundService) {
            sendFakeNotificationToCancelANRCheck()
            // Cleared after sending so a later onCreate does not post the placeholder again.
            hasPendingStartForegroundService = false
        }
    }

}
