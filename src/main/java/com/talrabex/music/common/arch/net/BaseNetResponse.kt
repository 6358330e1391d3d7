/*
 * Base type for parsed server replies. Gson fills the four wire fields, whose setters are private,
 * and the ResponseInterface getters turn absent values into defaults.
 */
package com.talrabex.music.common.arch.net

import com.google.gson.annotations.SerializedName
import androidx.annotation.CallSuper
import com.talrabex.music.common.arch.net.response.ResponseInterface

open class BaseNetResponse : ResponseInterface {

    /**
     * 业务返回码
     */
    @SerializedName("err_no")
    var errorNo: Int? = null
        private set

    /**
     * server时间戳 ，单位为秒。
     */
    @SerializedName("now")
    var now: Long? = null
        private set

    /**
     * 业务描述
     */
    @SerializedName("err_msg")
    var errorMsg: String? = null
        private set

    /**
     * 日志id
     */
    @SerializedName("log_id")
    var logId: String? = null
        private set

    /**
     * These flags are not read from JSON; NetworkMonitor reports both of them.
     */
    var isFromCache = false
    var isFromPreload = false

    @CallSuper
    override fun toString(): String {
        return "[Response basic info : errorNo=$errorNo, errorMsg=$errorMsg, logId=$logId]"
    }

    override val id: String
        get() = logId ?: ""
    override val serverUTCSecond: Long?
        get() = now
    /**
     * A fixed fallback is used only when err_no is absent, while isSuccess treats that same absent
     * value as success.
     */
    override val status: Int
        get() = errorNo ?: 28001010
    override val statusMessage: String
        get() = errorMsg ?: "unknown server error"
    /**
     * True when err_no is 0 or absent; any other value, such as 5, counts as failure.
     */
    override val isSuccess: Boolean
        get() = errorNo == null || errorNo == 0
}
