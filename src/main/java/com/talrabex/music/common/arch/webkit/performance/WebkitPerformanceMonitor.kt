/*
 * Times hybrid web page activity and forwards each measurement to WebkitAnalyticsTracker as an
 * analytics event, logging it as well. The only shared state is a concurrent map of page-load
 * start times keyed by URL path: recordPageLoadStart writes it, and recordPageLoadFinish takes it
 * out to compute the load duration, so a start must come before the finish for the same key. JSB
 * call and exit durations use a start time supplied by the caller, and enter events carry no
 * duration.
 */
package com.talrabex.music.common.arch.webkit.performance

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.webkit.analytics.HybridViewLifecycleEvent
import com.talrabex.music.common.arch.webkit.analytics.WebkitAnalyticsTracker
import com.talrabex.music.common.idl.tea.EventContext
import java.util.concurrent.ConcurrentHashMap

object WebkitPerformanceMonitor {

    private val logger = HostLogger("LunaSdk-WebKit", "WebkitPerformanceMonitor")
    private const val TAG = "WebkitPerformanceMonitor"

    // 存储页面加载开始时间
    private val pageLoadStartTimes = ConcurrentHashMap<String, Long>()

    /**
     * 清理监控数据
     */
    fun clearMonitoringData(url: String) {
        // Removing a pending start makes a later recordPageLoadFinish for this key return without
        // an event; an absent key is a no-op.
        pageLoadStartTimes.remove(url)
        logger.i {"Cleared monitoring data for: $url"}
    }

    /**
     * 记录JSB调用
     */
    fun recordJsbCall(
        methodName: String,
        urlPath: String,
        startTime: Long,
        success: Boolean,
        errorCode: Int?,
        eventContext: EventContext? = null
    ) {
        // Duration is measured from the caller's start time, e.g. start 1000 and now 1250 gives
        // 250 ms.
        val duration = System.currentTimeMillis() - startTime

        // 过滤掉 reportAppLog 方法
        if (methodName == "reportAppLog") {
            // reportAppLog calls stop here, so they are neither tracked nor logged.
            return
        }

        WebkitAnalyticsTracker.trackJsbCall(
            methodName = methodName,
            urlPath = urlPath,
            duration = duration,
            success = success,
            errorCode = errorCode,
            eventContext = eventContext
        )
        logger.i {"JSB call recorded: $methodName, success: $success, duration: ${duration}ms"}
    }

    /**
     * 记录页面加载完成
     */
    fun recordPageLoadFinish(
        urlPath: String,
        success: Boolean = true,
        errorCode: Int? = null,
        errorMessage: String? = null,
        eventContext: EventContext? = null
    ) {
        // remove reads and clears the start in one step, so a finish with no matching start, or a
        // second finish for the same path, emits nothing.
        val startTime = pageLoadStartTimes.remove(urlPath) ?: return
        // For example, a start stored at 5000 with now at 5800 gives loadDuration 800.
        val duration = System.currentTimeMillis() - startTime

        val event = HybridViewLifecycleEvent.HybridViewLoadFinishEvent(
            urlPath = urlPath,
            loadDuration = duration,
            success = success,
            errorCode = errorCode,
            errorMessage = errorMessage
        )

        WebkitAnalyticsTracker.trackLifecycleEvent(event, eventContext)
        logger.i {"Page load finished for: $urlPath, duration: ${duration}ms, success: $success"}
    }

    /**
     * 记录页面加载开始
     */
    fun recordPageLoadStart(urlPath: String, context: EventContext?) {
        val startTime = System.currentTimeMillis()
        // A repeated start for the same path overwrites the earlier time, so the finish measures
        // from the latest start.
        pageLoadStartTimes[urlPath] = startTime

        logger.i {"Page load started for: $urlPath at $startTime"}
        val event = HybridViewLifecycleEvent.HybridViewLoadStartEvent(urlPath)
        WebkitAnalyticsTracker.trackLifecycleEvent(event, context)
    }

    /**
     * 记录 WebView 退出时间
     */
    fun recordWebViewExit(urlPath: String, startTime: Long, context: EventContext? = null) {
        // The start time comes from the caller, not the map, so exit timing is independent of
        // page-load timing.
        val duration = System.currentTimeMillis() - startTime
        val event = HybridViewLifecycleEvent.HybridViewExitEvent(urlPath, duration)
        WebkitAnalyticsTracker.trackLifecycleEvent(event, context)
        logger.i { "Webkit exit recorded for: $urlPath, total duration: ${duration}ms"}
    }

    /**
     * 记录 WebView 进入
     */
    fun recordWebkitEnter(urlPath: String, poolHit: Boolean = false, context: EventContext? = null) {
        val event = HybridViewLifecycleEvent.HybridViewEnterEvent(urlPath, poolHit)
        WebkitAnalyticsTracker.trackLifecycleEvent(event, context)
        logger.i { "Webkit enter recorded for: urlPath: $urlPath, poolHit: $poolHit" }
    }
}
