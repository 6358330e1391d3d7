/*
 * CheckPlugin runs a server play check on each item that starts rendering, and blocks later play
 * requests for that item while the check says it cannot play. handleRenderStart cancels earlier
 * checks, clears the stored result and asks the user-scoped CheckRepo for a check, sometimes
 * sending a recommendation-report context. A matching response becomes mQueueItemCheckData and, if
 * the item cannot play, a player error is reported. The interceptor reads that data on play,
 * reports a retryable error and starts one refresh check that can overwrite the stored status.
 * Both response paths write risk info and media updates back into the queue item, and
 * mLastRecContext is shared between building report contexts and timing compensation reports.
 */
package com.talrabex.biz.player.check

import com.talrabex.biz.player.check.failed.ICheckFailedPlugin
import com.talrabex.biz.player.check.net.NetCheckResponse
import com.talrabex.biz.player.check.net.NetCheckScene
import com.talrabex.biz.player.check.net.toNetMediaAction
import com.talrabex.biz.player.check.repo.CheckRepo
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.risk.NetRiskInfo
import com.talrabex.music.common.idl.entity.track.getUnPlayableTips
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queueitem.IBasePlayable
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.getNetItemName
import com.talrabex.music.common.idl.player.queueitem.toRiskInfo
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.mediaplayer.toQueueItemStatusChangeContext
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import io.reactivex.disposables.Disposable

/**
 * The listener and interceptor are attached in onRegister; onUnRegister detaches them and disposes
 * the check, refresh and media-update subscriptions.
 */
