/*
 * Sends analytics events for JSB calls, HybridView lifecycle stages and pool performance to an
 * event logger, and writes a local log line for each one. Every public method picks a logger from
 * the given EventContext, using EventContext.ROOT when it is null, and logs the event. Any
 * Exception from that call is caught and written as an error, not rethrown to the caller. The
 * object keeps no mutable state, so calls can come in any order.
 */
package com.talrabex.music.common.arch.webkit.analytics

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.tea.EventContext

/**
 * Webkit统计追踪器
 * 负责JSB调用和HybridView生命周期的统计追踪
 */
object WebkitAnalyticsTracker {

    /**
     * TAG is declared below, but as a const it is inlined, so it is already set when this logger
     * is created.
     */
    private val logger = HostLogger("LunaSdk-WebKit", TAG)

    /**
     * 追踪JSB调用
     */
    fun trackJsbCall(
        methodName: String,
        urlPath: String,
        duration: Long,
        success: Boolean,
        errorCode: Int?,
        eventContext: EventContext? = null
    ) {
        // The event is built outside the try, so an exception thrown here reaches the caller.
        val event = WebkitJsbEvent.WebkitJsbCallEvent(
            urlPath = urlPath,
            methodName = methodName,
            duration = duration,
            success = success,
            errorCode = errorCode
        )

        try {
            getLogger(eventContext ?: EventContext.ROOT).logEvent(event)
            // This line is written only after logEvent returns normally, so a failed track shows
            // just the error line.
            logger.i { "Tracked JSB call: $methodName, success: $success, duration: ${duration}ms" }
        } catch (e: Exception) {
            logger.e(e) { "Failed to track JSB call: $methodName" }
        }
    }

    /**
     * 追踪HybridView生命周期事件
     */
    fun trackLifecycleEvent(
        event: HybridViewLifecycleEvent,
        context: EventContext? = null
    ) {
        try {
            getLogger(context ?: EventContext.ROOT).logEvent(event)
            logger.i { "Tracked lifecycle event: ${event.eventName} for URL: ${event.urlPath}" }
        } catch (e: Exception) {
            logger.e(e) { "Failed to track lifecycle event: ${event.eventName}" }
        }
    }

    /**
     * 追踪性能监控事件
     */
    fun trackPerformanceEvent(
        event: WebkitPerformanceEvent,
        context: EventContext? = null
    ) {
        try {
            getLogger(context ?: EventContext.ROOT).logEvent(event)
            logger.i { "Tracked performance event: ${event.eventName}" }
        } catch (e: Exception) {
            logger.e(e) { "Failed to track performance event: ${event.eventName}" }
        }
    }

    private const val TAG = "WebkitAnalyticsTracker"
}
