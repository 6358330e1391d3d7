/*
 * Startup task that prepares the player SDK off the main thread and declares dependencies on the
 * user, config and profile init tasks. It first registers queue item templates for tracks and UGC
 * clips, then registers play source templates keyed by source type strings. Only after that does
 * it build a PlayerInitConfig from HostContext and initialize the SDK with it. Values the host
 * leaves unset fall back to defaults here, including DefaultQueueInitializer for the initial
 * queues.
 */
package com.talrabex.biz.player.init

import android.content.Context
import com.talrabex.biz.player.OpenSdkPlayerPluginBinder
import com.talrabex.biz.player.engineconfigs.dynamicEngineConfig
import com.talrabex.biz.player.mediaplayer.effect.AudioEffectManager
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.queue.artist.ArtistPlaySourceTemplate
import com.talrabex.biz.player.queue.dailymix.DailyMixPlaySourceTemplate
import com.talrabex.biz.player.queue.empty.EmptyPlaySourceTemplate
import com.talrabex.biz.player.queue.history.HistoryPlaySourceTemplate
import com.talrabex.biz.player.queue.memory.MemoryPlaySourceTemplate
import com.talrabex.biz.player.queue.playlist.PlaylistPlaySourceTemplate
import com.talrabex.biz.player.queue.related.searchtrack.SearchTrackPlaySourceTemplate
import com.talrabex.biz.player.queueitem.track.TrackPlayableTemplate
import com.talrabex.biz.player.tea.PlayerEventLogger
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.PlayingSourceType
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.biz.playing.player.queue.empty.EmptyPlaySource
import com.talrabex.biz.playing.player.queue.history.HistoryPlaySource
import com.talrabex.biz.playing.player.queue.memory.MemoryPlaySource
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.context.LunaSDKContext
import com.talrabex.music.common.arch.player.queue.CompositePlaySourceTemplate
import com.talrabex.music.common.arch.player.queueitem.CompositeQueueItemTemplate
import com.talrabex.music.common.arch.util.ensureNotReachHere as ensureNotReachHereExt
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.player.api.config.AppInfo
import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.logger.ILunaEnsureManager
import com.talrabex.player.api.tea.kernalplayer.KernalPlayerEventLoggerConfigData
import com.talrabex.player.impl.config.InitPlayerTypeData
import io.reactivex.Completable

class PlayerInitTask : BaseLunaInitTask("playerInitTask") {

    /**
     * Dependencies are named by task name strings, in the same form as the "playerInitTask" name
     * this class passes to its base.
     */
    override fun getDependence(): List<String> {
        return listOf(
            "userLifecycleInitTask",
            "ConfigInitTask",
            "ProfileInitTask",
            "ProfileFetchInitTask"
        )
    }

    /**
     * Reports that this task does not need the main thread.
     */
    override fun runInMainThread(): Boolean = false

