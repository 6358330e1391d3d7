/*
 * Routes each logging call to the method of the same name on the ICommonLoggerClient registered in
 * allSingleton. The client is fetched fresh on each call, so one registered later is picked up.
 * Messages arrive as lambdas and are passed on without being evaluated, so if no client is found
 * the call returns and the lambda never runs.
 */
package com.talrabex.music.biz.common.impl.apm

import com.talrabex.music.biz.common.api.apm.ILogService
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient

object LogService : ILogService {
    override fun d(tag: String, msg: () -> String) {
        val commonLoggerClient = allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient ?: return
        commonLoggerClient.d(tag, msg)
    }

    /**
     * This overload also carries an optional throwable, which the two-argument e further down does
     * not have.
     */
    override fun e(tag: String, e: Throwable?, msg: () -> String) {
        val commonLoggerClient = allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient ?: return
        commonLoggerClient.e(tag, e, msg)
    }

    override fun i(tag: String, msg: () -> String) {
        val commonLoggerClient = allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient ?: return
        commonLoggerClient.i(tag, msg)
    }

    override fun v(tag: String, msg: () -> String) {
        val commonLoggerClient = allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient ?: return
        commonLoggerClient.v(tag, msg)
    }

    override fun w(tag: String, msg: () -> String) {
        val commonLoggerClient = allSingleton.get(ICommonLoggerClient::class.java) as? ICommonLoggerClient ?: return
        commonLoggerClient.w(tag, msg)
    }

    override fun e(tag: String, msg: () -> String) {
        val commonLoggerClient = allSingleton[ICommonLoggerClient::class.java] as? ICommonLoggerClient ?: return
        commonLoggerClient.e(tag, msg)
    }
}
