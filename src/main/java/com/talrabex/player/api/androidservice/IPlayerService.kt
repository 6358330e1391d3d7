/*
 * Lets callers force the player's Android service into or out of the foreground instead of leaving
 * the choice to the player.
 */
package com.talrabex.player.api.androidservice

import android.app.Notification
import android.os.Build

import androidx.annotation.RequiresApi

interface IPlayerService {
    /**
     * 强制通知服务进入前台 而非播放器自己决定
     */
    fun overrideStartForeground(notificationId: Int, notification: Notification)

    /**
     * Can be called only on API 29 (Q) and above, where a foreground service type can be passed.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun overrideStartForeground(
        notificationId: Int,
        notification: Notification,
        foregroundServiceType: Int
    )

    /**
     * 强制通知服务退出前台 而非播放器自己决定
     *
     * @param removeNotification true: 移除通知 false: 不移除通知
     */
    fun overrideStopForeground(removeNotification: Boolean)
}
