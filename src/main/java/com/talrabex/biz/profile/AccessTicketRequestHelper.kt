/*
 * Turns an access code into a signed access ticket. requestAccessTicket wraps the blocking worker
 * requestAccessTicketActual in an Observable that subscribes on the io scheduler. The worker reads
 * signer headers from the ticket guard SDK and posts the code with those headers. It then checks
 * the JSON body and hands the response headers to the guard's parseResult to pull out the ticket.
 * Every exit yields an OpenResult, and only a non-empty ticket becomes AccessTicketData. The
 * Observable turns any other result into an error that carries only the message.
 */
package com.talrabex.biz.profile

import android.text.TextUtils
import android.util.Pair
import androidx.annotation.WorkerThread
import com.bytedance.android.sdk.bdticketguard.RequestInfo
import com.bytedance.android.sdk.bdticketguard.TicketGuardFacade
import com.bytedance.sdk.open.aweme.commonbase.net.NetManager
import com.bytedance.sdk.open.aweme.core.OpenResult
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext
import com.talrabex.music.common.arch.logger.HostLogger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import model.AccessTicketData

/**
 * Exchanges an access code for an AccessTicketData. Every failure comes back as an OpenResult with a
 * code and message, never as a thrown exception.
 */
object AccessTicketRequestHelper {
    /**
     * This and ACCESS_TICKET_PATH are not used for the HTTP call itself; they describe the request
     * to parseResult through RequestInfo.
     */
    private const val ACCESS_TICKET_TYPE = "open_sdk_get_access_ticket"
    private const val ACCESS_TICKET_PATH = "/passport/open/get_access_ticket/"
    private val logger = HostLogger("Luna-Profile", "AccessTicketRequestHelper")

