/*
 * Supplies remote-control settings to the player, using a fallback whenever an injected value is
 * null. It also flips the current playable's collect state in response to a remote command. The
 * toggle runs on the player thread through the controller service from getService.
 */
package com.talrabex.biz.player.remotecontrol

import com.talrabex.music.biz.common.api.collect.media.collectPlayable
import com.talrabex.music.biz.common.api.collect.media.isCollect
import com.talrabex.music.biz.common.api.collect.media.unCollectPlayable
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.remotecontrol.IRemoteControlConfigService
import com.talrabex.player.api.remotecontrol.IRemoteControlFactory
import com.talrabex.player.api.remotecontrol.MediaSessionPlaybackTimeUpdateConfig
import com.talrabex.player.api.servicecenter.BasePlayingPlayerConfigService

class RemoteControlConfigService(
    private val remoteControlFactories: List<IRemoteControlFactory>?,
    private val mediaSessionPlaybackTimeUpdateConfig: MediaSessionPlaybackTimeUpdateConfig?
) : BasePlayingPlayerConfigService(),
    IRemoteControlConfigService {

    /**
     * The injected list is copied into a new ArrayList, so callers who change the result leave the
     * stored list unchanged; null yields an empty list.
     */
    override fun getRemoteControlFactories(): List<IRemoteControlFactory> =
        if (remoteControlFactories == null)
            emptyList()
        else
            ArrayList(remoteControlFactories)

    /**
     * A null config falls back to a default-constructed instance, so callers never receive null.
     */
    override fun getMediaSessionPlaybackTimeUpdateConfig(): MediaSessionPlaybackTimeUpdateConfig =
        mediaSessionPlaybackTimeUpdateConfig ?: MediaSessionPlaybackTimeUpdateConfig()

    /**
     * 在 player 线程中切换当前播放内容的收藏状态
     */
    override fun handleCollectOrUnCollectCommand() {
        // If the controller service is not found, the ?. call skips the whole command.
        getService(IPlayerControllerService::class.java)?.runInPlayerThread {
            // With nothing playing, this returns from the lambda only and changes no collect
            // state.
            val playable = it.getCurrentPlayable() ?: return@runInPlayerThread

            if (playable.isCollect()) {
                listOf(playable).unCollectPlayable(null, CollectType.MEDIA_SESSION)
            } else {
                listOf(playable).collectPlayable(null, CollectType.MEDIA_SESSION)
            }
        }
    }
}
