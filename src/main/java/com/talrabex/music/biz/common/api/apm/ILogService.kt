/*
 * Declares leveled logging whose messages are lambdas, so an implementation can skip building a
 * string for a disabled level.
 */
package com.talrabex.music.biz.common.api.apm

interface ILogService {
    fun v(tag: String, message: () -> String)
    fun i(tag: String, message: () -> String)
    fun d(tag: String, message: () -> String)
    fun w(tag: String, message: () -> String)
    fun e(tag: String, message: () -> String)
    fun e(tag: String, e: Throwable?, message: () -> String)
}
