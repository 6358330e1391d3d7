/*
 * Top-level helpers look up the notification config service registered in ServiceCenter for a bid
 * and forward the call to it. When no service is registered, they fall back to false or null.
 */
@file:JvmName("IDefaultNotificationConfigServiceKt")

package com.talrabex.player.api.notification

import android.graphics.Bitmap

import com.talrabex.player.servicecenter.impl.ServiceCenter

import io.reactivex.Single

/**
 * 通知是否显示的入口
 */
fun canShowNotification(bid: String): Boolean {
    return getNotificationConfigService(bid)?.canShowNotification() ?: false
}

fun getNotificationConfigService(bid: String): IDefaultNotificationConfigService? {
    return ServiceCenter.get(bid, IDefaultNotificationConfigService::class.java)
}

fun isLogin(bid: String): Boolean {
    return getNotificationConfigService(bid)?.isLogin() ?: false
}

/**
 * This returns null, not an empty Single, when the lookup fails, so callers must null-check before
 * subscribing.
 */
fun loadBitmap(bid: String, url: String): Single<Bitmap>? {
    return getNotificationConfigService(bid)?.loadBitmap(url)
}
