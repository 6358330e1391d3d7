/*
 * Runs one preload download through TTVideoEngine and reports only its outcome, completion or
 * error, as an RxJava Observable. download() checks the task type and claims this one-shot
 * instance; subscribing stores the emitter and task and calls preload(). preload() builds a
 * PreloadContext, waits for the task's async PreloadData and passes it to handlePreloadData.
 * handlePreloadData builds a PreloaderVideoModelItem with an engine callback listener and queues
 * it, and the listener ends the stream through handlePreloadSuccess or handlePreloadError. Both of
 * those call onPreDispose first, which records the duration and sets mIsInnerDispose so the later
 * cancellation hook skips cancelPreload's work.
 */
package com.talrabex.player.impl.preload

import android.os.SystemClock
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.download.IDownloader
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.mediaplayer.config.IPlayerMultiDirConfigService
import com.talrabex.player.api.mediaplayer.config.getPlayerMultiDirConfigService
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.playercontroller.subscribeOnPlayer
import com.talrabex.player.api.playmode.IPlayModeService
import com.talrabex.player.api.playmode.getPlayModeService
import com.talrabex.player.api.playmode.orDefault
import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.PreloadContext
import com.talrabex.player.api.preload.PreloadData
import com.talrabex.player.api.preload.PreloadErrorType
import com.talrabex.player.api.preload.PreloadNetworkType
import com.talrabex.player.api.preload.getPreloadConfigManager
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.servicecenter.getPlayerService
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData
import com.talrabex.player.api.ttmediaplayer.isDash
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.util.ActivityMonitor
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.impl.util.NetworkManager
import com.talrabex.player.impl.util.byteToKB
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preloads a single [BasePreloadTask] through TTVideoEngine; an instance can download only once.
 */
class CommonPreloader(val bid: String) : IDownloader {
    private val mLogger = HostLogger("playerPreload", "CommonPreloader")
    /**
     * Set once by compareAndSet in download and never reset, so a second download call on the same
     * instance fails even after the first run has finished.
     */
    private val mIsDownloadInvoked = AtomicBoolean(false)
    /**
     * Taken when download is called, not at subscription; updateDuration subtracts it from the
     * same monotonic clock.
     */
    private var mPreloadStartTime = 0L
    /**
     * Null until the Observable is subscribed, so a terminal call before then only updates the
     * task and logs.
     */
    private var mEmitter: ObservableEmitter<Pair<Float, String>>? = null
    /**
     * Assigned in the same subscribe block as mEmitter and read by the error, duration and cancel
     * paths.
     */
    internal var mPreloadTask: BasePreloadTask<*>? = null

    /**
     * Holds the subscription to the task's PreloadData stream so cancelPreload can dispose it.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()

    /**
     * Set by onPreDispose once a result is decided, so the cancellable that fires when the emitter
     * terminates does not cancel or overwrite that result.
     */
    private var mIsInnerDispose = false

    /**
     * A wrong task type or a repeated call returns an error Observable instead of throwing, after
     * passing through ensureNotReachHere. Nothing is preloaded until the returned Observable is
     * subscribed.
     */
    override fun download(downloadable: IDownloadable): Observable<Pair<Float, String>> {
        if (downloadable !is BasePreloadTask<*>) {
            val e = IllegalStateException("$downloadable is not valid PreloadTask type")
            e.ensureNotReachHere()
            return Observable.error(e)
        }

        // compareAndSet makes the one-shot check atomic, so of two concurrent callers only one
        // proceeds.
        val start = mIsDownloadInvoked.compareAndSet(false, true)
        if (!start) {
            val e = IllegalStateException(
                "VideoModePreload can only download once, " +
                        "you need to new another instance"
            )
            e.ensureNotReachHere()
            return Observable.error(e)
        }

        mPreloadStartTime = SystemClock.elapsedRealtime()
        // Clears error state left from any earlier run before a new result is recorded.
        downloadable.preloadError = null
        downloadable.preloadErrorType = PreloadErrorType.SUCCESS

        val playerMediaControlService =
            getPlayerService(bid, IPlayerControllerService::class.java)

        // The create block runs on subscription. It registers cancelPreload as the cancellable
        // before doing any work, so disposing the stream at any later point reaches the engine
        // task.
        val rawPreloadProcessObservable = Observable.create { emitter: ObservableEmitter<Pair<Float, String>> ->
            emitter.setCancellable { cancelPreload() }
            mEmitter = emitter
            mPreloadTask = downloadable
            preload(downloadable)
        }

        return rawPreloadProcessObservable.subscribeOnPlayer(playerMediaControlService)
    }

