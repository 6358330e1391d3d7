/*
 * Runs a set of named init tasks as coroutines, starting each one after the tasks it depends on.
 * taskMap holds the tasks in insertion order, jobMap holds the job launched for each name, and
 * accessTaskSet records visited names so cycles can be detected. startUp walks taskMap on the main
 * thread inside runBlocking and returns only after every launched job finishes, because each job
 * is a child of that scope. Tasks can be added, cleared and started again; jobs launched earlier
 * stay in jobMap and are never relaunched.
 */
package com.talrabex.music.car.app.framework

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.app.framework.inittask.ALogInitTask
import com.talrabex.music.car.app.framework.inittask.ActivityMonitorInitTask
import com.talrabex.music.car.app.framework.inittask.ApmCrashInitTask
import com.talrabex.music.car.app.framework.inittask.CommonInitTask
import com.talrabex.music.car.app.framework.inittask.EnsureManagerInitTask
import com.talrabex.music.car.app.framework.inittask.LunaInitTask
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class StartupTasks(private val application: Application) {

    companion object {
        const val TAG = "StartupTasks"
    }

    private val taskMap: MutableMap<String, InitTask> =
        LinkedHashMap(16)
    private val jobMap: ArrayMap<String, Job> =
        ArrayMap(16)
    private val accessTaskSet = ArraySet<String>(16)

    init {
        addCommonTask()
    }

    private fun addCommonTask() {
        CommonInitTask(application, Dispatchers.IO).let {
            taskMap[it.uniqueName()] = it
        }
    }

    /**
     * Works depth-first: dependencies are launched before the task itself, so their jobs are
     * already in jobMap when the new job joins them. A name that has been visited but has no job
     * yet means the walk returned to a task still resolving its dependencies, so it throws; a name
     * not in taskMap is skipped.
     */
    private fun launchJob(scope: CoroutineScope, taskName: String) {

        if (jobMap.containsKey(taskName)) return
        if (accessTaskSet.contains(taskName)) {
            throw IllegalStateException("There has a Circular dependence in Graph!")
        }
        taskMap[taskName]?.let { task ->
            accessTaskSet.add(taskName)
            task.dependencies.forEach {
                if (!jobMap.containsKey(it)) {
                    launchJob(scope, it)
                }
            }
            // The task body runs in the task's own context, such as Dispatchers.IO for
            // CommonInitTask, while the joins before it run in the startUp scope's context.
            scope.launch(task.coroutineContext) {
                // 等待依赖得任务初始化完成
                withContext(scope.coroutineContext) {
                    task.dependencies.forEach {
                        jobMap[it]!!.join()
                    }
                }
                CubeLogger.d(TAG, "start task $task")
                val start = System.currentTimeMillis()
                task.run()
                val cost = System.currentTimeMillis() - start
                CubeLogger.d(TAG, "task $task cost: $cost")
            }.also {
                jobMap[taskName] = it
            }
        }
    }

    /**
     * Applies the configuration to the task before registering it under its unique name.
     */
    @Suppress("SameParameterValue")
    private fun prepare(task: InitTask, action: InitTask.() -> Unit) {
        task.action()
        taskMap[task.uniqueName()] = task
    }

    fun addBusinessTask() {
        LunaInitTask(application, EmptyCoroutineContext).let {
            taskMap[it.uniqueName()] = it
        }

        ApmCrashInitTask(application, EmptyCoroutineContext).let {
            taskMap[it.uniqueName()] = it
        }

        ALogInitTask(application, EmptyCoroutineContext).let {
            // LunaInitTask is inserted first, so walking taskMap in order already launches it
            // before ALogInitTask.
            it.depsOn { "LunaInitTask" }
            taskMap[it.uniqueName()] = it
        }

        EnsureManagerInitTask(application, EmptyCoroutineContext).let {
            it.depsOn { "ApmCrashInitTask" }
            taskMap[it.uniqueName()] = it
        }

        ActivityMonitorInitTask(application, EmptyCoroutineContext).let {
            taskMap[it.uniqueName()] = it
        }

        PlatformLoader.platform
            .getInitTasks(application, EmptyCoroutineContext)
            .forEach { task ->
                task.depsOn { "LunaInitTask" }
                taskMap[task.uniqueName()] = task
            }
    }

    fun clearTask() {
        taskMap.clear()
    }

    fun startUp() {
        Log.d(TAG, "startUp exe")
        runBlocking {
            Log.d(TAG, "runBlocking exe")
            // The check runs inside runBlocking, where tasks with EmptyCoroutineContext inherit
            // runBlocking's event loop and so run on this same main thread.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                throw RuntimeException("startUp function MUST run on main thread!")
            }
            taskMap.forEach { (taskName, _) ->
                Log.d(TAG, "taskName $taskName")
                launchJob(this, taskName)
            }
        }
        Log.d(TAG, "startUp finish")
    }
}
