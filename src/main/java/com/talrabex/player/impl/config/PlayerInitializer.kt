/*
 * Sets up the player stack once, synchronously, from a PlayerInitConfig. It stores the config and
 * hands its context, debug flag and injected managers to process-wide singletons. It then toggles
 * the media-button receiver and media browser service components, and configures the video engine
 * in a fixed order: kernel log, event reporting, VOD app info, fetcher, and finally global values
 * and the data loader. The private init steps read the config back from the stored field rather
 * than a parameter. Extension helpers turn caller-supplied engine values, algorithm JSON and cache
 * directories into engine calls and path-logging events.
 */
package com.talrabex.player.impl.config

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.talrabex.biz.playing.player.disk.tea.InvalidPlayerPathReason
import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.ttmediaplayer.GlobalEngineConfigs
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.Logger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.logger.exception.getDefaultEnsureManager
import com.talrabex.player.impl.mediaplayer.effect.PlayerAudioEffectManager
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.playerservice.MediaBrowserPlayerService
import com.talrabex.player.impl.remotecontrol.BachMediaButtonReceiver
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.VideoEventListenerImpl
import com.talrabex.player.impl.tea.disk.InvalidPlayerPath
import com.talrabex.player.impl.tea.disk.ValidPlayerPath
import com.talrabex.player.impl.ttmediaplayer.KernelPlayerLogConfig
import com.talrabex.player.impl.ttmediaplayer.dataloader.DataLoaderDelegate
import com.talrabex.player.impl.util.ActivityMonitor
import com.talrabex.player.impl.util.AppUtil
import com.talrabex.player.impl.util.BuildConfigInfo
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.impl.util.DebugUtil
import com.talrabex.player.impl.util.NetworkManager
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.impl.util.toInt
import com.ss.mediakit.medialoader.AVMDLLibraryManagerWrapper
import com.ss.ttm.utils.HardWareInfo
import com.ss.ttvideoengine.BaseAppInfo
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.TTVideoEngineInterface
import com.ss.ttvideoengine.log.IVideoEventUploader
import com.ss.ttvideoengine.log.VideoEventManager
import org.json.JSONObject

class PlayerInitializer {

    /**
     * Set only by init. The private steps fall back to defaults or return early while it is null.
     */
    private var mPlayerInitConfig: PlayerInitConfig? = null

    private val mLogger: HostLogger = HostLogger("playerInit", "PlayerInitializer")

    /**
     * 同步
     */
    fun init(playerInitConfig: PlayerInitConfig) {
        // Stored first because every init step below reads the config from this field, not from
        // the parameter.
        this.mPlayerInitConfig = playerInitConfig
        playerInitConfig.context?.let {
            ContextUtil.context = it
        }
        playerInitConfig.isDebug?.let {
            DebugUtil.init(it)
        }
        maybeEnableInternalMediaBrowserService(playerInitConfig)
        (playerInitConfig.context as? Application)?.let {
            ActivityMonitor.init(it);

            val appInfo = playerInitConfig.appInfo
            AppUtil.init(it, BuildConfigInfo(appInfo?.appId ?: "", appInfo?.appName ?: ""))
            NetworkManager.ensureInitialized(it)
        }
        playerInitConfig.ensureManager?.let {
            getDefaultEnsureManager().init(it)
        }
        playerInitConfig.qualityManager?.let {
            PlayerQualityManager.init(it)
        }
        playerInitConfig.audioEffectManager?.let {
            PlayerAudioEffectManager.init(it)
        }
        playerInitConfig.logger?.let {
            Logger.init(it)
        }
        playerInitConfig.eventLogger?.let {
            PlayerEventLogger.init(it)
        }
        // Order matters: initPlayerLog reads DebugUtil, which the isDebug branch above may have
        // set. initGlobalEngineConfigs runs last, so the data loader starts only after the VOD
        // settings and fetcher are in place.
        initPlayerLog()
        initVideoEventManager()
        initVodSettings()
        initMDLFetcher()
        initGlobalEngineConfigs()
    }

