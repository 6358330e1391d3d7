/*
 * Wraps an engine VideoModel, which may be null, as an IVideoModel, converting resolutions through
 * ResolutionUtil and reading ids and values from its videoRef.
 */
package com.talrabex.player.impl.ttmediaplayer

import android.util.Pair
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.IVideoModel
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel

class VideoModelImpl(private val videoModel: VideoModel?) : IVideoModel {
    override fun findBestResolution(resolution: IResolution?): IResolution? {
        // Converts the request to the engine's resolution type, asks TTVideoEngine for the best
        // match, then converts the result back.
        return ResolutionUtil.toIResolution(TTVideoEngine.findBestResolution(videoModel, ResolutionUtil.getResolution(resolution), 1))
    }

    override fun getBitrateAndResolutionList(): List<Pair<IResolution, Int>> {
        // The list stays empty when the model, its videoRef or its info list is null.
        val list = mutableListOf<Pair<IResolution, Int>>()
        // value key 3 is paired with each resolution as its bitrate
        videoModel?.videoRef?.videoInfoList?.forEach {
            list.add(Pair(ResolutionUtil.toIResolution(it.resolution), it.getValueInt(3)))
        }
        return list
    }

    override fun getVideoId(): String? {
        return videoModel?.videoRef?.mVideoId
    }

    /**
     * Hands back the wrapped engine model itself, which may be null.
     */
    override fun getTag(): Any? = videoModel
}
