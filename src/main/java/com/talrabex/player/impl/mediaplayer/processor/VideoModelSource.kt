/*
 * Serves a playable to the engine by turning its video model info, quality choices,
 * super-resolution result and play mode into one parameter map. supplierDataSourceForEngine fills
 * the shared keys through putCommonDataSourceForEngine, then adds the optional preload keys.
 * getMediaResType forwards to the same video model info. All inputs are fixed at construction.
 * Each call builds a fresh map and looks up the prerender config service for mBid again, so calls
 * share no mutable state.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionStrategy
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.prerender.getPrerenderConfigService
import com.talrabex.player.api.quality.PlayQuality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

class VideoModelSource(
        private val mBid: String,
        private val mTag: String,
        private val mPlayable: IPlayable,
        private val mVideoModelInfo: VideoModelInfo,
        private val mPlayerInfoStatus: PlayerInfoStatus,
        private val mPlayQuality: PlayQuality,
        private val mUserSelectedQuality: UserSelectedQuality,
        private val mPlayReason: PlayReason?,
        private val mSuperResolutionStrategy: SuperResolutionStrategy,
        private val mTargetPlayModeType:PlayModeType
) : IEngineDataSource {
    companion object {
        private const val TAG = "playerMusicPlay"
    }

    /**
     * Forwards to the wrapped video model info, so it matches the media_res_type entry written
     * into the map.
     */
    override fun getMediaResType(): MediaResType? {
        return mVideoModelInfo.getMediaResType()
    }

    /**
     * A new map is built on each call, so callers may change it without affecting this source or
     * later calls.
     */
    override fun supplierDataSourceForEngine(): MutableMap<String, Any?> {
        val map= hashMapOf<String, Any?>()
        // Preload quality depends on the target play mode; when it is null, no preload_quality key
        // is written at all.
        val targetQuality=mPlayable.getPreloadQuality(mTargetPlayModeType)
        val disablePreloadType=mPlayQuality.preloadQualityDisableType
        // The start time is requested with true. The prerender minimum cache size is null when no
        // config service exists for mBid, and it is then stored as a null entry rather than left
        // out.
        map.putCommonDataSourceForEngine(
            mVideoModelInfo,
            mPlayerInfoStatus,
            mPlayQuality.quality,
            mUserSelectedQuality,
            mPlayable.getPlayStartTime(true),
            mTag,
            mPlayable.mediaType,
            mSuperResolutionStrategy.getSuperResolutionResult(
                mPlayable,
                mVideoModelInfo.isDashPlayerInfo()
            ),
            mPlayable.queueType,
            mTargetPlayModeType,
            mPlayable.playerMediaTag,
            getPrerenderConfigService(mBid)?.getPreRenderMinCacheSizeKb(mTargetPlayModeType,mPlayable)
        )
        targetQuality?.let {
            map["preload_quality"] = it
        }
        // Stores the type's value field rather than the object itself.
        disablePreloadType?.let {
            map["preload_quality_disable_type"] = disablePreloadType.value
        }
        return map
    }
}
