/*
 * Tells a fresh start of playback from a resume after a pause, for subclasses that log play
 * events. Registering adds it as a player listener and unregistering removes it. Each state change
 * is compared with the last state seen. Changing the current queue item clears the logged flag.
 */
package com.talrabex.player.impl.tea.base.play

import androidx.annotation.CallSuper

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 播放事件基类
 *
 */
abstract class BasePlayEventLogger:
    BasePlayerControllerService(),
    IPlayEventLogger,
    IPlayerListener {

    /**
     * Subclasses set this; hasLogPlayEvent returns it.
     */
    protected var hasLogPlayEvent: Boolean = false

    /**
     * Starts as stopped, so the first PLAYING state counts as a start and not a resume.
     */
    private var mPrePlaybackState: PlaybackState = PlaybackState.PLAYBACK_STATE_STOPPED


    override fun hasLogPlayEvent(): Boolean {
        return hasLogPlayEvent
    }

    /**
     * 当前元素改变了
     */
    override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
        hasLogPlayEvent = false
    }

    override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        handlePlaybackStateChanged(playable, state)
    }

    abstract fun onResumePlaying(playable: IPlayable)

    @CallSuper
    open fun onStartPlaying(playable: IPlayable) {
    }

    /**
     * 处理音乐状态变化
     */
    private fun handlePlaybackStateChanged(playable: IPlayable, playbackState: PlaybackState) {
        when (playbackState) {
            PlaybackState.PLAYBACK_STATE_PLAYING -> {
                // Only PAUSED followed by PLAYING is a resume; STOPPED or PLAYING followed by
                // PLAYING calls onStartPlaying.
                when(mPrePlaybackState) {
                    PlaybackState.PLAYBACK_STATE_PAUSED ->  {
                        onResumePlaying(playable)
                    }

                    else -> {
                        onStartPlaying(playable)
                    }
                }

            }

            else -> {
            }
        }
        // Stored for every state, including states other than playing, so the next PLAYING is
        // judged against the latest one.
        mPrePlaybackState = playbackState
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If playerController is null, no listener is added.
        playerController?.addPlayerListener(this)

    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(this)
    }
}
