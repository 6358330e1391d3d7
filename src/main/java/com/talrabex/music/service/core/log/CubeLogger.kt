/*
 * Routes every log call through one path: the level is first raised to the configured minimum, and
 * then the call is sent to outputs. In debug builds it goes only to logcat. In release builds the
 * log config decides whether it goes to logcat, to the ALog client, or to both. ALog output stays
 * a silent no-op until init has created a client.
 */
package com.talrabex.music.service.core.log

import android.util.Log
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.config.log.ILogConfig
import com.talrabex.music.car.service.api.log.CubeLogConfig
import com.talrabex.music.car.service.api.log.CubeLogService
import com.talrabex.music.car.service.api.log.ICubeLogClient
import com.talrabex.music.car.service.api.log.Level
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.env.CubeEnv
import java.util.function.Supplier

/**
 * Logging tool class:
 * 1. Optional forwarding to the ALog client
 * 2. Output to logcat
 */
object CubeLogger {

    /**
     * Null until init runs; while null, printToALog hands back do-nothing lambdas, so ALog calls
     * before init are dropped.
     */
    private var logClient: ICubeLogClient? = null
    /**
     * Fetched once, when CubeLogger is first used, and shared by every print path.
     */
    private val logConfig: ILogConfig = CubePlatformConfig.logConfig()


    @JvmStatic
    fun d(tag: String?, log: String?) {
        print(Level.D, tag, log)
    }

    @JvmStatic
    fun i(tag: String?, log: String?) {
        print(Level.I, tag, log)
    }

    @JvmStatic
    fun w(tag: String?, log: String?) {
        print(Level.W, tag, log)
    }

    @JvmStatic
    fun e(tag: String?, log: String?) {
        print(Level.E, tag, log)
    }

    @JvmStatic
    fun v(tag: String?, log: String?) {
        print(Level.V, tag, log)
    }


    @JvmStatic
    private fun print(level: Level, tag: String?, log: String?) {

        // The raised level, not the requested one, decides which logcat and ALog method is called.
        val lvl = adjustLevel(level)

        // Debug builds ignore the release flags and never reach ALog.
        if (CubeEnv.isDebug()) {
            printToLogcat(lvl).invoke(tag, log)
        } else {
            if (logConfig.releaseAlsoToLogcat()) {
                printToLogcat(lvl).invoke(tag, log)
            }

            if (logConfig.enableReleaseToALog()) {
                printToALog(lvl).invoke(tag, log)
            }

        }
    }

    @JvmStatic
    fun adjustLevel(lv: Level): Level {
        val upgradeTo = logConfig.upgradeLevelTo()
        // Compares by enum ordinal: with upgradeTo at ordinal 2, a level at ordinal 0 becomes
        // upgradeTo, while one at ordinal 3 stays as is.
        return if (lv.ordinal < upgradeTo.ordinal) {
            upgradeTo
        } else {
            lv
        }
    }

    //输出到logcat
    @JvmStatic
    private fun printToLogcat(level: Level): (String?, String?) -> Int {
        return when (level) {
            // A null message becomes an empty string before it reaches android.util.Log.
            Level.D -> { tag: String?, log: String? -> Log.d(tag, log ?: "") }
            Level.I -> { tag: String?, log: String? -> Log.i(tag, log ?: "") }
            Level.W -> { tag: String?, log: String? -> Log.w(tag, log ?: "") }
            Level.E -> { tag: String?, log: String? -> Log.e(tag, log ?: "") }
            Level.V -> { tag: String?, log: String? -> Log.v(tag, log ?: "") }
        }
    }

    fun init(config: CubeLogConfig) {
        // Replaces any earlier client; calling it again switches later ALog output to the new
        // client.
        logClient = CubeServiceManager.getService(CubeLogService::class.java).createLogClient(config)
    }



    //输出到aLog
    @JvmStatic
    fun printToALog(lv: Level):(String?, String?) -> Unit {
        return when (lv) {
            Level.D -> logClient?.let { it::d } ?: { _, _ -> }
            Level.I -> logClient?.let { it::i } ?: { _, _ -> }
            Level.W -> logClient?.let { it::w } ?: { _, _ -> }
            // An explicit lambda here selects the two-argument e, because the client also has a
            // three-argument e taking a Throwable.
            Level.E -> logClient?.let { c -> { tag: String?, log: String? -> c.e(tag, log) } } ?: { _, _ -> }
            Level.V -> logClient?.let { it::v } ?: { _, _ -> }
        }
    }

    @JvmStatic
    fun printToALogEWithThrowable(tag: String?, log: String?, throwable: Throwable?) {
        logClient?.e(tag, log, throwable)
    }

    /**
     * The supplier is called at once, even when neither output will print the message.
     */
    @JvmStatic
    fun d(tag: String?, supplier: Supplier<String>) {
        print(Level.D, tag, supplier.get())
    }

    @JvmStatic
    fun i(tag: String?, supplier: Supplier<String>) {
        print(Level.I, tag, supplier.get())
    }

    @JvmStatic
    fun w(tag: String?, supplier: Supplier<String>) {
        print(Level.W, tag, supplier.get())
    }

    @JvmStatic
    fun e(tag: String?, supplier: Supplier<String>) {
        print(Level.E, tag, supplier.get())
    }

    @JvmStatic
    fun v(tag: String?, supplier: Supplier<String>) {
        print(Level.V, tag, supplier.get())
    }

    /**
     * Skips adjustLevel and always logs at error level, passing the throwable to logcat or ALog.
     */
    @JvmStatic
    fun e(tag: String?, log: String?, tr: Throwable?) {
        if (CubeEnv.isDebug()) {
            Log.e(tag, log, tr)
        } else {
            if (logConfig.releaseAlsoToLogcat()) {
                Log.e(tag, log, tr)
            }

            if (logConfig.enableReleaseToALog()) {
                printToALogEWithThrowable(
                    tag, log, tr
                )
            }
        }
    }
}
