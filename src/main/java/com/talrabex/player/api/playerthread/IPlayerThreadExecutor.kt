/*
 * The player-thread service posts or removes work, asserts the current thread and exposes an
 * RxJava Scheduler.
 */
package com.talrabex.player.api.playerthread

import com.talrabex.player.api.servicecenter.IBaseService

import io.reactivex.Scheduler

interface IPlayerThreadExecutor : IBaseService {
    fun getScheduler(): Scheduler

    val scheduler: Scheduler
        /**
         * JvmName stops this getter from clashing with getScheduler() in the JVM signatures.
         */
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("scheduler") get() = getScheduler()

    fun runInPlayerThread(action: Runnable)
    fun runInPlayerThread(action: () -> Unit)
    fun remove(action: Runnable)
    fun checkIsPlayerThread()
}
