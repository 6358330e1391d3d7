/*
 * Adapts the player's ILogger calls onto the shared common logger client, prefixing each message
 * with the host name and an arrow separator. The client is looked up from allSingleton on every
 * property read, and when that lookup yields nothing usable each call does nothing.
 */
package com.talrabex.biz.player.init

import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient
import com.talrabex.player.api.logger.ILogger

class PlayerLoggerImpl: ILogger {

    private val logger: ICommonLoggerClient?
        get() {
            return allSingleton
                .get(ICommonLoggerClient::class.java)
                    as? ICommonLoggerClient
        }

    override fun d(tag: String, hostName: String, msg: () -> String) {
        // The message lambda is wrapped, not evaluated here, so msg() runs only if the client
        // invokes it; tag "T", host "Player", msg "start" logs "Player -> start".
        logger?.d(tag) { "$hostName -> ${msg()}" }
    }

    override fun e(tag: String, hostName: String, msg: () -> String) {
        logger?.e(tag) { "$hostName -> ${msg()}" }
    }

    override fun i(tag: String, hostName: String, msg: () -> String) {
        logger?.i(tag) { "$hostName -> ${msg()}" }
    }

    override fun v(tag: String, hostName: String, msg: () -> String) {
        logger?.v(tag) { "$hostName -> ${msg()}" }
    }

    override fun w(tag: String, hostName: String, msg: () -> String) {
        logger?.w(tag) { "$hostName -> ${msg()}" }
    }

    override fun e(tag: String, hostName: String, throwable: Throwable, msg: () -> String) {
        logger?.e(tag, throwable) { "$hostName -> ${msg()}" }
    }

    /**
     * The plain-string variant still hands the client a lambda.
     */
    override fun i(tag: String, hostName: String, msg: String) {
        logger?.i(tag) { "$hostName -> $msg" }
    }

    override fun w(tag: String, hostName: String, throwable: Throwable, msg: () -> String) {
        logger?.w(tag, throwable) { "$hostName -> ${msg()}" }
    }
}
