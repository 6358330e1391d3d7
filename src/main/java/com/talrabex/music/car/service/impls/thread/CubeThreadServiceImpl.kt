package com.talrabex.music.car.service.impls.thread

import android.os.Handler
import android.os.Looper
import com.talrabex.music.car.service.api.thread.CubeThreadService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Host thread pools: unbounded queues, so no task is rejected.
 */
class CubeThreadServiceImpl : CubeThreadService {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val cpuPool: ExecutorService = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors().coerceIn(2, 4), factory("cube_cpu")
    )
    private val ioPool: ExecutorService = Executors.newCachedThreadPool(factory("cube_io"))
    private val logicPool: ExecutorService = Executors.newSingleThreadExecutor(factory("cube_logic"))

    private fun factory(name: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { r -> Thread(r, "$name-${count.incrementAndGet()}").apply { isDaemon = true } }
    }

    override fun executeCPU(task: Runnable) {
        cpuPool.execute(task)
    }

    override fun executeIO(task: Runnable) {
        ioPool.execute(task)
    }

    override fun executeLogic(task: Runnable) {
        logicPool.execute(task)
    }

    override fun runOnUIThread(task: Runnable, delayMillis: Long) {
        if (delayMillis <= 0L && Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.postDelayed(task, delayMillis)
        }
    }

    override fun removeUI(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }
}
