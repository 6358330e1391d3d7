package com.talrabex.music.car.service.api.thread

import bdpservice.BdpService

/**
 * Thread pools of the host. Runnables handed to it are never rejected.
 */
interface CubeThreadService : BdpService {
    fun executeCPU(task: Runnable)

    fun executeIO(task: Runnable)

    fun executeLogic(task: Runnable)

    fun runOnUIThread(task: Runnable, delayMillis: Long = 0L)

    fun removeUI(task: Runnable)
}
