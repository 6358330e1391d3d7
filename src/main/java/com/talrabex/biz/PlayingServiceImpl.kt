/*
 * Implements the playing service by handing most calls to repository plugins looked up in
 * UserLifecyclePluginStore, or to singleton config and manager objects. Each repository-backed
 * method looks up its plugin on every call. If the plugin is absent, the caller gets an error
 * Observable or Single, an error JSON string, or a silent no-op, never a synchronous exception.
 * Properties use getters, so their values are rebuilt on every read. The only state is the lazy
 * logger, and init does nothing, so no call order is required.
 */
package com.talrabex.biz

import com.google.gson.Gson
import com.talrabex.biz.dislike.repo.DislikeRepo
import com.talrabex.biz.feedmode.FeedModeRepo
import com.talrabex.biz.feedmode.preference.PreferenceSettingsConfig
import com.talrabex.biz.lyric.repo.LyricsRepository
import com.talrabex.biz.media.MediaRepo
import com.talrabex.biz.player.disk.PlayerDiskCacheConfig
import com.talrabex.biz.player.ext.isImmersivePlaySource
import com.talrabex.biz.player.mediaplayer.effect.AudioEffectManager
import com.talrabex.biz.player.mediaplayer.playbacktime.PlayerTimerSettingsConfig
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.queue.dailymix.repo.DailyMixRepository
import com.talrabex.biz.player.queueitem.track.isPreview
import com.talrabex.biz.player.recosession.behavior.EventSupplementForRecoProcessor
import com.talrabex.biz.player.recosession.behavior.RecSessionProcessor
import com.talrabex.biz.player.recosession.behavior.RecSessionUserBehaviorProcessor
import com.talrabex.biz.player.recosession.config.settings.recoSessionSettingsConfig
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.feedmode.NetFeedResponseResult
import com.talrabex.biz.playing.feedmode.preference.IPreferenceSettingsConfig
import com.talrabex.biz.playing.lyrics.MixedLyric
import com.talrabex.biz.playing.player.mediaplayer.effect.IOpenSdkEffectManager
import com.talrabex.biz.playing.player.mediaplayer.quality.IOpenSdkQualityManager
import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.biz.playing.player.queueitem.track.PreviewContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.error.code.ClientError
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

internal class PlayingServiceImpl : IPlayingService {

    /**
     * Built on first use, so instances that never log never create a logger.
     */
    private val mLogger by lazy {
        HostLogger("Playing", "PlayingServiceImpl")
    }

    override fun getFeedModeResponse(): Observable<NetFeedResponseResult> {
        val repo = UserLifecyclePluginStore.getPlugin(FeedModeRepo::class.java)
        // Each feed emission becomes a NetFeedResponseResult stamped with the response logId, or
        // "" when the logId is null.
        return repo?.getFeedModeResponse()?.map {
            it.data?.let { feed ->
                NetFeedResponseResult(feed).apply {
                    update(it.logId ?: "")
                }
            } ?: throw Exception("getFeedModeResponse data is null")
        } ?: Observable.error(Exception("FeedModeRepo is null'"))
    }

    override fun getDailyMixRequestParamsJson(
        preferenceMode: String?,
        sceneModeId: Int?,
        sceneModeSelectTime: Long?
    ): String {
        val repo = UserLifecyclePluginStore.getPlugin(DailyMixRepository::class.java)
        // Callers always get a JSON string and must look for an "error" key to tell failure from
        // real request params.
        if (repo == null) {
            mLogger.w { "getDailyMixRequestParamsJson: DailyMixRepository is null" }
            return """{"error": "DailyMixRepository not found"}"""
        }
        val params = repo.buildRequestParamsMap(
            preferenceMode = preferenceMode,
            sceneModeId = sceneModeId,
            sceneModeSelectTime = sceneModeSelectTime,
        )
        // Serialization failures are logged and folded into the same error-JSON shape, keeping the
        // method free of exceptions.
        return try {
            Gson().toJson(params)
        } catch (e: Exception) {
            mLogger.e(e) { "getDailyMixRequestParamsJson: Failed to convert to JSON" }
            """{"error": "Failed to convert to JSON: ${e.message}"}"""
        }
    }

