/*
 * Service, reached through a service token, that hands out the media player for live playback.
 */
package com.talrabex.player.api.mediaplayer.live

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.servicecenter.IBaseService

interface ILiveMediaPlayerService : IBaseService {
    /**
     * 获取直播播放器
     */
    fun getLiveMediaPlayer(): IMediaPlayer
}
