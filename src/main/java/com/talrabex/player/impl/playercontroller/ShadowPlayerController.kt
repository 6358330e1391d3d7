/*
 * Mirrors the state of an attached player controller in volatile fields so the getters can answer
 * without calling into the player. Attaching registers an internal listener and re-reads every
 * value on the player's thread. After that, each callback updates its cached field and passes the
 * event on to this object's own listeners, except for queue changes, which are not forwarded.
 * Detaching only unregisters the internal listener.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.IShadowPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * Caches the state of the attached player and forwards selected callbacks to its own listeners.
 */
class ShadowPlayerController : IShadowPlayerController {

    /**
     * Last player given to attachPlayer. The listener reads the current index from it, and
     * refreshFromPlayer reads every cached value from it.
     */
    private var mPlayer: IPlayerController? = null
    /**
     * The cached fields are volatile because player callbacks and the player-thread refresh block
     * write them, while the getters may read them on other threads.
     */
    @Volatile
    private var mCurrentQueueItem: IQueueItem? = null
    @Volatile
    private var mCurrentIndex: Int? = null
    @Volatile
    private var mFinalPlaybackState: PlaybackState = PlaybackState.PLAYBACK_STATE_STOPPED
    @Volatile
    private var mLeftSleepTimeData: SleepTimeData? = null
    @Volatile
    private var mPlaybackSpeed: Float? = null
    @Volatile
    private var mBufferedPercent: Float? = null
    @Volatile
    private var mPlayingPlayerType: PlayerType? = null
    /**
     * Holds the listeners registered on this object and passes on each event that mPlayerListener
     * forwards.
     */
    private val mCompositePlayerListener = CompositePlayerListener()


    override fun addPlayerListener(listener: IPlayerListener) {
        mCompositePlayerListener.addPlayerListener(listener)
    }

    override fun removePlayerListener(listener: IPlayerListener) {
        mCompositePlayerListener.removePlayerListener(listener)
    }

    /**
     * mPlayer is set before the refresh because refreshFromPlayer returns at once while it is
     * null.
     */
    override fun attachPlayer(player: IPlayerController) {
        mPlayer = player
        player.addPlayerListener(mPlayerListener)
        refreshFromPlayer()
    }

    override fun detachPlayer(player: IPlayerController) {
        player.removePlayerListener(mPlayerListener)
    }

    override fun getCurrentQueueItem(): IQueueItem? {
        return mCurrentQueueItem
    }

    /**
     * Returns -1 until an index has been cached, and also whenever the player reported a null
     * index.
     */
    override fun getCurrentIndex(): Int {
        return mCurrentIndex ?: -1
    }

    override fun getFinalPlaybackState(): PlaybackState {
        return mFinalPlaybackState
    }

    override fun getLeftSleepTimeData(): SleepTimeData? {
        return mLeftSleepTimeData
    }

    override fun getPlaybackSpeed(): Float? {
        return mPlaybackSpeed
    }

    /**
     * Returns 0f while no buffering value has been cached.
     */
    override fun getBufferPercent(): Float {
        return mBufferedPercent ?: 0f
    }

    override fun getPlayingPlayerType(): PlayerType? {
        return mPlayingPlayerType
    }


    private val mPlayerListener = object : IPlayerListener {

        // Only the index is refreshed here. The event is not passed on to this object's listeners.
        override fun onPlayQueueChanged() {
            mCurrentIndex = mPlayer?.currentIndex
        }

        // The callback carries only the item, so the matching index is read back from the player.
        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            mCurrentQueueItem = queueItem
            mCurrentIndex = mPlayer?.currentIndex
            mCompositePlayerListener.onCurrentQueueItemChanged(queueItem)
        }

        override fun onFinalPlaybackStateChanged(queueItem: IQueueItem?, finalPlaybackState: PlaybackState) {
            mFinalPlaybackState = finalPlaybackState
            mCompositePlayerListener.onFinalPlaybackStateChanged(queueItem, finalPlaybackState)
        }

        override fun onSleepTimeDataChanged(leftSleepTimeData: SleepTimeData?) {
            mLeftSleepTimeData = leftSleepTimeData
            mCompositePlayerListener.onSleepTimeDataChanged(leftSleepTimeData)
        }

        override fun onPlaybackSpeedChanged(playable: IPlayable?, data: PlaybackSpeedData) {
            mPlaybackSpeed = data.speed
            mCompositePlayerListener.onPlaybackSpeedChanged(playable, data)
        }

        override fun onBufferingUpdate(playable: IPlayable, startMs: Long, buffered: Float) {
            mBufferedPercent = buffered
            mCompositePlayerListener.onBufferingUpdate(playable, startMs, buffered)
        }

        // The player type is stored here right away, as the refresh runs later. The refresh runs
        // before forwarding so the other cached values can come from the new player.
        override fun onPlayingPlayerChanged(playerType: PlayerType) {
            mPlayingPlayerType = playerType
            refreshFromPlayer()
            mCompositePlayerListener.onPlayingPlayerChanged(playerType)
        }
    }

    /**
     * Re-reads every cached value inside the player's thread. Listeners are
     * not notified of these values, and nothing happens while no player is attached.
     */
    private fun refreshFromPlayer() {
        val player = mPlayer ?: return
        player.runInPlayerThread {
            mCurrentQueueItem = it.currentQueueItem
            mCurrentIndex = it.currentIndex
            // A null state from the player maps to STOPPED, the same value the field starts with.
            mFinalPlaybackState = it.finalPlaybackState ?: PlaybackState.PLAYBACK_STATE_STOPPED
            mLeftSleepTimeData = it.leftSleepTimeData
            mPlaybackSpeed = it.playbackSpeed
            mBufferedPercent = it.bufferPercent
            mPlayingPlayerType = it.playingPlayerType
        }

    }


}
