/*
 * Declares the hooks a host supplies for the default notification. These are login state, Rx
 * bitmap loading by URL, collect and floating-lyrics commands, and the show check.
 */
package com.talrabex.player.api.notification

import android.graphics.Bitmap

import com.talrabex.player.api.servicecenter.ICompulsivePlayingPlayerConfigService

import io.reactivex.Single

interface IDefaultNotificationConfigService : ICompulsivePlayingPlayerConfigService {
    fun isLogin(): Boolean

    fun loadBitmap(url: String): Single<Bitmap>

    fun handleCollectOrUnCollectCommand()

    fun handleClickFloatingLyricsCommand()

    /**
     * A null return means no floating-lyrics data is available.
     */
    fun getFloatingLyricsData(): NotificationFloatingLyricsData?

    fun canShowNotification(): Boolean
}
