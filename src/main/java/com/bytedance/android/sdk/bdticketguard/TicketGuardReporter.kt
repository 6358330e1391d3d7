/*
 * Builds JSON payloads for ticket-guard outcomes and forwards each one, under a fixed event name,
 * to the EventMonitor taken from the init parameters. Every report method fills its own keys and
 * then calls reportEvent, which stamps two fixed tags onto the same object before delivery. The
 * monitor is looked up lazily, so the init parameters are read on the first report rather than
 * when this object loads.
 */
package com.bytedance.android.sdk.bdticketguard

import android.util.Log
import org.json.JSONObject

object TicketGuardReporter {
    /**
     * Resolved once and cached, so later changes to the init parameters are not seen here.
     */
    private val monitor: EventMonitor by lazy {
        TicketGuardImpl.INSTANCE.getInitParam().monitor
    }

    /**
     * A null throwable gives an empty string, so error_desc is always stored as a string by the
     * methods that use this.
     */
    private fun stackTraceOf(throwable: Throwable?) =
        if (throwable == null) "" else Log.getStackTraceString(throwable)

    @JvmStatic
    fun reportGetCsrError(errorCode: Int, throwable: Throwable?, attemptCount: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("error_code", errorCode)
        jsonObject.put("error_desc", stackTraceOf(throwable))
        jsonObject.put("attempt_count", attemptCount)
        reportEvent("bd_ticket_guard_get_csr", jsonObject)
    }

    @JvmStatic
    fun reportGetKeyLevelError(level: Int, throwable: Throwable?) {
        val jsonObject = JSONObject()
        // The code depends only on whether a throwable was passed: null gives 0, and any throwable
        // gives -1.
        val errorCode = if (throwable == null) {
            0
        } else {
            -1
        }
        jsonObject.put("level", level)
        jsonObject.put("error_code", errorCode)
        jsonObject.put("error_desc", stackTraceOf(throwable))
        reportEvent("bd_ticket_guard_get_key_level", jsonObject)
    }


    @JvmStatic
    fun reportGetPrivateKeyError(
        level: Int,
        errorCode: Int,
        throwable: Throwable?,
        duration: Long,
        isFirstGenerate: Boolean,
        attemptCount: Int
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("level", level)
        jsonObject.put("error_code", errorCode)
        jsonObject.put("error_desc", stackTraceOf(throwable))
        jsonObject.put("duration", duration)
        // Booleans are sent as 1 or 0, not true or false.
        jsonObject.put("is_first_generate", if (isFirstGenerate) 1 else 0)
        jsonObject.put("attempt_count", attemptCount)
        reportEvent("bd_ticket_guard_get_private_key", jsonObject)
        // The same object, already carrying the reportEvent tags, is sent a second time under the
        // public-key event name.
        if (isFirstGenerate) {
            reportEvent("bd_ticket_guard_get_public_key", jsonObject)
        }

    }

    @JvmStatic
    fun reportGetTicket(
        duration: Long,
        localClientCert: Boolean,
        remoteClientCert: Boolean,
        path: String,
        serverData: String,
        logId: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("duration", duration)
        jsonObject.put("local_client_cert", if (localClientCert) 1 else 0)
        jsonObject.put("remote_client_cert", if (remoteClientCert) 1 else 0)
        jsonObject.put("path", path)
        jsonObject.put("server_data", serverData)
        jsonObject.put("logid", logId)
        reportEvent("bd_ticket_guard_get_ticket", jsonObject)
    }

    @JvmStatic
    fun reportKeyCertNotMatch() {
        val jsonObject = JSONObject()
        // The payload holds only the two tags that reportEvent adds.
        reportEvent("bd_ticket_guard_key_cert_not_match", jsonObject)
    }

    @JvmStatic
    fun reportSignClientDataError(
        errorCode: Int,
        errorDesc: String?,
        duration: Long,
        attemptCount: Int,
        path: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("error_code", errorCode)
        // JSONObject.put with a null value removes the key, so a null errorDesc leaves error_desc
        // out entirely.
        jsonObject.put("error_desc", errorDesc)
        jsonObject.put("duration", duration)
        jsonObject.put("attempt_count", attemptCount)
        jsonObject.put("path", path)
        reportEvent("bd_ticket_guard_sign_client_data", jsonObject)
    }

    @JvmStatic
    fun reportEvent(event: String, params: JSONObject) {
        // Writes into the caller's object, overwriting any entries with the same keys.
        params.put("params_for_special", "uc_login")
        params.put("bd_ticket_sdk_version", "2.0.0")
        monitor.onEvent(event, params)
    }
}