    /**
     * Order matters: templates are registered before buildAndInit, so the source types the queue
     * initializer switches to, such as DailyMixPlaySource and EmptyPlaySource, already have
     * templates when the SDK starts. Any exception thrown inside fromAction reaches subscribers as
     * onError of the Completable.
     */
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            initQueueItemTemplate()
            initPlaySourceTemplate()
            initPlayerSDK()
        }
    }

    /**
     * Each call links a source type key to a play source class and its template. The playlist
     * entry passes the whole list from getPlaylistQueueTypeList, so several type keys share
     * PlaylistPlaySource.
     */
    private fun initPlaySourceTemplate() {
        with(CompositePlaySourceTemplate) {
            registerPlaySourceTemplate(
                "daily_mix",
                DailyMixPlaySource::class.java,
                DailyMixPlaySourceTemplate()
            )
            registerPlaySourceTemplate(
                PlayingSourceType.getPlaylistQueueTypeList(),
                PlaylistPlaySource::class.java,
                PlaylistPlaySourceTemplate()
            )
            registerPlaySourceTemplate(
                "artist",
                ArtistPlaySource::class.java,
                ArtistPlaySourceTemplate()
            )
            registerPlaySourceTemplate(
                "search_one_track",
                SearchTrackPlaySource::class.java,
                SearchTrackPlaySourceTemplate()
            )
            registerPlaySourceTemplate(
                "history",
                HistoryPlaySource::class.java,
                HistoryPlaySourceTemplate()
            )
            // Backs the EmptyPlaySource that DefaultQueueInitializer falls back to when the sub
            // player's recent-play switch fails.
            registerPlaySourceTemplate(
                "empty",
                EmptyPlaySource::class.java,
                EmptyPlaySourceTemplate()
            )
            registerPlaySourceTemplate(
                "memory",
                MemoryPlaySource::class.java,
                MemoryPlaySourceTemplate()
            )
        }
    }

    private fun initPlayerSDK() {
        val hostContext = HostContext
        val playerConfig = hostContext.playerConfig
        // Name and id come from the host's app info, while the device id comes from
        // LunaSDKContext.
        val appInfo = AppInfo(
            hostContext.appInfo.appName,
            hostContext.appInfo.appId,
            LunaSDKContext.toBDeviceId
        )
        // Host values take precedence. Without them the SDK gets players MAIN and SUB, with MAIN
        // playing by default and no start items, so DefaultQueueInitializer inserts nothing.
        // DefaultQueueInitializer itself is used when the host supplies no queue initializer.
        PlayerInitConfig.Builder()
            .setContext(hostContext.appInfo.mContext)
            .setAppInfo(appInfo)
            .setEnablePlayerKernelLog(playerConfig.enablePlayerKernelLog)
            .setInitPlayerTypeData(
                playerConfig.initPlayerTypeData ?: InitPlayerTypeData(
                    listOf(DefaultPlayerType.MAIN, DefaultPlayerType.SUB),
                    DefaultPlayerType.MAIN,
                    null
                )
            )
            .setQueueInitializer(playerConfig.queueInitializer ?: DefaultQueueInitializer())
            .setPlayerPluginBinder(OpenSdkPlayerPluginBinder(playerConfig))
            .setGlobalEngineConfigs(dynamicEngineConfig.toGlobalEngineConfigs())
            .setQualityManager(QualityManager)
            .setAudioEffectManager(AudioEffectManager)
            .setEnsureManager(object : ILunaEnsureManager {
                override fun ensureNotReachHere(t: Throwable) {
                    // The import alias is needed because inside this object a bare
                    // ensureNotReachHere call would resolve to the member overload and call
                    // itself; the alias reaches the top-level helper instead.
                    ensureNotReachHereExt(t)
                }

                override fun ensureNotReachHere(t: Throwable, msg: String) {
                    ensureNotReachHereExt(t, msg)
                }

                override fun ensureNotReachHere(msg: String) {
                    ensureNotReachHereExt(msg)
                }
            })
            .setLogger(PlayerLoggerImpl())
            .setPlayerEventLogger(PlayerEventLogger())
            .setMediaSessionConfigData(playerConfig.mediaSessionConfigData)
            .setNotificationControllerData(playerConfig.notificationConfigData)
            .setAudioFocusConfigData(playerConfig.audioFocusConfigData)
            .setPlaybackTimeConfig(playerConfig.playbackTimeConfig)
            .setIsDebug(hostContext.appInfo.isDebug)
            .setKernalPlayerEventLoggerConfigData(KernalPlayerEventLoggerConfigData(false))
            .buildAndInit()
    }

    /**
     * Track and UGC clip items are keyed by their NetItemName value and both map to TrackPlayable,
     * each with its own TrackPlayableTemplate instance, so clips are played through the same
     * playable type as tracks.
     */
    private fun initQueueItemTemplate() {
        with(CompositeQueueItemTemplate) {
            registerQueueItemTemplate(
                NetItemName.TRACK.value,
                NetItemName.TRACK,
                TrackPlayable::class.java,
                TrackPlayableTemplate()
            )
            registerQueueItemTemplate(
                NetItemName.UGC_CLIP.value,
                NetItemName.UGC_CLIP,
                TrackPlayable::class.java,
                TrackPlayableTemplate()
            )
        }
    }
}
