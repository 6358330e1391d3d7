/*
 * Reasons a notification is consumed, each with a string value; isCancelNotification is true for
 * every reason except CLICK.
 */
package com.talrabex.player.impl.notification.event

enum class NotificationConsumeReason(val reason: String) {

    CLICK("click"),

    FOREGROUND("foreground"),

    MANUAL("manual"),

    PLAY("play");

    companion object {
        fun isCancelNotification(reason: NotificationConsumeReason): Boolean {
            return reason == FOREGROUND || reason == MANUAL || reason == PLAY
        }
    }

}
