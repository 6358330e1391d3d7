/*
 * Wraps one video engine instance behind the IPlayer interface. The constructor builds and
 * configures the engine through ensurePlayer. setDataSource chooses the source kind from a key map
 * and applies per-media engine options, and play, pause, seek and stop are forwarded to the
 * engine. Engine events come back through mVideoEngineCallback, mVideoInfoListener and
 * mVideoEngineInfoListener, which fill the shared mAVInfo record and notify the listener given to
 * setListener. reset releases the engine and builds a fresh one, and handlePlayEnd clears mAVInfo
 * and the start time between plays. Each engine also gets super-resolution setup and the same
 * audio effect processor.
 */
package com.talrabex.player.impl.ttmediaplayer

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Surface
import android.view.SurfaceHolder
import com.talrabex.audio.effect.AudioEffectProcessor
import com.talrabex.audio.effect.IAudioEffectReport
import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionConfig
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.DefaultEngineOptions
import com.talrabex.player.api.ttmediaplayer.EngineConfig
import com.talrabex.player.api.ttmediaplayer.EngineConfigCondition
import com.talrabex.player.api.ttmediaplayer.EngineConfigs
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData
import com.talrabex.player.api.ttmediaplayer.MetricsInfo
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta
import com.talrabex.player.api.ttmediaplayer.buildEngineConfigCondition
import com.talrabex.player.api.ttmediaplayer.getMediaType
import com.talrabex.player.api.ttmediaplayer.isDash
import com.talrabex.player.api.ttmediaplayer.isSatisfied
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.AVS3Constant
import com.talrabex.player.impl.mediaplayer.effect.PlayerAudioEffectManager
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.util.biLet
import com.talrabex.player.impl.util.byteToKB
import com.talrabex.player.impl.util.toInt
import com.talrabex.player.luna.config.OptDashPlayerOptionConfig
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.BaseAppInfo
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.VideoEngineInfoListener
import com.ss.ttvideoengine.VideoInfoListener
import com.ss.ttvideoengine.metrics.IMediaMetrics
import com.ss.ttvideoengine.model.IVideoModel
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.utils.Error
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * The options array is read by key: entry 0 is the engine type passed to the engine constructor,
 * and entry 1 is the buffer-seconds value. In objectOptions, entry 4 may hold a lambda that
 * supplies the business start time.
 */
