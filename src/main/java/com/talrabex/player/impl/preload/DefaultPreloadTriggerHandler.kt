/*
 * Turns preload triggers into download work on the preload manager: it starts, cancels and retries
 * preload tasks for audio and video. handlePreloadTrigger moves each trigger onto the player
 * thread, and internalHandlePreloadTrigger then dispatches it by type. Startup preload runs once
 * after the queue loads. During playback, a task config is chosen from media type, background
 * state, buffer percent and network type, and the last config run per media type is stored so the
 * same one is not issued twice. Queue and item changes clear that memory and delete existing
 * downloadables. Every asynchronous subscription is collected in one disposable container that
 * onDestroy releases.
 */
package com.talrabex.player.impl.preload

import com.talrabex.biz.playing.player.preload.event.PlayQueueChangeTrigger
import com.talrabex.player.api.clip.getVideoClipConfigService
import com.talrabex.player.api.download.DownloadState
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.currentPlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.preload.BasePreloadHandler
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.IPreloadTrigger
import com.talrabex.player.api.preload.PreloadMediaType
import com.talrabex.player.api.preload.PreloadNetworkType
import com.talrabex.player.api.preload.PreloadTaskConfig
import com.talrabex.player.api.preload.PreloadTaskContext
import com.talrabex.player.api.preload.PreloadType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import com.talrabex.player.download.DownloadDeleteFilter
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.preload.trigger.BufferUpdateTrigger
import com.talrabex.player.impl.preload.trigger.NetworkChangedTrigger
import com.talrabex.player.impl.preload.trigger.QueueItemChangeTrigger
import com.talrabex.player.impl.preload.trigger.QueueLoadSuccessTrigger
import com.talrabex.player.impl.preload.trigger.VisibleStateChangedTrigger
import com.talrabex.player.impl.util.ActivityMonitor
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.impl.util.NetworkManager
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.impl.util.take

class DefaultPreloadTriggerHandler : BasePreloadHandler() {

    /**
     * 播放开始时预加载只执行一次
     */
    private var mHasPreloadStartUp = false

    private val mLogger = HostLogger(
        "playerPreload",
        "DefaultPreloadEventHandler",
    )

    /** 当前已经执行过的关于音频和视频的[PreloadTaskConfig] */
    private val mExecutedTaskConfig = HashMap<PreloadMediaType, PreloadTaskConfig>()
    /**
     * Collects the player-thread posts and every loadDownloadable subscription. Disposing it in
     * onDestroy stops pending callbacks from running against a handler that is being torn down.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()

    override fun handlePreloadTrigger(trigger: IPreloadTrigger) {
        // With no controller attached, the trigger is dropped and nothing is queued or remembered.
        val playerController = mPlayerController ?: return
        // mHasPreloadStartUp and mExecutedTaskConfig are only modified inside
        // internalHandlePreloadTrigger, which runs through this call. If the call returns null,
        // there is nothing to track.
        playerController.runInPlayerThread {
            internalHandlePreloadTrigger(trigger)
        }?.addTo(mCompositeDisposable)
    }

    override fun onDestroy() {
        // Cancels queued player-thread work and outstanding loadDownloadable subscriptions,
        // including retries and cancellations that have not completed yet.
        mCompositeDisposable.dispose()
    }

    /**
     * 业务模块输入一个事件，从预加载中心的角度出发，判断是否要执行预加载任务
     */
    private fun internalHandlePreloadTrigger(trigger: IPreloadTrigger) {
        when (trigger) {
            is QueueLoadSuccessTrigger -> {
                preloadStartup()
            }
            is BufferUpdateTrigger -> {
                // The add runs first because config selection depends on the current buffer level.
                // The retry only fires once buffering is complete.
                maybeAddPreloadTask()
                maybeRetryAllPreloadTask(trigger.bufferPercent)
            }
            is PlayQueueChangeTrigger -> {
                // The remembered configs are cleared before re-adding. Otherwise
                // preloadByMediaType would treat an equal config as already executed and skip the
                // new queue's items.
                mExecutedTaskConfig.clear()
                cancelAllPreloadTask()
                maybeAddPreloadTask()
            }
            is QueueItemChangeTrigger -> {
                // Unlike a queue change, nothing is re-added here. New tasks wait for a later
                // trigger that calls maybeAddPreloadTask, such as a buffer update.
                mExecutedTaskConfig.clear()
                cancelAllPreloadTask()
            }
            is NetworkChangedTrigger -> {
                // Only a reconnect retries failed tasks; a disconnect event is ignored.
                if (trigger.event.isConnected) {
                    retryAllPreloadTask(PreloadType.NETWORK_AVAILABLE_RETRY)
                }
            }
            is VisibleStateChangedTrigger -> {
                /**
                 * 只重置视频预加载任务，不取消音频预加载任务
                 */
                val videoClipConfigService = getVideoClipConfigService(mBid ?: "")
                // Only the video side is reset: the audio config memory and audio downloads are
                // left as they are.
                if (videoClipConfigService?.isEnable().isTrue()) {
                    mExecutedTaskConfig.remove(PreloadMediaType.VIDEO)
                    cancelVideoPreloadTask()
                    maybeAddPreloadTask(PreloadTaskMediaType.VIDEO)
                }
            }
            else -> {
                // Any trigger type not listed above does no preload work and is reported through
                // ensureNotReachHere.
                ensureNotReachHere(
                    IllegalStateException("unknown event type: $trigger"),
                )
            }
        }
    }

