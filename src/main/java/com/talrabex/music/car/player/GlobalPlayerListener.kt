/*
 * Singleton tracking the latest play source of the SUB player controller. init registers a
 * listener whose onPlaySourceChanged stores each new source for currentPlaySource to read. That
 * value stays null until init has run and a first change arrives.
 */
package com.talrabex.music.car.player

import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.souce.PlaySource

object GlobalPlayerListener {

    /**
     * Volatile lets a reader on another thread see the latest source the callback wrote.
     */
    @Volatile private var _currentPlaySource: PlaySource? = null
    val currentPlaySource get() = _currentPlaySource

    val playerController: IPlayerController by lazy {
        LunaPlayer.getOrBuildPlayerController(
            DefaultPlayerType.SUB, true)
    }

    private val playerListener = object : IPlayerListener {
        override fun onPlaySourceChanged(playSource: PlaySource, flag: Boolean) {
            super.onPlaySourceChanged(playSource, flag)
            CubeLogger.d("GlobalPlayerListener", "onPlaySourceChanged playSource: $playSource")
            _currentPlaySource = playSource
        }
    }

    fun init() {
        playerController.addPlayerListener(playerListener)
    }
}