    private fun preload(task: BasePreloadTask<*>) {
        val playerMediaControlService = getPlayerService(bid, IPlayerControllerService::class.java)

        // Example: a bufferPercent of 0.375 becomes 37 after truncation, and a missing service
        // counts as 0.
        val currentPercent = ((playerMediaControlService?.bufferPercent ?: 0f) * 100).toInt()
        val activityMonitor = ActivityMonitor
        val inBackground = activityMonitor.isInBg()
        val networkManager = NetworkManager
        val networkType =
            PreloadNetworkType.from(networkManager.getNetworkTypeFast(ContextUtil.context))

        val playModeService: IPlayModeService? = getPlayModeService(bid)
        val playModeType = (playModeService?.getPlayModeType(task.playable)).orDefault()

        // A null result means the task offers no data source, and the stream fails at once with
        // NO_VIDEO_MODEL.
        val observable = task.getAsyncPreloadData(
            PreloadContext(
                playModeType = playModeType,
                preloadConfigManager = getPreloadConfigManager(bid),
                isInBg = inBackground,
                bufferPercent = currentPercent,
                networkType = networkType
            )
        ) ?: run {
            mLogger.e { "preload getPreloadDataObservable null, ${task.playable}" }
            handlePreloadError(
                PlayerError.NO_VIDEO_MODEL.toPlayerError(),
                PreloadErrorType.NO_VIDEO_MODEL
            )
            return
        }
        // Data is delivered through observeOnPlayer before handlePreloadData runs, and an upstream
        // error is recorded as PLAYER_INFO.
        val disposable =
            observable.observeOnPlayer(playerMediaControlService).subscribe({ data ->
                handlePreloadData(data, task, playModeType)
            }, { e ->
                handlePreloadError(e, PreloadErrorType.PLAYER_INFO)
            })

        disposable.addTo(mCompositeDisposable)
    }


