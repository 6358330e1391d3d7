/*
 * Notification strategy that declares no members of its own.
 */
package com.talrabex.player.impl.notification.strategy

import com.talrabex.biz.playing.player.notification.strategy.NotificationStrategy

class DefaultNotificationStrategy : NotificationStrategy
