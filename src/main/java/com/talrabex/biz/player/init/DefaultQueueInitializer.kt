/*
 * Sets up the initial queues of the main and sub players. init moves onto the player thread's
 * scheduler and switches the main player to the daily mix source from PreferenceConfig at once. It
 * then returns an Observable that completes once the sub player has switched to its recent-play
 * source, or to an EmptyPlaySource if that switch fails. After each switch, the configured start
 * items are queued next, but only on the player named as the default playing one. Every path emits
 * a single QueueInitResult(true) and then completes.
 */
package com.talrabex.biz.player.init

import com.talrabex.biz.feedmode.preference.PreferenceConfig
import com.talrabex.biz.player.ext.changeSubPlayerToRecentPlaySource
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.empty.EmptyPlaySource
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.IQueueInitializer
import com.talrabex.player.api.queue.QueueInitResult
import com.talrabex.player.impl.config.InitPlayerTypeData
import io.reactivex.Observable

/**
 * 默认的QueueInitializer
 */
class DefaultQueueInitializer : IQueueInitializer {

    /**
     * Used only for the sub player's recent-play switch; the other changePlaySource calls each
     * build a new context with the same name.
     */
    private val mCallerContext = "DefaultQueueInitializer".toCallerContext()

    private val mHostLogger = HostLogger("DefaultQueueInitializer", "DefaultQueueInitializer")

    override fun init(
        initPlayerController: Map<PlayerType, IPlayerController>,
        playerThreadExecutor: IPlayerThreadExecutor,
        initPlayerTypeData: InitPlayerTypeData
    ): Observable<QueueInitResult> {
        return changeToDefaultPlaySource(initPlayerController, playerThreadExecutor, initPlayerTypeData)
    }

    /**
     * 改成默认的source
     */
    private fun changeToDefaultPlaySource(
        initPlayerController: Map<PlayerType, IPlayerController>,
        playerThreadExecutor: IPlayerThreadExecutor,
        initPlayerTypeData: InitPlayerTypeData?
    ): Observable<QueueInitResult> {
        // just(true) is only a trigger: observeOn moves the flatMap body onto the player thread,
        // so the main player's switch finishes there before the sub player's Observable is built
        // and returned.
        return Observable
            .just(true)
            .observeOn(playerThreadExecutor.scheduler)
            .flatMap {
                changeMainPlayerPlaySource(initPlayerController[DefaultPlayerType.MAIN], initPlayerTypeData)
                changeSubPlayerPlaySource(initPlayerController[DefaultPlayerType.SUB], playerThreadExecutor, initPlayerTypeData)
            }
    }

    /**
     * 主播放器，改成每日推荐
     */
    private fun changeMainPlayerPlaySource(
        controller: IPlayerController?,
        initPlayerTypeData: InitPlayerTypeData?
    ) {
        val dailyMixSource = PreferenceConfig.value().toDailyMixSource()
        mHostLogger.i("changeMainPlayerPlaySource dailyMixSource: $dailyMixSource")
        // A missing main controller skips both the switch and the start-item insertion.
        controller?.changePlaySource(
            dailyMixSource,
            false,
            true,
            "DefaultQueueInitializer".toCallerContext()
        )
        controller?.run {
            maybeInsertStartQueueItemListAfterChangeSource(
                this,
                initPlayerTypeData
            )
        }
    }

    /**
     * 副播放器，改成最近播放列表
     */
    private fun changeSubPlayerPlaySource(
        subPlayerController: IPlayerController?,
        playerThreadExecutor: IPlayerThreadExecutor,
        initPlayerTypeData: InitPlayerTypeData?
    ): Observable<QueueInitResult> {
        // Without a sub controller the result is emitted at once, so init never waits on a player
        // that is absent.
        return if (subPlayerController != null) {
            Observable.create<QueueInitResult> { emitter ->
                subPlayerController.changeSubPlayerToRecentPlaySource(
                    playerThreadExecutor.scheduler,
                    {
                        mHostLogger.i("changeSubPlayerPlaySource success")
                        // Start items go in after the new source is set, the same order used for
                        // the main player.
                        maybeInsertStartQueueItemListAfterChangeSource(
                            subPlayerController,
                            initPlayerTypeData
                        )
                        emitter.onNext(QueueInitResult(true))
                        emitter.onComplete()
                    },
                    {
                        mHostLogger.e { "changeSubPlayerPlaySource failed" }
                        // The failure path hops back to the player thread before setting the empty
                        // source and still reports true, so a failed recent-play switch does not
                        // fail initialization.
                        playerThreadExecutor.runInPlayerThread {
                            changeSubPlayerToEmptyPlaySource(subPlayerController, initPlayerTypeData)
                            emitter.onNext(QueueInitResult(true))
                            emitter.onComplete()
                        }
                    },
                    mCallerContext
                )
            }
        } else {
            Observable.just(
                QueueInitResult(true)
            )
        }
    }

    /**
     * 副播放器，改成EmptyPlaySource
     */
    private fun changeSubPlayerToEmptyPlaySource(
        controller: IPlayerController?,
        initPlayerTypeData: InitPlayerTypeData?
    ) {
        controller?.changePlaySource(
            EmptyPlaySource(),
            false,
            true,
            "DefaultQueueInitializer".toCallerContext()
        )
        controller?.run {
            maybeInsertStartQueueItemListAfterChangeSource(
                this,
                initPlayerTypeData
            )
        }
    }

    /**
     * 在切完source之后，如果是默认播放的播放器，就把startQueueItemList 放进去
     */
    private fun maybeInsertStartQueueItemListAfterChangeSource(
        controller: IPlayerController,
        initPlayerTypeData: InitPlayerTypeData?
    ) {
        // Example: with defaultPlayingPlayerType MAIN, the main controller gets the start items
        // and the sub controller returns here; a null initPlayerTypeData gives a null target,
        // which only a controller whose playerType is also null would match.
        val defaultPlayingPlayerType = initPlayerTypeData?.defaultPlayingPlayerType
        if (controller.playerType != defaultPlayingPlayerType) {
            return
        }
        // A null startQueueItemList leaves the queue as the new source set it.
        initPlayerTypeData?.startQueueItemList?.let { queueItemList ->
            mHostLogger.i("maybeInsertStartQueueItemListAfterChangeSource, startQueueItemList: $queueItemList")
            controller.insertToNext(queueItemList)
        }
    }

    /**
     * The class holds no subscriptions or resources, so there is nothing to release.
     */
    override fun onDestroy() {

    }
}
