/*
 * A stateless manager that writes each call to the error log under its tag, prefixed with the host
 * name. It makes no crash client report.
 */
package com.talrabex.music.service.core.apmcrash.exception

import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

object LogOnlyEnsureManager : ILunaEnsureManager {

    private val mLogger = HostLogger("LogOnlyEnsureManager", "LogOnlyEnsureManager")

    /**
     * With only a throwable there is no message, so the fixed text "no msg" is logged.
     */
    override fun ensureNotReachHere(t: Throwable) {
        CubeLogger.e(
            mLogger.tag,
            "${mLogger.hostName}-> no msg",
            t
        )
    }

    override fun ensureNotReachHere(t: Throwable, msg: String) {
        CubeLogger.e(
            mLogger.tag,
            "${mLogger.hostName}-> $msg",
            t
        )
    }

    override fun ensureNotReachHere(msg: String) {
        CubeLogger.e(
            mLogger.tag,
            "${mLogger.hostName}-> $msg"
        )
    }
}
