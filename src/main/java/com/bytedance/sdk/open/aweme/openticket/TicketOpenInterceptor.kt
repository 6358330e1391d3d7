/*
 * Signs outgoing host requests whose useTicketType asks for a ticket: type 4 gets client-ticket
 * headers, type 2 gets access-ticket headers, and any other type passes through unchanged. Each
 * signing path fetches signature headers and the ticket from OpenSdkTicketService, replaces the
 * access-token header and sends the request down the chain. If the JSON body reports err_no
 * 28001008 or 28001003, the stored ticket is removed and the original request is signed again, at
 * most one extra time. Lookup and signing failures surface as OpenApiException.
 */
package com.bytedance.sdk.open.aweme.openticket

import android.net.Uri
import android.text.TextUtils
import com.bytedance.sdk.open.aweme.core.OpenSdkTicketService
import com.bytedance.sdk.open.aweme.core.OpenServiceManager
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse
import app.logging.Logger
import network.NetworkInterceptor
import network.OpenApiException

class TicketOpenInterceptor: NetworkInterceptor {

    private val logTag = "TicketOpenInterceptor"

    /**
     * A null chain throws OpenApiException(-1) rather than returning a response.
     */
    override fun intercept(chain: NetworkInterceptor.Chain?): OpenHostResponse {
        if (chain == null) {
            throw OpenApiException(-1, "chain is null")
        }

        val request = chain.request
        return when {
            // 4: client ticket
            request.useTicketType == 4 -> {
                retryWithClientTicket(chain, request, 1)
            }

            // 2: access ticket
            request.useTicketType == 2 -> {
                retryWithAccessTicket(chain, request, 1)
            }

            else -> chain.proceed(chain.request)
        }

    }

    /**
     * reTryTime counts the retries left: intercept passes 1, so a rejected ticket leads to one
     * fresh attempt, and a second rejection is returned as is.
     */
    private fun retryWithAccessTicket(
        chain: NetworkInterceptor.Chain,
        request: OpenHostRequest,
        reTryTime: Int
    ): OpenHostResponse {
        Logger.d(logTag, "retryRequestAccessTicket request=$request retryCount=$reTryTime")

        // Both ids are required because the access ticket is looked up per client key and open id.
        if (TextUtils.isEmpty(request.clientKey) || TextUtils.isEmpty(request.openId)) {
            throw OpenApiException(40004, "clientKey or openId is empty")
        }

        val ticketService = OpenServiceManager.getInst().getService(OpenSdkTicketService::class.java)
        // The header lookup gets only the URL path, e.g. /a/b for a URL with path /a/b and a
        // query; a null path or a parse failure gives an empty string.
        val headerForActRet = ticketService.getHeaderForAct(
            request.clientKey,
            request.openId,
            extractPath(request.url) ?: ""
        )
        if (headerForActRet == null) {
            throw OpenApiException(40002, "getHeaderForAct is empty")
        }
        val headerForAct = headerForActRet
        if (!headerForAct.isSuccess) {
            throw OpenApiException(headerForAct.errCode, headerForAct.msg)
        }
        // The builder starts from the original request, so a retry re-signs the unsigned request
        // instead of stacking headers from the previous attempt.
        val requestBuilder = OpenHostRequest.Builder(request)
        val signHeadersData = headerForAct.data
        if (signHeadersData != null) {
            for (header in signHeadersData) {
                requestBuilder.addHeader(
                    header.first,
                    header.second
                )
            }
        }
        // Removing first leaves a single access-token header carrying the ticket instead of any
        // caller-supplied token.
        requestBuilder.removeHeader("access-token")
        requestBuilder.addHeader(
            "access-token", ticketService.getAccessTicket(
                request.clientKey ?: "", request.openId
            )
        )
        val openHostResponse =
            chain.proceed(requestBuilder.build())
        Logger.d(
            logTag,
            "retryRequestAccessTicket openHostResponse=$openHostResponse retryCount=$reTryTime"
        )
        if (openHostResponse.isSuccessful) {
            val responseBody = openHostResponse.body
            if (responseBody != null && responseBody.jsonBody() != null) {
                // A missing err_no reads as -1000, which, like any value other than the two
                // rejection codes, returns the response without a retry.
                val errNo: Int = responseBody.jsonBody().optInt("err_no", -1000)
                if (errNo == 28001008 || errNo == 28001003) {
                    // 票据失效，移除
                    val openSdkTicketService =
                        OpenServiceManager.getInst().getService(OpenSdkTicketService::class.java)
                    // If the service lookup returns null, the removal is skipped but the retry
                    // still happens.
                    openSdkTicketService?.removeAccessTicket(
                        request.clientKey,
                        request.openId
                    )
                    // 次数大于0，则重试
                    return if (reTryTime > 0) {
                        retryWithAccessTicket(chain, request, reTryTime - 1)
                    } else {
                        openHostResponse
                    }
                }
            }
        }
        return openHostResponse
    }

    /**
     * Returns only the path component of the URL, or null if parsing throws.
     */
    private fun extractPath(str: String?): String? {
        return try {
            val url = Uri.parse(str)
            url.path
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Mirrors retryWithAccessTicket for client tickets: only the client key is used, headers come
     * from getHeaderForCTKWithRefresh, and a null ticket becomes an empty access-token value.
     */
    private fun retryWithClientTicket(
        chain: NetworkInterceptor.Chain,
        request: OpenHostRequest,
        reTryTime: Int
    ): OpenHostResponse {
        Logger.d(logTag, "retryRequestClientTicket request=$request retryCount=$reTryTime")

        val ticketService = OpenServiceManager.getInst().getService(OpenSdkTicketService::class.java)
        val headerForCtkRet =
            ticketService.getHeaderForCTKWithRefresh(
                request.clientKey,
                extractPath(request.url) ?: ""
            )
        if (headerForCtkRet == null) {
            throw OpenApiException(
                40002, "getConsumerHeaderForCTK is empty"
            )
        }
        val headerRet = headerForCtkRet
        if (!headerRet.isSuccess) {
            throw OpenApiException(headerRet.errCode, headerRet.msg)
        }
        val requestBuilder = OpenHostRequest.Builder(request)
        val providerHeaders = headerRet.data
        if (providerHeaders != null) {
            for (pair in providerHeaders) {
                requestBuilder.addHeader(pair.first, pair.second)
            }
        }
        requestBuilder.removeHeader("access-token")
        requestBuilder.addHeader(
            "access-token",
            ticketService.getClientTicket(request.clientKey) ?: ""
        )
        val openHostResponse =
            chain.proceed(requestBuilder.build())
        Logger.d(
            logTag,
            "retryRequestClientTicket openHostResponse=$openHostResponse retryCount=$reTryTime"
        )
        if (openHostResponse.isSuccessful) {
            val responseBody = openHostResponse.body
            if (responseBody != null && responseBody.jsonBody() != null) {
                val errNo: Int =
                    responseBody.jsonBody().optInt("err_no", -1000)
                if (errNo == 28001008 || errNo == 28001003) {
                    // 票据失效，移除
                    val openSdkTicketService =
                        OpenServiceManager.getInst().getService(OpenSdkTicketService::class.java)
                    // Only the client ticket for this client key is dropped before the retry.
                    openSdkTicketService?.removeClientTicket(
                        request.clientKey
                    )
                    // 次数大于0，则重试
                    return if (reTryTime > 0) {
                        retryWithClientTicket(chain, request, reTryTime - 1)
                    } else {
                        openHostResponse
                    }
                }
            }
        }
        return openHostResponse
    }
}
