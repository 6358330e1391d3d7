/*
 * Gets a client ticket for a client key in two steps. First it asks the host-registered
 * OpenHostTicketService for a client code and blocks on a latch until that code arrives. Then it
 * sends the code to the passport endpoint and passes the response headers to the ticket guard,
 * which extracts the ticket. The companion keeps one task per client key, and each task runs at
 * most one fetch at a time, so callers who arrive during a run are answered with that run's
 * result. Failures come back as OpenResult error codes through the callbacks, not as exceptions.
 */
package com.bytedance.sdk.open.aweme.openticket

import android.text.TextUtils
import android.util.Pair
import androidx.annotation.WorkerThread
import com.bytedance.android.sdk.bdticketguard.RequestInfo
import com.bytedance.android.sdk.bdticketguard.TicketGuardFacade
import com.bytedance.sdk.open.aweme.commonbase.net.NetClient
import com.bytedance.sdk.open.aweme.core.OpenCallback
import com.bytedance.sdk.open.aweme.core.OpenHostTicketService
import com.bytedance.sdk.open.aweme.core.OpenResult
import com.bytedance.sdk.open.aweme.core.OpenSdkTicketService
import com.bytedance.sdk.open.aweme.core.OpenServiceManager
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext
import app.logging.Logger
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ClientTicketRequestTask {
    /**
     * Holds 1 while a fetch is running and 0 otherwise; it is checked and set under the instance
     * lock but reset outside it, which is why it is volatile.
     */
    @Volatile
    private var requestState = 0

    /**
     * Callbacks waiting for the running fetch or the next one; the thread that ran the fetch
     * drains them all once it has a result.
     */
    private val pendingCallbacks = ConcurrentLinkedQueue<OpenCallback<String>>()

    /**
     * Turns the host's asynchronous callback into a blocking wait: the result goes into slot 0 of
     * the shared array before the latch is released, so the waiter can read it after await
     * returns.
     */
    private class ClientCodeCallback(
        private val latch: CountDownLatch,
        private val decisions: Array<OpenResult<String>?>
    ) : OpenCallback<String> {
        override fun onSuccess(data: String) {
            decisions[0] = OpenResult(0, "success", data)
            latch.countDown()
        }

        override fun onFail(errCode: Int, msg: String) {
            decisions[0] = OpenResult(errCode, msg)
            latch.countDown()
        }
    }

    /**
     * Describes the ticket request to the ticket guard when it parses the response, carrying the
     * certificate taken from the signer config; duration is fixed at 0.
     */
    private class ClientTicketGuardRequest(
        val clientCert: String?
    ) : RequestInfo {
        override val type: String
            get() = "open_sdk_get_client_ticket"

        override val path: String
            get() = "/passport/open/get_client_ticket/"

        override val duration: Long
            get() = 0

        override val requestCert: String?
            get() = clientCert
    }

    /**
     * Both services must be registered, even though only the host service is called; a missing
     * host service gives 40003 and a missing SDK service gives 40002.
     */
    private fun fetchClientCode(clientKey: String): OpenResult<String> {
        val hostTicketService = OpenServiceManager.getInst()
            .getService(OpenHostTicketService::class.java)

        if (hostTicketService == null) {
            Logger.error(TAG, "hostTicketService is null")
            return OpenResult(40003, "please implement OpenHostTicketService")
        }

        val sdkTicketService = OpenServiceManager.getInst()
            .getService(OpenSdkTicketService::class.java)

        if (sdkTicketService == null) {
            Logger.error(TAG, "sdkTicketService is null")
            return OpenResult(40002, "please init sdk")
        }

        val clientCode = try {
            Logger.info(TAG, "requestClientCode start")
            val latch = CountDownLatch(1)
            val decisions: Array<OpenResult<String>?> = arrayOfNulls(1)
            hostTicketService.requestClientCode(clientKey, ClientCodeCallback(latch, decisions))
            // The host answers asynchronously; wait up to 100 seconds for it.
            latch.await(100, TimeUnit.SECONDS)
            // The return value of await is ignored; on timeout slot 0 stays null, and the elvis
            // below turns that into 41001, and a later host answer is written to an array that
            // nobody reads.
            Logger.info(TAG, "requestClientCode end")
            val decision = decisions[0]
                ?: return OpenResult(41001, "requestClientCode timeout, please check requestClientCode.")

            // A nonzero code from the host is passed through unchanged, together with its message.
            if (decision.getErrCode() != 0) {
                return OpenResult(decision.getErrCode(), decision.getMsg())
            }
            decision.getData()
        } catch (e: Exception) {
            Logger.error(TAG, e)
            return OpenResult(41001, "requestClientCode " + e.message)
        }
        // An empty or null code is refused with 41001 before any network call is made.
        if (TextUtils.isEmpty(clientCode)) {
            return OpenResult(41001, "client_code is empty")
        }

        // Any exception thrown during the network call or while parsing is reported as 41002 with
        // the exception message.
        try {
            return requestClientTicket(clientKey, clientCode)
        } catch (e: Exception) {
            Logger.error(TAG, e)
            return OpenResult(41002, e.message)
        }
    }

    /**
     * Copies the signer headers into the request, sends client_code, checks the JSON envelope, and
     * then derives the ticket from the response headers rather than from the body.
     */
    @WorkerThread
    private fun requestClientTicket(clientKey: String, clientCode: String): OpenResult<String> {
        Logger.info(TAG, "requestClientTicket start")
        if (TextUtils.isEmpty(clientKey)) {
            Logger.error(TAG, "requestClientTicket clientKey is empty")
            return OpenResult(40004, "clientKey is empty")
        }
        val ticketGuardService = TicketGuardFacade.sdkInstance
        if (ticketGuardService == null) {
            Logger.error(TAG, "TicketGuardService is null")
            return OpenResult(40002, "TicketGuardService is null")
        }
        val providerContent = ticketGuardService.getSignerConfig()
        val clientCert = providerContent.requestCert
        val providerHeaders = providerContent.headers
        if (providerHeaders == null) {
            Logger.error(TAG, "requestClientTicket providerHeaders is null")
            return OpenResult(41002, "providerHeaders is null")
        }
        // Null header pairs are skipped, and when two headers share a name the later one wins.
        val requestParams: MutableMap<String, String> = HashMap()
        for (header in providerHeaders) {
            if (header != null) {
                requestParams[header.first] = header.second
            }
        }
        val bodyParams: MutableMap<String, String> = HashMap()
        bodyParams["client_code"] = clientCode
        val response = NetClient.getInstance(DouYinSdkContext.inst().getContext()).request(
            "https://open-client.douyin.com/passport/open/get_client_ticket/",
            requestParams,
            bodyParams,
            false
        )
        // A null response, an unsuccessful response and a missing body all map to 40005.
        if (response == null || !response.isSuccessful()) {
            Logger.error(TAG, "request client code to ticket error")
            return OpenResult(40005, "response error")
        }
        val netBody = response.body
        if (netBody == null) {
            Logger.error(TAG, "request client code to ticket error")
            return OpenResult(40005, "response error")
        }
        val json = netBody.jsonBody()
        if (json == null) {
            return OpenResult(40005, "body is null")
        }
        val message = json.optString("message", "")
        val data = json.optJSONObject("data")
        // Success needs both message equal to "success" and a data object; optInt returns 0 when
        // error_code is absent, so a missing code counts as success.
        if (TextUtils.equals(message, "success") && data != null) {
            val errorCode = data.optInt("error_code")
            val errorMsg = data.optString("description")

            if (errorCode != 0) {
                Logger.error(TAG, "error_code=" + errorCode + " error_msg=" + errorMsg + " logid=" + response.headers.getLogId())
                return OpenResult(errorCode, errorMsg)
            }
            // The ticket guard works from the response headers, converted here into name/value
            // pairs.
            val igHeaders = ArrayList<Pair<String, String>>()
            for (netHeader in response.headers.getHeaderList()) {
                igHeaders.add(Pair(netHeader.getName(), netHeader.getValue()))
            }
            val ticketData = ticketGuardService.parseResult(ClientTicketGuardRequest(clientCert), igHeaders)
            // The ticket value is masked as "***" in the log.
            Logger.info(TAG, "requestClientTicket success. ticket=" + (if (ticketData == null || TextUtils.isEmpty(ticketData.ticket)) null else "***"))
            if (ticketData == null || TextUtils.isEmpty(ticketData.ticket)) {
                return OpenResult(41002, "ticket is empty")
            }
            return OpenResult(0, "success", ticketData.ticket)
        }
        // When message is not "success" but data is present, the error code and description are
        // taken from data.
        if (data != null) {
            val errorMsg = data.optString("description")
            val errorCode = data.optInt("error_code")
            Logger.error(TAG, "error_code=" + errorCode + " error_msg=" + errorMsg + " logid=" + response.headers.getLogId())
            return OpenResult(errorCode, errorMsg)
        }
        // With no data object at all, the result is 41002 carrying the raw message, which may be
        // empty.
        return OpenResult(41002, message)
    }

    /**
     * The callback is queued before the state check, so a caller who finds a fetch already running
     * still gets an answer. For example, A starts a fetch, B arrives, queues its callback and
     * returns at once; when A's fetch ends, A's thread calls both A and B with the same result.
     */
    private fun dispatchRequest(clientKey: String, callback: OpenCallback<String>?) {
        Logger.info(TAG, "start. clientKey=$clientKey")
        if (callback != null) {
            pendingCallbacks.add(callback)
        }
        // Only one request runs at a time; callers arriving meanwhile get its result.
        synchronized(this) {
            if (requestState == 1) {
                Logger.debug(TAG, "freshClientTicket is running")
                return
            }
            requestState = 1
        }
        // Exceptions that escape the fetch are mapped to 41002.
        val result: OpenResult<String> = try {
            fetchClientCode(clientKey)
        } catch (e: Exception) {
            OpenResult(41002, e.message)
        }
        // The state is reset before draining, so a new request may start while these callbacks are
        // still running.
        requestState = 0
        Logger.info(TAG, "end. clientKey=$clientKey")
        while (true) {
            val pendingCallback = pendingCallbacks.poll() ?: break
            // Null data is sent as "" and a null message as "".
            if (result.isSuccess()) {
                pendingCallback.onSuccess(result.getData() ?: "")
            } else {
                pendingCallback.onFail(result.getErrCode(), result.getMsg() ?: "")
            }
        }
    }

    companion object ClientTicketCompanion {
        private const val TAG = "ClientTicketRequestTask"

        /**
         * One task per client key; entries are never removed, and the initial capacity is 1.
         */
        private val tasks = ConcurrentHashMap<String, ClientTicketRequestTask>(1)

        /**
         * Double-checked creation under the class lock gives each key exactly one task. The
         * caller's thread runs the whole fetch unless another fetch for the key is already
         * running, in which case this returns at once.
         */
        fun requestTicket(clientKey: String, callback: OpenCallback<String>?) {
            if (null == tasks[clientKey]) {
                synchronized(ClientTicketRequestTask::class.java) {
                    if (null == tasks[clientKey]) {
                        tasks[clientKey] = ClientTicketRequestTask()
                    }
                }
            }
            val task = tasks[clientKey]
            // If no task is found, the callback is told 40001.
            if (task == null) {
                Logger.info(TAG, "task == null. clientKey=" + clientKey + " ")
                callback?.onFail(40001, "requestTask is null")
            } else {
                task.dispatchRequest(clientKey, callback)
            }
        }
    }
}
