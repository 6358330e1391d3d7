/*
 * Runs the registered startup tasks as a dependency graph. Tasks are stored by name; init records
 * the start time and calls executeInit. executeInit asks getExecutableTaskList for tasks that are
 * not completed or executing and whose named dependencies have all completed. It then subscribes
 * each task's Completable on the main or io scheduler, and both callbacks call executeInit again,
 * so the graph moves forward as tasks finish. Errors are recorded by task name. Once nothing can
 * start and every task has completed, an SdkLaunchEvent is logged and true is pushed to
 * isInitialized.
 */
package com.talrabex.music.common.arch.init

import android.content.Context
import com.talrabex.music.common.api.init.ILunaInitTask
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.init.event.SdkLaunchEvent
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.tea.EventContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

object LunaInitTaskManager {

    private val logger by lazy { HostLogger("LunaSdk", "LunaInitTaskManager") }

    /**
     * Set by init and read when the final duration is computed.
     */
    private var startTime = 0L

    private val initTaskList: HashMap<String, ILunaInitTask> = HashMap()

    /**
     * Maps task name to error message, written from subscriber callbacks that can run on scheduler
     * threads.
     */
    internal val failedTaskReasonList = ConcurrentHashMap<String, String>()

    /**
     * Only ever receives true, after the launch event is logged; a late subscriber still gets that
     * latest value.
     */
    val isInitialized: BehaviorSubject<Boolean> = BehaviorSubject.create()

    // Starts every task whose dependencies are done; each finished or failed task re-enters here.
    @Synchronized
    internal fun executeInit(context: Context) {
        // @Synchronized serializes re-entries from callbacks on different threads, so one scan and
        // launch finishes before the next starts.
        val taskList = getExecutableTaskList()
        if (taskList.isNotEmpty()) {
            for (task in taskList) {
                task.execute(context)
                    .subscribeOn(if (task.runInMainThread()) AndroidSchedulers.mainThread() else Schedulers.io())
                    .subscribe({
                        executeInit(context)
                    }, {
                        // A throwable with no message is recorded as "unknown".
                        failedTaskReasonList[task.taskName] = it.message ?: "unknown"
                        logger.e(it) { "init failed." }
                        it.printStackTrace()
                        executeInit(context)
                    })
            }
        } else {
            // Nothing left to start: report only once every registered task has completed.
            if (initTaskList.values.any { task -> !task.isCompleted }) {
                // Tasks still running will call back and reach this check again.
                return
            }
            val duration = System.currentTimeMillis() - startTime
            // For failures {KevaInitTask=timeout}, error_task becomes "[KevaInitTask]" and
            // error_task_detail "{KevaInitTask=timeout}". With no failures, both are "[]" and
            // "{}".
            getLogger(EventContext.ROOT).logEvent(
                SdkLaunchEvent(
                    failedTaskReasonList.isEmpty().getString("success", "failed"),
                    startTime,
                    duration,
                    failedTaskReasonList.keys.toString(),
                    failedTaskReasonList.toString()
                )
            )
            logger.i { "init finish. duration = $duration" }
            isInitialized.onNext(true)
        }
    }

    private fun getExecutableTaskList(): List<ILunaInitTask> {
        val list = arrayListOf<ILunaInitTask>()
        initTaskList.values.forEach { task ->
            if (task.isCompleted || task.isExecuting) return@forEach
            // A dependency name with no registered task gives null, which is not true, so the task
            // is never picked. An empty dependency list passes all() at once.
            if (task.getDependence().all { key -> initTaskList[key]?.isCompleted == true }) {
                list.add(task)
            }
        }
        return list
    }

    fun init(context: Context) {
        startTime = System.currentTimeMillis()
        executeInit(context)
    }

    fun registerInitTask(task: ILunaInitTask) {
        // Registering a second task with the same name replaces the first.
        initTaskList[task.taskName] = task
    }

    fun unregisterInitTask(task: ILunaInitTask) {
        initTaskList.remove(task.taskName)
    }
}
