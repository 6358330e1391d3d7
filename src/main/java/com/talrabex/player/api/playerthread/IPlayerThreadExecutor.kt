package com.talrabex.player.api.playerthread

import com.talrabex.player.api.servicecenter.IBaseService

import io.reactivex.Scheduler

interface IPlayerThreadExecutor : IBaseService {
    val scheduler: Scheduler
    fun runInPlayerThread(arg: Runnable)
    /**
     * A lambda gives the caller no Runnable handle to pass to remove.
     */
    fun runInPlayerThread(arg: () -> Unit)
    fun remove(arg: Runnable)
    fun checkIsPlayerThread()
}
