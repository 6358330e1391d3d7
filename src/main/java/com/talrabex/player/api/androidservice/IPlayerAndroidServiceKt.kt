/*
 * Fetches the IPlayerAndroidService registered under bid from ServiceCenter; Java sees this
 * function as IPlayerAndroidServiceKt.getPlayerAndroidService.
 */
@file:JvmName("IPlayerAndroidServiceKt")

package com.talrabex.player.api.androidservice

import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getPlayerAndroidService(bid: String): IPlayerAndroidService? {
    return ServiceCenter.get<IPlayerAndroidService>(bid, IPlayerAndroidService::class.java)
}
