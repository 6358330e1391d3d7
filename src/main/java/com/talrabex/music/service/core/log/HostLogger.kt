/*
 * Prefixes each message with the host name and logs it under a fixed tag through CubeLogger. Each
 * message lambda is called at once, whether or not anything is printed.
 */
package com.talrabex.music.service.core.log

open class HostLogger(val tag: String, val hostName: String) {
    fun d(msg: () -> String) {
        CubeLogger.d(tag, "$hostName-> ${msg()}")
    }

    fun e(msg: () -> String) {
        CubeLogger.e(tag, "$hostName-> ${msg()}")
    }

    fun i(msg: () -> String) {
        CubeLogger.i(tag, "$hostName-> ${msg()}")
    }

    fun i(msg: String) {
        CubeLogger.i(tag, "$hostName-> $msg")
    }

    fun v(msg: () -> String) {
        // This prefix has a space before the arrow, unlike the others.
        CubeLogger.v(tag, "$hostName -> ${msg()}")
    }

    fun w(msg: () -> String) {
        CubeLogger.w(tag, "$hostName-> ${msg()}")
    }

    fun e(e: Throwable?, msg: () -> String) {
        // Goes to the throwable overload of CubeLogger.e, which bypasses level raising.
        CubeLogger.e(tag, "$hostName-> ${msg()}", e)
    }
}