    private fun initGlobalEngineConfigs() {
        val appId = mPlayerInitConfig?.appInfo?.appId ?: ""
        // These fixed values are written before the caller's engineValues, so a caller entry with
        // the same key replaces them.
        TTVideoEngine.setStringValue(1506, appId)
        TTVideoEngine.setStringValue(1507, null)
        TTVideoEngine.setStringValue(1508, null)
        TTVideoEngine.setIntValue(1005, 1)
        TTVideoEngine.setIntValue(1006, 1024)
        TTVideoEngine.setIntValue(1010, 0)
        TTVideoEngine.setIntValue(1146, 8192)
        TTVideoEngine.setStringValue(1502, "{\"tmp_task_release_refine\":1}")
        TTVideoEngine.setIntValue(7, 1)
        TTVideoEngine.setIntValue(8, 1)

        // A conflict is reported through ensureNotReachHere but does not stop the caller's values
        // from being applied.
        val globalEngineConfigs = mPlayerInitConfig?.globalEngineConfigs
        try {
            globalEngineConfigs?.ensureNotConflict()
        } catch (e: Throwable) {
            e.ensureNotReachHere()
        }

        globalEngineConfigs?.setEngineValues()
        globalEngineConfigs?.setAlgorithms()
        globalEngineConfigs?.setMultiDirConfig()

        // The data loader loads native libraries through this proxy. Any Throwable from
        // System.loadLibrary, including a link error, becomes false instead of propagating.
        DataLoaderHelper.getDataLoader().setLoadProxy { libraryName ->
            try {
                System.loadLibrary(libraryName)
                true
            } catch (e: Throwable) {
                false
            }
        }


        // Written after the caller's engine values, so these two keys override any caller entry
        // with the same key.
        TTVideoEngine.setIntValue(9013, 1);
        TTVideoEngine.setIntValue(1154, 1);

        AVMDLLibraryManagerWrapper.setLibraryLoadLevel(116);
        AVMDLLibraryManagerWrapper.setNeedBase(true);
        AVMDLLibraryManagerWrapper.setBoringSSLDependency(true);
        AVMDLLibraryManagerWrapper.setVcnDependency(true);

        // The listener is attached before any start. On a CPU family that isArm rejects, the
        // loader is configured but not started here.
        TTVideoEngine.setDataLoaderListener(DataLoaderDelegate())
        if (isArm()) {
            TTVideoEngine.startDataLoader(BaseAppInfo.mContext);
        }

    }

    private fun initMDLFetcher() {
        mLogger.i {
            "initMDLFetcher(), enableNewMDLFetcher"
        }
        TTVideoEngine.enableNewMDLFetcher(true);
    }

    private fun initPlayerLog() {
        // Kernel log status is only touched in debug mode; otherwise the engine keeps its own
        // setting. An unset flag counts as false.
        if (!DebugUtil.isDebug()) {
            return;
        }
        KernelPlayerLogConfig.setLogStatus(this.mPlayerInitConfig?.enablePlayerKernelLog ?: false);
    }

    private fun initVideoEventManager() {
        val context = mPlayerInitConfig?.context
        // Without a context neither reporting path can be set up, so the state is reported as
        // unexpected and event setup is skipped.
        if (context == null) {
            ensureNotReachHere("application is null")
            return
        }
        val config = mPlayerInitConfig?.kernalPlayerEventLoggerConfigData
        // A missing config, or enableToCAppLog set, selects engine-side reporting. Otherwise
        // events flow through VideoEventManager's listener and the uploader below into
        // PlayerEventLogger.
        if (config == null || config.enableToCAppLog) {
            TTVideoEngine.setReportLogByEngine(true, context);
        } else {
            VideoEventManager.instance.apply {
                setListener(VideoEventListenerImpl());
                if (mPlayerInitConfig?.enablePlayerKernelLog.isTrue()) {
                    setLoggerVersion(2)
                }
            }

            DataLoaderHelper.getDataLoader().setUploader(IVideoEventUploader { event, attributes ->
                val safeEvent = event?.takeIf { it.isNotBlank() } ?: return@IVideoEventUploader
                val safeAttrs = try {
                    JSONObject(attributes?.toString() ?: "{}")
                } catch (e: Throwable) {
                    JSONObject()
                }
                // A reporting failure is logged and swallowed, so it never propagates back into
                // the data loader's uploader call.
                try {
                    PlayerEventLogger.reportLog(safeEvent, safeAttrs)
                } catch (e: Throwable) {
                    mLogger.e(e) { "VideoEventManager uploader report failed, event=$safeEvent" }
                }
            });
        }
    }

    private fun initVodSettings() {
        // A missing config, context or appInfo silently skips the whole VOD setup, including
        // setApplicationContext and setAppInfo.
        val playerInitConfig = mPlayerInitConfig ?: return
        val context = playerInitConfig.context ?: return
        val appInfo = playerInitConfig.appInfo ?: return
        TTVideoEngine.setApplicationContext(context);
        TTVideoEngine.setStringValue(116, "vod.media-host.example");
        TTVideoEngine.setAppInfo(
            context, mapOf(
                "appname" to appInfo.appName,
                "appid" to appInfo.appId,
                "deviceid" to appInfo.deviceId,
                "region" to TTVideoEngineInterface.REGION_CN
            )
        );
        TTVideoEngine.setIntValue(119, 1)

        mLogger.i {
            "initVodSettings"
        }
    }

    private fun isArm(): Boolean {
        // Only a getCpuFamily result of exactly 1 passes; the sole caller uses this to decide
        // whether to start the data loader.
        return HardWareInfo.getCpuFamily() == 1
    }