class TTMediaPlayer(
    context: Context,
    hardwareDecode: Boolean = false,
    options: SparseIntArray? = null,
    objectOptions: SparseArray<Any>? = null,
    playerConfig: PlayerConfig? = null,
    supportPreRender: Boolean = false,
    superResolutionConfig: SuperResolutionConfig? = null
) : IPlayer, SeekCompletionListener {

    //是否开启硬解
    private val mHardwareDecode: Boolean = hardwareDecode

    //播放器配置
    private val mOptions: SparseIntArray? = options

    //播放器配置
    private val mObjectOptions: SparseArray<Any>? = objectOptions

    /**
     * Supplies the DNS host, the multi-directory cache config, the network client and the engine
     * configs, which ensurePlayer and setDataSource consume.
     */
    private val mPlayerConfig: PlayerConfig? = playerConfig

    /**
     * Gates the pre_render and auto-range-read branch in setDataSource.
     */
    private val mSupportPreRender: Boolean = supportPreRender

    private val mThreadId: Long = Thread.currentThread().id

    /**
     * Mirrors mPlayer for the readers that call get(). reset clears it before releasing the old
     * engine, so those readers see null instead of a released engine until ensurePlayer stores the
     * new one.
     */
    private val mAtomicPlayer = AtomicReference<TTVideoEngine?>()

    /**
     * The current engine. It is null between the release in reset and the rebuild in ensurePlayer,
     * so every use goes through a safe call.
     */
    internal var mPlayer: TTVideoEngine? = null
    private var mLifecycleListener: IPlayer.IPlayerListener? = null
    private var mCurrentUrl: String? = null
    /**
     * Holds the -1 sentinel until setPlaySpeed runs; getPlaySpeed reports the sentinel as 1.
     */
    private var mPlaySpeed: Float = INVALID_PLAY_SPEED
    /**
     * Takes the value -1 before any engine exists, 0 once ensurePlayer creates one, and 1 after
     * stop. disableTextureSR only closes super-resolution for states other than -1 and 0.
     */
    private var mEngineState = -1
    private var mVideoDecoderBufferListener: IVideoDecoderBufferListener? = null
    /**
     * Snapshot taken in stop. getVideoInfo prefers it over a fresh getMetrics(0), so first-frame
     * metrics stay readable after the engine has stopped.
     */
    private var mFirstFrameMediaMetrics: IMediaMetrics? = null

    /**
     * Per-play record that setDataSource and the engine callbacks fill in. handlePlayEnd replaces
     * it with a new instance.
     */
    internal var mAVInfo = AVInfo()

    @Volatile
    private var mVideoModel: VideoModel? = null

    /**
     * Start position in milliseconds, where 0 means none. It is set from init_start_time_ms and
     * reset to 0 by stop and handlePlayEnd. ensurePlayer reapplies it to a rebuilt engine when
     * shouldResumeWhenSurfaceChange holds.
     */
    private var mStartTimeMs = 0

    /**
     * Built on first access, which happens inside ensurePlayer during init. Fade in/out is turned
     * off. When the manager returns no data, the fade times fall back to 80 and the threshold to
     * 0.05.
     */
    private val defaultAudioEffectProcessor by lazy {
        val audioEffectFadeInOutData = PlayerAudioEffectManager.getAudioEffectFadeInOutData()
        AudioEffectProcessor().apply {
            businessReport = audioEffectReporter
            setAllowFadeInOut(false)
            setFadeInTime(audioEffectFadeInOutData?.fadeInTime ?: 80f)
            setFadeOutTime(audioEffectFadeInOutData?.fadeOutTime ?: 80f)
            setThreshold(audioEffectFadeInOutData?.threshold ?: 0.05f)
        }
    }

    /**
     * Routes processor SDK errors to the lifecycle listener and processor log text to mLogger.
     * release detaches it by nulling businessReport.
     */
    private val audioEffectReporter = object : IAudioEffectReport {
        override fun onSDKError(errorCode: Int) {
            mLifecycleListener?.onAudioEffectError(errorCode)
        }

        override fun printLogger(info: String) {
            mLogger.i { "audio effect: $info" }
        }
    }

    /**
     * Stays null until setEngineOptions runs with a non-null condition. It then holds that
     * condition together with the engine values read before the condition's options were written.
     */
    private var mMediaDefaultEngineOptions: DefaultEngineOptions? = null

    companion object {
        /**
         * Written to engine option 0 in ensurePlayer.
         */
        private const val BUFFER_SECOND = 300
        private const val INVALID_PLAY_SPEED = -1f
        /**
         * Equals 52,428,800 bytes and is passed as engine option 14.
         */
        private const val SINGLE_AV_RESOURCE_CACHE_SIZE_LIMIT = 50 * 1024 * 1024

        /**
         * Error texts that onVideoStatusException passes to the listener for the grouped status
         * codes.
         */
        private const val VIDEO_DELETED = "Video deleted, play failed."
        private const val VIDEO_TRANSCODING = "Transcoding, play failed."
    }

    /**
     * Assigned in init before ensurePlayer runs. setPlaySpeed and reset mutate and re-send this
     * same object.
     */
    private var mPlaybackParams: PlaybackParams
    /**
     * The instance hashCode in the tag tells log lines of different players apart.
     */
    private val mLogger = HostLogger("playerMusicPlay", "TTMediaPlayer-${this.hashCode()}")
    /**
     * Last non-null cachekey_vid value, used by clearCache. reset does not clear it.
     */
    private var mSourceId: String? = null
    /**
     * Comes from the super_resolution_error key. updateSuperResolutionInfo prefers it over engine
     * option 660, and reset clears it.
     */
    private var mSrErrorResult: Int? = null
    /**
     * The default disables super-resolution with a zero maximum size. init replaces it with the
     * constructor argument when one is given.
     */
    private var mSuperResolutionConfig: SuperResolutionConfig = SuperResolutionConfig(false, 0, 0)

    /**
     * Set to true when setSRInitConfig completes. configSuperResolution only calls
     * disableTextureSR once this is true.
     */
    private var superResolutionInitialized = false

    /**
     * Registered on each engine that ensurePlayer creates. release and reset detach it before
     * releasing the engine.
     */
    private val mVideoEngineCallback = object : VideoEngineCallback {

        override fun onBufferEnd(bufferType: Int) {
            // Buffer type 0 goes to the player-level listener and type 1 to the decoder buffer
            // listener. Any other type is ignored.
            if (bufferType == 0) {
                mLifecycleListener?.onBufferingEnd()
            } else if (bufferType == 1) {
                mVideoDecoderBufferListener?.onDecoderBufferEnd()
            }
        }

        override fun onBufferStart(bufferType: Int, reason: Int, action: Int) {
            if (bufferType == 0) {
                mLifecycleListener?.onBufferingStart(reason, action)
            } else if (bufferType == 1) {
                mVideoDecoderBufferListener?.onDecoderBufferStart(reason, action)
            }
        }

        override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) {
            mLogger.i { "onBufferingUpdate engine: ${engine.hashCode()}, percent: $percent" }
            // The buffered amount is the duration scaled by the percent, for example 200000 ×
            // 35/100 = 70000. The value is 0 when there is no engine.
            val buffered = ((getDuration() * (percent / 100f)).toLong())
            mLifecycleListener?.onBuffered(buffered, percent)
        }

        override fun onCompletion(engine: TTVideoEngine) {
            mLogger.i { "onCompletion engine: ${engine.hashCode()}" }
            mLifecycleListener?.onCompletion()
        }

        override fun onError(error: Error) {
            mLogger.i { "onError error: $error" }
            // Refreshes the super-resolution fields first, so a listener that reads mAVInfo during
            // onError sees the state at failure.
            updateSuperResolutionInfo()
            mLifecycleListener?.onError(error.code, error.internalCode, error)
        }

        override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
            mLogger.i { "onLoadStateChanged engine: ${engine.hashCode()}, loadState: $loadState" }
            mLifecycleListener?.onLoadStateChanged(loadState)
        }

        override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
            mLogger.i { "onPlaybackStateChanged engine: ${engine.hashCode()}, playbackState: $playbackState" }
            // Playback states 0, 1 and 2 map to stop, playing and pause; other states are ignored.
            // Without a listener nothing runs, including the super-resolution refresh on stop.
            mLifecycleListener?.let { listener-> when (playbackState) {
                0 -> {
                    updateSuperResolutionInfo()
                    listener.onPlayStop()
                }
                1 -> {
                    listener.onPlaying()
                }
                2 -> {
                    listener.onPlayPause()
                }
            } }
        }

        override fun onPrepare(engine: TTVideoEngine) {
            mLogger.i { "onPrepare engine: ${engine.hashCode()}" }
            mLifecycleListener?.onPrepare()
        }

        override fun onPrepared(engine: TTVideoEngine) {
            mLogger.i { "onPrepared engine: ${engine.hashCode()}" }
            mLifecycleListener?.onPrepared()
            // setDataSource clears mCurrentUrl, so it is filled here from the engine's actual play
            // path. getPlayingUrl and isUsingLocalPath then see the resolved path.
            if (TextUtils.isEmpty(mCurrentUrl)) {
                mCurrentUrl = mPlayer?.getCurrentPlayPath()
            }
        }

        override fun onReadyForDisplay(engine: TTVideoEngine) {
            mLogger.i { "onReadyForDisplay engine: ${engine.hashCode()}" }
            mLifecycleListener?.onReadyForDisplay()
        }

        override fun onRenderStart(engine: TTVideoEngine?) {
            // Copies codec, bitrate, player type, fps and trace id from the engine into mAVInfo
            // before notifying the listener. A listener that reads getVideoInfo in onRenderStart
            // therefore sees these values.
            logVolumeInfo()
            mLogger.i { "onRenderStart engine: ${engine?.hashCode()}, player: ${this@TTMediaPlayer.hashCode()}" }
            mPlayer?.let { player ->
                mAVInfo.videoCodecId = player.getIntOption(45)
                mAVInfo.audioCodecId = player.getIntOption(46)
                mAVInfo.audioCodecProfile = player.getIntOption(59)
                mAVInfo.videoCodecProfile = player.getIntOption(58)
                mAVInfo.playBitrate = player.getLongOption(60)
                mAVInfo.playerType = player.getIntOption(47)
                mAVInfo.hwDecErrReason = player.getIntOption(371)
                // Returns 0 when the engine has no texture surface.
                mAVInfo.textureRender = getTextureSurfaceInfo(23, 2)
                mAVInfo.engineState = mEngineState
                mAVInfo.qualityType = player.getIntOption(667)
                mAVInfo.videoCodecType = player.getIntOption(43)
                mAVInfo.videoFps = player.getFloatOption(70)
                player.getLogger()?.let {logger ->
                    logger.getTraceID()?.let {
                        traceId-> mAVInfo.traceId = traceId
                    }
                }
            }
            mLifecycleListener?.onRenderStart()
        }

        override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
            mLogger.i { "onStreamChanged type: $type" }
        }

        override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
            mLogger.i { "onVideoSizeChanged engine: ${engine.hashCode()}, width: $width, height: $height" }
            mAVInfo.width = width
            mAVInfo.height = height
            mLifecycleListener?.onVideoSizeChanged(width, height)
        }

        override fun onVideoStatusException(status: Int) {
            mLogger.i { "onVideoStatusException status: $status" }
            var err: String? = null
            when (status) {
                // The status codes fall into two message groups, and any other status is reported
                // with a null message. The internal code is always 0 here.
                3, 4, 20, 30, 1000 -> err = VIDEO_TRANSCODING
                40, 1002 -> err = VIDEO_DELETED
            }
            updateSuperResolutionInfo()
            mLifecycleListener?.onError(status, 0, err)
        }

        override fun onVideoStreamBitrateChanged(resolution: Resolution?, bitrate: Int) {
            mLogger.i { "onVideoStreamBitrateChanged resolution: $resolution, bitrate: $bitrate" }
            mLifecycleListener?.onVideoStreamBitrateChanged(ResolutionUtil.toIResolution(resolution), bitrate)
        }
    }


    /**
     * Keeps the raw model for getSupportedResolutions and a wrapped copy in mAVInfo.videoModel.
     */
    private val mVideoInfoListener = VideoInfoListener { model ->
        mVideoModel = model
        mAVInfo.videoModel = VideoModelImpl(model)
        false
    }

    private val mVideoEngineInfoListener = VideoEngineInfoListener { info ->
        if (info.key == "usingUrlInfos") {
            mAVInfo.usedVideoInfos = info.urlInfos

            val videoInfo = mAVInfo.usedVideoInfo
            val quality = Quality.of(videoInfo?.mQuality, videoInfo?.mDefinition)
            mAVInfo.playQuality = quality
            mLifecycleListener?.onUsingUrlInfos()
        }

        if (TextUtils.equals(info.key, "mdlcacheend")) {
            mLifecycleListener?.onCompleteLoaded()
        }
        if (info.key == "mdlhitcachesize") {
            val usingMDLPlayTaskKey = info.usingMDLPlayTaskKey
            val mdlHitCacheSize = info.usingMDLHitCacheSize
            val isAudioFile = isAudioFile(usingMDLPlayTaskKey)
            val radioMode = isRadioMode()
            // In DASH, audio and video are separate files, so a hit-cache report only counts for
            // the stream that matches the mode. For example, in radio mode a video task key gives
            // isAudioFile false, so the report is skipped. Non-DASH sources are never skipped
            // here.
            if (isDash() && radioMode != isAudioFile) {
                mLogger.i {
                    "mdl hit cache skipped, info: $info, taskKey: $usingMDLPlayTaskKey, " +
                        "hitCacheSize: $mdlHitCacheSize, isAudioFile: $isAudioFile, isRadioMode: $radioMode"
                }
                return@VideoEngineInfoListener
            }
            val cacheInfo = TTVideoEngine.getCacheInfo(usingMDLPlayTaskKey)
            cacheInfo?.let {
                val videoSize = cacheInfo.mMediaSize
                val cachedSize = cacheInfo.mCacheSizeFromZero
                // Both sizes are stored in KB.
                mAVInfo.cacheSizeBeforePlay = cachedSize.byteToKB()
                mAVInfo.mediaSize = videoSize.byteToKB()
                // A partial cache, for example 1000000 of 4000000 bytes, is marked CACHE, and a
                // full positive match is marked LOCAL. A zero cache, a cache larger than the
                // media, or null cacheInfo keeps the type set in setDataSource.
                if (cachedSize in 1 until videoSize) {
                    mAVInfo.cacheType = AVCacheType.CACHE
                } else if (videoSize > 0 && cachedSize == videoSize) {
                    mAVInfo.cacheType = AVCacheType.LOCAL
                }
            }
            mLogger.i {
                "mdl hit cache, info: $info, taskKey: $usingMDLPlayTaskKey, " +
                    "hitCacheSize: $mdlHitCacheSize, cacheInfo: $cacheInfo"
            }
        }
    }

    /**
     * Runs after every property initializer above it. The callbacks, listeners and audio reporter
     * therefore already exist when ensurePlayer registers them. The static context is set first
     * because the engine constructor, setSRInitConfig and copyFromAssets2File read it.
     */
    init {
        BaseAppInfo.mContext = context
        mPlaybackParams = PlaybackParams()
        // A null argument keeps the disabled default.
        mSuperResolutionConfig = superResolutionConfig ?: mSuperResolutionConfig
        ensurePlayer()
    }

    /**
     * 根据配置构建 defaultOptions，在切换 [EngineConfigCondition] 时需要先恢复 default（设置 defaultOption）然后后面在设置新的 EngineConfigCondition 的 option
     */
    private fun buildDefaultEngineOptions(
        configList: List<EngineConfig>,
        player: TTVideoEngine,
        condition: EngineConfigCondition
    ): DefaultEngineOptions {
        // Captures the engine's current value for each option that matches the condition. The
        // value type follows the first non-null field in the order int, long, float, string.
        // Invalid options are reported and skipped. Because the filter matches setEngineOptions,
        // the snapshot covers exactly the keys about to be overwritten.
        val result = mutableListOf<EngineConfig>()
        for (option in configList) {
            if (!option.isValid()) {
                ensureNotReachHere("invalid option: $option")
                continue
            }
            if (!condition.isSatisfied(option)) {
                continue
            }
            val defaultOption = when {
                option.intValue != null -> {
                    val value = player.getIntOption(option.key)
                    EngineConfig(
                        key = option.key,
                        mediaType = option.mediaType,
                        intValue = value
                    )
                }
                option.longValue != null -> {
                    val value = player.getLongOption(option.key)
                    EngineConfig(
                        key = option.key,
                        mediaType = option.mediaType,
                        longValue = value
                    )
                }
                option.floatValue != null -> {
                    val value = player.getFloatOption(option.key)
                    EngineConfig(
                        key = option.key,
                        mediaType = option.mediaType,
                        floatValue = value
                    )
                }
                option.stringValue != null -> {
                    val value = player.getStringOption(option.key)
                    EngineConfig(
                        key = option.key,
                        mediaType = option.mediaType,
                        stringValue = value
                    )
                }
                else -> {
                    ensureNotReachHere("not support value type")
                    null
                }
            }

            // Options with no supported value type produce null and are left out of the snapshot.
            if (defaultOption == null) {
                continue
            }
            mLogger.i { "buildDefaultEngineOptions condition: $condition, option: $option, defaultOption: $defaultOption" }
            result += defaultOption
        }
        return DefaultEngineOptions(
            condition = condition, options = result
        )
    }

    /**
     * If the global config disables super-resolution, or the data source gives null, the flag
     * becomes false. A true flag opens the feature and runs setSRInitConfig; a false flag only
     * logs. Afterwards, a non-true result closes super-resolution, but only once it has been
     * initialized. Example: config enabled, source says false, earlier init done →
     * disableTextureSR.
     */
    private fun configSuperResolution(enableSR: Boolean?) {
        var enableSR = enableSR
        when {
            !mSuperResolutionConfig.enableSR -> {
                enableSR = false
                mLogger.i { "configSuperResolution: super resolution is not supported" }
            }
            enableSR == null -> {
                enableSR = false
                mLogger.i { "configSuperResolution: enable_super_resolution is not set" }
            }
            enableSR -> {
                // 如果支持超分，dataSource 中打开超分，配置超分初始化参数
                mPlayer?.openTextureSR(true, true)
                setSRInitConfig()
                mLogger.i { "configSuperResolution: open super resolution" }
            }
            else -> {
                mLogger.i { "configSuperResolution: super resolution is closed by data source" }
            }
        }
        // 仅在超分初始化过时才关闭超分
        if (superResolutionInitialized && enableSR != true) {
            disableTextureSR()
        }
    }

    /**
     * Copies the asset in 1024-byte chunks, and only when the target file does not exist yet, so
     * an existing file is kept. Both streams are closed in finally, and any close failure is
     * logged without being thrown.
     */
    private fun copyFromAssets2File(assets: String, path: String) {
        val file = File(path)
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = BaseAppInfo.mContext.assets.open(assets)
            if (!file.exists()) {
                fos = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var byteCount = inputStream.read(buffer)
                while (byteCount != -1) {
                    fos.write(buffer, 0, byteCount)
                    byteCount = inputStream.read(buffer)
                }
                fos.flush()
            }
        } catch (e: Throwable) {
            mLogger.e(e) { "copyFromAssets2File failed, assets: $assets, path: $path" }
            // Removes a partly written file so the next call copies again instead of finding an
            // incomplete file. The check on fos keeps a file that was never opened from being
            // deleted.
            if (fos != null) file.delete()
        } finally {
            try {
                fos?.close()
            } catch (e: Exception) {
                mLogger.e(e) { "copyFromAssets2File close output failed, assets: $assets, path: $path" }
            }
            try {
                inputStream?.close()
            } catch (e: Exception) {
                mLogger.e(e) { "copyFromAssets2File close input failed, assets: $assets, path: $path" }
            }
        }
    }

    /**
     * With mEngineState at -1 or 0, as right after ensurePlayer, the method only logs.
     * Super-resolution is closed only in later states.
     */
    private fun disableTextureSR() {
        val player = mPlayer ?: return
        when (mEngineState) {
            -1 -> mLogger.i { "disableTextureSR: engine is not created" }
            0 -> mLogger.i { "disableTextureSR: engine is not started" }
            else -> {
                // 关闭超分
                player.openTextureSR(true, false)
                mLogger.i { "disableTextureSR: close texture super resolution" }
            }
        }
    }

    /**
     * One flag drives three int options, with true written as 1. The third option also requires
     * the remote OptDash config to be enabled.
     */
    private fun enableDash(enable: Boolean) {
        mPlayer?.run {
            setIntOption(33, enable.toInt())
            setIntOption(17, enable.toInt())
            setIntOption(
                42051,
                (enable && OptDashPlayerOptionConfig.enableOptDashPlayerOption()).toInt()
            )
        }
    }

    /**
     * Builds and configures an engine only when none exists, but attaches the audio processor on
     * every call. SparseIntArray.get returns 0 for missing keys, and a null array also yields 0.
     */
    private fun ensurePlayer() {
        if (mPlayer == null) {
            val engineType = mOptions?.get(0) ?: 0
            val bufferSecond = mOptions?.get(1) ?: 0

            // The DNS host is set on the engine class before construction, so it applies to that
            // engine.
            mPlayerConfig?.dnsServerHost?.let { dnsServerHost ->
                TTVideoEngine.setTTDNSServerHost(dnsServerHost)
                mLogger.i { "ensurePlayer set TTDNS server host: $dnsServerHost" }
            }

            val engine = TTVideoEngine(BaseAppInfo.mContext, engineType)
            mPlayer = engine
            mAtomicPlayer.set(engine)
            mEngineState = 0
            mPlayer?.apply {
                if (KernelPlayerLogConfig.isOpenPlayerLog) {
                    setIntOption(472, 1)
                }
                setIntOption(27, 1)
                setIntOption(15, 1)
                setIntOption(416, 0)
                setIntOption(314, 1)
                setCacheControlEnabled(true)
                setIntOption(402, 1)
                setIntOption(509, 1)
                setIntOption(28, 3)
                setIntOption(18, 1)
                setIntOption(21, 1)
                setIntOption(415, 1)
                setIntOption(541, 1)
                if (mHardwareDecode)
                    setIntOption(7, 1)
                setIntOption(206, bufferSecond)
                setIntOption(522, 1)
                // Below Android O with hardware decode, the remembered start time is pushed to a
                // rebuilt engine. Playback after reset then resumes at mStartTimeMs.
                if (shouldResumeWhenSurfaceChange()) {
                    if (mStartTimeMs > 0) {
                        setStartTime(mStartTimeMs)
                    }
                }

                setIntOption(12, 1)
                setIntOption(160, 1)
                setIntOption(14, SINGLE_AV_RESOURCE_CACHE_SIZE_LIMIT)
                setIntOption(0, BUFFER_SECOND)

                // The multi-directory path listener is installed only when that config is present.
                mPlayerConfig?.mdlMultiDirConfig?.let { setCacheFilePathListener(it, this) }
                // Callbacks are registered before any data source is set, so the first prepare
                // events reach this class.
                setVideoEngineCallback(mVideoEngineCallback)
                setVideoInfoListener(mVideoInfoListener)
                setVideoEngineInfoListener(mVideoEngineInfoListener)

                /** 初始化时配置超分参数，并先关闭超分 */
                if (mSuperResolutionConfig.enableSR) {
                    setSRInitConfig()
                    disableTextureSR()
                }

                setIntOption(42895, 2)
                setIntOption(43426, 1)
                setIntOption(4, 1)
                setIntOption(707, 1)
                mPlayerConfig?.let {
                    if (it.enableHTTPDNSFirst) {
                        // Sets a static engine-wide flag. This code only turns it on.
                        TTVideoEngine.setHTTPDNSFirst(true)
                        mLogger.i { "ensurePlayer set HTTPDNS first" }
                    }
                }

                mPlayerConfig?.ttvNetClient?.let {
                    setNetworkClient(it)
                    mLogger.i { "ensurePlayer set network client" }
                }
                // Engine-wide options go through with a null condition. That path skips the
                // default snapshot kept in mMediaDefaultEngineOptions.
                mPlayerConfig?.engineConfigs?.also { setEngineOptions(it, this, null) }
            }
        }

        // Attaches the same lazily built processor to whichever engine mPlayer holds, including
        // one rebuilt after reset.
        mPlayer?.setAudioProcessor(defaultAudioEffectProcessor)
    }

    /**
     * Returns null when objectOptions is absent, entry 4 is missing, or the entry is not a
     * function.
     */
    private fun getBusinessPlayStartTime(): Int? {
        return (mObjectOptions?.get(4) as? () -> Int?)?.invoke()
    }

    /**
     * Returns null when media_type is missing or is not an AVMediaType.
     */
    private fun mediaTypeFrom(map: Map<String, Any?>): AVMediaType? {
        return map["media_type"] as? AVMediaType
    }

    private fun getTextureSurfaceInfo(optionKey: Int, type: Int): Int {
        return mPlayer?.textureSurface?.getIntOption(optionKey, type) ?: 0
    }

    /**
     * Scans the engine's video model for the info whose file hash matches. The first match
     * decides. With no model or no match, the result is false.
     */
    private fun isAudioFile(fileHash: String?): Boolean {
        val videoModel = mPlayer?.iVideoModel ?: return false
        val videoInfoList = videoModel.videoInfoList
        for (videoInfo in videoInfoList) {
            if (videoInfo.mFileHash != fileHash) {
                continue
            }
            return videoInfo.getMediaType() == AVMediaType.MEDIA_AUDIO
        }
        return false
    }

    private fun isDash(): Boolean {
        val videoModel = mPlayer?.iVideoModel ?: return false
        return videoModel.isDash
    }

    /**
     * True only when int option 480 reads exactly 1. With no engine, null compares unequal and the
     * result is false.
     */
    private fun isRadioMode(): Boolean =
        mPlayer?.getIntOption(480) == 1

    private fun logVolumeInfo() {
        val volume = mPlayer?.getIntOption(655)
        mLogger.i { "volume info: $volume" }
    }

    /** 拦截视频播放器的多目录回调，根据 [MdlMultiDirConfigData] */
    private fun setCacheFilePathListener(data: MdlMultiDirConfigData, engine: TTVideoEngine) {
        // When multi-directory caching is disabled, no listener is set and the engine keeps its
        // own path choice.
        if (!data.isMultiDirEnabled()) return
        // Only the vid stored in mAVInfo.vid, which comes from the video_id key, gets a directory
        // chosen from queue type, business media type and media tag. Any other vid, or a null
        // current vid, gets the default directory.
        engine.setCacheFilePathListener { vid, key ->
            val currentVid = mAVInfo.vid
            mLogger.i { "cacheFilePath vid: $vid, currentVid: $currentVid, videoInfo: $key, player: ${this.hashCode()}" }
            return@setCacheFilePathListener if (currentVid != vid) {
                // 当前视频与 vid 不同，不拦截，走默认回调逻辑
                data.defaultDirConfigData.path
            } else {
                val path = data.getDirPath(
                    mAVInfo.queueType,
                    mAVInfo.businessMediaType,
                    mAVInfo.mediaTag
                )
                mLogger.i { "cacheFilePath dirPath: $path" }
                return@setCacheFilePathListener path
            }
        }
    }

    /**
     * A null condition is applied directly, and a condition equal to the stored one is a no-op. A
     * repeated setDataSource with the same condition therefore writes nothing. Example: with A
     * first, nothing is stored, so restore is skipped, A's defaults are captured and A is applied.
     * Switching to B restores A's defaults, captures B's and then applies B.
     */
    private fun setEngineOptions(
        engineConfigs: EngineConfigs,
        player: TTVideoEngine,
        condition: EngineConfigCondition?
    ) {
        mLogger.i(
            "EngineConfigs.setEngineOptions mediaType: $condition, defaultEngineOptions.mediaType: ${mMediaDefaultEngineOptions?.condition}"
        )
        if (condition == null) {
            setEngineOptions(engineConfigs.engineOptions, player, condition)
            return
        }
        if (condition == mMediaDefaultEngineOptions?.condition) {
            // mediaType 没变，不处理
            return
        }

        // mediaType 改变了，按照以下顺序设置 option：
        // 1. 重置成 defaultOption
        mLogger.i(
            "EngineConfigs.setEngineOptions, defaultEngineOptions.setEngineOptions, mediaType: $condition"
        )
        // Restores using the stored condition, so the filter matches the keys that were captured.
        mMediaDefaultEngineOptions?.options?.let { setEngineOptions(it, player, mMediaDefaultEngineOptions?.condition) }
        // 2. build defaultOption，由于之前恢复成了 defaultOption，现在构建的都是 defaultOption
        mLogger.i(
            "EngineConfigs.setEngineOptions, buildDefaultEngineOptions, mediaType: $condition"
        )
        mMediaDefaultEngineOptions = buildDefaultEngineOptions(
            configList = engineConfigs.engineOptions, player = player, condition = condition
        )
        // 3. 正式给 player 设置传入的 option
        mLogger.i(
            "EngineConfigs.setEngineOptions, mediaType: $condition set engineOptions"
        )
        setEngineOptions(engineConfigs.engineOptions, player, condition)
    }

    /**
     * Writes only the first non-null value type, checked in the order int, long, float, string. An
     * option carrying several values therefore gets only its int. Invalid options are reported and
     * skipped.
     */
    private fun setEngineOptions(
        configList: List<EngineConfig>,
        player: TTVideoEngine,
        condition: EngineConfigCondition?
    ) {
        for (option in configList) {
            if (!option.isValid()) {
                ensureNotReachHere("invalid option: $option")
                continue
            }
            if (!condition.isSatisfied(option)) {
                continue
            }
            mLogger.i { "setEngineOptions condition: $condition, option: $option" }
            val intValue = option.intValue
            if (intValue != null) {
                player.setIntOption(option.key, intValue)
                continue
            }
            val longValue = option.longValue
            if (longValue != null) {
                player.setLongOption(option.key, longValue)
                continue
            }
            val floatValue = option.floatValue
            if (floatValue != null) {
                player.setFloatOption(option.key, floatValue)
                continue
            }
            val stringValue = option.stringValue
            if (stringValue != null) {
                player.setStringOption(option.key, stringValue)
            }
        }
    }

    /**
     * The map is set only when the quality manager has one for this media type.
     */
    private fun setResolutionMap(player: TTVideoEngine, mediaType: AVMediaType?) {
        PlayerQualityManager.getResolutionMap(mediaType)?.let {
            player.setResolutionMap(it)
        }
    }

    /**
     * Returns early without an engine, leaving superResolutionInitialized unchanged. Otherwise it
     * sets the global int 719 and turns off the resolution limit. It then sends the effect bundle,
     * starts asynchronous init and applies the configured maximum texture size before enabling
     * dynamic control. The flag is set last.
     */
    private fun setSRInitConfig() {
        val player = mPlayer ?: return
        TTVideoEngine.setIntValue(719, 1)
        player.ignoreSRResolutionLimit(true)

        // 超分 effect 参数
        val bundle = Bundle().run {
            putInt("effect_type", 5)
            putInt("action", 21)
            putInt("srAlgType", 17)
            putInt("use_bmf_component", 1)
            putInt("sr_backend", 3)
            putInt("scale_type", 1)
            putInt("pool_size", 2)
            putString("kernelBinPath", BaseAppInfo.mContext.applicationContext.getExternalFilesDir(null).toString())
            putString("oclModleName", "oclModuleName")
            putString("dspModleName", "dspModuleName")
            putString(
                "programCacheDir",
                BaseAppInfo.mContext.applicationContext.getExternalFilesDir("bmf_program_cache").toString()
            )
            this
        }

        player.setEffect(bundle)
        player.asyncInitSR(true)

        player.setSrMaxTextureSize(mSuperResolutionConfig.maxWidth, mSuperResolutionConfig.maxHeight)
        player.dynamicControlSR(true)

        mLogger.i { "setSRInitConfig done" }
        superResolutionInitialized = true
    }

    /**
     * Copies the asset only when the target file is missing, then points string option 47202 at
     * it. It runs at the end of every setDataSource call, even a null one.
     */
    private fun setVividModelPath() {
        copyFromAssets2File("model.bin", AVS3Constant.MODEL_FILE_PATH)
        mLogger.i { "setVividModelPath done" }
        mPlayer?.setStringOption(47202, AVS3Constant.MODEL_FILE_PATH)
    }

    /**
     * When the engine reports super-resolution as not used, srResult takes the data-source error
     * code if there is one, else option 660. When it was used, or there is no engine (null),
     * srResult is 0. Example: mSrErrorResult null and not used → getIntOption(660).
     */
    private fun updateSuperResolutionInfo() {
        mAVInfo.isSuperResolution = mPlayer?.isplaybackUsedSR()
        mAVInfo.srResult = if (mAVInfo.isSuperResolution == false) {
            mSrErrorResult ?: mPlayer?.getIntOption(660)
        } else {
            0
        }
    }

    override fun configResolution(resolution: IResolution?) {
        val player = mAtomicPlayer.get()
        player?.configResolution(ResolutionUtil.getResolution(resolution))
    }

    /**
     * Cancels the engine's pending preloads of the current source, so its data is fetched again.
     */
    fun clearCache() {
        mSourceId?.let { TTVideoEngine.cancelPreloadTaskByVideoId(it) }
    }

    fun enableAudioProcessor(enable: Boolean) {
        defaultAudioEffectProcessor.enableAudioProcessor(enable)
    }

    override fun getCurrentResolution(): IResolution? {
        val player = mAtomicPlayer.get()
        return player?.let { ResolutionUtil.toIResolution(it.currentResolution) }
    }

    override fun getDataLoaderCacheInfo(key: String): DataLoaderHelper.DataLoaderCacheInfo? {
        return TTVideoEngine.getCacheInfo(key)
    }

    /**
     * Returns 0 without an engine; onBufferingUpdate scales this value.
     */
    override fun getDuration(): Long {
        return mPlayer?.duration?.toLong() ?: 0L
    }

    /**
     * Returns -1 when there is no engine; getVolume uses the same value.
     */
    override fun getMaxVolume(): Float {
        return mPlayer?.maxVolume ?: -1f
    }

    override fun getPlaySizeByte(): Long? {
        // Reads the same option that stop records as playedBytesSize. Returns null without an
        // engine.
        val player = mAtomicPlayer.get()
        return player?.getLongOption(315)
    }

    override fun getPlaySpeed(): Float {
        return if (mPlaySpeed == INVALID_PLAY_SPEED) 1f else mPlaySpeed
    }

    override fun getPlayStartTime(): Int {
        return mStartTimeMs
    }

    /**
     * Uses the engine position unless it is null or -1. Otherwise it falls back to the business
     * lambda, then to mStartTimeMs. Example: engine -1, no lambda, start 15000 → 15000.
     */
    override fun getPlaybackTime(): Int {
        val currentPlayTime = mPlayer?.getCurrentPlaybackTime()
        if (currentPlayTime != null && currentPlayTime != -1) {
            return currentPlayTime
        }

        return getBusinessPlayStartTime() ?: mStartTimeMs
    }

    override fun getPlayingUrl(): String? {
        return mCurrentUrl
    }

    /**
     * Returns null rather than an empty array when there is no model or the model lists no
     * resolutions.
     */
    override fun getSupportedResolutions(): Array<IResolution>? {
        mVideoModel?.let {
            val list = mutableListOf<IResolution>()
            val supportResolutions = it.supportResolutions
            for (supportResolution in supportResolutions) {
                list.add(ResolutionUtil.toIResolution(supportResolution))
            }
            if (list.isNotEmpty()) {
                return list.toTypedArray()
            }
        }
        return null
    }

    override fun getVersion(): String {
        return mAtomicPlayer.get()?.getStringOption(82) ?: ""
    }

    /**
     * Prefers the metrics captured in stop. Each call overwrites metricsInfo when metrics exist
     * and returns the same mAVInfo instance that the callbacks keep writing to.
     */
    override fun getVideoInfo(): AVInfo {
        mAtomicPlayer.get()?.let { player ->
            val metricsParams = mFirstFrameMediaMetrics ?: player.getMetrics(0)
            metricsParams?.let {
                val metricsInfo = MetricsInfo()
                metricsInfo.readHeadDur =
                    it.popMetricLong("ffr_read_head_duration")
                metricsInfo.readFirstPacketDur =
                    it.popMetricLong("ffr_read_first_data_duration")
                metricsInfo.firstPacketDecodeDur =
                    it.popMetricLong("ffr_decode_duration")
                metricsInfo.firstRenderDur =
                    it.popMetricLong("ffr_render_duration")
                metricsInfo.bufferringDur =
                    it.popMetricLong("ffr_playback_buffering_duration")
                metricsInfo.firstRenderDurV2 =
                    it.popMetricLong("ffr_prender_duration")
                mAVInfo.metricsInfo = metricsInfo
            }
        }


        return mAVInfo
    }

    override fun getVideoMediaMeta(): VideoMediaMeta {
        val metaData = VideoMediaMeta()
        metaData.stringVideoMediaMeta = mAtomicPlayer.get()?.getStringOption(80)
        return metaData
    }

    override fun getVolume(): Float {
        return mPlayer?.volume ?: -1f
    }

    override fun getWatchedDuration(): Int {
        return mPlayer?.watchedDuration ?: -1
    }

    /**
     * Starts the next play with a fresh record and no start time. mFirstFrameMediaMetrics is left
     * as is.
     */
    override fun handlePlayEnd() {
        mAVInfo = AVInfo()
        mStartTimeMs = 0
    }

    override fun isError(): Boolean {
        return mPlayer?.playbackState == TTVideoEngine.PLAYBACK_STATE_ERROR
    }

    override fun isHardWareOpened(): Boolean {
        return mHardwareDecode
    }

    override fun isLoading(): Boolean {
        return mPlayer?.loadState == TTVideoEngine.LOAD_STATE_STALLED
    }

    override fun isMute(): Boolean {
        return mPlayer?.isMute ?: false
    }

    override fun isOsPlayer(): Boolean {
        val player = mAtomicPlayer.get()
        return player?.isOSPlayer ?: false
    }

    override fun isPaused(): Boolean {
        return mPlayer?.playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED
    }

    override fun isPlaying(): Boolean {
        return mPlayer?.playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING
    }

    override fun isStopped(): Boolean {
        return mPlayer?.playbackState == TTVideoEngine.PLAYBACK_STATE_STOPPED
    }

    override fun isUsingLocalPath(): Boolean {
        val currentUrl = mCurrentUrl
        return !TextUtils.isEmpty(currentUrl) && currentUrl != null && !currentUrl.startsWith("http")
    }

    /**
     * Engine seek-completion callback, received because seekTo and seekToTime pass this instance.
     */
    override fun onCompletion(success: Boolean) {
        mLogger.i { "seek completion: $success" }
        mLifecycleListener?.onSeekEnd(success)
    }

    override fun pause() {
        mPlayer?.pause()
    }

    override fun play() {
        mLogger.i { "start mPlayer = ${mPlayer?.hashCode() ?: 0}, isRadioMode: ${isRadioMode()}" }
        mPlayer?.play()
    }

    override fun prepare() {
        mPlayer?.prepare()
        mLogger.i {
            "prepare mPlayer = ${mPlayer?.hashCode() ?: 0}"
        }
    }

    /**
     * Detaches the callback before releasing the engine, so no lifecycle events follow. mPlayer is
     * not nulled and no new engine is built.
     */
    override fun release() {
        mLogger.i("release()")
        mPlayer?.run {
            setVideoEngineCallback(null)
            release()
        }
        defaultAudioEffectProcessor.businessReport = null
    }

    /**
     * Clears the speed to -1 and pushes it to the old engine, then detaches the callback and
     * clears the atomic ref before releasing. A new engine is built only if one existed. The URL,
     * model and super-resolution error are cleared, but mAVInfo is kept.
     */
    override fun reset() {
        mPlaybackParams.setSpeed(-1f)
        mPlaySpeed = INVALID_PLAY_SPEED
        mPlayer?.let {
            it.setPlaybackParams(mPlaybackParams)
            it.setVideoEngineCallback(null)
            mAtomicPlayer.set(null)
            it.release()
            it.setSurface(null)
            mPlayer = null
            ensurePlayer()
        }
        mCurrentUrl = null
        mVideoModel = null
        mSrErrorResult = null
    }

    /**
     * Converts the fraction to a position, for example 240000 × 0.25 = 60000 ms. The listener
     * hears onSeekStart before the engine seeks.
     */
    override fun seekTo(percent: Float) {
        mPlayer?.run {
            val position = (duration * percent).toInt()
            mLogger.i { "seekTo percent: $percent, position: $position" }
            mLifecycleListener?.onSeekStart(position, percent)
            seekTo(position, this@TTMediaPlayer)
        }
    }

    /**
     * Derives the fraction from milliseconds over duration, for example 60000 / 240000 = 0.25.
     * With a duration of 0, the double division gives infinity or NaN instead of throwing.
     */
    override fun seekToTime(millisecond: Int) {
        mPlayer?.run {
            val percent = (millisecond * 1.0 / duration).toFloat()
            mLogger.i { "seekToTime percent: $percent, position: $millisecond" }
            mLifecycleListener?.onSeekStart(millisecond, percent)
            seekTo(millisecond, this@TTMediaPlayer)
        }
    }

    /**
     * The source kind is picked by priority: local_file, then video_model, then video_id, then the
     * URL. Only a video model can mark the source as DASH. Engine options, super-resolution and
     * the mAVInfo fields are then updated from the same map.
     */
    override fun setDataSource(url: String?, dataSource: Map<String, Any?>?) {
        mLogger.i { "setDataSource url: $url, dataSource keys: ${dataSource?.keys}" }
        // Cleared so onPrepared fills it from the engine's real play path.
        mCurrentUrl = null
        dataSource?.let {
            val cacheKey = dataSource["cachekey_generate"]?.toString()
            val videoId = dataSource["cachekey_vid"]?.toString()

            // Without cachekey_vid, mSourceId keeps the previous source's id.
            if (videoId != null) {
                mSourceId = videoId
            }

            val engineVersion = dataSource["engine_version"] as? Int
            val encodedKey = ""
            engineVersion?.let {
                mPlayer?.setPlayAPIVersion(it, encodedKey)
            }
            var isDash: Boolean = false
            if (dataSource["local_file"] != null) {
                val localFilePath = dataSource["local_file"] as? String
                val decryptKey = dataSource["decrypt_key"] as? String
                mPlayer?.setLocalURL(localFilePath)
                mPlayer?.setEncodedKey(decryptKey)
            } else if (dataSource["video_model"] != null) {
                val videoModel = dataSource["video_model"] as? IVideoModel
                mPlayer?.setVideoModel(videoModel)
                isDash = videoModel?.isDash == true
            } else if (dataSource["video_id"] != null) {
                val vVideoID = dataSource["video_id"].toString()
                setVideoID(vVideoID)
            } else {
                // The URL path needs a non-blank URL. When url_file_path is present, the file-path
                // loader variant is used with the cache key.
                if (url != null && url.isNotBlank()) {
                    val decryptKey = dataSource["url_file_path"] as? String
                    if (decryptKey != null) {
                        mPlayer?.setDirectUrlUseDataLoaderByFilePath(arrayOf(url), cacheKey, decryptKey)
                    } else {
                        mPlayer?.setDirectUrlUseDataLoader(url, cacheKey, videoId)
                    }
                }
            }

            // Runs for every source, so a non-DASH source turns the DASH options off again.
            enableDash(isDash)

            mAVInfo.isDash = isDash

            val vidDegradeApi = dataSource["data_source_api"] as? String
            vidDegradeApi?.let {
                // The engine asks this lambda for the URL. Each parameter is appended as
                // "&key=value" to the base, for example base X with a=1 becomes X&a=1. The play is
                // also marked as degraded.
                mPlayer?.setDataSource { params, _ ->
                    mAVInfo.isVidDegradePlay = true

                    var finalUrl = vidDegradeApi
                    params?.let {
                        for ((key, value) in params) {
                            finalUrl = "$finalUrl&$key=$value"
                        }
                    }
                    mLogger.i { "data source api url: $finalUrl" }
                    finalUrl
                }
            }

            // The resolution map for the media type is set before configResolution, so the target
            // resolution is resolved against that map.
            val targetResolution = dataSource["target_resolution"] as? Resolution
            targetResolution?.let {
                val mediaType = mediaTypeFrom(dataSource)
                mPlayer?.let { player ->
                    setResolutionMap(player, mediaType)
                }
                mPlayer?.configResolution(it)
            }

            val startTime = dataSource["init_start_time_ms"] as? Int
            startTime?.let {
                // The business lambda wins over the map value. For example, the lambda gives 30000
                // while init_start_time_ms is 0, so 30000 is used.
                mStartTimeMs = getBusinessPlayStartTime() ?: it
                mPlayer?.setStartTime(mStartTimeMs)
            }

            val playSpeed = dataSource["play_speed"] as? Float
            playSpeed?.run {
                // Speeds within 0.01 of 1 are not applied, for example 1.005 is skipped and 1.25
                // is set. The speed already on the engine then stays.
                if (abs(playSpeed - 1.0f) > 0.01f) {
                    setPlaySpeed(playSpeed)
                }
            }

            val tag = dataSource["tag"] as? String
            // An empty tag is used when none is given.
            mPlayer?.setTag(tag ?: "")

            // Without pre-render, option 100 is set to 1 and the read mode is 0. With pre-render,
            // the read mode is 2. The offset defaults to 5 × 48 × 1024 = 245760 and is narrowed to
            // Int.
            if (mSupportPreRender) {
                val preRender = dataSource["pre_render"] as? Boolean ?: false
                if (!preRender) {
                    mPlayer?.setIntOption(100, 1)
                }
                val read = if (preRender) 2 else 0
                val autoRangeOffset =
                    dataSource["auto_range_offset"] as? Long ?: (5 * 48 * 1024).toLong()
                mPlayer?.setAutoRangeRead(read, autoRangeOffset.toInt())
                mLogger.i { "setAutoRangeRead read: $read, autoRangeOffset: $autoRangeOffset" }
            }

            val enableSuperResolution = dataSource["enable_super_resolution"] as? Boolean
            mSrErrorResult = dataSource["super_resolution_error"] as? Int

            // 兼容一下播放超分的逻辑
            configSuperResolution(enableSuperResolution)

            val mediaType = mediaTypeFrom(dataSource)
            val mediaTag = dataSource["media_tag"] as? PlayerMediaTag
            // The condition built from media type and tag drives the per-condition option switch
            // in setEngineOptions.
            val condition = buildEngineConfigCondition(mediaType, mediaTag)
            (mPlayer to condition).biLet { player, engineConfigCondition ->
                mPlayerConfig?.engineConfigs?.let {
                    setEngineOptions(it, player, engineConfigCondition)
                }
            }

            mAVInfo.userSelectedQuality = dataSource["user_selected_quality"] as? UserSelectedQuality
            mAVInfo.targetQuality = dataSource["target_quality"] as? Quality
            mAVInfo.playQuality = dataSource["play_quality"] as? Quality
            mAVInfo.playerInfoStatus = dataSource["player_info_status"] as? String
            mAVInfo.mediaType = mediaType
            // Initial cache type. The mdlhitcachesize engine info can refine it later.
            mAVInfo.cacheType = if (dataSource["local_file"] != null) AVCacheType.LOCAL else AVCacheType.ONLINE
            mAVInfo.currentDataTime = System.currentTimeMillis()
            mAVInfo.preloadQuality = dataSource["preload_quality"] as? Quality
            mAVInfo.preloadQualityDisableType = dataSource["preload_quality_disable_type"] as? String
            mAVInfo.mediaResType = dataSource["media_res_type"] as? MediaResType
            mAVInfo.playModeType = dataSource["play_mode_type"] as? PlayModeType
            mAVInfo.isPreRender = (dataSource["pre_render"] as? Boolean) ?: false
            mAVInfo.businessMediaType = dataSource["business_media_player"] as? String
            mAVInfo.queueType = dataSource["queue_type"] as? String
            // Taken from video_id, not cachekey_vid. The cache-path listener compares against this
            // value.
            mAVInfo.vid = dataSource["video_id"] as? String
            mAVInfo.mediaTag = mediaTag
        }

        // Runs even when dataSource is null.
        setVividModelPath()
    }

    /**
     * Passes no URL, so the URL branch only applies if the map names no other source.
     */
    override fun setDataSource(dataSource: Map<String, Any?>?) {
        setDataSource(null, dataSource)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        mPlayer?.setSurfaceHolder(holder)
    }

    override fun setExternalLog(log: String?) {
        val player = mAtomicPlayer.get()
        player?.setCustomStr(log)
    }

    override fun setLayoutScaleType(layoutScaleType: Int) {
        // Overrides the value 1 that ensurePlayer writes to option 4.
        mPlayer?.setIntOption(4, layoutScaleType)
    }

    override fun setListener(listener: IPlayer.IPlayerListener?) {
        mLifecycleListener = listener
    }

    /**
     * 设置使用 local path 进行播放
     */
    override fun setLocalUrl(url: String) {
        mPlayer?.setLocalURL(url)
    }

    override fun setLooping(isLooping: Boolean) {
        mPlayer?.setLooping(isLooping)
    }

    override fun setMute(isMuted: Boolean) {
        mPlayer?.setIsMute(isMuted)
    }

    /**
     * Stored for getPlaySpeed and sent through the shared params object that reset later sets back
     * to -1.
     */
    override fun setPlaySpeed(speed: Float) {
        mPlaySpeed = speed
        mPlaybackParams.setSpeed(speed)
        mPlayer?.setPlaybackParams(mPlaybackParams)
    }

    /**
     * Records the mode in mAVInfo even without an engine. Option 1221 is set to 1 only when the
     * remote OptDash config is also on.
     */
    override fun setRadioMode(isRadioMode: Boolean) {
        mLogger.i { "${mPlayer?.hashCode() ?: 0} setRadioMode , isRadioMode: $isRadioMode" }
        mAVInfo.isRadioMode = isRadioMode
        mPlayer?.let {
            it.setIntOption(
                1221,
                (isRadioMode && OptDashPlayerOptionConfig.enableOptDashPlayerOption()).toInt()
            )
            it.setRadioMode(isRadioMode)
        }
    }

    override fun setSurface(videoSurface: Surface?) {
        mPlayer?.let {
            mLogger.i { "setSurface surface: $videoSurface, player: ${it.hashCode()}" }
            it.setSurface(videoSurface)
        }
    }

    override fun setVideoID(id: String?) {
        mPlayer?.setVideoID(id)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun setVolumeBalance(
        enableBalance: Boolean,
        leftVolume: Float,
        rightVolume: Float,
        balance: Float
    ) {
        // The balance flag is written as 0 or 1, and the balance and per-channel volumes as float
        // options.
        mPlayer?.setIntOption(329, if (enableBalance) 1 else 0)
        mPlayer?.setIntOption(343, 1)
        mPlayer?.setFloatOption(344, balance)
        mPlayer?.setFloatOption(345, leftVolume)
        mPlayer?.setFloatOption(346, rightVolume)
        mPlayer?.setIntOption(347, 1)
    }

    /**
     * True only below Android O with hardware decode. ensurePlayer uses it to reapply the start
     * time.
     */
    override fun shouldResumeWhenSurfaceChange(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && mHardwareDecode
    }

    /**
     * Captures metrics and played bytes before stopping, so getVideoInfo can still report them.
     * The state then moves to 1 and the start time is reset.
     */
    override fun stop() {
        mLogger.i { "stop  mPlayer = ${mPlayer?.hashCode()?:0}" }
        mFirstFrameMediaMetrics = mAtomicPlayer.get()?.getMetrics(0)
        mPlayer?.let {player->
            mAVInfo.playedBytesSize = player.getLongOption(315)
            player.stop()
        }
        mEngineState = 1
        mStartTimeMs = 0
    }

    /**
     * Passes the config string straight to the shared processor, so it applies to whichever engine
     * is current.
     */
    override fun updateAudioEffectConfig(effectConfig: String?) {
        defaultAudioEffectProcessor.updateEffectConfig(effectConfig)
    }
}
