/*
 * Process-wide logging entry point that forwards every call to an ILogger installed through init.
 * Until init runs, each call is dropped and the message lambdas are never evaluated, so nothing is
 * buffered for later.
 */
package com.talrabex.player.impl.logger

import com.talrabex.player.api.logger.ILogger

object Logger : ILogger {
    /**
     * Null until init; every forwarding method reads it with a safe call.
     */
    private var mImp: ILogger? = null

    override fun d(tag: String, hostName: String, msg: () -> String) {
        mImp?.d(tag, hostName, msg)
    }

    override fun e(tag: String, hostName: String, msg: () -> String) {
        mImp?.e(tag, hostName, msg)
    }

    override fun i(tag: String, hostName: String, msg: () -> String) {
        mImp?.i(tag, hostName, msg)
    }

    override fun w(tag: String, hostName: String, msg: () -> String) {
        mImp?.w(tag, hostName, msg)
    }

    override fun v(tag: String, hostName: String, msg: () -> String) {
        mImp?.v(tag, hostName, msg)
    }

    override fun e(tag: String, hostName: String, e: Throwable, msg: () -> String) {
        mImp?.e(tag, hostName, e, msg)
    }

    override fun w(tag: String, hostName: String, e: Throwable, msg: () -> String) {
        mImp?.w(tag, hostName, e, msg)
    }

    override fun i(tag: String, hostName: String, msg: String) {
        mImp?.i(tag, hostName, msg)
    }

    /**
     * A later call replaces the earlier implementation; no lock is taken here.
     */
    fun init(logger: ILogger) {
        this.mImp = logger
    }
}
