/*
 * Declares the notification controller's contract: connection setup, cover bitmap access, and
 * requests to refresh or remove the playback notification.
 */
package com.talrabex.player.impl.notification.update

import android.graphics.Bitmap
import com.talrabex.player.api.notification.INotificationCommandHandler
import com.talrabex.player.api.servicecenter.IBaseService

internal interface IUpdateNotificationControllerService : IBaseService, INotificationCommandHandler {
    fun handleServiceConnected()

    fun getNotificationBitmap(): Bitmap?

    fun updateNotification()

    fun removeNotification()
}
