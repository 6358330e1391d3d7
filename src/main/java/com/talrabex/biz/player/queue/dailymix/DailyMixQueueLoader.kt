/*
 * Loads daily mix queues from the server. Each call fetches a feed page from the plugin repository
 * and turns its items into queue items tagged with a recommend request context. The result is
 * emitted as a playable queue. The first-request flags are cleared only after a page is emitted,
 * so a failed load keeps them for the next try.
 */
package com.talrabex.biz.player.queue.dailymix

import com.talrabex.biz.feedmode.preference.PreferenceSettingsConfig
import com.talrabex.biz.player.queue.dailymix.config.DailyMixFirstRequestConfig
import com.talrabex.biz.player.queue.dailymix.config.DailyMixPerBrushCntConfig
import com.talrabex.biz.player.queue.dailymix.config.FirstRequestWithDidConfig
import com.talrabex.biz.player.queue.dailymix.repo.DailyMixRepository
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.biz.common.api.getCommonService
import com.talrabex.music.common.arch.error.toQueueLoadError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.player.queue.LunaQueueLoaderParams
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext
import com.talrabex.player.api.queue.load.PlayerDataSource
import io.reactivex.Observable

class DailyMixQueueLoader(
    override val playSource: DailyMixPlaySource,
    override val queueLoaderParams: LunaQueueLoaderParams
) : IPlayQueueLoader<DailyMixPlaySource> {
    private val mLogger = HostLogger("DailyMixQueueLoader", "DailyMixQueueLoader")

    /**
     * Read from the plugin store on every access rather than kept, so it can be null on any call.
     */
    private val mDailyMixRepo: DailyMixRepository?
        get() = UserLifecyclePluginStore.getPlugin(DailyMixRepository::class.java)


    override fun loadPlayableQueue(
        isFirst: Boolean,
        cursor: String?,
        playerContext: PlayerContext?,
        mode: LoadMoreMode,
        extra: Any?
    ): Observable<PlayableQueue> {
        val dailyMixRepo = mDailyMixRepo
        // Without a repository the load fails at once, with an error that is not passed through
        // toQueueLoadError.
        if (dailyMixRepo == null) {
            return Observable.error(IllegalArgumentException("mDailyMixRepo == null"))
        }
        // First-request mode applies only to a first load while the config still reports it.
        val isFirstRequest =
            isFirst && DailyMixFirstRequestConfig.value()
        val dataSource = PlayerDataSource.SERVER
        val deviceId = getCommonService()?.deviceId
        // Needs both the config flag and a non-empty device id, so a null service or id turns this
        // off.
        val isDidFirstRequest = FirstRequestWithDidConfig.value() && deviceId.isNullOrEmpty().not()
        val feedResponse = dailyMixRepo.getFeedResponse(
            isFirstRequest,
            isDidFirstRequest,
            queueLoaderParams,
            isFirst.not(),
            PreferenceSettingsConfig.toPreference(playSource.subType)?.value,
            playSource.sceneModeId,
            playSource.preferenceOrSceneModeSelectTimeStamp,
            DailyMixPerBrushCntConfig.value()
        )
        return feedResponse.map {
            mLogger.i(buildString {
                append("loadMorePlayableQueue, success, response: ")
                append(it)
                append(", count: ")
                append(it.data?.items?.size)
                append(", ")
            })
            val queueItemContext = QueueItemContext(
                QueueItemRequestInfo(
                    it.logId,
                    PlayerRequestType.RECOMMEND,
                    ServerTimeSynchronizer.getServerUTCMillis()
                ),
                playSource.eventContext
            )
            val queueItemList =
                it.data?.items.toQueueItemList(queueItemContext) ?: emptyList()
            // A missing hasMore counts as true, so paging goes on when the server omits it.
            val hasMore = it.data?.hasMore ?: true
            queueItemList.toPlayableQueue(dataSource, hasMore, null, null, null)
        }.doOnNext {
            DailyMixFirstRequestConfig.setValue(false)
            if (isDidFirstRequest) {
                FirstRequestWithDidConfig.setRequested()
            }
        }.onErrorResumeNext(io.reactivex.functions.Function {
            io.reactivex.Observable.error(
                it.toQueueLoadError(dataSource)
            )
        })
    }

}
