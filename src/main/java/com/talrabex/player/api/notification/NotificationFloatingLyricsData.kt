/*
 * Floating-lyrics flags for the notification; both are nullable.
 */
package com.talrabex.player.api.notification

data class NotificationFloatingLyricsData(
    val isFloatingLyricsOpen: Boolean?,
    val isFloatingLyricsLock: Boolean?
)
