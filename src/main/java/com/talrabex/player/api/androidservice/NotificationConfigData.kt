/*
 * Carries an optional custom notification provider, which callers must still pass explicitly.
 */
package com.talrabex.player.api.androidservice

import com.talrabex.player.api.notification.INotificationProvider

class NotificationConfigData(
    val customNotificationProvider: INotificationProvider?,//开发者自定义通知栏
)
