/*
 * Runs commands identified by a LunaCommandKey through one shared pipeline. Listeners are told the
 * command started, then interceptors are asked in priority order, then the command found in the
 * command center runs and its Observable is waited on for up to 30 seconds. Listeners then get the
 * result, and a TEA event is logged. execute runs this pipeline on the calling thread,
 * executeAsync runs it on the io pool, and enqueue runs it on one dedicated handler thread, so
 * enqueued commands run one at a time in post order. The interceptor and listener dispatchers and
 * the handler thread belong to the single instance and are shared by all three paths.
 */
package com.talrabex.biz.command.impl

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.ILunaCommandInterceptor
import com.talrabex.biz.command.ILunaCommandListener
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.command.tea.CommandResultEvent
import com.talrabex.biz.command.impl.error.CommandErrorCode
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.music.common.arch.util.Dispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * LunaCommandManager implementation
 * Manages command execution, interceptors, and listeners using Handler thread
 */
class LunaCommandManager private constructor() {
    private val commandCenter = LunaCommandCenter.getInstance()
    private val interceptors = Dispatcher<ILunaCommandInterceptor>()
    private val listeners = Dispatcher<ILunaCommandListener>()
    /**
     * The thread is started while the field is built, so its looper exists when the Handler on the
     * next line is created.
     */
    private val handlerThread = HandlerThread(HANDLER_THREAD_NAME).apply { start() }
    private val executorHandler = Handler(handlerThread.looper)

    companion object {
        private const val TAG = "LunaCommandManager"
        private const val HANDLER_THREAD_NAME = "LunaCommandExecutor"
        // Milliseconds: the latch wait in executeInternal gives up after 30 seconds.
        private const val SYNC_EXECUTE_TIMEOUT = 30000L

        @Volatile
        private var instance: LunaCommandManager? = null

        /**
         * 获取单例实例
         */
        fun getInstance(): LunaCommandManager {
            // Double-checked locking: the volatile field lets callers skip the lock once an
            // instance exists, and the second null check inside the lock stops two racing threads
            // from each building one.
            return instance ?: synchronized(this) {
                instance ?: LunaCommandManager().also {
                    instance = it
                }
            }
        }
    }

    /**
     * 检查所有拦截器并在触发时返回结果
     *
     * @param key       命令标识
     * @param params    命令参数
     */
    private fun checkInterceptors(key: LunaCommandKey, params: ICommandParams): ICommandResult? {
        // The dispatcher is copied into a list so that the interceptors can be sorted by priority
        // before any is asked.
        val interceptorList = mutableListOf<ILunaCommandInterceptor>()
        interceptors.dispatch { interceptorList.add(it) }

        // Ascending sort, so the lowest priority value is asked first; with priorities 10 and 0,
        // the one with 0 decides first. The first interceptor that claims the command ends the
        // search.
        for (interceptor in interceptorList.toList().sortedBy { it.priority }) {
            try {
                if (interceptor.shouldInterceptCommand(key, params)) {
                    val interceptorName = interceptor::class.simpleName ?: "UnknownInterceptor"
                    val result = interceptor.interceptCommand(key, params)

                    CommandLogger.logCommandIntercepted(TAG, key, interceptorName, result)
                    return result
                }
            } catch (e: Exception) {
                CommandLogger.e(TAG, "Error in interceptor ${interceptor::class.simpleName}", e)
            }
        }
        // Null tells executeInternal that no interceptor claimed the command.
        return null
    }

