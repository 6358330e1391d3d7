package com.talrabex.music.car.service.api.common

/**
 * Thread pool executor
 */
interface ITaskExecutor {

    /**
     * UI thread
     */
    fun executeUI(task: Runnable)

    /**
     * Logic thread
     */
    fun executeLogic(task: Runnable)

    /**
     * CPU thread
     */
    fun executeCPU(task: Runnable)

    /**
     * IO thread
     */
    fun executeIO(task: Runnable)
}
