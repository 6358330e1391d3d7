/*
 * Wraps each OkHttp call in a retry loop in which registered ILunaNetInterceptor hooks can rewrite
 * the request, rewrite the raw and parsed response, ask for extra retries and see the final
 * outcome. On each attempt, intercept checks connectivity, passes the request through
 * buildRequest, and sends it with proceedRequest, which also parses the body into a
 * BaseNetResponse. Success means HTTP 200 plus the parsed business flag. Hooks run in registration
 * order from a copy-on-write list that addInterceptor and removeInterceptor may change at any
 * time. After the loop every hook receives a LunaNetResult, then the last response is returned or
 * the last error thrown.
 */
package com.talrabex.music.common.arch.net.interceptor

import com.talrabex.music.common.arch.context.LunaSDKContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.arch.net.LunaNetConfig
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.util.json.JSONUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

internal object LunaCompositeInterceptor : Interceptor {
    private val mLogger: HostLogger by lazy { HostLogger("LunaSdk", "LunaNetInterceptor") }

    /**
     * Iteration works on a snapshot, so a hook added or removed mid-request does not disturb a
     * pass already running.
     */
    private val interceptors: CopyOnWriteArrayList<ILunaNetInterceptor> = CopyOnWriteArrayList()

    @Throws(IOException::class)
    override fun intercept(originChain: Interceptor.Chain): Response {
        val start = System.currentTimeMillis()
        // Attempts count from 1. With retryTimes 3 and no custom retries, at most 3 requests are
        // sent. With retryTimes 0 none are sent, and intercept ends in the "no Response"
        // IOException.
        var attempts = 1
        // 最后一次实际执行的尝试序号，用于上报
        var lastAttempt = 0
        var originalRequest: Request? = null
        var resp: Response? = null
        var baseResp: BaseNetResponse? = null
        var exception: Throwable? = null
        val localRetryTimes = LunaNetConfig.retryTimes
        var maxAllowedRetries = localRetryTimes

        // -1 marks the custom retry budget as unset. It is fixed once, on the first custom retry,
        // and never refilled.
        var remainingCustomRetries = -1
        while (attempts <= maxAllowedRetries) {
            lastAttempt = attempts
            mLogger.i { "Request\${$start}: [" + originChain.request().url.host + "], attempt: $attempts/$maxAllowedRetries" }
            var triggerCustomRetry = false
            var customRetryTimes = 0
            try {
                // 只有当前没有真正网络状态才拦截
                if (!NetworkManager.isNetworkAvailable()) {
                    throw IOException("Network is not available, explicitly intercepted.")
                }
                // Rebuilt from the chain's unmodified request on every attempt, so hook rewrites
                // do not pile up across retries.
                originalRequest = buildRequest(originChain)

                // 执行请求
                resp?.close()
                // The previous attempt's failed response is closed just above, before this one
                // replaces it.
                val pair = proceedRequest(originChain, originalRequest)
                resp = pair.first
                baseResp = pair.second
                // Clears an error from an earlier attempt so that this attempt's response is what
                // gets returned.
                exception = null
                // 判断请求是否成功
                val finished = isRequestSuccess(resp, baseResp)
                // A non-success response with no exception stays in resp. If retries run out, it
                // is returned to the caller rather than thrown.
                if (!finished) {
                    val customRetry = getCustomRetryInfo(originalRequest, resp, baseResp, null)
                    triggerCustomRetry = customRetry.first
                    customRetryTimes = customRetry.second
                    // The pause applies only to this non-exception failure path, even after the
                    // final attempt. Thrown errors are retried at once.
                    Thread.sleep(LunaNetConfig.retryInterval)

                    mLogger.e { "Request\${$start}: [" + originChain.request().url.host + "], failed! " + getLogMessage(Pair(baseResp, resp)) }
                } else {
                    mLogger.i { "Request\${$start}: [" + originChain.request().url.host + "], success. " + getLogMessage(Pair(baseResp, resp)) }
                    break
                }
            } catch (e: Throwable) {
                // When the network is down, both the explicit throw above and send failures stop
                // the loop with no retry. The exception is rethrown after hooks are notified.
                exception = e

                // 判断完全没有触发网络请求的case
                if (!NetworkManager.isNetworkAvailable()) {

                    mLogger.e { "Request\${$start}: explicitly intercepted because of NO NETWORK. (attempt: $attempts)" }
                    break
                }
                // Falls back to the chain request when buildRequest threw before assigning
                // originalRequest.
                val request = originalRequest ?: originChain.request()
                val customRetry = getCustomRetryInfo(request, null, null, exception)
                triggerCustomRetry = customRetry.first
                customRetryTimes = customRetry.second
                mLogger.e { "Request\${$start}: [" + originChain.request().url.host + "], failed. " + e.message + ", cause = " + e.cause }
            }

            // 如果自定义重试目前需要被触发，而且重试次数需要大于0
            if (triggerCustomRetry && customRetryTimes > 0) {
                // 初始化剩余自定义重试次数
                if (remainingCustomRetries == -1) {
                    // The budget is capped by retryTimes. With retryTimes 3 and a hook asking for
                    // 5, it is 3, giving up to 6 attempts. Later custom requests log a warning and
                    // fall through to the normal attempts++.
                    remainingCustomRetries = min(customRetryTimes, LunaNetConfig.retryTimes)
                }
                // 只要自定义重试次数还够，就允许把 attempts 滞后而实现多次额外重试。
                if (remainingCustomRetries > 0) {
                    mLogger.i { "Request\${$start}: custom retry triggered. Remaining custom retries: $remainingCustomRetries" }
                    --remainingCustomRetries
                    // 重点：允许它多跑一轮并不断往后顺延
                    val nextAttempt = attempts + 1
                    // The loop bound is extended by one so one more pass always runs,
                    // and continue skips the attempts++ below.
                    maxAllowedRetries += 1
                    attempts = nextAttempt
                    continue
                } else {
                    mLogger.w { "Request\${$start}: Custom retry limits exceeded! Fallback to normal flow to prevent infinite loop." }
                }
            }

            attempts++
        }

        val cost = System.currentTimeMillis() - start

        val request = originalRequest ?: originChain.request()
        // Reports the last attempt actually run. The cost spans all attempts, including sleeps.
        val result = LunaNetResult(request, resp, baseResp, exception, start, cost, lastAttempt, LunaNetConfig.retryTimes)
        proceedRequestFinished(result)

        // A final response is returned even if it failed the success check, as long as the last
        // attempt did not throw.
        if (resp != null && exception == null) {
            return resp
        }

        exception?.printStackTrace()
        if (exception is IOException) {
            throw exception
        } else {
            // Wraps non-IO throwables, or null when the loop never ran, so the chain's caller
            // always sees an IOException.
            throw IOException("request no Response and no exception", exception)
        }
    }