    private fun handlePreloadData(
        data: PreloadData,
        task: BasePreloadTask<*>,
        playModeType: PlayModeType
    ) {
        // A task that is already fully cached completes immediately, without queuing an engine
        // task.
        if (task.isPreloadComplete()) {
            handlePreloadSuccess("preCheck")
            return
        }

        val vid = task.getVid()

        if (vid.isNullOrEmpty()) {
            mLogger.d { "preload vid == null $task" }
            handlePreloadError(
                PlayerError.NO_VIDEO_MODEL.toPlayerError(),
                PreloadErrorType.NO_VIDEO_MODEL
            )
            return
        }

        val videoModel = data.videoModelInfo.videoModel

        if (videoModel == null) {
            mLogger.d { "preload videoModel == null $task" }
            handlePreloadError(
                PlayerError.NO_VIDEO_MODEL.toPlayerError(),
                PreloadErrorType.NO_VIDEO_MODEL
            )
            return
        }

        val preloaderVideoModelItem = PreloaderVideoModelItem(
            videoModel,
            PlayerQualityManager.convertToResolution(data.quality),
            data.preloadSizeByte,
            false
        )

        // For DASH in audio-only mode the byte budget is split: the video part covers only up to
        // the end of the first moof, and the rest goes to audio. Example: range 0-999 with
        // preloadSizeByte 500000 gives videoMixSize 1000 and audioSize 499000. If the range cannot
        // be read, the item keeps its single size.
        if (videoModel.isDash() && playModeType == PlayModeType.ONLY_AUDIO) {
            val dashMoofRange = getFirstMoofRange(videoModel, data.quality)
            if (dashMoofRange != null) {
                // The range end is treated as inclusive, hence the +1.
                val videoMixSize = dashMoofRange.second + 1
                val audioSize = data.preloadSizeByte - videoMixSize
                preloaderVideoModelItem.setDashVideoPreloadSize(videoMixSize)
                preloaderVideoModelItem.setDashAudioPreloadSize(audioSize)
                mLogger.d {
                    "preload Dash Audio, videoMixSize: $videoMixSize, " +
                            "audioSize: $audioSize, preloadTask: $task"
                }
            }
        }

        preloaderVideoModelItem.setPriorityLevel(0)

        // Cache size before queuing; the completion callback subtracts it from the later size to
        // get the bytes this run added.
        val startSize = task.getCacheSize()
        preloaderVideoModelItem.setCallBackListener(
            object : IPreLoaderItemCallBackListener {
                override fun preloadItemInfo(playerData: PreLoaderItemCallBackInfo?) {
                    playerData ?: return
                    when (playerData.key) {
                        1 -> {
                            // 从预加载的videoModel里拿到最终使用的播放地址 VideoInfo
                            handleUsingUrl(playerData)
                        }
                        2 -> {
                            // preload finished
                            val endSize = task.getCacheSize()
                            // Example: startSize 2048 and endSize 104448 give 102400 bytes, which
                            // are stored through byteToKB as an Int.
                            val preloadSize = endSize - startSize
                            task.preloadDownloadSize = preloadSize.byteToKB().toInt()
                            // A non-positive cache size after a reported finish counts as a
                            // failure, not a success.
                            if (endSize <= 0L) {
                                val exception =
                                    PlayerError.PRELOAD_SIZE_EXCEPTION.toPlayerError(message = "invalid endSize: $endSize")
                                exception.ensureNotReachHere()
                                handlePreloadError(exception, PreloadErrorType.PRELOAD)
                                return
                            }

                            handlePreloadSuccess(
                                "TTVideoEngine,isDash:${videoModel.isDash()} " +
                                        "taskPreloadSize:${data.preloadSizeByte}" +
                                        " startSize: $startSize, endSize: $endSize，" +
                                        "downloadSize: ${task.preloadDownloadSize}KB  " +
                                        "load item : ${mPreloadTask?.playable?.getTitle()}"
                            )
                        }
                        3 -> {
                            // preload failed
                            val cause = playerData.preloadError
                            // An engine-supplied cause is wrapped in PreloadError; without one, a
                            // generic UNKNOWN error is used so the stream still fails.
                            val preloadError = if (cause != null) {
                                PreloadError(cause)
                            } else {
                                PlayerError.UNKNOWN.toPlayerError(message = "no preloadError, but preload failed")
                            }
                            handlePreloadError(
                                preloadError,
                                PreloadErrorType.PRELOAD
                            )
                        }
                        5 -> {
                            // preload canceled
                            val preloadError = PlayerError.CANCEL_PRELOAD.toPlayerError()
                            handlePreloadError(
                                preloadError,
                                PreloadErrorType.CANCEL
                            )
                        }
                    }
                }
            }
        )

        val playerMultiDirConfigService: IPlayerMultiDirConfigService? =
            getPlayerMultiDirConfigService(bid)

        val mdlMultiDirConfigData: MdlMultiDirConfigData? =
            playerMultiDirConfigService?.getMdlMultiDirConfigData()

        val playable = task.playable

        // The path listener is attached only when multi-dir is enabled. A callback for a different
        // video id gets the default directory, and the task's own vid gets a directory chosen from
        // queue type, media type and player tag.
        if (mdlMultiDirConfigData?.isMultiDirEnabled() == true) {
            preloaderVideoModelItem.setFilePathListener { videoId: String?, info: VideoInfo? ->
                mLogger.d {
                    "PreloaderFilePathListener, videoId： $videoId, playable: $playable, " +
                            "playableVid: $vid, fileHash: ${info?.mFileHash}, " +
                            "queueType: ${playable.queueType}, mediaType: ${playable.mediaType}"
                }

                if (vid != videoId) {
                    mdlMultiDirConfigData.defaultDirConfigData.path
                } else {
                    val path = mdlMultiDirConfigData.getDirPath(
                        playable.queueType, playable.mediaType, playable.playerMediaTag
                    )

                    mLogger.d { "PreloaderFilePathListener, path： $path" }

                    path
                }
            }
        }

        // Queuing comes last so that the listener and size settings are in place before the engine
        // can report.
        TTVideoEngine.addTask(preloaderVideoModelItem)

        mLogger.d { "preloadByVideoModel(), preloadTask: $task" }
    }

