/*
 * Prefixes log messages with a host name and forwards them under a fixed tag to the
 * ICommonLoggerClient in the singleton registry. The client is looked up on every call, so
 * messages are silently dropped while none is registered. In that case lambda messages are never
 * evaluated.
 */
package com.talrabex.music.common.arch.logger

import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient

open class HostLogger(private val tag: String, private val hostName: String) {

    /**
     * The getter runs on each access instead of caching, so a client registered later is picked
     * up; a lookup result that is not an ICommonLoggerClient gives null.
     */
    private val logger: ICommonLoggerClient?
        get() {
            val logger = (getAllSingleton().get(ICommonLoggerClient::class.java))
            return if (logger is ICommonLoggerClient) logger else null
        }

    fun v(msg: () -> String) {
        logger?.v(tag) {
            "$hostName -> ${msg()}"
        }
    }

    fun d(msg: () -> String) {
        logger?.d(tag) {
            "$hostName -> ${msg()}"
        }
    }

    /**
     * Unlike the lambda overloads, the caller builds this string even when no client exists.
     */
    fun i(msg: String) {
        logger?.i(tag) {
            "$hostName -> $msg"
        }
    }

    fun e(msg: () -> String) {
        logger?.e(tag) {
            "$hostName -> ${msg()}"
        }
    }

    fun e(throwable: Throwable?, msg: () -> String) {
        logger?.e(tag, throwable) {
            "$hostName -> ${msg()}"
        }
    }

    fun w(throwable: Throwable?, msg: () -> String) {
        logger?.w(tag, throwable) {
            "$hostName -> ${msg()}"
        }
    }

    fun i(msg: () -> String) {
        logger?.i(tag) {
            "$hostName -> ${msg()}"
        }
    }

    fun w(msg: () -> String) {
        logger?.w(tag) {
            "$hostName -> ${msg()}"
        }
    }
}
