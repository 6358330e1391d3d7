/*
 * Obtains an access ticket for one client key and open id in two stages. First, the host app
 * supplies an access code through its OpenHostTicketService callback. Then that code is posted
 * with signer headers and exchanged for a ticket, which TicketManager stores. startTask keeps one
 * task per pair, and enqueueCallback lets concurrent callers share one run: callers arriving while
 * a request is in flight only queue their callback, and the caller that started the run delivers
 * its single result to every queued callback. The run blocks its calling thread.
 */
package com.bytedance.sdk.open.aweme.openticket

import android.text.TextUtils
import android.util.Pair
import androidx.annotation.WorkerThread
import com.bytedance.android.sdk.bdticketguard.RequestInfo
import com.bytedance.android.sdk.bdticketguard.TicketData
import com.bytedance.android.sdk.bdticketguard.TicketGuardFacade
import com.bytedance.sdk.open.aweme.commonbase.net.NetManager
import com.bytedance.sdk.open.aweme.core.OpenCallback
import com.bytedance.sdk.open.aweme.core.OpenHostTicketService
import com.bytedance.sdk.open.aweme.core.OpenResult
import com.bytedance.sdk.open.aweme.core.OpenSdkTicketService
import com.bytedance.sdk.open.aweme.core.OpenServiceManager
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext
import app.logging.Logger
import model.AccessTicketData
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AccessTicketRequestTask(
    private val clientKey: String,
    private val openId: String
) {

    companion object {
        /**
         * Holds one task per client key and open id pair, so repeated calls for the same pair
         * share one callback queue and status flag.
         */
        private val taskMap: ConcurrentHashMap<String, AccessTicketRequestTask> =
            ConcurrentHashMap(1)

        fun startTask(
            clientKey: String,
            openId: String,
            callback: OpenCallback<AccessTicketData>?
        ) {
            val taskKey = buildTaskKey(clientKey, openId)
            // Double-checked creation: the outer read avoids locking in the common case, and the
            // second read under the class lock stops two threads from each putting a new task for
            // the same key.
            if (taskMap[taskKey] == null) {
                synchronized(AccessTicketRequestTask::class.java) {
                    if (taskMap[taskKey] == null) {
                        val requestTask: AccessTicketRequestTask =
                            AccessTicketRequestTask(clientKey, openId)
                        taskMap[taskKey] = requestTask
                    }
                }
            }
            val requestTask = taskMap[taskKey]
            if (requestTask == null) {
                Logger.i(
                    "AccessTicketRequestTask",
                    "task == null. clientKey=$clientKey openId=$openId"
                )
                callback?.onFail(
                    40001,
                    "requestTask is null"
                )
                return
            }
            requestTask.enqueueCallback(callback)
        }

        private fun buildTaskKey(clientKey: String, openId: String): String {
            return "$clientKey-$openId"
        }
    }

    /**
     * TaskStatus
     * 0: normal
     * 1: requesting
     */
    @Volatile
    private var status: Int = 0
    /**
     * Callbacks waiting for the current run; filled by enqueueCallback and drained under the task
     * lock once the run finishes.
     */
    private val callbacks: ConcurrentLinkedQueue<OpenCallback<AccessTicketData>> =
        ConcurrentLinkedQueue()

    /**
     * Bridges the host's asynchronous access-code callback to the blocking wait in
     * requestAccessCode: either outcome writes slot 0 of the shared array and then releases the
     * latch, so the waiting thread sees the result after await returns.
     */
    class AccessCodeCallback(
        private val results: Array<OpenResult<String>?>,
        private val latch: CountDownLatch
    ) : OpenCallback<String> {
        override fun onSuccess(data: String?) {
            results[0] = OpenResult(
                0, "success", data
            )
            latch.countDown()
        }

        override fun onFail(errCode: Int, msg: String) {
            results[0] = OpenResult(errCode, msg)
            latch.countDown()
        }
    }

    /**
     * Runs the whole exchange and turns failures into an OpenResult instead of throwing: a missing
     * host or SDK ticket service, a timed-out or failed code request, an empty code, or an
     * exception from requestAccessTicket.
     */
    private fun requestAccessCode(): OpenResult<AccessTicketData> {
        val hostTicketService =
            OpenServiceManager.getInst().getService(OpenHostTicketService::class.java)
        if (hostTicketService == null) {
            Logger.e("AccessTicketRequestTask", "hostTicketService is null")
            return OpenResult(40003, "please implement OpenHostTicketService")
        }

        val sdkTicketService = OpenServiceManager.getInst().getService(OpenSdkTicketService::class.java)
        if (sdkTicketService == null) {
            Logger.e("AccessTicketRequestTask", "sdkTicketService is null")
            return OpenResult(40002, "please init sdk")
        }

        var code: String?

        try {
            // 同步转异步
            val latch =
                CountDownLatch(
                    1
                )
            val result = arrayOfNulls<OpenResult<String>>(1)
            Logger.i(
                "AccessTicketRequestTask",
                "requestAccessCode start"
            )
            hostTicketService.requestAccessCode(
                clientKey, openId, AccessCodeCallback(result, latch)
            )
            // Waits at most 60 seconds and ignores await's return value, so a timeout is detected
            // only by slot 0 still being null below; a callback arriving after that still writes
            // the array, but nothing reads it.
            latch.await(
                60L, TimeUnit.SECONDS
            )
            Logger.i(
                "AccessTicketRequestTask",
                "requestAccessCode end"
            )
            val accessCodeResult = result[0]
                ?: return OpenResult(
                    41102,
                    "requestAccessCode timeout,please check requestAccessCode."
                )
            if (accessCodeResult.errCode != 0) {
                return OpenResult(accessCodeResult.errCode, accessCodeResult.msg)
            }
            code = accessCodeResult.data
        } catch (e: Exception) {
            Logger.e("AccessTicketRequestTask", e)
            return OpenResult(41102, "requestAccessCode " + e.message)
        }

        return if (TextUtils.isEmpty(code)) {
            OpenResult(
                41102, "access_code is empty"
            )
        } else {
            try {
                requestAccessTicket(clientKey, openId, code!!)
            } catch (e: Exception) {
                Logger.e("AccessTicketRequestTask", e)
                OpenResult<AccessTicketData>(
                    41102, e.message
                )
            }
        }
    }

    /**
     * Exchanges the access code for a ticket. It posts the code with the ticket provider's signer
     * headers, then checks the JSON envelope and the error code inside data. It passes the
     * response headers to the provider's parseResult, takes the ticket from that result, and saves
     * it through TicketManager before returning it. The network call blocks.
     */
    @WorkerThread
    private fun requestAccessTicket(
        clientKey: String,
        openId: String,
        accessCode: String
    ): OpenResult<AccessTicketData> {
        Logger.i(
            "AccessTicketRequestTask",
            "requestAccessTicket start"
        )
        if (clientKey.isEmpty()) {
            Logger.e(
                "AccessTicketRequestTask",
                "requestAccessTicket clientKey is empty"
            )
            return OpenResult(
                40004, "clientKey is empty"
            )
        }

        val ticketProvider = TicketGuardFacade.sdkInstance
        if (ticketProvider == null) {
            Logger.e("AccessTicketRequestTask", "TicketGuardService is null")
            return OpenResult(
                40002, "TicketGuardService is null"
            )
        }

        var providerHeaders: List<Pair<String, String>>?
        var requestContent: String? = null
        // The signer config supplies both the certificate content passed back later in RequestInfo
        // and the headers that sign this request; without headers the exchange stops with 41102.
        val signerConfig = ticketProvider.getSignerConfig()
        requestContent = signerConfig.requestCert
        providerHeaders = signerConfig.headers
        if (providerHeaders == null) {
            Logger.e(
                "AccessTicketRequestTask",
                "requestAccessTicket providerHeaders is null"
            )
            return OpenResult(
                41102,
                "providerHeaders is null"
            )
        }
        val tsModifyMs = System.currentTimeMillis()
        val headerMap = HashMap<String, String>()
        for (pair in providerHeaders) {
            if (pair != null) {
                val first = pair.first
                val second = pair.second
                headerMap[first] = second
            }
        }
        val postParams: HashMap<String, String> =
            HashMap()
        postParams["access_code"] = accessCode
        val response = NetManager.getInstance(DouYinSdkContext.inst().context).post(
            "https://open-client.douyin.com/passport/open/get_access_ticket/",
            headerMap,
            postParams,
            false
        )
        if (response == null || !response.isSuccessful || response.body == null) {
            Logger.e(
                "AccessTicketRequestTask",
                "request  code to ticket error"
            )
            return OpenResult(
                40005, "response error"
            )
        }

        val responseBody = response.body
        val jsonObject = responseBody.jsonBody() ?: return OpenResult(
            40005,
            "body is null"
        )
        val message =
            jsonObject.optString("message", "")
        val dataObject: JSONObject? =
            jsonObject.optJSONObject("data")
        // Failure uses the server's error_code and description when a data object exists, and
        // 41102 with the top-level message otherwise; e.g. message "error" with data {error_code:
        // 10008, description: "x"} returns OpenResult(10008, "x").
        if (!TextUtils.equals(message, "success") || dataObject == null) {
            return if (dataObject != null) {
                val errorMsg = dataObject.optString("description")
                val errorCode =
                    dataObject.optInt("error_code")
                Logger.e(
                    "AccessTicketRequestTask",
                    "error_code=$errorCode error_msg=$errorMsg logid=${response.headers.logId}"
                )
                OpenResult(errorCode, errorMsg)
            } else {
                OpenResult(
                    41102, message
                )
            }
        }

        // Even with message success, a non-zero error_code in data still fails; a missing
        // error_code defaults to 0 and counts as success.
        val errorCode = dataObject.optInt("error_code", 0)
        val errorMsg = dataObject.optString("description")
        val expireTime = dataObject.optLong("expire_time")
        if (errorCode != 0) {
            Logger.e(
                "AccessTicketRequestTask",
                "error_code=$errorCode error_msg=$errorMsg logid=${response.headers.logId}"
            )
            return OpenResult(errorCode, errorMsg)
        }

        // The ticket is taken from parseResult, which receives these copied response headers
        // rather than the JSON body.
        val headers =
            ArrayList<Pair<String, String>>()
        val responseHeaders = response.headers
        for (header in responseHeaders.headerList) {
            headers.add(Pair(header.name, header.value))
        }
        val endgetAccessTokenModifyMs = System.currentTimeMillis()
        val finalRequestContent = requestContent
        val result: TicketData? = ticketProvider.parseResult(object: RequestInfo {
            override val path: String = "/passport/open/get_access_ticket/"

            override val duration: Long = endgetAccessTokenModifyMs - tsModifyMs

            override val type: String = "open_sdk_get_access_ticket"

            override val requestCert: String? = finalRequestContent

        }, headers)

        Logger.i(
            "AccessTicketRequestTask",
            "requestAccessTicket success. expireTime=" + expireTime
        )
        val ticket: String? = result?.ticket
        if (result == null || ticket == null || ticket.isEmpty()) {
            return OpenResult(
                41102, "ticket is empty"
            )
        }
        // update_time_stamp is stored in seconds (current milliseconds divided by 1000), while
        // expireTime is kept exactly as the server sent it.
        val accessTicketData = AccessTicketData(
            clientKey,
            openId,
            ticket,
            expireTime,
            System.currentTimeMillis() / 1000
        )
        TicketManager.getInstance().saveAccessTicket(accessTicketData)
        return OpenResult(
            0, "success", accessTicketData
        )
    }

    /**
     * @param callback access_ticket 回调
     */
    fun enqueueCallback(callback: OpenCallback<AccessTicketData>?) {
        Logger.i(
            "AccessTicketRequestTask", "start. clientKey=$clientKey openId=$openId"
        )
        // The add and the status check share one lock with the drain below, so a callback is
        // either picked up by the running request's drain or starts a new run itself. A null
        // callback still starts a run if none is active.
        synchronized(this) {
            if (callback != null) {
                callbacks.add(callback)
            }
            if (status == 1) {
                Logger.d(
                    "AccessTicketRequestTask", "AccessTicketRequestTask is running"
                )
                return
            }
            status = 1
        }
        // Runs on the caller's thread; any exception escaping requestAccessCode becomes a 41102
        // result so the queued callbacks are still notified.
        val result: OpenResult<AccessTicketData>
        result = try {
            requestAccessCode()
        } catch (e: Exception) {
            Logger.e("AccessTicketRequestTask", e)
            OpenResult<AccessTicketData>(
                41102, e.message
            )
        }
        val pending = ArrayList<OpenCallback<AccessTicketData>>()
        // Snapshotting and clearing under the lock, then resetting status, means callbacks added
        // after this point start a fresh run instead of receiving this result.
        synchronized(this) {
            pending.addAll(callbacks)
            callbacks.clear()
            status = 0
        }

        Logger.i(
            "AccessTicketRequestTask", "end. clientKey=$clientKey openId=$openId"
        )
        // 回调业务方请求结果
        for (currentCall in pending) {
            // Callbacks run outside the lock, in queue order, on the thread that performed the
            // request; a failure with a null message is passed as an empty string.
            if (result.isSuccess) {
                currentCall.onSuccess(result.data)
            } else {
                currentCall.onFail(
                    result.errCode, result.msg ?: ""
                )
            }
        }
    }
}
