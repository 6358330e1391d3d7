/*
 * Switches a sub player to a play source rebuilt from its cached last-played queue. It first
 * checks the player type and that the CachedQueueRepo plugin is present. It then loads the queue,
 * optionally moves emissions onto a scheduler, and rebuilds the source with buildRecentPlaySource
 * before handing it to changePlaySource. The outcome is reported only through the optional
 * onSuccess or onFailed callbacks, since the function returns nothing.
 */
package com.talrabex.biz.player.ext

import com.talrabex.biz.player.queue.cache.db.CachedQueueRepo
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.getScheduler
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import io.reactivex.Scheduler
import io.reactivex.Observable

fun IPlayerController.changeSubPlayerToRecentPlaySource(
    scheduler: Scheduler? = null,
    onSuccess: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    callerContext: ICallerContext
) {
    // Only a sub player may be switched; any other type fails at once, before the repository is
    // touched.
    if (playerType != DefaultPlayerType.SUB) {
        ensureNotReachHere("not sub player")
        onFailed?.invoke()
        return
    }
    val queueRepo = UserLifecyclePluginStore.getPlugin(CachedQueueRepo::class.java)
    if (queueRepo == null) {
        ensureNotReachHere("CachedQueueRepo not exist")
        onFailed?.invoke()
        return
    }
    // With no scheduler passed, the controller's own scheduler is used, so the result handling and
    // changePlaySource run there.
    val realScheduler = scheduler ?: getScheduler()
    val logger = HostLogger("changeSubPlayerToRecentPlaySource", "changeSubPlayerToRecentPlaySource")
    queueRepo.loadFirstLastPlayQueue()
        .observeOnScheduler(realScheduler)
        .subscribe({
            // A missing cached value and a source that cannot be rebuilt both end here as null and
            // count as failure.
            val playSource = it.value?.buildRecentPlaySource()
            if (playSource == null) {
                logger.e { "playSource is null, result: ${it.value}" }
                onFailed?.invoke()
                return@subscribe
            }
            logger.i { "playSource: $playSource" }
            changePlaySource(playSource, false, true, callerContext)
            onSuccess?.invoke()
        }, {
            logger.e(it) { "failed" }
            onFailed?.invoke()
        })
}
/**
 * A null scheduler returns the stream unchanged, so emissions stay on the thread the source uses.
 */
private fun <T>Observable<T>.observeOnScheduler(scheduler: Scheduler?): Observable<T> {
    scheduler ?: return this
    return this.observeOn(scheduler)
}
