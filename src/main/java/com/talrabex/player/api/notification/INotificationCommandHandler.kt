/*
 * One-method contract for acting on a notification command delivered as an Intent.
 */
package com.talrabex.player.api.notification

import android.content.Intent

interface INotificationCommandHandler {
    fun handleNotificationCommand(intent: Intent)
}
