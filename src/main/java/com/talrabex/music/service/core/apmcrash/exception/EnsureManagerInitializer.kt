/*
 * Supplies the real delegates to the two shared DelegateEnsureManager instances,
 * DefaultEnsureManager and ReportOnlyEnsureManager. Any calls queued on them before this point are
 * replayed now. DefaultEnsureManager's delegate writes an error log and also reports a p1 custom
 * exception through CubeApmCrash's client. ReportOnlyEnsureManager's delegate only writes the
 * error log. Reports are dropped if CubeApmCrash.init has not yet set crashClient, so that init
 * should come first. Calling init again replaces both delegates.
 */
package com.talrabex.music.service.core.apmcrash.exception

import com.talrabex.music.car.service.api.apm.ExceptionPriority
import com.talrabex.music.service.core.apmcrash.CubeApmCrash
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

object EnsureManagerInitializer {

    private val mLogger = HostLogger("EnsureManagerInitializer", "EnsureManagerInitializer")

    fun init() {
        DefaultEnsureManager.init(object : ILunaEnsureManager {
            override fun ensureNotReachHere(t: Throwable) {
                CubeLogger.e(
                    mLogger.tag,
                    "${mLogger.hostName}-> DefaultEnsureManager",
                    t
                )
                // Skipped silently while crashClient is null; the log line above is still written.
                CubeApmCrash.crashClient?.reportCustomException(
                    ExceptionPriority.p1,
                    "DefaultEnsureManager",
                    t
                )
            }

            override fun ensureNotReachHere(t: Throwable, msg: String) {
                // For msg "x", the report message is "DefaultEnsureManager, x" and the log reads
                // "<hostName>-> DefaultEnsureManager, x".
                val message = "DefaultEnsureManager, $msg"
                CubeLogger.e(
                    mLogger.tag,
                    "${mLogger.hostName}-> $message",
                    t
                )
                CubeApmCrash.crashClient?.reportCustomException(
                    ExceptionPriority.p1,
                    message,
                    t
                )
            }

            override fun ensureNotReachHere(msg: String) {
                val message = "DefaultEnsureManager, $msg"
                CubeLogger.e(
                    mLogger.tag,
                    "${mLogger.hostName}-> $message"
                )
                // Without a throwable, only the message string is reported.
                CubeApmCrash.crashClient?.reportCustomException(
                    ExceptionPriority.p1,
                    message
                )
            }
        })

        // No crash client call is made here, so this manager only writes log lines.
        ReportOnlyEnsureManager.init(object : ILunaEnsureManager {
            override fun ensureNotReachHere(t: Throwable) {
                CubeLogger.e(
                    mLogger.tag,
                    "${mLogger.hostName}-> ReportOnlyEnsureManager",
                    t
                )
            }

            override fun ensureNotReachHere(t: Throwable, msg: String) {
                CubeLogger.e(
                    mLogger.tag,
                    "${mLogger.hostName}-> ReportOnlyEnsureManager, $msg",
                    t
                )
            }

            override fun ensureNotReachHere(msg: String) {
                CubeLogger.e(
                    mLogger.tag,
                    "${mLogger.hostName}-> ReportOnlyEnsureManager, $msg"
                )
            }
        })
    }
}
