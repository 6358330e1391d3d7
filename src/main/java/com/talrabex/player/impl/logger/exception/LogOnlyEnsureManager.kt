/*
 * Turns every ensure request into an error log through HostLogger, so nothing is output until
 * Logger has an implementation installed.
 */
package com.talrabex.player.impl.logger.exception

import com.talrabex.player.api.logger.ILunaEnsureManager
import com.talrabex.player.impl.logger.HostLogger

/**
 * 该Manager会将收到的ensureNotReachHere全部log出来
 */
object LogOnlyEnsureManager : ILunaEnsureManager {

    private val mLogger = HostLogger("LogOnlyEnsureManager", "LogOnlyEnsureManager")


    override fun ensureNotReachHere(t: Throwable) {
        // Reports carrying only a throwable log the fixed text "no msg".
        mLogger.e(t) { "no msg" }

    }

    override fun ensureNotReachHere(t: Throwable, msg: String) {
        mLogger.e(t) { msg }
    }

    override fun ensureNotReachHere(msg: String) {
        mLogger.e { msg }
    }
}
