/*
 * CommandLogger is a process-wide singleton that turns command lifecycle events (registration,
 * start, completion, error, interception, lookup misses, slow runs and statistics) into formatted
 * log lines, filtered by a runtime-adjustable minimum level. Each event method checks its own
 * level first, builds its text with formatKey, formatParams and formatResult, then hands it to the
 * d/i/w/e/v primitives, which check the level again. DEBUG and VERBOSE output goes straight to
 * android.util.Log under the tag "LunaCommand-<tag>", while INFO, WARN and ERROR output goes
 * through a lazily created HostLogger and does not pass the tag on. The level and the two feature
 * flags are @Volatile, so a change made on one thread is seen by the others.
 */
package com.talrabex.biz.command.impl.util

import android.util.Log
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.description
import com.talrabex.biz.command.group
import com.talrabex.music.common.arch.logger.HostLogger

/**
 * Command时log/debug相关功能
 */
object CommandLogger {
    private const val BASE_TAG = "LunaCommand"

    /**
     * Created on first use, which is the first i, w or e call that passes its level check.
     */
    private val mLogger: HostLogger by lazy { HostLogger(BASE_TAG, "CommandLogger") }
    /**
     * 当前log/debug级别
     */
    @Volatile
    private var currentLevel: LogLevel = LogLevel.DEBUG

    /**
     * 是否启用详细命令参数log/debug
     */
    @Volatile
    private var enableDetailedParams: Boolean = true

    /**
     * 是否启用性能指标log/debug
     */
    @Volatile
    private var enablePerformanceMetrics: Boolean = true

    /**
     * log/debug级别枚举
     */
    enum class LogLevel {
        /**
         * shouldLog compares ordinals, so this declaration order is the severity order; no call
         * checks NONE, so setting NONE silences everything.
         */
        VERBOSE, DEBUG, INFO, WARN, ERROR, NONE
    }

    // ====================  核心Command日志功能 ====================

    /**
     * Command注册log/debug：命令key  描述
     */
    fun logCommandRegistered(tag: String, key: LunaCommandKey, description: String) {
        // Checking before buildString skips the formatting work when DEBUG is filtered out.
        if (!shouldLog(LogLevel.DEBUG)) return

        val message = buildString {
            append("📝 Command Registered: ")
            append(formatKey(key))
            append(" | Desc: ")
            append(description)
        }

        d(tag, message)
    }

    /**
     * Command取消注册log/debug
     */
    fun logCommandUnregistered(tag: String, key: LunaCommandKey) {
        if (!shouldLog(LogLevel.DEBUG)) return

        val message = "🗑️ Command Unregistered: ${formatKey(key)}"
        d(tag, message)
    }

    /**
     * Command开始log/debug：命令key 参数
     */
    fun logCommandStart(tag: String, key: LunaCommandKey, params: ICommandParams) {
        if (!shouldLog(LogLevel.DEBUG)) return

        val message = buildString {
            append("▶ Command Start: ")
            append(formatKey(key))
            append(" | Desc: ")
            append(key.description)

            // Params can be large, so they are added only while the detailed-params flag is on.
            if (enableDetailedParams) {
                append("\n  Params: ")
                append(formatParams(params))
            }
        }

        d(tag, message)
    }

    /**
     * Command完成log/debug：命令key 参数 结果 耗时
     */
    fun logCommandComplete(
        tag: String,
        key: LunaCommandKey,
        params: ICommandParams,
        result: ICommandResult,
        durationMs: Long
    ) {
        if (!shouldLog(LogLevel.DEBUG)) return

        val status = if (result.success) "✅" else "❌"
        val message = buildString {
            append("$status Command Complete: ")
            append(formatKey(key))

            if (enablePerformanceMetrics) {
                append(" | Duration: ${durationMs}ms")
            }

            append(" | Success: ${result.success}")

            // Error code and message are printed only for failed results, since a successful
            // result has no error to show.
            if (!result.success) {
                append("\n  Error: [${result.errorCode}] ${result.errorMessage}")
            }

            // The null check here means formatResult is never reached with null data from this
            // path.
            if (enableDetailedParams && result.data != null) {
                append("\n  Result: ")
                append(formatResult(result.data))
            }
        }

        // Failures go to the HostLogger at WARN and successes go to android.util.Log; both still
        // depend on DEBUG passing the early return above.
        if (result.success) {
            d(tag, message)
        } else {
            w(tag, message)
        }
    }

