/*
 * Declares APM hooks: an on-demand log upload, and custom error reports with optional string
 * extras.
 */
package com.talrabex.music.biz.common.api.apm

interface IApmService {
    /**
     * 触发当前日志上报
     */
    fun uploadLog()

    fun reportCustomErr(tag: String, msg: String, throwable: Throwable)

    fun reportCustomErr(tag: String, msg: String, throwable: Throwable, extras: Map<String, String>? = null)
}
