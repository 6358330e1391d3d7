/*
 * Wraps the video engine's check for whether the device supports 7.1.4-channel audio.
 */
package com.talrabex.player.api.util

import android.content.Context

import com.ss.ttm.player.TTFeatureUtils

/**
 * Desc: 播放库工具类
 */
object PlayerUtils {
    /**
     * 机型是否支持7.1.4声道
     */
    fun isDeviceSupport714Audio(context: Context): Boolean {
        return TTFeatureUtils.isDeviceSuport714Audio(context)
    }
}
