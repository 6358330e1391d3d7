/*
 * Binds a fixed tag and host name once so callers pass only the message; each method forwards to
 * the matching Logger method.
 */
package com.talrabex.player.impl.logger

class HostLogger(val tag: String, val hostName: String) {

    fun d(msg: () -> String) {
        Logger.d(tag, hostName, msg)
    }

    fun e(msg: () -> String) {
        Logger.e(tag, hostName, msg)
    }

    fun i(msg: () -> String) {
        Logger.i(tag, hostName, msg)
    }

    /**
     * The only overload taking a ready string, so the text is built even when no logger is
     * installed.
     */
    fun i(msg: String) {
        Logger.i(tag, hostName, msg)
    }

    fun v(msg: () -> String) {
        Logger.v(tag, hostName, msg)
    }

    fun w(msg: () -> String) {
        Logger.w(tag, hostName, msg)
    }

    fun e(e: Throwable, msg: () -> String) {
        Logger.e(tag, hostName, e, msg)
    }

    fun w(e: Throwable, msg: () -> String) {
        Logger.w(tag, hostName, e, msg)
    }
}
