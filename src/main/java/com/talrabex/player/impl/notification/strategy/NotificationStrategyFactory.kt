/*
 * Creates the notification strategy. It logs the lower-cased, trimmed device model and device
 * name, and then returns a new DefaultNotificationStrategy whatever those values are.
 */
package com.talrabex.player.impl.notification.strategy

import android.os.Build
import com.talrabex.biz.playing.player.notification.strategy.NotificationStrategy
import com.talrabex.player.impl.logger.HostLogger
import java.util.Locale

object NotificationStrategyFactory {
    private val mHostLogger = HostLogger("playerNotification", "NotificationStrategyFactory")

    fun newNotificationStrategy(): NotificationStrategy {
        // Lower-casing uses the default locale, so the logged text follows the device's language
        // rules.
        val model = Build.MODEL.lowercase(Locale.getDefault()).trim()
        val device = Build.DEVICE.lowercase(Locale.getDefault()).trim()
        mHostLogger.d {
            "model: $model, device: $device"
        }
        return DefaultNotificationStrategy()
    }
}