    /**
     * Does network I/O synchronously, so it must stay off the main thread; the only caller runs it
     * on Schedulers.io().
     */
    @WorkerThread
    private fun requestAccessTicketActual(
        clientKey: String,
        openId: String,
        accessCode: String
    ): OpenResult<AccessTicketData> {
        logger.i { "requestAccessTicket start" }
        // Checked before any SDK or network work, so an empty key fails without a request being
        // sent.
        if (TextUtils.isEmpty(clientKey)) {
            logger.e { "requestAccessTicket clientKey is empty" }
            return OpenResult(
                40004,
                "clientKey is empty"
            )
        }
        val ticketGuard = TicketGuardFacade.sdkInstance
        if (ticketGuard == null) {
            logger.e { "TicketGuardService is null" }
            return OpenResult(
                40002,
                "TicketGuardService is null"
            )
        }
        // requestCert is captured now and only used later in RequestInfo, after the response
        // succeeds.
        val providerContent = ticketGuard.getSignerConfig()
        val providerRequestCert = providerContent.requestCert
        val providerHeaders = providerContent.headers
        if (providerHeaders == null) {
            logger.e { "requestAccessTicket providerHeaders is null" }
            return OpenResult(
                41102,
                "providerHeaders is null"
            )
        }
        // Taken before the header copy and the POST, so the reported duration covers both.
        val startTime = System.currentTimeMillis()
        val headers: MutableMap<String, String> = HashMap()
        // Null entries are skipped, and for duplicate header names the later entry overwrites the
        // earlier one.
        for (entry in providerHeaders) {
            if (entry != null) {
                headers[entry.first] = entry.second
            }
        }
        val requestParams: MutableMap<String, String> = HashMap()
        requestParams["access_code"] = accessCode
        // The path in this fixed URL matches ACCESS_TICKET_PATH, which is reported separately to
        // parseResult.
        val url = "https://open-client.douyin.com/passport/open/get_access_ticket/"
        val response = NetManager.getInstance(DouYinSdkContext.inst().context)
            .post(url, headers, requestParams, false)
        // A missing response, an unsuccessful status and an absent body all give the same code, so
        // the log is the only way to tell them apart.
        if (response == null || !response.isSuccessful || response.body == null) {
            logger.e { "request  code to ticket error" }
            return OpenResult(
                40005, "response error"
            )
        }
        val body = response.body
        val json = body.jsonBody()
            ?: return OpenResult(40005, "body is null")
        val message = json.optString("message", "")
        val dataObj = json.optJSONObject("data")
        // There are three outcomes: a "success" message with a data object, some other message
        // with a data object, or no data object at all.
        if (TextUtils.equals(message, "success") && dataObj != null) {
            // org.json's optInt returns 0 when error_code is absent, so a success body without
            // that field takes the success path.
            val errorCode = dataObj.optInt("error_code")
            val errorMsg = dataObj.optString("description")
            // Defaults to 0 when missing and is passed through to AccessTicketData without checks.
            val expireTime = dataObj.optLong("expire_time")
            if (errorCode == 0) {
                val responseHeaders = response.headers
                val headerList: MutableList<Pair<String, String>> = ArrayList()
                // The response headers are copied into pairs so parseResult gets them together
                // with requestInfo.
                for (header in responseHeaders.headerList) {
                    headerList.add(Pair(header.name, header.value))
                }
                val duration = System.currentTimeMillis() - startTime
                val requestInfo: RequestInfo = object : RequestInfo {
                    override val duration: Long = duration

                    override val path: String = ACCESS_TICKET_PATH

                    override val requestCert: String? = providerRequestCert

                    override val type: String = ACCESS_TICKET_TYPE
                }
                // The ticket comes from the response headers as parsed by the guard, not from the
                // JSON body.
                val ticketData = ticketGuard.parseResult(requestInfo, headerList)
                logger.i {
                    "requestAccessTicket success. ticket=${if (TextUtils.isEmpty(ticketData?.ticket)) "empty" else "***"} expireTime=$expireTime"
                }
                // A success body can still fail here if the guard finds no ticket in the headers.
                return if (ticketData == null || TextUtils.isEmpty(ticketData.ticket)) {
                    OpenResult(
                        41102,
                        "ticket is empty"
                    )
                } else {
                    // The last field is the receive time in whole seconds: for example, 5123 ms
                    // becomes 5 s after the integer division.
                    OpenResult(
                        0, "success", AccessTicketData(
                            clientKey,
                            openId,
                            ticketData.ticket,
                            expireTime,
                            System.currentTimeMillis() / 1000
                        )
                    )
                }
            } else {
                logger.e { "error_code=${errorCode} error_msg=${errorMsg} logid=${response.headers.logId}" }
                return OpenResult(errorCode, errorMsg)
            }
        } else if (dataObj != null) {
            val errorMsgData = dataObj.optString("description")
            val errorCodeData = dataObj.optInt("error_code")
            logger.e { "error_code=${errorCodeData} error_msg=${errorMsgData} logid=${response.headers.logId}" }
            return OpenResult(errorCodeData, errorMsgData)
        }
        // With no data object, the top-level message becomes the error text, which may be empty.
        return OpenResult(41102, message)
    }

    fun requestAccessTicket(
        clientKey: String,
        openId: String,
        accessCode: String
    ): Observable<AccessTicketData> {
        // The request runs inside create, so each new subscription repeats the whole exchange.
        return Observable.create { emitter ->
            val result = requestAccessTicketActual(clientKey, openId, accessCode)
            // Deliver only while the subscriber is still attached
            if (result.isSuccess) {
                emitter.takeIf { !it.isDisposed }?.onNext(result.data)
                emitter.takeIf { !it.isDisposed }?.onComplete()
            } else {
                // Only the message survives; the numeric code from OpenResult is dropped when it
                // is wrapped in Exception.
                emitter.takeIf { !it.isDisposed }?.onError(Exception(result.msg))
            }
        }.subscribeOn(Schedulers.io())
    }
}
