package com.talrabex.player.api.notification

import android.graphics.Bitmap

import com.talrabex.player.api.servicecenter.ICompulsivePlayingPlayerConfigService

import io.reactivex.p_2

interface IDefaultNotificationConfigService : ICompulsivePlayingPlayerConfigService {
    fun isLogin(): Boolean

    fun loadBitmap(url: String): p_2<Bitmap>

    fun handleCollectOrUnCollectCommand()

    fun handleClickFloatingLyricsCommand()

    /**
     * Both the result and its two flags are nullable, so callers must handle absence.
     */
    fun getFloatingLyricsData(): NotificationFloatingLyricsData?

    fun canShowNotification(): Boolean
}