class CheckPlugin : BasePlayerControllerService(),
    ICheckPlugin {

    private val mLogger = HostLogger(
        "CheckService", "CheckService"
    )

    /**
     * When sampling later items for a recommendation report, only items whose net item name is in
     * this set are taken; the current item is always included whatever its name.
     */
    private val mFeedRelatedItemNameSet = hashSetOf(
        NetItemName.TRACK,
        NetItemName.UGC_CLIP,
        NetItemName.UGC_VIDEO,
        NetItemName.MV
    )

    /**
     * Holds the server media-update subscriptions started by maybeUpdateCheckedQueueItem; unlike
     * the two check subscriptions, it is disposed only on unregister.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()
    /**
     * Initial check for the item that started rendering; disposed when the next item starts
     * rendering, so a late response cannot reach the new item.
     */
    private var mCheckDisposable: Disposable? = null

    /**
     * Check result for the rendering item. It is null from render start until a matching response
     * arrives, and the interceptor lets play through while it is null.
     */
    private var mQueueItemCheckData: QueueItemCheckData? = null

    private var mRefreshMCheckDisposable: Disposable? = null

    /**
     * Allows only one refresh check in flight; it is set before subscribing and cleared in
     * doFinally, which also runs when the refresh is disposed.
     */
    internal var mIsRefreshingMCheck = false

    // 推荐上报策略相关字段
    private var mLastRecContext: RecContext? = null

    private fun buildCheckPlayerError(
        status: NetMediaStatus? = null,
        isRetried: Boolean,
        canBeSkipped: Boolean,
        isPlayingBeforeError: Boolean
    ): CheckPlayerError {
        // The error message is picked from the status and from the item in mQueueItemCheckData;
        // the two booleans are sent as Int flags.
        return CheckPlayerError(
            2100211,
            getMsgRes(status).getString(),
            isRetried.toInt(),
            canBeSkipped.toInt(),
            isPlayingBeforeError
        )
    }

    /**
     * Returns the current item, its attached items, then up to recSampleNextCount later items from
     * the same request. For example, with a count of 2 and three matching tracks in the next
     * queue, only the first two are appended. Without a controller or next queue, only the current
     * and attached items are returned.
     */
    private fun buildFeedRelatedItems(
        queueItem: IQueueItem,
        isFromCache: Boolean
    ): List<NetFeedRelatedItem> {
        val feedRelatedItems = getAllFeedRelatedItems(queueItem)

        val player = this.playerController ?: run {
            mLogger.e { "buildFeedRelatedItems(), player is null" }
            return feedRelatedItems
        }
        val nextQueue = player.nextQueue ?: run {
            mLogger.e { "buildFeedRelatedItems(), nextPlayQueue is null" }
            return feedRelatedItems
        }

        // 寻找相邻的可以上报的歌曲
        val nextReportedFeedRelatedItems = buildList<IQueueItem> {
            for (item in nextQueue) {
                if (item.requestId == queueItem.requestId && item.getNetItemName() in mFeedRelatedItemNameSet) {
                    add(item)
                }
            }
        }.take(checkConfig.recSampleNextCount).map { it.toFeedRelatedItem() }

        feedRelatedItems.addAll(nextReportedFeedRelatedItems)
        return feedRelatedItems.toList()
    }

    /**
     * A fresh context (isFromCache=false) is built only when the item is not in the last context
     * and its play source asks for feed reporting. Otherwise a compensation context is built only
     * once the report has expired; if not, null is returned and no context is sent. Example:
     * recSampleCompensateExpireDurS = 30 gives 30000 ms, so a cached context built at t is rebuilt
     * from t + 30000 onward.
     */
    private fun buildRecContext(queueItem: IQueueItem): RecContext? {
        val hasRecContextCached =
            contains(mLastRecContext, queueItem)

        val enableReportFeedRelatedItem =
            enableReportFeedRelatedItem(queueItem)

        mLogger.d {
            "buildRecContextNew, enableReportFeedRelatedItem: $enableReportFeedRelatedItem" +
                    ", , requestType: ${queueItem.requestType}, playSource: ${queueItem.playSource}."
        }

        if (hasRecContextCached || !enableReportFeedRelatedItem) {
            val reportExpiredDuration: Long =
                checkConfig.recSampleCompensateExpireDurS * 1000
            val now = ServerTimeSynchronizer.serverUTCMillis
            val enableReportCompensate =
                enableReportCompensate(queueItem, reportExpiredDuration, now)
            mLogger.d {
                "buildRecContextNew, enableReportCompensate: $enableReportCompensate" +
                        ", now: $now , lastReportTime: ${getLastReportTime(queueItem)}" +
                        ", reportExpiredDuration: $reportExpiredDuration"
            }

            if (enableReportCompensate) {
                mLogger.d { "buildRecContextNew, enableReportCompensate , doBuildRecContext, isFromCache=true" }
                return doBuildRecContext(queueItem = queueItem, isFromCache = true)
            }

            return null
        }

        mLogger.d { "buildRecContextNew , doBuildRecContext, isFromCache=false" }
        return doBuildRecContext(queueItem = queueItem, isFromCache = false)
    }

    /**
     * True only when the last context lists this queueItemId and was built for the same requestId;
     * a null context gives false.
     */
    private fun contains(
        recContext: RecContext?,
        queueItem: IQueueItem
    ): Boolean {
        return recContext?.feedRelatedItems?.any { it.id == queueItem.queueItemId }.isTrue()
                && recContext?.feedRequestId == queueItem.requestId
    }

    private fun doBuildRecContext(
        queueItem: IQueueItem,
        isFromCache: Boolean
    ): RecContext {
        val feedRelatedItems = buildFeedRelatedItems(queueItem, isFromCache)
        val recContext = RecContext(
            true,
            feedRelatedItems,
            queueItem.requestId,
            isFromCache,
            ServerTimeSynchronizer.serverUTCMillis
        )
        // Caching the context sends the next build for any item it lists down the compensation
        // path, timed by buildTimeStamp.
        mLastRecContext = recContext
        return recContext
    }

    /**
     * RECOMMEND items qualify, and so do other items whose source wants feed reporting. The item
     * also needs a known last report time and at least reportExpiredDuration ms since then; a null
     * time always gives false.
     */
    private fun enableReportCompensate(
        queueItem: IQueueItem,
        reportExpiredDuration: Long,
        now: Long
    ): Boolean {
        val lastReportTime = getLastReportTime(queueItem)
        val enableReportCompensate =
            (queueItem.requestType == PlayerRequestType.RECOMMEND || enableReportFeedRelatedItem(
                queueItem
            ))
                    && lastReportTime != null &&
                    now - lastReportTime >= reportExpiredDuration

        return enableReportCompensate
    }

    private fun enableReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return queueItem.requestType != PlayerRequestType.RECOMMEND &&
                (queueItem.playSource as? BasePlaySource)?.needReportFeedRelatedItem(queueItem)
                    .isTrue()
    }

    /**
     * The current item always comes first. Attached items equal to it are filtered out, so it is
     * not listed twice.
     */
    private fun getAllFeedRelatedItems(queueItem: IQueueItem): MutableList<NetFeedRelatedItem> {
        val status = queueItem.toFeedRelatedItem()
        val feedRelatedItems =
            mutableListOf(queueItem.toFeedRelatedItem())
        val attachedFeedRelatedItems = getAttachedFeedRelatedItems(queueItem)
        val attachItems = attachedFeedRelatedItems?.filter { it != status }

        if (attachItems != null) {
            feedRelatedItems.addAll(attachItems)
        }

        return feedRelatedItems
    }

    private fun getAttachedFeedRelatedItems(queueItem: IQueueItem): List<NetFeedRelatedItem>? {
        return (queueItem as? IBasePlayable)?.feedRelatedItems
    }

    /**
     * Every item type currently maps to the same cannot-play string.
     */
    private fun getCheckFailedToast(queueItem: IQueueItem): Int {
        return when (queueItem) {
            is TrackPlayable -> {
                com.talrabex.music.biz.playing.impl.R.string.playing_check_cannot_play_track
            }
            else -> {
                com.talrabex.music.biz.playing.impl.R.string.playing_check_cannot_play_track
            }
        }
    }

    /**
     * The last report time is the cached context's build time when the item is in that context.
     * Failing that, a RECOMMEND item's positive requestTime is used; otherwise null, which turns
     * compensation off.
     */
    private fun getLastReportTime(queueItem: IQueueItem): Long? {
        val hasRecContextCached =
            contains(mLastRecContext, queueItem)

        // 有缓存，取缓存值
        if (hasRecContextCached) {
            return mLastRecContext?.buildTimeStamp
        }

        // 之前没有缓存，而且请求类型是 RECOMMEND，取请求时间
        queueItem.requestTime?.let {
            if (queueItem.requestType == PlayerRequestType.RECOMMEND && it > 0L) {
                return it
            }
        }

        return null
    }

    private fun getMRepo(): CheckRepo? {
        return UserLifecyclePluginStore.getPlugin(CheckRepo::class.java)
    }

    /**
     * Gives null when data or the status list is missing, or no entry has this id; callers pass
     * the queueItemId.
     */
    private fun getMediaRiskInfo(response: NetCheckResponse, mediaId: String): NetRiskInfo? {
        return response.data
            ?.mediaStatusList
            ?.firstOrNull {
                it?.id == mediaId
            }?.riskInfo
    }

    /**
     * The item comes from mQueueItemCheckData, not from an argument; with no check data, generic
     * strings are used.
     */
    private fun getMsgRes(status: NetMediaStatus? = null): Int {
        return when (status) {
            // 不可播放走专用的 toast 提示
            NetMediaStatus.UNPLAYABLE -> mQueueItemCheckData?.queueItem?.let { getUnplayableToast(it) }
                ?: com.talrabex.music.common.idl.R.string.arch_error_un_playable
            else -> mQueueItemCheckData?.queueItem?.let { getCheckFailedToast(it) }
                ?: com.talrabex.music.biz.playing.impl.R.string.playing_check_cannot_play_track
        }
    }

    private fun getUnplayableToast(queueItem: IQueueItem): Int {
        return when (queueItem) {
            is TrackPlayable -> queueItem.track.getUnPlayableTips()
            else -> {
                com.talrabex.music.common.idl.R.string.arch_error_un_playable
            }
        }
    }

    /**
     * Acts only on play, not pause, and only for the item the stored check data belongs to. When
     * the stored status cannot play, it reports a retryable error as if playing and starts a
     * refresh, so a later play may pass once the refresh updates the status.
     */
    private val mPlayerInterceptor = object : IPlayerInterceptor {
        override fun onInterceptPlayAndPause(
            willPlayOrPause: Boolean,
            playable: IPlayable,
            isPlay: Boolean,
            context: InterceptContext
        ): InterceptResult {
            if (!willPlayOrPause) return false.toInterceptResult()
            if (!isPlay) return false.toInterceptResult()
            val queueItemCheckData = mQueueItemCheckData ?: return false.toInterceptResult()
            // Check data for another item is stale, so the request is let through unchecked.
            if (queueItemCheckData.queueItem != playable) return false.toInterceptResult()
            val canPlay = queueItemCheckData.canPlay()
            if (!canPlay) {
                notifyCheckPlayerError(queueItemCheckData.mediaStatus, true, true)
                refreshMCheck(playable)
            }
            return (!canPlay).toInterceptResult()
        }
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart(playable)
        }
    }

    /**
     * Risk info is written to the item before the check data is stored. A failed check is reported
     * as not retryable, with the controller's current playing state.
     */
    private fun handleCheckResponseLoadSuccess(item: IQueueItem, response: NetCheckResponse) {
        val currentQueueItem = playerController?.currentQueueItem

        // 队列切换滞后，数据已经无效
        if (currentQueueItem != item) return

        val riskInfo = getMediaRiskInfo(response, item.queueItemId)
        val mediaStatus = riskInfo?.status
        val canPlay = mediaStatus.canPlay()

        maybeUpdateCheckedQueueItem(item, riskInfo, response.logId)

        mQueueItemCheckData = QueueItemCheckData(item, mediaStatus)
        // With no controller, the item is treated as not playing.
        val isPlaying = playerController?.isPlaying() == true

        if (!canPlay) {
            notifyCheckPlayerError(mediaStatus, false, isPlaying)
        }
        mLogger.i { "handleCheckResponseLoadSuccess(), canPlay: $canPlay, checkQueueItem: $item, isPlaying: $isPlaying" }
    }

    /**
     * Both in-flight checks are disposed and the check data is cleared first, even when item is
     * null, so nothing from the previous item survives. buildRecContext may replace
     * mLastRecContext here. With no media action or no repo, no check is sent.
     */
    private fun handleRenderStart(item: IQueueItem?) {
        mCheckDisposable?.dispose()
        mRefreshMCheckDisposable?.dispose()
        mQueueItemCheckData = null

        item ?: return

        item.getAVEventContext()?.resetRiskInfo()

        val netMediaAction = item.toNetMediaAction(buildRecContext(item)) ?: return
        val repo = getMRepo()
        mCheckDisposable = repo?.getCheckResponse(listOf(netMediaAction), NetCheckScene.PLAY)
            ?.observeOnPlayer(playerController)
            ?.subscribe({
                handleCheckResponseLoadSuccess(item, it)
            }, {
                mLogger.e(it) { "handleCurrentQueueItemChanged(), error, queueItem: $item" }
            })
    }

    private fun IQueueItem.toFeedRelatedItem(): NetFeedRelatedItem {
        return NetFeedRelatedItem(queueItemId, this.getNetItemName())
    }

    /**
     * The item's mediaVersion is read before the risk info is applied. New risk info triggers a
     * status-change notice only if the item reports an update. Any difference between the stored
     * version and the response's version triggers a server media refresh, with a notice when that
     * refresh returns true. When both versions are null, nothing is refreshed.
     */
    private fun maybeUpdateCheckedQueueItem(
        checkQueueItem: IQueueItem,
        riskInfo: NetRiskInfo?,
        mCheckLogId: String?
    ) {
        val isQueueItemUpdated = (checkQueueItem as? IBaseQueueItem)
            ?.mediaVersion

        //更新QueueItem的风控信息
        val newRiskInfo = riskInfo.toRiskInfo()
        // A null log id is passed as an empty string.
        val isQueueItemUpdatedByMRisk = newRiskInfo != null && (checkQueueItem as? IBaseQueueItem)
            ?.updateMCheckRiskInfo(newRiskInfo, mCheckLogId ?: "")
            .isTrue()

        //有更新队列状态变化
        if (isQueueItemUpdatedByMRisk) {
            val context = "checkResponseUpdate".toQueueItemStatusChangeContext()
            this.playerController?.notifyQueueItemStatusChange(listOf(checkQueueItem.queueItemId), context)
        }

        //更新QueueItem真实数据
        if (isQueueItemUpdated != riskInfo?.version) {
            (checkQueueItem as? IBaseQueueItem)?.updateMediaByServer()
                ?.observeOnPlayer(playerController)
                ?.subscribe({
                    if (it) {
                        val context = "checkTriggeredQueueItemUpdate".toQueueItemStatusChangeContext()
                        this.playerController?.notifyQueueItemStatusChange(
                            listOf(checkQueueItem.queueItemId),
                            context
                        )
                    }
                }, {
                    val oldVersionStr = isQueueItemUpdated
                    val newVersionStr = riskInfo?.version
                    mLogger.e(it) { "maybeUpdateCheckedQueueItem checkQueueItem: $checkQueueItem, oldVersion: $oldVersionStr, newVersion: $newVersionStr" }
                })?.addTo(
                    mCompositeDisposable
                )
        }
    }

    private fun notifyCheckPlayerError(
        status: NetMediaStatus?,
        canRetry: Boolean,
        isPlaying: Boolean
    ) {
        // 判断当前 queueItem 是否可以跳过播放下一首
        val playFailedService = getService(ICheckFailedPlugin::class.java)
        // With no ICheckFailedPlugin service, the item is reported as not skippable.
        val canBeSkipped = playFailedService?.canBeSkipped() ?: false
        val error = buildCheckPlayerError(status, canRetry, canBeSkipped, isPlaying)
        this.playerController?.handlePlayerError(error)
    }

    /**
     * Ignored while a refresh is running. The flag is set only after the controller and repo are
     * found, so these early returns cannot leave it stuck. On success for the still-current item,
     * only the status of the existing check data is overwritten; if a render start cleared that
     * data, the update does nothing.
     */
    private fun refreshMCheck(playable: IPlayable) {
        mLogger.i { "refreshMCheck(), playable: $playable, mIsRefreshing: $mIsRefreshingMCheck" }
        if (mIsRefreshingMCheck) {
            return
        }

        val player = playerController ?: return
        val repo = getMRepo() ?: return
        val netMediaAction = playable.toNetMediaAction(buildRecContext(playable))
        mIsRefreshingMCheck = true
        mRefreshMCheckDisposable = repo.getCheckResponse(listOf(netMediaAction), NetCheckScene.PLAY)
            .observeOnPlayer(player)
            .doFinally {
                mIsRefreshingMCheck = false
            }
            .subscribe({
                val currentQueueItem = playerController?.currentQueueItem

                // 队列切换滞后，数据已经无效
                if (currentQueueItem != playable) return@subscribe

                val riskInfo = getMediaRiskInfo(it, playable.queueItemId)
                val status = riskInfo?.status
                maybeUpdateCheckedQueueItem(playable, riskInfo, it.logId)
                // Only the status changes, so the next play request is judged against the
                // refreshed status.
                mQueueItemCheckData?.mediaStatus = status
                mLogger.i {
                    "refreshMCheck(), success, playable: $playable, status: $status"
                }
            }, {
                mLogger.e(it) { "refreshMCheck(), error" }
            })
    }

    /**
     * Registering the interceptor makes every play request go through the check above.
     */
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
        //注册播放前置检查
        playerController?.addPlayerInterceptor(mPlayerInterceptor)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
        playerController?.removePlayerInterceptor(mPlayerInterceptor)
        mCheckDisposable?.dispose()
        mRefreshMCheckDisposable?.dispose()
        mCompositeDisposable.dispose()
    }
}
