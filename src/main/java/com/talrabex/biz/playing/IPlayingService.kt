/*
 * Declares the playback service contract and a null-tolerant way to reach it through the shared
 * singleton registry. Callers get lyrics, track loads and quality or effect managers from it, plus
 * the feed-mode stream and event processors. Async work comes back as RxJava Single or Observable
 * values. A caller must handle a null service before any member can be used.
 */
package com.talrabex.biz.playing

import com.talrabex.biz.playing.feedmode.NetFeedResponseResult
import com.talrabex.biz.playing.feedmode.preference.IPreferenceSettingsConfig
import com.talrabex.biz.playing.lyrics.MixedLyric
import com.talrabex.biz.playing.player.mediaplayer.effect.IOpenSdkEffectManager
import com.talrabex.biz.playing.player.mediaplayer.quality.IOpenSdkQualityManager
import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.biz.playing.player.queueitem.track.PreviewContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaService
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * Looks up the registry entry keyed by the interface class on every call. The safe cast yields
 * null instead of throwing when that entry is null or is not an IPlayingService.
 */
fun getPlayingService() = allSingleton[IPlayingService::class.java] as? IPlayingService

interface IPlayingService : ILunaService {

    /**
     * Server loading is off unless loadFromServerIfEmpty is passed as true.
     */
    fun getLyric(trackPlayable: TrackPlayable, loadFromServerIfEmpty: Boolean = false): Single<MixedLyric>

    val qualityManager: IOpenSdkQualityManager

    fun isValidAudioEffect(key: String?): Boolean

    val audioEffectManager: IOpenSdkEffectManager

    fun isTrackPreview(track: NetTrack, previewContext: PreviewContext?): Boolean

    val eventProcessors: List<IEventProcessor>

    fun getPreferenceSettingsConfig(): IPreferenceSettingsConfig

    /**
     * Every filter defaults to null, so a bare call builds the parameters with none of them
     * supplied. The result is a JSON string, not a typed object.
     */
    fun getDailyMixRequestParamsJson(preferenceMode: String? = null, sceneModeId: Int? = null, sceneModeSelectTime: Long? = null): String

    fun getFeedModeResponse(): Observable<NetFeedResponseResult>

    val playIntervalFastMs: Long

    /**
     * The force flag defaults to false.
     */
    fun loadTrack(track: NetTrack, context: LoadTrackContext, force: Boolean = false): Single<NetTrack>

    fun trackToQueueItem(track: NetTrack): IQueueItem

    fun dislike(queueItem: IQueueItem, pageEventContext: EventContext?): ILunaError?

    val cacheDir: List<File>

    fun isImmersivePlaySource(playSource: PlaySource?): Boolean
}

/**
 * Has no backing field, so each read repeats the registry lookup. Java callers see the getter as
 * playingServiceOrNull().
 */
val playingService: IPlayingService?
    @JvmName("playingServiceOrNull") get() = getPlayingService()