    /**
     * Command错误log/debug：命令key 参数 异常
     */
    fun logCommandError(
        tag: String,
        key: LunaCommandKey,
        params: ICommandParams,
        error: Throwable,
        durationMs: Long? = null
    ) {
        // Gated at ERROR, so errors are dropped only when the level is NONE.
        if (!shouldLog(LogLevel.ERROR)) return

        val message = buildString {
            append("⚠️ Command Error: ")
            append(formatKey(key))

            // Duration is optional because an error may happen before any timing is taken.
            if (durationMs != null && enablePerformanceMetrics) {
                append(" | Duration: ${durationMs}ms")
            }

            append("\n  Exception: ${error.javaClass.simpleName}")
            append("\n  Message: ${error.message}")

            if (enableDetailedParams) {
                append("\n  Params: ")
                append(formatParams(params))
            }
        }

        // The throwable is passed along so e appends its full stack trace under the message.
        e(tag, message, error)
    }

    /**
     * Command拦截log/debug：命令key 拦截器名称 拦截结果
     */
    fun logCommandIntercepted(
        tag: String,
        key: LunaCommandKey,
        interceptorName: String,
        result: ICommandResult?
    ) {
        // INFO level, so interceptions still show when DEBUG output is filtered out.
        if (!shouldLog(LogLevel.INFO)) return

        val message = buildString {
            append("🚫 Command Intercepted: ")
            append(formatKey(key))
            append(" | Interceptor: ")
            append(interceptorName)

            // A null result leaves only the key and interceptor name in the message.
            if (result != null) {
                append("\n  Intercept Result: [${result.errorCode}] ${result.errorMessage}")
            }
        }

        i(tag, message)
    }

    /**
     * Command不存在log/debug
     */
    fun logCommandNotFound(tag: String, key: LunaCommandKey) {
        if (!shouldLog(LogLevel.WARN)) return

        val message = "❓ Command Not Found: ${formatKey(key)} | Please register this command first"
        w(tag, message)
    }

    // ====================  拦截器与监听器日志 ====================

    /**
     * 拦截器注册log/debug
     */
    fun logInterceptorRegistered(tag: String, interceptorName: String, priority: Int) {
        if (!shouldLog(LogLevel.DEBUG)) return

        val message = "🔌 Interceptor Registered: $interceptorName | Priority: $priority"
        d(tag, message)
    }

    /**
     * 监听器注册log/debug
     */
    fun logListenerRegistered(tag: String, listenerName: String) {
        if (!shouldLog(LogLevel.DEBUG)) return

        val message = "👂 Listener Registered: $listenerName"
        d(tag, message)
    }

    // ====================  性能与统计日志 ====================

    /**
     * 性能警告log/debug：命令key 耗时 阈值
     */
    fun logPerformanceWarning(
        tag: String,
        key: LunaCommandKey,
        durationMs: Long,
        thresholdMs: Long = 1000L
    ) {
        // Both the WARN level and the performance-metrics flag must allow it.
        if (!shouldLog(LogLevel.WARN) || !enablePerformanceMetrics) return

        // Strictly greater: with the default 1000 ms threshold, 1000 ms stays silent and 1001 ms
        // warns.
        if (durationMs > thresholdMs) {
            val message = "⏱️ Performance Warning: ${formatKey(key)} took ${durationMs}ms (threshold: ${thresholdMs}ms)"
            w(tag, message)
        }
    }

    /**
     * 统计信息log/debug
     */
    fun logStatistics(tag: String, totalCount: Int, detail: String? = null) {
        if (!shouldLog(LogLevel.INFO)) return

        // A non-null detail replaces the whole default text, and totalCount is then not printed.
        val message = detail ?: buildString {
            append("📊 Command Statistics: ")
            append("Total registered commands: $totalCount")
        }

        i(tag, message)
    }

    // ====================  底层log/debug方法  ====================

    fun d(tag: String, message: String) {
        // Re-checking here keeps direct callers of d under the same level filter as the event
        // methods.
        if (shouldLog(LogLevel.DEBUG)) {
            Log.d("$BASE_TAG-$tag", message)
        }
    }

    fun d(tag: String, message: String, throwable: Throwable) {
        if (shouldLog(LogLevel.DEBUG)) {
            Log.d("$BASE_TAG-$tag", message, throwable)
        }
    }