    /**
     * Builds a one-line log summary. Each field appears only when present, and every entry ends
     * with ", " before the closing brace.
     */
    private fun getLogMessage(pair: Pair<BaseNetResponse?, Response?>): String {
        val baseResp = pair.first
        val resp = pair.second
        val builder = StringBuilder()

        builder.append("Response basic info => { ")
        // 协议
        resp?.protocol?.let {
            builder.append("protocol = $it, ")
        }
        // 状态码
        resp?.let {
            builder.append("code = " + it.code + ", ")
        }
        // 业务码
        baseResp?.let {
            it.errorNo?.let {
                builder.append("bizErrorCode = ${it.toInt()}, ")
            }
        }
        // 业务提示文案
        baseResp?.let {
            val errorMsg = it.errorMsg?.takeIf { it.isNotEmpty() }
            if (errorMsg != null) {
                builder.append("bizErrorMsg = $errorMsg, ")
            }
        }
        // 日志id
        val logId: String? = baseResp?.logId?.takeIf { it.isNotEmpty() } ?: resp?.headers?.get("x-tt-logid")
        logId?.let { builder.append("logId = $it, ") }

        if (!resp?.message.isNullOrEmpty()) {
            builder.append("message = ${resp?.message}, ")
        }

        if (LunaSDKContext.toBDeviceId.isNotEmpty()) {
            builder.append("toBDeviceId = ${LunaSDKContext.toBDeviceId}, ")
        }

        builder.append("}")
        return builder.toString()
    }

