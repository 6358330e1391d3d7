/*
 * Short-circuits requests to one fixed mock URL with canned JSON replies or a thrown network
 * exception, chosen by the mutable currentMockCase, so retry handling can be exercised without a
 * server. Any other URL, or the NONE case, goes straight to chain.proceed. The token-retry case
 * keeps an attempt counter that only reset() clears. shouldCustomRetry asks for 10 custom retries
 * only when the big-retry case is active and the parsed response carries error 999999.
 */
package com.talrabex.music.common.arch.net.interceptor

import com.talrabex.music.common.arch.net.BaseNetResponse
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Being an object, its mock case and counter are shared by every client that installs it.
 */
object DebugTokenRetryInterceptor : ILunaNetInterceptor, Interceptor {

    const val MOCK_URL = "https://mock.talrabex.com/api/test_retry"
    /**
     * Counts calls in the token-retry case across all requests; switching cases does not clear it,
     * only reset() does.
     */
    private val case3AttemptCount = AtomicInteger(0)

    enum class MockCase {
        NONE,
        CASE_1_SUCCESS,     // 正常成功 (error_no=0)
        CASE_2_NORMAL_ERROR, // 普通错误 (error_no=10001)
        CASE_3_TOKEN_RETRY_SUCCESS, // Token过期重试后成功
        CASE_4_TOKEN_ALWAYS_FAIL,   // Token始终过期
        CASE_5_BIG_RETRY,   // 触发自定义重试 (error_no=999999)
        CASE_6_NETWORK_ERROR // 模拟网络异常
    }

    var currentMockCase: MockCase = MockCase.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Matches only when the full URL string equals MOCK_URL exactly, so any added query
        // parameter sends the request down the real chain.
        if (request.url.toString() == MOCK_URL) {
            if (currentMockCase != MockCase.NONE) {
                return handleMockRequest(request)
            }
        }
        return chain.proceed(request)
    }

    // 统一构建 JSON 响应的辅助方法
    private fun buildJsonResp(request: Request, errorNo: Int, errorMsg: String): Response {
        // Produces e.g. {"error_no":10001,"error_msg":"normal error"}, with the message inserted
        // verbatim.
        val bodyContent = """{"error_no":$errorNo,"error_msg":"$errorMsg"}"""
        // Every mock reply, error codes included, is HTTP 200, so failures show only through
        // error_no in the body.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .message("OK")
            .code(200) // 模拟服务器返回 200 OK
            .body(bodyContent.toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }

    private fun handleMockRequest(request: Request): Response {
        return when (currentMockCase) {
            MockCase.CASE_1_SUCCESS -> buildJsonResp(request, 0, "success")
            MockCase.CASE_2_NORMAL_ERROR -> buildJsonResp(request, 10001, "normal error")

            MockCase.CASE_3_TOKEN_RETRY_SUCCESS -> {
                // After reset(), attempts 1, 2, 3 yield codes 28001007, 0, 0.
                val attempt = case3AttemptCount.incrementAndGet()
                if (attempt == 1) {
                    // 第一次返回 Token 过期
                    buildJsonResp(request, 28001007, "token expired")
                } else {
                    // 之后返回成功
                    buildJsonResp(request, 0, "success on retry")
                }
            }

            MockCase.CASE_4_TOKEN_ALWAYS_FAIL -> {
                // 每次都返回 Token 过期
                buildJsonResp(request, 28001007, "always expired")
            }
            MockCase.CASE_5_BIG_RETRY -> {
                buildJsonResp(request, 999999, "mock big retry")
            }
            // Throwing instead of returning a response lets callers take the same exception path
            // as an unresolved host.
            MockCase.CASE_6_NETWORK_ERROR -> {
                // 直接抛出网络异常，模拟网络错误
                throw UnknownHostException("Mock network down")
            }
            else -> buildJsonResp(request, 0, "default")
        }
    }

    fun reset() {
        case3AttemptCount.set(0)
    }

    override fun shouldCustomRetry(
        request: Request,
        response: Response?,
        baseResponse: BaseNetResponse?,
        exception: Throwable?
    ): Pair<Boolean, Int> {
        // 只有当配置的是大重试 Case 时，才接管错误码比对
        if (request.url.toString() == MOCK_URL && currentMockCase == MockCase.CASE_5_BIG_RETRY) {
            // A null baseResponse counts as no match.
            if (baseResponse?.errorNo == 999999) {
                // Asks for a custom retry with a count of 10; how the count is applied is left to
                // the caller.
                return true to 10 // 触发自定义重试，次数为 10
            }
        }
        return false to 0
    }
}