    /**
     * Emits a ValidPlayerPath event for the default dir, then one per settingsPath in
     * dirConfigDataList not yet seen, then one InvalidPlayerPath event per unseen settingsPath.
     * Invalid events carry INSUFFICIENT_SPACE and deviceAvailableBytes. For example, valid paths
     * [A, A, B] and invalid paths [B, C] log valid A, valid B and invalid C; the shared set makes
     * an invalid entry repeating a valid path silent.
     */
    private fun MdlMultiDirConfigData.logEvents() {
        val loggedPaths = HashSet<String>()

        defaultDirConfigData.let {
            ValidPlayerPath(it.settingsPath, it.maxCache, it.enablePersonalization.toInt(0)).logEvent()
        }

        dirConfigDataList?.forEach {
            val path = it.settingsPath
            if (loggedPaths.contains(path)) return@forEach
            loggedPaths.add(path)
            ValidPlayerPath(it.settingsPath, it.maxCache, it.enablePersonalization.toInt(0)).logEvent()
        }
        invalidDirConfigDataList?.forEach {
            val path = it.settingsPath
            if (loggedPaths.contains(path)) return@forEach
            loggedPaths.add(path)
            InvalidPlayerPath(
                it.settingsPath,
                it.maxCache,
                it.enablePersonalization.toInt(0),
                InvalidPlayerPathReason.INSUFFICIENT_SPACE,
                deviceAvailableBytes
            ).logEvent()
        }
    }

    /**
     * Logging runs before the null check, so path events are sent even without a valid directory
     * list. Directories are deduplicated by path (not settingsPath), keeping the first maxCache.
     * For example, (/a,100), (/a,200), (/b,50) give dirs [/a, /b] and caches [100, 50]. Both lists
     * grow together, and nothing is sent to the data loader when the list is empty.
     */
    private fun GlobalEngineConfigs.setMultiDirConfig() {
        mdlMultiDirConfig.logEvents()

        val dirConfigList = mdlMultiDirConfig.dirConfigDataList ?: return

        val dirList = ArrayList<String>()
        val maxCacheList = ArrayList<Long>()
        dirConfigList.forEach {
            if (dirList.contains(it.path)) {
                return@forEach
            }
            dirList.add(it.path)
            maxCacheList.add(it.maxCache)
            mLogger.i("setMultiDirConfig dir: ${it.path}, maxCache: ${it.maxCache}")
        }
        if (dirList.isNotEmpty() && maxCacheList.isNotEmpty() && dirList.size == maxCacheList.size) {
            DataLoaderHelper.getDataLoader().setCacheInfoLists(dirList.toTypedArray(), maxCacheList.toLongArray())
        }
    }

    /**
     * Each algorithm must pass isValid and carry a stringValue to reach the engine as JSON. Any
     * other entry is reported and skipped while the remaining entries still apply.
     */
    private fun GlobalEngineConfigs.setAlgorithms() {
        algorithms.forEach {
            mLogger.i {
                "setAlgorithms(), value: $it"
            }
            if (!it.isValid()) {
                ensureNotReachHere("invalid value: $it")
                return@forEach
            }
            val stringValue = it.stringValue
            if (stringValue != null) {
                TTVideoEngine.setAlgorithmJson(it.key, stringValue)
            } else {
                ensureNotReachHere("EngineConfigs.setAlgorithms, not string value, $it")
            }
        }
    }


    /**
     * For each valid entry the first non-null of int, long, float and string decides the call, so
     * an int wins over a long set on the same entry. Floats are reported and never applied.
     * Invalid entries are reported and skipped without stopping the loop.
     */
    private fun GlobalEngineConfigs.setEngineValues() {
        this.engineValues.forEach {
            mLogger.i {
                "setEngineValues(), value: $it"
            }
            if (!it.isValid()) {
                ensureNotReachHere("invalid value: $it")
                return@forEach
            }
            val intValue = it.intValue
            val longValue = it.longValue

            if (intValue != null) {
                TTVideoEngine.setIntValue(it.key, intValue)
            } else if (longValue != null) {
                TTVideoEngine.setLongValue(it.key, longValue)
            } else if (it.floatValue != null) {
                ensureNotReachHere("engine value not support float: $it")
            } else if (it.stringValue != null) {
                TTVideoEngine.setStringValue(it.key, it.stringValue)
            }
        }
    }

    /**
     * The media-button receiver is enabled when either flag is true, the browser service only when
     * enableMediaBrowserService is. A null mediaSessionConfigData enables both. DONT_KILL_APP
     * keeps the process running across the state change. Any error is logged and reported, and
     * init continues.
     */
    private fun maybeEnableInternalMediaBrowserService(config: PlayerInitConfig) {
        try {
            val context = config.context ?: return
            val mediaSessionConfigData = config.mediaSessionConfigData
            val enableMediaSessionIfMediaBrowserServiceDisabled = mediaSessionConfigData == null ||
                    mediaSessionConfigData.enableMediaSessionIfMediaBrowserServiceDisabled
            val enableMediaBrowserService = mediaSessionConfigData == null ||
                    mediaSessionConfigData.enableMediaBrowserService
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, BachMediaButtonReceiver::class.java),
                if (enableMediaSessionIfMediaBrowserServiceDisabled || enableMediaBrowserService) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP
            )
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, MediaBrowserPlayerService::class.java),
                if (enableMediaBrowserService) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP
            )
        } catch (e: Throwable) {
            mLogger.e(e) { "maybeEnableInternalMediaBrowserService error" }
            e.ensureNotReachHere("maybeEnableInternalMediaBrowserService")
            return
        }
    }

}