    private fun getCustomRetryInfo(
        request: Request,
        response: Response?,
        baseResponse: BaseNetResponse?,
        exception: Throwable?
    ): Pair<Boolean, Int> {
        // The first hook in registration order that asks for a retry decides the count. A hook
        // that throws is logged and skipped, and (false, 0) means no hook asked.
        for (interceptor in interceptors) {
            try {
                val (shouldRetry, times) = interceptor.shouldCustomRetry(request, response, baseResponse, exception)
                if (shouldRetry) {
                    mLogger.i { "Interceptor ${interceptor.javaClass.simpleName} trigger custom retry, times: $times" }
                    return Pair(true, times)
                }
            } catch (e: Throwable) {
                mLogger.e(e) { "getCustomRetryInfo failed for interceptor ${interceptor.javaClass.simpleName}" }
            }
        }
        return Pair(false, 0)
    }

    private fun proceedRequestFinished(result: LunaNetResult) {
        for (interceptor in interceptors) {
            try {
                // Hooks are notified independently, so one that throws does not stop the rest.
                // AbstractMethodError, raised by the JVM when an implementation lacks the method,
                // is swallowed without a log.
                interceptor.onRequestFinished(result)
                mLogger.i { "onRequestFinished done. " + interceptor.javaClass.name + ", result = $result" }
            } catch (ignore: AbstractMethodError) {
            } catch (t: Throwable) {
                mLogger.e(t) { "onRequestFinished failed. " + t.message }
            }
        }
    }

    private fun buildRequest(
        originChain: Interceptor.Chain
    ): Request {
        var originReq = originChain.request()
        // 依次交给各拦截器处理请求
        for (interceptor in interceptors) {
            // Each hook receives the previous hook's output. A throw here reaches intercept's
            // catch and counts as a failed attempt.
            originReq = interceptor.processRequest(originReq)
        }
        return originReq
    }

    private fun isRequestSuccess(
        resp: Response,
        baseResp: BaseNetResponse?
    ): Boolean {
        // A body that could not be parsed gives null here, so it counts as success whenever the
        // status is 200.
        return resp.code == 200 && (baseResp == null || baseResp.isSuccess)
    }

    @Throws(IOException::class)
    private fun proceedRequest(
        originChain: Interceptor.Chain,
        originReq: Request
    ): Pair<Response, BaseNetResponse?> {
        var resp = originChain.proceed(originReq)
        // Parsing reads the response before any hook has rewritten it.
        var baseResp = toBaseNetResponse(resp)

        for (interceptor in interceptors) {
            resp = interceptor.processResponse(originReq, resp)
            // Once parsing has failed, baseResp stays null and no hook can supply one.
            baseResp = baseResp?.let { interceptor.processResponse(originReq, it) }
        }

        return Pair(resp, baseResp)
    }

    private fun toBaseNetResponse(resp: Response): BaseNetResponse? {
        return try {
            JSONUtil.fromJson<BaseNetResponse>(
                resp.body?.source()?.apply {
                    // Buffering the whole body and reading a clone of the buffer leaves the body
                    // unconsumed for the caller.
                    request(Long.MAX_VALUE)
                }?.buffer?.clone()?.readString(UTF8) ?: "",
                BaseNetResponse::class.java
            )
        } catch (t: Throwable) {
            // Parse errors are swallowed so a non-JSON body does not fail the attempt.
            t.printStackTrace()
            mLogger.e(t) { "parse resp failed. " + t.message }
            null
        }
    }

    fun addInterceptor(interceptor: ILunaNetInterceptor) {
        interceptors.add(interceptor)
    }

    fun removeInterceptor(interceptor: ILunaNetInterceptor) {
        interceptors.remove(interceptor)
    }

    private val UTF8 = Charset.forName("UTF-8")
}
