/*
 * Provides the player notification, built per queue item as an Observable. It also handles command
 * Intents, since it inherits INotificationCommandHandler.
 */
package com.talrabex.player.api.notification

import android.app.Notification
import android.graphics.Bitmap

import com.talrabex.player.api.entity.ValueWrapper
import com.talrabex.player.api.queue.item.IQueueItem

import io.reactivex.Observable

/**
 * 通知服务的能力提供者
 */
interface INotificationProvider : INotificationCommandHandler {

    /**
     * ValueWrapper lets a null Notification travel through the stream, which Rx would otherwise
     * reject.
     */
    fun getNotification(
        queueItem: IQueueItem?
    ): Observable<ValueWrapper<Notification?>>

    fun getCoverBitmap(): Bitmap?

    fun onRemoveNotification()

    fun onDestroy()
}
