/*
 * Builds the media player for one bid. Prerender is turned on only when the bid's prerender config
 * both enables it and supports this factory's player type. The resulting wrapper is registered as
 * a listener on the inner player, then returned inside SupportLiveMediaPlayerWrapper.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.prerender.getPrerenderConfigService
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.logger.HostLogger

class MediaPlayerFactory(
    /**
     * 播放模式
     */
    private val playerType: PlayerType
) : IMediaPlayerFactory {
    private val logger = HostLogger("playerMusicPlay", "MediaPlayer-${this.hashCode()}")

    override fun buildMediaPlayer(bid: String, innerPlayer: IInnerPlayerController): IMediaPlayer {
        val prerenderConfigService = getPrerenderConfigService(bid)
        val enablePrerender = prerenderConfigService?.isEnablePrerender() ?: false
        val supportPrerender = prerenderConfigService?.isPlayerTypeSupportPrerender(playerType) ?: false
        // A missing config service makes both flags false, so prerender stays off; for example,
        // enable=true with an unsupported type gives false.
        val isSupportPrerender = enablePrerender && supportPrerender
        logger.i {
            "buildBachMediaPlayer, support_pre_render=$isSupportPrerender, player_type=$playerType, enable_pre_render=$enablePrerender"
        }
        val wrapper = MediaPlayerWrapper(
            "playerMusicPlay",
            { innerPlayer.nextQueueItem.asPlayable() },
            isSupportPrerender
        )
        // The listener is added before returning so the wrapper receives the inner player's
        // callbacks from the start.
        innerPlayer.addPlayerListener(wrapper)
        return SupportLiveMediaPlayerWrapper(wrapper)
    }
}
