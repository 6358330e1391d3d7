/*
 * Sends work to the CPU, IO, logic and UI executors of a CubeThreadService that is looked up
 * lazily on first use. Each executor has a Runnable overload and a Kotlin lambda overload, and the
 * lambda versions wrap the function in a Runnable before handing it over. isOnMain tells callers
 * whether they are on the main thread, which runOnAsyncIfMain uses to keep work off it.
 */
package com.talrabex.music.service.core.thread

import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.thread.CubeThreadService

@Suppress("UNUSED")
object CoPool {
    private val service: CubeThreadService by lazy {
        CubeServiceManager.getService(CubeThreadService::class.java)
    }

    @JvmStatic
    fun executeCPU(task: () -> Unit) {
        service.executeCPU { task.invoke() }
    }

    @JvmStatic
    fun executeCPU(task: Runnable) {
        service.executeCPU(task)
    }

    @JvmStatic
    fun executeIO(task: () -> Unit) {
        service.executeIO { task.invoke() }
    }

    @JvmStatic
    fun executeIO(task: Runnable) {
        service.executeIO(task)
    }

    @JvmStatic
    fun executeLogic(task: Runnable) {
        service.executeLogic(task)
    }

    @JvmStatic
    fun executeLogic(task: () -> Unit) {
        service.executeLogic { task.invoke() }
    }

    @JvmStatic
    val isOnMain: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()

    @JvmStatic
    fun postUIDelay(task: () -> Unit, delayMillis: Long) {
        service.runOnUIThread(Runnable(task), delayMillis)
    }

    @JvmStatic
    fun postUIDelay(task: Runnable, delayMillis: Long) {
        service.runOnUIThread(task, delayMillis)
    }

    @JvmStatic
    fun removeUITask(task: Runnable) {
        service.removeUI(task)
    }

    @JvmOverloads
    @JvmStatic
    fun runOnAsyncIfMain(owner: LifecycleOwner? = null, task: () -> Unit): Int {
        if (isOnMain) {
            executeIO { task.invoke() }
        } else {
            task.invoke()
        }
        return 0
    }

    @JvmStatic
    fun runOnUIThread(task: () -> Unit) {
        service.runOnUIThread(Runnable { task.invoke() })
    }

    @JvmStatic
    fun runOnUIThread(task: Runnable) {
        service.runOnUIThread(task)
    }
}