    // ***************  关于播放过程中的预加载策略  *****************************

    /**
     * 在符合条件的场景下，可能向预加载中心添加一个任务
     */
    private fun maybeAddPreloadTask(
        type: PreloadTaskMediaType = PreloadTaskMediaType.ALL,
    ) {
        mLogger.d {
            "maybeAddPreloadTask(), start"
        }
        val playerController = mPlayerController
        // A missing controller is logged as an error rather than ignored silently, since a trigger
        // got here without one.
        if (playerController == null) {
            mLogger.e {
                "maybeAddPreloadTask(), illegal state"
            }
            return
        }
        // No playback tasks are added until rendering has started; the call returns without
        // logging.
        if (!playerController.isRenderStart()) {
            return
        }
        // The flags are tested bitwise. ALL (3) passes both checks, while VIDEO (2) fails the
        // audio check because 2 and 1 is 0.
        if (type.contains(PreloadTaskMediaType.AUDIO)) {
            preloadByMediaType(
                mediaType = PreloadMediaType.AUDIO,
                controller = playerController,
            )
        }
        if (type.contains(PreloadTaskMediaType.VIDEO)) {
            preloadByMediaType(
                mediaType = PreloadMediaType.VIDEO,
                controller = playerController,
            )
        }
    }

    /**
     * 当缓冲完成的时候，重试预加载失败的任务
     */
    private fun maybeRetryAllPreloadTask(
        bufferPercent: Float,
    ) {
        // Retries only when the reported value reaches 1.0; for example, 0.99 does nothing.
        if (bufferPercent >= 1.0f) {
            retryAllPreloadTask(
                preloadType = PreloadType.BUFFER_COMPLETE_RETRY,
            )
        }
    }

