package com.talrabex.music.common.arch.webkit.analytics

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * HybridView生命周期事件基类. 记录WebView的完整生命周期:
 * 进入 → 开始加载 → 加载完成 → 退出
 */
sealed class HybridViewLifecycleEvent(
    eventName: String,
    @field:SerializedName("url_path") val urlPath: String,
    @field:SerializedName("duration") val duration: Long = 0,
    @field:SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis()
) : BaseEvent(eventName) {

    /**
     * HybridView进入事件
     */
    class HybridViewEnterEvent(
        urlPath: String,
        @field:SerializedName("pool_hit") val poolHit: Boolean = false
    ) : HybridViewLifecycleEvent(
        eventName = "hybrid_view_enter",
        urlPath = urlPath
    )

    /**
     * HybridView开始加载事件
     */
    class HybridViewLoadStartEvent(
        urlPath: String
    ) : HybridViewLifecycleEvent(
        eventName = "hybrid_view_load_start",
        urlPath = urlPath
    )

    /**
     * HybridView加载完成事件
     */
    class HybridViewLoadFinishEvent(
        urlPath: String,
        loadDuration: Long,
        @field:SerializedName("success") val success: Boolean = true,
        @field:SerializedName("error_code") val errorCode: Int? = null,
        @field:SerializedName("error_message") val errorMessage: String? = null
    ) : HybridViewLifecycleEvent(
        eventName = "hybrid_view_load_finish",
        urlPath = urlPath,
        duration = loadDuration
    )

    /**
     * HybridView退出事件
     */
    class HybridViewExitEvent(
        urlPath: String,
        totalDuration: Long
    ) : HybridViewLifecycleEvent(
        eventName = "hybrid_view_exit",
        urlPath = urlPath,
        duration = totalDuration
    )
}
