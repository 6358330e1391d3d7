/*
 * Reports each finished network request as one APM event. ensureInstalled registers an interceptor
 * with LunaCompositeInterceptor once. On every onRequestFinished callback, that interceptor
 * decides success and calls report. report splits the data into low-cardinality categories (host,
 * normalized path, method), numeric metrics, and an extra JSON log holding high-cardinality
 * details.
 */
package com.talrabex.music.common.arch.net

import com.taltalor.sdk.event.ApmEventMonitor
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.context.LunaSDKContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.interceptor.ILunaNetInterceptor
import com.talrabex.music.common.arch.net.interceptor.LunaCompositeInterceptor
import com.talrabex.music.common.arch.net.interceptor.LunaNetResult
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * 负责：把单次网络请求的结果上报到 taltalor。
 *
 * - Category 放基数小且稳定的值；Metric 放数值；ExtraLog 放高基数信息。
 * - 不论成功失败都写 success/fail 两个 metric。
 */
internal object NetworkMonitor {

    /**
     * Lazy, so no logger is built until the first log call.
     */
    private val logger by lazy {
        HostLogger("LunaSdk", "NetworkMonitor")
    }

    private const val DEFAULT_EVENT_NAME = "luna_open_sdk_net"

    /**
     * Volatile so the unlocked first check in ensureInstalled sees a write made under the lock.
     */
    @Volatile
    private var installed = false

    /**
     * Fixed id passed to ApmEventMonitor.getInstance to select the monitor instance.
     */
    private val aid: String
        get() = "1001114"

    /**
     * 注册请求结束时的上报拦截器，只执行一次
     */
    fun ensureInstalled() {
        // Double-checked locking. The fast path skips the lock once installed, and the inner check
        // stops two racing threads from adding the interceptor twice. A return inside the block
        // exits the function, so only the installing thread logs.
        if (installed) return
        synchronized(this) {
            if (installed) return
            LunaCompositeInterceptor.addInterceptor(finishInterceptor)
            installed = true
        }
        logger.i { "NetworkMonitor.ensureInstalled done." }
    }

    fun report(
        request: Request,
        httpResponse: Response?,
        baseResponse: BaseNetResponse?,
        e: Throwable?,
        duration: Long,
        sendTime: Long,
        attemptTimes: Int,
        retryTimesConfig: Int,
        success: Boolean,
        eventName: String = DEFAULT_EVENT_NAME
    ) {
        // 0 stands for "no HTTP response", for example after a connect failure.
        val httpCode = httpResponse?.code ?: 0

        val url = request.url
        val urlWithoutQuery = buildUrlWithoutQuery(url)
        val traceCode = resolveTraceCode(httpResponse, baseResponse)

        val rawPath = request.url.encodedPath
        // Used as a category so that ids in paths do not create unbounded category values.
        val normalizedPath = normalizePath(rawPath)

        val categoryMap = hashMapOf(
            "host" to request.url.host,
            "path" to normalizedPath,
            "method" to request.method
        )

        // Both success and fail are always written, as 1/0 or 0/1, so sums over events give counts
        // directly.
        val metricMap = hashMapOf(
            "total" to 1.0,
            "success" to if (success) 1.0 else 0.0,
            "fail" to if (success) 0.0 else 1.0,
            "duration" to duration.toDouble()
        )

        // safePut drops null values, so keys for absent response or exception data are simply
        // missing.
        val extraLog = JSONObject()
        safePut(extraLog, "url", urlWithoutQuery)
        safePut(extraLog, "scheme", request.url.scheme)
        safePut(extraLog, "http_code", httpCode.toDouble())
        safePut(extraLog, "trace_code", traceCode)
        safePut(extraLog, "send_time", sendTime)
        safePut(extraLog, "raw_path", rawPath)
        safePut(extraLog, "normalized_path", normalizedPath)
        safePut(extraLog, "attempt_times", attemptTimes)
        safePut(extraLog, "retry_times_config", retryTimesConfig)
        safePut(extraLog, "device_id", LunaSDKContext.toBDeviceId)
        safePut(extraLog, "channel", HostContext.appInfo.channel.channel)
        safePut(extraLog, "device_name", HostContext.appInfo.deviceName)
        safePut(extraLog, "http_message", httpResponse?.message)
        safePut(extraLog, "protocol", httpResponse?.protocol?.toString())
        safePut(extraLog, "biz_error_no", baseResponse?.errorNo)
        safePut(extraLog, "biz_error_msg", baseResponse?.errorMsg)
        // Prefers the body log id and falls back to the x-tt-logid header.
        safePut(extraLog, "log_id", baseResponse?.logId ?: httpResponse?.headers?.get("x-tt-logid"))
        safePut(extraLog, "from_cache", baseResponse?.isFromCache)
        safePut(extraLog, "from_preload", baseResponse?.isFromPreload)
        safePut(extraLog, "exception_type", e?.javaClass?.name)
        safePut(extraLog, "exception_message", e?.message)

        // A failure in the monitor call is logged, not rethrown, so the request path does not see
        // it.
        try {
            ApmEventMonitor.getInstance(aid)
                .monitorEvent(eventName, categoryMap, metricMap, extraLog)
            logger.i { "report net monitorEvent success. eventName=$eventName, categoryMap=$categoryMap, metricMap=$metricMap, extraLog=$extraLog" }
        } catch (e: Throwable) {
            logger.e(e) { "report net monitorEvent failed. ${e.message}" }
        }
    }