    fun i(tag: String, message: String) {
        if (shouldLog(LogLevel.INFO)) {
            mLogger.i { message }
        }
    }

    fun i(tag: String, message: String, throwable: Throwable) {
        if (shouldLog(LogLevel.INFO)) {
            // The HostLogger call takes only a message, so the throwable is flattened into the
            // text with getStackTraceString.
            mLogger.i { "$message\n${Log.getStackTraceString(throwable)}" }
        }
    }

    fun w(tag: String, message: String) {
        if (shouldLog(LogLevel.WARN)) {
            mLogger.w { message }
        }
    }

    fun w(tag: String, message: String, throwable: Throwable) {
        if (shouldLog(LogLevel.WARN)) {
            mLogger.w { "$message\n${Log.getStackTraceString(throwable)}" }
        }
    }

    fun e(tag: String, message: String) {
        if (shouldLog(LogLevel.ERROR)) {
            mLogger.e { message }
        }
    }

    fun e(tag: String, message: String, throwable: Throwable) {
        if (shouldLog(LogLevel.ERROR)) {
            mLogger.e { "$message\n${Log.getStackTraceString(throwable)}" }
        }
    }

    fun v(tag: String, message: String) {
        if (shouldLog(LogLevel.VERBOSE)) {
            Log.v("$BASE_TAG-$tag", message)
        }
    }

    fun v(tag: String, message: String, throwable: Throwable) {
        if (shouldLog(LogLevel.VERBOSE)) {
            Log.v("$BASE_TAG-$tag", message, throwable)
        }
    }

    // ====================  配置管理 ====================

    /**
     * 设置log/debug级别
     */
    var logLevel: LogLevel
        get() = currentLevel
        set(level) {
            currentLevel = level
            // The confirmation is logged at INFO after assignment, so it appears only when the new
            // level is VERBOSE, DEBUG or INFO.
            i(BASE_TAG, "CommandLogger level set to: $level")
        }

    /**
     * 设置是否启用详细命令参数log/debug
     */
    fun setDetailedParamsEnabled(enableDetailedParams: Boolean) {
        // Qualified with the object name because the parameter shadows the property.
        CommandLogger.enableDetailedParams = enableDetailedParams
    }

    /**
     * 设置是否启用性能指标log/debug
     */
    fun setPerformanceMetricsEnabled(enablePerformanceMetrics: Boolean) {
        CommandLogger.enablePerformanceMetrics = enablePerformanceMetrics
    }

    /**
     * 检查是否应该log/debug
     */
    private fun shouldLog(level: LogLevel): Boolean {
        // Example: with currentLevel WARN (ordinal 3), a DEBUG call (ordinal 1) gives 1 >= 3,
        // which is false, and an ERROR call (ordinal 4) passes.
        return level.ordinal >= currentLevel.ordinal
    }

    // ====================  辅助格式化方法  ====================

    /**
     * 格式化命令key，格式：key (分组名)
     */
    private fun formatKey(key: LunaCommandKey): String {
        // A key with no group renders as "<key> (Unknown)".
        return "${key.key} (${key.group?.getGroupName() ?: "Unknown"})"
    }

    /**
     * 格式化参数
     */
    private fun formatParams(params: ICommandParams): String {
        // Errors thrown by toDebugString are caught and turned into text, so a faulty params
        // object cannot break the command flow through logging.
        return try {
            params.toDebugString()
        } catch (e: Exception) {
            "ErrorFormattingParams: ${e.message}"
        }
    }

    /**
     * 格式化结果提供简洁视图
     */
    private fun formatResult(data: Any?): String {
        return try {
            // Strings are wrapped in quotes to show empty or blank values, and other objects fall
            // back to their simple class name.
            when (data) {
                null -> "null"
                is String -> """"$data""""
                is Number, is Boolean -> data.toString()
                is Map<*, *> -> {
                    // Maps with up to five entries are listed in full; a map with six entries
                    // prints as "{6 entries}", keeping the log line short.
                    if (data.size <= 5) {
                        data.entries.joinToString(", ", "{", "}") {
                            "${it.key}=${it.value}"
                        }
                    } else {
                        "{${data.size} entries}"
                    }
                }
                is Collection<*> -> "${data::class.java.simpleName}(${data.size} items)"
                else -> data::class.java.simpleName
            }
        } catch (e: Exception) {
            "ErrorFormattingResult"
        }
    }
}
