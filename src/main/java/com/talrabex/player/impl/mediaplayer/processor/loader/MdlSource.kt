/*
 * Packages one playable's video model, player status, quality choices, start position and queue
 * and mode details as a key-value map the player engine reads. All inputs are fixed at
 * construction and the class keeps no other state, so each map request rebuilds the same content
 * from those values.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.prerender.getPrerenderConfigService
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import com.talrabex.player.impl.mediaplayer.processor.putCommonDataSourceForEngine

/**
 * Constructor values are only read, either forwarded into the engine map or, for mBid and
 * mPlayable, used to look up the prerender cache size.
 */
class MdlSource(
    private val mBid: String,
    private val mTag: String,
    private val mPlayable: IPlayable,
    private val mVideoModelInfo: VideoModelInfo,
    private val mPlayerInfoStatus: PlayerInfoStatus,
    private val mPlayQuality: Quality,
    private val mUserSelectedQuality: UserSelectedQuality,
    private val mPlayStartTime: Int,
    private val mMediaType: String,
    private val mSrResult: Int,
    private val mQueueType: String?,
    private val mTargetPlayModeType: PlayModeType,
    private val mMediaTag: PlayerMediaTag?
) : IEngineDataSource {

    /**
     * Delegates to the video model info rather than storing the type separately.
     */
    override fun getMediaResType(): MediaResType? = mVideoModelInfo.getMediaResType()

    override fun supplierDataSourceForEngine(): MutableMap<String, Any?> {
        // A new map is built on every call, so callers may mutate the returned map.
        val resultMap = hashMapOf<String, Any?>()
        // Filling is shared through the common extension; the last argument is null when no
        // prerender config service exists for mBid.
        resultMap.putCommonDataSourceForEngine(
            mVideoModelInfo,
            mPlayerInfoStatus,
            mPlayQuality,
            mUserSelectedQuality,
            mPlayStartTime,
            mTag,
            mMediaType,
            mSrResult,
            mQueueType,
            mTargetPlayModeType,
            mMediaTag,
            getPrerenderConfigService(mBid)?.getPreRenderMinCacheSizeKb(mTargetPlayModeType, mPlayable)
        )
        return resultMap
    }
}
