/*
 * Returns a completed NetTrack, skipping the network when the track is already complete and force
 * is false. Otherwise the lazily created MediaApi is sent the track's brief plus the context's
 * card context, and the reply is searched for the same track.
 */
package com.talrabex.biz.media

import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.media.toNetMediaBrief
import com.talrabex.music.common.idl.entity.track.NetTrack
import io.reactivex.Single

/**
 * 通过 media 接口补全 [NetTrack] 信息的 repo
 */
internal class MediaRepo : BaseRepository() {
    private val mediaApi: MediaApi? by lazy {
        RetrofitManager.create(MediaApi::class.java)
    }

    private val logger = HostLogger("MediaRepo", "MediaRepo")

    /**
     * 非强制且 [track] 已完整时直接返回，否则向服务端请求完整的 [NetTrack]
     */
    fun loadTrack(
            track: NetTrack,
            context: LoadTrackContext,
            force: Boolean = false
    ): Single<NetTrack> {
        val mediaApi = mediaApi ?: return Single.error(Exception("MediaApi is null"))

        if (force.not() && track.isComplete()) {
            logger.i("track: $track is already complete")
            return Single.just(track)
        }

        return mediaApi.getMediaResponse(
                NetGetMediaRequest(
                        mediaList = listOf(track.toNetMediaBrief()),
                        cardContext = context.cardContext
                )
        ).map { response ->
            logger.i("loadTrack: $track, response: $response")
            // Picks the first entity whose track == the input; missing data, list or match throws
            // inside map, so the Single errors instead of emitting a partial track.
            response.data?.mediaList?.firstOrNull { mediaEntity -> mediaEntity?.trackEntity == track }?.trackEntity
                    ?: throw Exception("track: $track, server response is null, $response")
        }
    }

    private fun NetTrack.isComplete(): Boolean {
        // Needs base info and a video model, taken from preview or, when that is null, from full.
        return baseInfo != null && (playerInfo?.preview?.videoModelInfo ?: playerInfo?.full?.videoModelInfo) != null
    }
}