    /**
     * 通过媒体类型获取音频/视频预加载任务
     */
    private fun preloadByMediaType(
        mediaType: PreloadMediaType,
        controller: IPlayerController,
    ) {
        // Converts to an integer percent by truncation, so 0.756 becomes 75, not 76.
        val bufferPercent = (controller.bufferPercent * 100).toInt()
        val isBg = ActivityMonitor.isInBg()
        val networkType = NetworkManager.getNetworkTypeFast(ContextUtil.context)
        val preloadNetworkType = PreloadNetworkType.from(networkType)
        // Returns null when no config manager is set or no config matches the media type,
        // background flag, percent and network type.
        val taskConfig = mPreloadConfigManager?.selectTaskConfig(
            mediaType,
            isBg,
            bufferPercent,
            preloadNetworkType,
            null,
        )
        mLogger.i {
            "preloadByMediaType(), mediaType: ${mediaType.value}, " +
                "taskConfigMediaType: $mediaType, " +
                "bufferPercent: $bufferPercent, isInBg: $isBg, " +
                "networkType: $preloadNetworkType, taskConfig: $taskConfig"
        }
        if (taskConfig == null) {
            mLogger.e {
                "preloadByMediaType(), no taskConfig found, " +
                    "mediaType: $mediaType, network: $preloadNetworkType"
            }
            return
        }
        // Compared with equals. Repeated buffer updates under unchanged conditions select an equal
        // config and are skipped here, while a different config issues new tasks.
        if (mExecutedTaskConfig[mediaType] == taskConfig) {
            mLogger.e {
                "preloadByMediaType(), taskConfig already execute, " +
                    "mediaType: $mediaType"
            }
            return
        }
        val preloadTaskList = controller.getPreloadTaskList(
            taskConfig = taskConfig,
            mediaType = mediaType,
        )
        // The config is not recorded on an empty list, so a later call with the same config tries
        // again.
        if (preloadTaskList.isEmpty()) {
            mLogger.i {
                "preloadByMediaType(), preloadTask is Empty, mediaType: $mediaType"
            }
            return
        }
        // Recorded before the download call so that the next equal selection is treated as already
        // executed.
        mExecutedTaskConfig[mediaType] = taskConfig
        mPreloadManager?.download(preloadTaskList)
        mLogger.d {
            "preloadByMediaType(), add preload task to preload manager, preloadTask: \n${
                preloadTaskList.joinToString("\n") { it.toString() }
            }"
        }
    }

    // ***************  关于播放开始时的预加载策略  *****************************

    /**
     * 播放开始时的预加载，队列加载成功后只执行一次
     */
    private fun preloadStartup() {
        // Nothing in this class resets the flag, so startup preload happens at most once per
        // handler instance.
        if (mHasPreloadStartUp) {
            return
        }
        val playerController = mPlayerController ?: return
        // Set only after a controller is found. If none is attached, the flag stays false and a
        // later queue-load trigger can still run startup.
        mHasPreloadStartUp = true
        mLogger.i {
            "preloadStartup(), start"
        }
        // Audio is requested before video.
        preloadStartupByMediaType(
            mediaType = PreloadMediaType.AUDIO,
            controller = playerController,
        )
        preloadStartupByMediaType(
            mediaType = PreloadMediaType.VIDEO,
            controller = playerController,
        )
    }

    /**
     * 选择配置好的预加载任务进行预加载
     */
    private fun preloadStartupByMediaType(
        mediaType: PreloadMediaType,
        controller: IPlayerController,
    ) {
        // The startup config depends only on media type. It is not stored in mExecutedTaskConfig,
        // so the first playback-time selection is not deduplicated against it and is not blocked
        // by a render check.
        val taskConfig = mPreloadConfigManager?.selectStartupConfig(
            mediaType,
        )
        mLogger.d {
            "preloadStartupByMediaType(), mediaType: $mediaType, taskConfig: $taskConfig"
        }
        if (taskConfig == null) {
            return
        }
        val preloadTaskList = controller.getPreloadTaskList(
            taskConfig = taskConfig,
            mediaType = mediaType,
        )
        if (preloadTaskList.isEmpty()) {
            mLogger.i {
                "preloadStartupByMediaType(), preloadTask is Empty, mediaType: $mediaType"
            }
            return
        }
        mPreloadManager?.download(preloadTaskList)
        mLogger.d {
            "preloadStartupByMediaType(), add preload task to preload manager, preloadTask: \n${
                preloadTaskList.joinToString("\n") { it.toString() }
            }"
        }
    }

    /**
     * 重试预加载失败的任务
     */
    private fun retryAllPreloadTask(
        preloadType: PreloadType,
    ) {
        mLogger.i {
            "retryAllPreloadTask(), preloadType: $preloadType"
        }
        mPreloadManager?.loadDownloadable()
            ?.subscribe(
                { allTask ->
                    val failedTasks = ArrayList<IDownloadable>()
                    allTask.forEach { task ->
                        if (task.downloadState == DownloadState.FAILED) {
                            failedTasks += task
                        }
                    }
                    // Failed tasks are tagged with the retry reason (buffer complete or network
                    // available) before resuming. Only BasePreloadTask instances can carry the
                    // tag.
                    setPreloadType(failedTasks, preloadType)
                    // Resumed by id. When nothing failed, an empty list is still passed.
                    mPreloadManager?.resume(ArrayList<String>(failedTasks.size).apply {
                        failedTasks.forEach {
                            add(it.id)
                        }
                    })
                    mLogger.i {
                        "retryAllPreloadTask(), success, failedTasks size: ${failedTasks.size}"
                    }
                }, { exception ->
                    mLogger.e(exception) {
                        "retryAllPreloadTask(), fail"
                    }
                }
            )?.addTo(mCompositeDisposable)
    }

    private fun cancelVideoPreloadTask() {
        // Only downloadables that are BasePreloadTask with VIDEO media type are deleted; audio
        // tasks and other downloadable types stay.
        mPreloadManager?.loadDownloadable()?.subscribe({ allTak ->
            // 需要删除的视频预加载任务
            val toCancelDownloadList = allTak
                .filter { (it as? BasePreloadTask<*>)?.getPreloadMediaType() == PreloadMediaType.VIDEO }
            val preloadTaskSet = toCancelDownloadList.mapTo(ArrayList(toCancelDownloadList.size)) {
                it.id
            }
            // The ids and the delete filter go to the manager in one call.
            mPreloadManager?.delete(
                preloadTaskSet,
                DownloadDeleteFilter.mDeleteAllDownloadable,
            )
            mLogger.i {
                "cancelVideoPreloadTask(), success"
            }
        }, { exception ->
            mLogger.e(exception) {
                "cancelVideoPreloadTask(), fail"
            }
        })?.addTo(mCompositeDisposable)
    }

    private fun cancelAllPreloadTask() {
        // Every downloadable the manager returns is deleted, whatever its media type or origin.
        mPreloadManager?.loadDownloadable()?.subscribe({ allTak ->
            val preloadTaskSet = allTak.mapTo(ArrayList(allTak.size)) {
                it.id
            }
            mPreloadManager?.delete(
                preloadTaskSet,
                DownloadDeleteFilter.mDeleteAllDownloadable,
            )
            mLogger.i {
                "cancelAllPreloadTask(), success"
            }
        }, { exception ->
            mLogger.e(exception) {
                "cancelAllPreloadTask(), fail"
            }
        })?.addTo(mCompositeDisposable)
    }

    private fun setPreloadType(
        preloadTasks: List<IDownloadable>,
        preloadType: PreloadType,
    ) {
        // Items that are not BasePreloadTask are skipped without error.
        preloadTasks.forEach { task ->
            (task as? BasePreloadTask<*>)?.preloadType = preloadType
        }
    }

    // 支持预加载的媒体类型，按位组合
    enum class PreloadTaskMediaType(val value: Int) {
        /**
         * Values are single bits so that they can be combined; ALL is 1 or 2, which is 3.
         */
        AUDIO(0x00000001),
        VIDEO(0x00000002),
        ALL(AUDIO.value or VIDEO.value)
    }

    private fun PreloadTaskMediaType.contains(mediaType: PreloadTaskMediaType): Boolean {
        // Infix and binds tighter than !=, so this computes (value and other) != 0. For example,
        // ALL.contains(VIDEO) gives 3 and 2 = 2, which is true.
        return this.value and mediaType.value != 0
    }

    private fun IPlayerController.getPreloadTaskList(
        taskConfig: PreloadTaskConfig,
        mediaType: PreloadMediaType,
    ): List<IDownloadable> {
        // 获取播放上下文，的可以被预加载的 [IPlayable] 列表
        val playableList = getPreloadPlayable(taskConfig)
        // Playables whose toPreloadTask returns null are dropped. Each task carries the requested
        // media type and this handler's caller type.
        return playableList.mapNotNull {
            val task = it.toPreloadTask(
                PreloadTaskContext(
                    mediaType,
                    PreloadCallerContext(
                        CALLER_TYPE,
                    ),
                ),
            )
            task
        }
    }

    // 当前播放项加上下一队列中需要预加载的 [IPlayable]，按配置的 offset 和 count 截取
    private fun IPlayerController.getPreloadPlayable(
        taskConfig: PreloadTaskConfig,
    ): List<IPlayable> {
        // 当前播放任务
        val currentPlayable = currentPlayable ?: return emptyList()
        // 下一个播放上下文中的 [IPlayable]
        val nextQueuePlayableList = nextQueue.asPlayable()
        // Next-queue items are filtered by needPreload, and a null next queue counts as empty. The
        // current item is added without that check.
        val nextQueueNeedPreload = nextQueuePlayableList?.filter { it.needPreload() }
            ?: emptyList()
        // The current playable sits at index 0, so the configured offset and count are applied to
        // a list that starts with the playing item.
        val playableForPreload = ArrayList<IPlayable>().apply {
            add(currentPlayable)
            addAll(nextQueueNeedPreload)
        }.take(taskConfig.offset, taskConfig.count)
        return playableForPreload
    }

    companion object {
        /**
         * Written into every task's PreloadCallerContext to identify this handler as the
         * requester.
         */
        private const val CALLER_TYPE = "DefaultPreloadTriggerHandler"
    }
}
