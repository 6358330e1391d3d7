/*
 * Preload task for one track. It resolves the track's video model info, either from the playable
 * or by loading the track through MediaRepo, then picks a preload quality and sizes the preload
 * from config. The resulting PreloadData is cached for all later calls. The synchronous getters
 * read only that cached data, so they return null or 0 until an async run has succeeded.
 * Completion compares the playable's cached bytes, for the chosen quality and play mode, against
 * the planned size.
 */
package com.talrabex.biz.player.queueitem.track

import com.talrabex.biz.media.MediaRepo
import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.biz.player.mediaplayer.quality.config.auto.AutoQualitySettingsConfig
import com.talrabex.biz.player.queueitem.BaseBizPreloadTask
import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.error.code.ClientError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.playmode.orDefault
import com.talrabex.player.api.preload.IPreloadCallerContext
import com.talrabex.player.api.preload.PreloadContext
import com.talrabex.player.api.preload.PreloadData
import com.talrabex.player.api.preload.PreloadMediaType
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import io.reactivex.Single

class TrackPreloadTask (
    playable: TrackPlayable,
    callerContext: IPreloadCallerContext
) : BaseBizPreloadTask<TrackPlayable>(playable, callerContext) {

    /**
     * Set only inside the async map after PreloadData has been built. Once set, later async calls
     * return it even if the new context has a different play mode.
     */
    private var mPreloadData: PreloadData? = null

    override val id: String
        get() = playable.queueItemId

    override fun getSyncPreloadData(): PreloadData? = mPreloadData

    override fun getAsyncPreloadData(preloadContext: PreloadContext): Single<PreloadData>? {
        val preloadData = mPreloadData

        if (preloadData != null) {
            return Single.just(preloadData)
        }

        val playModeType = preloadContext.playModeType
        // Video model info already on the playable is used directly, and the track is loaded only
        // when it is missing.
        val videoModelInfoSingle = playable.getVideoModelInfo(playModeType)?.let { Single.just(it) }
            ?: run {
                val context = LoadTrackContext(playable.cardContext)
                // If no MediaRepo plugin is registered, this chain is null and the method returns
                // null instead of a failing Single.
                UserLifecyclePluginStore.getPlugin(MediaRepo::class.java)
                    ?.loadTrack(playable.track, context)
                    ?.map {
                        // The loaded track is merged into playable.track before the info is read
                        // again, because getVideoModelInfo reads from the playable. If it is still
                        // absent, the Single fails with NO_PLAYER_INFO.
                        playable.track.update(it)

                        playable.getVideoModelInfo(playModeType)
                            ?: throw ClientError.NO_PLAYER_INFO.toPlayerError(message = "MediaRepo getTrack: $it, loadedVideoModelInfo is null")
                    }
            }

        return videoModelInfoSingle?.map {
            // A null quality fails the Single with NO_QUALITY, and nothing is cached.
            val preloadQuality = getPreloadDataPreloadQualityWhenCreate(
                playModeType = playModeType,
                isDashSource = it.isDashPlayerInfo()
            ) ?: throw ClientError.NO_QUALITY.toPlayerError(message = "${playable.track} quality is null, playModeType: $playModeType")

            // serverKey serves as both the per-quality table key and the exponent match string. A
            // missing task config yields 0 bytes rather than an error.
            val preloadSizeByteCalculator = getPreloadSizeByteByConfig(
                PreloadMediaType.AUDIO,
                preloadQuality,
                preloadQuality.serverKey,
                preloadContext
            ) ?: 0L

            PreloadData(
                videoModelInfo = it,
                quality = preloadQuality,
                preloadSizeByte = preloadSizeByteCalculator,
                playModeType = playModeType
            ).also { mPreloadData = it }
        }
    }

    override fun getPreloadDataPreloadQualityWhenCreate(playModeType: PlayModeType, isDashSource: Boolean): Quality? {
        // The playable's own preload quality is tried only when speed optimization is on, the user
        // chose AUTO, and the DEFAULT-mode preload quality is entitled. Even then it falls back to
        // the candidate quality when the playable has none for this mode.
        return if (AutoQualitySettingsConfig.enableInternetSpeedOpt() && QualityManager.getUserSelectedQuality() == UserSelectedQuality.AUTO && !playable.isPreloadQualityDisableByEntitlement()) {
            playable.getPreloadQuality(playModeType) ?: playable.getCandidatePlayQuality(playModeType, isDashSource)
        } else {
            playable.getCandidatePlayQuality(playModeType, isDashSource)
        }
    }

    override fun getPreloadQuality(): Quality? = mPreloadData?.quality

    override fun getPreloadSizeByte(): Long? = mPreloadData?.preloadSizeByte

    override fun getCacheSize(): Long {
            // No cached PreloadData means no quality, so the cache counts as 0 bytes.
            val preloadQuality = getPreloadQuality() ?: return 0

            // The mode comes from the cached data; orDefault supplies a default when there is
            // none.
            val playModeType = getSyncPreloadData()?.playModeType.orDefault()

            return playable.getCachedSize(preloadQuality, playModeType)
        }

    override fun isPreloadComplete(): Boolean {
        // Without a planned size the task is never complete. A planned size of 0, which happens
        // when no config is found, counts as complete at once, since any cache size is ≥ 0.
        val preloadSizeByte = getPreloadSizeByte() ?: return false
        return getCacheSize() >= preloadSizeByte
    }

    /**
     * Null until PreloadData exists; afterwards it is the cached video model's mediaId.
     */
    override fun getVid(): String? = mPreloadData?.videoModelInfo?.mediaId

    override fun getPreloadMediaType(): PreloadMediaType = PreloadMediaType.AUDIO
}
