package com.talrabex.music.car.adaption.common

import android.content.Context

/**
 * 用于网络状况判定
 */
interface INetworkCheck {
    /**
     * 车机判定网络是否可用
     */
    fun isNetworkAvailable(context: Context?): Boolean
}