    /**
     * 执行命令的内部实现
     */
    private fun executeInternal(key: LunaCommandKey, params: ICommandParams): ICommandResult {
        val startTime = System.currentTimeMillis()

        CommandLogger.logCommandStart(TAG, key, params)
        // Start is announced before the interceptors run, so intercepted and not-found commands
        // still give listeners a start followed by a result.
        notifyCommandStart(key, params)

        try {
                // 1. 检查拦截器
            val interceptedResult = checkInterceptors(key, params)
            // An intercepted result skips command lookup, error notification and the performance
            // warning.
            if (interceptedResult != null) {
                val executionTime = System.currentTimeMillis() - startTime
                notifyCommandResult(key, params, interceptedResult)
                reportCommandResultEvent(key, params, interceptedResult)
                CommandLogger.logCommandComplete(TAG, key, params, interceptedResult, executionTime)
                return interceptedResult
            }

                // 2. 查找命令
            val command = commandCenter.findCommand(key)
            if (command == null) {
                val executionTime = System.currentTimeMillis() - startTime
                CommandLogger.logCommandNotFound(TAG, key)

                // An unknown key is not an exception: it becomes a failure result that listeners
                // and the TEA event see like any other.
                val errorResult = CommandResult.failure(
                    CommandErrorCode.ERROR_COMMAND_NOT_FOUND,
                    "Command not found: $key",
                )
                notifyCommandResult(key, params, errorResult)
                reportCommandResultEvent(key, params, errorResult)
                CommandLogger.logCommandComplete(TAG, key, params, errorResult, executionTime)
                return errorResult
            }

                // 3. 执行命令（异步转同步）
            val countDownLatch = CountDownLatch(1)
            val resultReference = AtomicReference<ICommandResult>()
            val errorReference = AtomicReference<Throwable?>()

                // Run and observe on io threads; the current thread blocks on the latch below
            val disposable = command.executeAsync(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        resultReference.set(result)
                        countDownLatch.countDown()
                    },
                    { error ->
                        errorReference.set(error)
                        countDownLatch.countDown()
                    },
                )

                // 等待命令执行完成或超时
            val completed = countDownLatch.await(SYNC_EXECUTE_TIMEOUT, TimeUnit.MILLISECONDS)
            val executionTime = System.currentTimeMillis() - startTime

            val result = when {
                !completed -> {
                    // Disposing stops a late emission from setting the references after a timeout
                    // result has been chosen. On a timeout, onCommandError is not called, only
                    // onCommandResult.
                    disposable.dispose()
                    CommandLogger.e(TAG, "Command execution timeout: ${key.key}")
                    CommandResult.failure(
                        CommandErrorCode.ERROR_TIMEOUT,
                        "Command execution timeout after ${SYNC_EXECUTE_TIMEOUT}ms",
                    )
                }
                // An error outranks any value, so a source that emitted and then failed is
                // reported as ERROR_EXECUTION_FAILED.
                errorReference.get() != null -> {
                    val error = errorReference.get()!!
                    CommandLogger.logCommandError(TAG, key, params, error, executionTime)
                    notifyCommandError(key, params, error)
                    CommandResult.failure(
                        CommandErrorCode.ERROR_EXECUTION_FAILED,
                        "Command execution error: ${error.message}",
                    )
                }
                else -> {
                    resultReference.get() ?: CommandResult.failure(
                        CommandErrorCode.ERROR_NO_RESULT,
                        "No result returned",
                    )
                }
            }

            notifyCommandResult(key, params, result)
            reportCommandResultEvent(key, params, result)
            CommandLogger.logCommandComplete(TAG, key, params, result, executionTime)

                // 检查性能警告
            CommandLogger.logPerformanceWarning(TAG, key, executionTime, 1000L)

            return result
        } catch (e: Exception) {
            val executionTime = System.currentTimeMillis() - startTime
            CommandLogger.logCommandError(TAG, key, params, e, executionTime)

            val errorResult = CommandResult.failure(
                CommandErrorCode.ERROR_UNEXPECTED,
                "Unexpected error: ${e.message}",
            )
            notifyCommandError(key, params, e)
            notifyCommandResult(key, params, errorResult)
            reportCommandResultEvent(key, params, errorResult)
            return errorResult
        }
    }

    /**
     * 通知所有监听器命令执行错误
     */
    private fun notifyCommandError(key: LunaCommandKey, params: ICommandParams, error: Throwable) {
        listeners.dispatch {
            // The catch sits inside the lambda, so a listener's exception never leaves it and
            // reaches the dispatcher.
            try {
                it.onCommandError(key, params, error)
            } catch (e: Exception) {
                Log.e(TAG, "Error in listener onCommandError", e)
            }
        }
    }

    /**
     * 通知所有监听器命令执行结果
     */
    private fun notifyCommandResult(key: LunaCommandKey, params: ICommandParams, result: ICommandResult) {
        listeners.dispatch {
            try {
                it.onCommandResult(key, params, result)
            } catch (e: Exception) {
                Log.e(TAG, "Error in listener onCommandResult", e)
            }
        }
    }

    /**
     * 通知所有监听器命令开始执行
     */
    private fun notifyCommandStart(key: LunaCommandKey, params: ICommandParams) {
        listeners.dispatch {
            try {
                it.onCommandStart(key, params)
            } catch (e: Exception) {
                Log.e(TAG, "Error in listener onCommandStart", e)
            }
        }
    }

    /**
     * 上报命令执行结果事件到 TEA 埋点
     */
    private fun reportCommandResultEvent(key: LunaCommandKey, params: ICommandParams, result: ICommandResult) {
        // Any reporting failure is logged and swallowed, so the TEA event can never change the
        // command's result.
        try {
            val resultStatus = if (result.success) "success" else "failure"
            val commandEvent = CommandResultEvent(
                textInfo = params.toDebugString(),
                status = resultStatus,
                command = key.key.toString(),
                errorInfo = result.errorMessage.orEmpty(),
            )
            com.talrabex.music.common.arch.tea.logger.getLogger(com.talrabex.music.common.idl.tea.EventContext.CREATOR.ROOT).logEvent(commandEvent)

            CommandLogger.d(TAG, "📊 Command result event reported: key=${key.key}, success=${result.success}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to report command result event", e)
        }
    }

    /**
     * 销毁命令管理器，释放Handler线程
     */
    fun destroy() {
        Log.d(TAG, "Destroying LunaCommandManager")
        // quit drops messages not yet handled, so enqueued commands that have not started never
        // run, and their Observables never emit. getInstance keeps returning this same instance
        // afterwards.
        handlerThread.quit()
    }

    /**
     * 入队命令在Handler线程中执行，返回Observable
     * 支持取消操作，不阻塞主线程
     *
     * @param key       命令标识
     * @param params    命令参数
     * @return          命令执行结果的Observable
     */
    fun enqueue(key: LunaCommandKey, params: ICommandParams): Observable<ICommandResult> {
        CommandLogger.d(TAG, "📋 Enqueuing command [SERIAL]: ${key.key}")
        // Cold: each subscription posts a new run, so subscribing twice runs the command twice.
        // Disposing before the post runs only suppresses emission; executeInternal still runs when
        // its message is reached.
        return Observable.create<ICommandResult> { emitter ->
            executorHandler.post {
                try {
                    val result = executeInternal(key, params)
                    if (!emitter.isDisposed) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                } catch (e: Exception) {
                    CommandLogger.e(TAG, "Error executing enqueued command: ${key.key}", e)
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
            .subscribeOn(Schedulers.from { executorHandler.post(it) })
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 同步执行命令，在调用线程中执行
     * 此方法会阻塞调用线程，等待命令执行完成
     *
     * @param key       命令标识
     * @param params    命令参数
     * @return          命令执行结果
     */
    fun execute(key: LunaCommandKey, params: ICommandParams): ICommandResult {
        CommandLogger.d(TAG, "🔄 Executing command [SYNC]: ${key.key}")
        // Holds the calling thread for the whole pipeline, including the wait of up to 30 seconds;
        // on the Android main thread that blocks it for as long.
        return executeInternal(key, params)
    }

    /**
     * 异步执行命令，返回Observable
     * 在 io 线程池执行，不阻塞主线程
     *
     * @param key       命令标识
     * @param params    命令参数
     * @return          命令执行结果的Observable
     */
    fun executeAsync(key: LunaCommandKey, params: ICommandParams): Observable<ICommandResult> {
        CommandLogger.d(TAG, "🚀 Executing command [ASYNC]: ${key.key}")
        // Runs anew for each subscriber on an io thread, and the single result is delivered on the
        // main thread.
        return Observable.fromCallable {
            executeInternal(key, params)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 初始化命令管理器
     */
    fun init() {
        // Only logs: the handler thread has already started when getInstance built the instance.
        Log.d(TAG, "LunaCommandManager initialized")
    }

    /**
     * 注册命令拦截器
     */
    fun registerInterceptor(interceptor: ILunaCommandInterceptor) {
        // Registration does not sort; priority only takes effect when checkInterceptors sorts a
        // copy at execution time.
        interceptors.registerCallback(interceptor)
        val interceptorName = interceptor::class.simpleName ?: "UnknownInterceptor"
        CommandLogger.logInterceptorRegistered(TAG, interceptorName, interceptor.priority)
    }

    /**
     * 注册命令监听器
     */
    fun registerListener(listener: ILunaCommandListener) {
        listeners.registerCallback(listener)
        val listenerName = listener::class.simpleName ?: "UnknownListener"
        CommandLogger.logListenerRegistered(TAG, listenerName)
    }

    /**
     * 注销命令拦截器
     */
    fun unregisterInterceptor(interceptor: ILunaCommandInterceptor) {
        interceptors.unregisterCallback(interceptor)
        CommandLogger.d(TAG, "🔌 Interceptor Unregistered: ${interceptor::class.simpleName}")
    }

    /**
     * 注销命令监听器
     */
    fun unregisterListener(listener: ILunaCommandListener) {
        listeners.unregisterCallback(listener)
        CommandLogger.d(TAG, "👂 Listener Unregistered: ${listener::class.simpleName}")
    }
}