    /**
     * Returns null when the resolution has no VideoInfo, when the value is empty, when it is not
     * exactly two dash-separated parts, or when either part is not a Long. Example: "100-" splits
     * into "100" and "" and yields null.
     */
    private fun getFirstMoofRange(videoModel: VideoModel, finalQuality: Quality): Pair<Long, Long>? {
        val resolution = PlayerQualityManager.convertToResolution(finalQuality)

        val videoInfo: VideoInfo = videoModel.getVideoInfo(resolution, null) ?: return null

        // 47: first moof range, formatted as "from-to"
        val mdlFirstMoofRange = videoInfo.getValueStr(47)

        if (mdlFirstMoofRange.isNullOrEmpty()) return null
        val singleRange: List<String> = mdlFirstMoofRange.split("-")
        if (singleRange.size != 2) return null

        val from = singleRange[0].toLongOrNull()
        val to = singleRange[1].toLongOrNull()
        return if (from != null && to != null) from to to else null
    }

    /**
     * Runs as the emitter's cancellable. After a success or error mIsInnerDispose is already true,
     * so this work runs only on an external dispose: it stops the data subscription, cancels the
     * engine task by vid and records a cancel error.
     */
    private fun cancelPreload() {
        if (mIsInnerDispose) return
        mCompositeDisposable.dispose()
        mPreloadTask?.let { task ->
            task.getVid()?.run {
                TTVideoEngine.cancelPreloadTaskByVideoId(this)
            }

            ensureIsCancelError(task)
        }

        mLogger.i { "cancelPreload(), $mPreloadTask" }
    }

    /**
     * Leaves an existing CANCEL result untouched. Otherwise it uses the code from the task's
     * cancelContext, defaulting to CANCEL_PRELOAD, and clears that context so it is consumed once.
     */
    private fun ensureIsCancelError(task: BasePreloadTask<*>) {
        val errorType = task.preloadErrorType
        if (errorType == PreloadErrorType.CANCEL) return
        val cancelErrorCode =
            task.cancelContext?.cancelErrorCode ?: PlayerError.CANCEL_PRELOAD
        task.cancelContext = null
        val cancelError = cancelErrorCode.toPlayerError()
        handlePreloadError(cancelError, PreloadErrorType.CANCEL)
    }

    internal fun handlePreloadError(
        e: Throwable,
        preloadErrorType: PreloadErrorType
    ) {
        // This must run before the emitter terminates, because terminating disposes the emitter
        // and fires the cancellable, which has to see mIsInnerDispose already set.
        onPreDispose()
        val preloadError = e.toPlayerError()
        mPreloadTask?.preloadError = preloadError
        mPreloadTask?.preloadErrorType = preloadErrorType
        // tryOnError does nothing when the emitter is already disposed, as on the cancel path,
        // instead of raising an undeliverable error.
        mEmitter?.tryOnError(preloadError)
        mLogger.e(e) { "handlePreloadError(), errorType: $preloadErrorType, $mPreloadTask" }
    }

    internal fun handlePreloadSuccess(from: String) {
        onPreDispose()
        // The stream completes without any onNext, so subscribers see only completion.
        mEmitter?.onComplete()
        mLogger.d { "handlePreloadSuccess(), from: [$from], $mPreloadTask" }
    }

    /**
     * Only logs the key and resolution of the first URL info; no state changes.
     */
    internal fun handleUsingUrl(playerData: PreLoaderItemCallBackInfo) {
        playerData.usingUrlInfos?.firstOrNull()?.let { videoRef ->
            // 15: the key of the url in use
            val key = videoRef.getValueStr(15)
            val resolution = videoRef.resolution
            mLogger.d {
                "handleUsingUrl(), key: $key, resolution: $resolution, $mPreloadTask"
            }
        }
    }

    private fun onPreDispose() {
        updateDuration()
        mIsInnerDispose = true
    }

    private fun updateDuration() {
        // Milliseconds from the download call to the terminal event, both read from
        // elapsedRealtime so clock changes do not skew the result.
        val duration = SystemClock.elapsedRealtime() - mPreloadStartTime
        mPreloadTask?.duration = duration
    }
}
