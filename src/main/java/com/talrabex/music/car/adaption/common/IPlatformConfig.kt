/*
 * Platform switches the host may override. Logcat logging and Lottie animation default to on, font
 * scale returns the caller's default unchanged, and the two size hooks default to null.
 */
package com.talrabex.music.car.adaption.common

import android.content.Context

/**
 * 平台级别的适配配置接口，用于暴露一些宿主侧可覆盖的差异行为开关。
 */
interface IPlatformConfig {
    /**
     * 是否允许将日志输出到 Logcat，默认开启。
     */
    fun enableLogToLogcat(): Boolean = true

    fun enableLottieAnimation(): Boolean = true

    /**
     * 允许车机平台在这里决定最终使用的 fontScale 倍率。
     *
     * 默认直接返回调用方提供的 defaultScale，表示不改变原有实现。
     */
    fun resolveFontScale(context: Context, defaultScale: Float): Float = defaultScale

    // 设置页备案信息页脚的字号倍率；默认返回 null。
    fun getSettingsFilingsFooterScale(context: Context): Float? = null

    // 波浪列表底部「没有更多了」区域垂直方向额外 padding（dp）；默认返回 null。
    fun getWaveFooterNoMoreTextVerticalPaddingDp(context: Context): Int? = null
}