    override fun isImmersivePlaySource(playSource: PlaySource?): Boolean {
        return playSource.isImmersivePlaySource()
    }

    override fun getPreferenceSettingsConfig(): IPreferenceSettingsConfig {
        return PreferenceSettingsConfig
    }

    override val qualityManager: IOpenSdkQualityManager get() {
        return QualityManager
    }

    override val audioEffectManager: IOpenSdkEffectManager get() {
        return AudioEffectManager
    }

    override val cacheDir: List<File> get() {
        // Returns a new single-element list on each read, holding the directory path from the disk
        // cache config.
        return listOf(File(PlayerDiskCacheConfig.getDefaultPathMdlDiskConfigData().path))
    }

    override val playIntervalFastMs: Long get() {
        return PlayerTimerSettingsConfig.playIntervalFastMs
    }

    override fun isValidAudioEffect(key: String?): Boolean {
        // Compares the key against every supported effect's key with equality. A null key is valid
        // only if some supported effect also has a null key.
        return AudioEffectManager.getAllSupportAudioEffect().any { it.key == key }
    }

    override val eventProcessors: List<IEventProcessor> get() {
        // Each read creates a new list and new processor instances. The list is empty when the
        // reco session setting is disabled, and holds all three processors otherwise.
        return mutableListOf<IEventProcessor>().apply {
            if (recoSessionSettingsConfig.isEnable()) {
                addAll(
                    listOf(
                        RecSessionUserBehaviorProcessor(),
                        RecSessionProcessor(),
                        EventSupplementForRecoProcessor()
                    )
                )
            }
        }
    }

    /**
     * hostDepend is ignored, and nothing in this class depends on init being called first.
     */
    override fun init(hostDepend: ILunaDepend) {

    }

    override fun isTrackPreview(track: NetTrack, previewContext: PreviewContext?): Boolean {
        return track.isPreview(previewContext)
    }

    override fun trackToQueueItem(track: NetTrack): IQueueItem {
        // Wraps the track in a new TrackPlayable each time, so two calls with the same track give
        // distinct queue items.
        return TrackPlayable(track)
    }

    override fun getLyric(
        trackPlayable: TrackPlayable,
        loadFromServerIfEmpty: Boolean
    ): Single<MixedLyric> {
        val lyricsRepository =
            UserLifecyclePluginStore.getPlugin(LyricsRepository::class.java)
        // firstOrError keeps only the first lyrics emission. If the repository stream completes
        // without emitting, the Single fails with NoSuchElementException.
        return lyricsRepository?.getLyrics(trackPlayable, loadFromServerIfEmpty)?.firstOrError()
            ?: Single.error(IllegalStateException("lyrics load failed, LyricsRepository repo is null, track: $trackPlayable"))
    }

    override fun loadTrack(
        track: NetTrack,
        context: LoadTrackContext,
        force: Boolean
    ): Single<NetTrack> {
        val repo = UserLifecyclePluginStore.getPlugin(MediaRepo::class.java)
        // force and context go to MediaRepo unchanged. A missing repo gives a failing Single
        // rather than the original track.
        return repo?.loadTrack(track, context, force)
            ?: Single.error(Exception("MediaRepo is null'"))
    }

    override fun dislike(queueItem: IQueueItem, pageEventContext: EventContext?): ILunaError? {
        // 登录校验
        if (getProfileService()?.isAuthorized().isNotTrue()) {
            // Returned before any repository lookup, so an unauthorized user never reaches
            // DislikeRepo. This also applies when the profile service itself is absent, since the
            // authorization result is then null.
            return ClientError.NEED_LOGIN.toLunaError("need login")
        }
        val repo = UserLifecyclePluginStore.getPlugin(DislikeRepo::class.java)
        // A missing DislikeRepo skips the request silently. The null return therefore only means
        // the login check passed, not that the dislike was recorded.
        repo?.dislike(queueItem, pageEventContext)
        return null
    }

}
