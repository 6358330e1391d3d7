/*
 * Declares optional hooks a network layer can call around a request: a custom retry decision,
 * request and response rewriting, and a completion callback, each defaulting to a no-op or
 * pass-through.
 */
package com.talrabex.music.common.arch.net.interceptor

import com.talrabex.music.common.arch.net.BaseNetResponse
import okhttp3.Request
import okhttp3.Response

interface ILunaNetInterceptor {

    /**
     * Returns whether to retry and how many times; response, parsed response and exception may
     * each be null.
     */
    fun shouldCustomRetry(
        request: Request,
        response: Response?,
        baseResponse: BaseNetResponse?,
        exception: Throwable?
    ): Pair<Boolean, Int> {
        return false to 0
    }

    /**
     * 处理 request
     */
    fun processRequest(request: Request): Request = request

    /**
     * 处理 response
     */
    fun processResponse(request: Request, resp: Response): Response = resp

    /**
     * 处理 baseResp
     */
    fun processResponse(request: Request, resp: BaseNetResponse): BaseNetResponse = resp

    /**
     * 请求结束时回调
     */
    fun onRequestFinished(result: LunaNetResult) {}

}
