/*
 * Combines queue, queue-loading, media-player, sleep-timer, final-playback-state, playback-time,
 * player-change, audio-focus, intercept-change and auto-next callbacks into one type, so a single
 * object can be registered through addPlayerListener.
 */
package com.talrabex.player.api.playercontroller

import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusListener
import com.talrabex.player.api.queue.IAutoChangeNextListener
import com.talrabex.player.api.queue.IPlayQueueListener
import com.talrabex.player.api.queue.load.IPlayQueueLoadListener
import com.talrabex.player.impl.mediaplayer.finalplayback.api.IFinalPlaybackStateChangedListener
import com.talrabex.player.impl.mediaplayer.playbacktime.IPlaybackTimeListener
import com.talrabex.player.impl.mediaplayer.sleeptime.ISleepTimeListener

/**
 * Declares no members of its own; everything it requires comes from its ten parent interfaces.
 */
interface IPlayerListener : IPlayQueueListener, IPlayQueueLoadListener, IMediaPlayerListener,
    ISleepTimeListener, IFinalPlaybackStateChangedListener, IPlaybackTimeListener, IPlayerChangeListener,
    IAudioFocusListener, IInterceptChangeListener,
    IAutoChangeNextListener
