package com.talrabex.music.common.arch.webkit.analytics

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * HybridView性能监控事件基类
 * 记录性能指标数据
 */
sealed class WebkitPerformanceEvent(
    eventName: String
) : BaseEvent(eventName) {

    /**
     * HybridView池性能事件
     */
    class WebkitPoolPerformanceEvent(
        @field:SerializedName("pool_size") val poolSize: Int,
        @field:SerializedName("active_webviews") val activeWebViews: Int,
        @field:SerializedName("cache_hit_rate") val cacheHitRate: Float,
        @field:SerializedName("create_duration") val createDuration: Long = 0
    ) : WebkitPerformanceEvent(
        eventName = "webkit_pool_performance"
    )
}
