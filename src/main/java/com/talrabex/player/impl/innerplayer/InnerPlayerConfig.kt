package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.lifecycle.PlayerContainerLifecycle
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycleService
import com.talrabex.player.api.mediaplayer.playbacktime.PlaybackTimeConfig
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.impl.mediaplayer.IMediaPlayerFactory
import com.talrabex.player.impl.mediaplayer.IMediaPlayerProvider
import com.talrabex.player.impl.mediaplayer.sleeptime.ISleepTimeController
import com.talrabex.player.impl.mediaplayer.sleeptime.SleepTimeController
import com.talrabex.player.impl.playerthread.PlayerThreadExecutor
import com.talrabex.player.servicecenter.context.SessionManager

/**
 * Default arguments are evaluated on each construction, so every config gets a fresh bid and its
 * own PlayerThreadExecutor and SleepTimeController unless these are passed in. copy() reuses the
 * same instances.
 */
data class InnerPlayerConfig(
    var bid: String = SessionManager.UID_GENERATOR(),
    val playerType: PlayerType,
    var finalPlaybackStateEnable: Boolean = true,
    var playbackTimeEnable: Boolean = true,
    var audioFocusControllerEnable: Boolean = false,
    var playerThreadExecutor: IPlayerThreadExecutor = PlayerThreadExecutor(),
    var sleepTimeController: ISleepTimeController? = SleepTimeController(),
    var mediaPlayerFactory: IMediaPlayerFactory,
    var mediaPlayerProvider: IMediaPlayerProvider,
    val playerContainerLifecycle: PlayerContainerLifecycle,
    val playerContainerLifecycleService: PlayerContainerLifecycleService?,
    val customPlaybackTimeConfig: PlaybackTimeConfig?
)