    // ====== Helper functions ======

    private val finishInterceptor = object : ILunaNetInterceptor {
        override fun onRequestFinished(result: LunaNetResult) {
            val response = result.response
            val baseResponse = result.baseResponse
            val e = result.exception
            // HTTP 200 exactly is required, so 204 counts as a failure. A null body counts as
            // success, but a body with a non-zero err_no fails.
            val success = e == null &&
                response != null &&
                response.code == 200 &&
                (baseResponse == null || baseResponse.isSuccess)
            report(
                result.request,
                response,
                baseResponse,
                e,
                result.sendDuration,
                result.sendTime,
                result.attemptTimes,
                result.retryTimesConfig,
                success
            )
        }
    }

    private fun buildUrlWithoutQuery(url: HttpUrl): String {
        val scheme = url.scheme
        val host = url.host
        val port = url.port
        val defaultPort = if (scheme == "https") 443 else 80
        val portPart = if (port == defaultPort) "" else ":$port"
        return "$scheme://$host$portPart${url.encodedPath}"
    }

    /**
     * Segments are tested in order, and the first match wins. Empty segments are kept, so leading
     * and trailing slashes survive. "/v1/user/12345/profile" becomes "/v1/user/:id/profile". A
     * 16-digit all-numeric segment becomes :id before the hex rule is tried. A 36-character UUID
     * becomes :uuid before the token rule. A 32-character hex string becomes :hash.
     */
    private fun normalizePath(encodedPath: String): String {
        if (encodedPath.isBlank()) return encodedPath
        val segments = encodedPath.split('/')
        return segments.joinToString("/") { seg ->
            when {
                seg.isEmpty() -> seg
                seg.matches(UUID_REGEX) -> ":uuid"
                seg.matches(NUMERIC_ID_REGEX) -> ":id"
                seg.matches(HEX_ID_REGEX) -> ":hash"
                // The token rule applies only to segments of 32 or more characters, even though
                // the regex accepts 16. A 20-character word segment stays unchanged.
                seg.length >= 32 && seg.matches(TOKEN_REGEX) -> ":token"
                else -> seg
            }
        }
    }

    /**
     * Returns the body log id when it is not blank, otherwise the first present trace header,
     * otherwise "".
     */
    private fun resolveTraceCode(httpResponse: Response?, baseResponse: BaseNetResponse?): String {
        val fromBody = baseResponse?.logId
        if (!fromBody.isNullOrBlank()) return fromBody

        // 依次尝试常见的 trace header（不保证每个服务都有）
        return httpResponse?.headers?.get("x-tt-logid")
            ?: httpResponse?.headers?.get("x-tt-traceid")
            ?: httpResponse?.headers?.get("x-tt-trace-id")
            ?: ""
    }

    /**
     * Any exception from put is swallowed, so one bad value cannot lose the whole report.
     */
    private fun safePut(json: JSONObject, key: String, value: Any?) {
        if (value == null) return
        try {
            json.put(key, value)
        } catch (_: Throwable) {
            // ignore
        }
    }

    private val UUID_REGEX =
        Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")
    private val NUMERIC_ID_REGEX = Regex("^\\d+$")
    /**
     * Needs 16 or more hex characters, so short words made of letters a-f, such as "cafe", are not
     * replaced.
     */
    private val HEX_ID_REGEX = Regex("^[0-9a-fA-F]{16,}$")
    private val TOKEN_REGEX = Regex("^[0-9a-zA-Z_-]{16,}$")
}
