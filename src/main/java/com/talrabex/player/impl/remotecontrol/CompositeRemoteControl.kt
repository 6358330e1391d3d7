/*
 * Keeps a media session in step with the player by merging the output of a list of remote
 * controls. On each player event, every control fills a shared metadata builder and then a shared
 * playback-state builder. The built results are pushed to the session through the adapter, and
 * each control is then told what was set. Reported play time is summed so that the playback state
 * alone is refreshed once per configured interval. Registering attaches the player listener, and
 * unregistering detaches it and unregisters the controls.
 */
package com.talrabex.player.impl.remotecontrol

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.remotecontrol.IRemoteControl
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.IRemoteControlUpdater
import com.talrabex.player.api.remotecontrol.RemoteControlContext
import com.talrabex.player.api.remotecontrol.getMediaSessionPlaybackTimeUpdateConfig
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService

class CompositeRemoteControl(private val mSessionAdapter: IRemoteControlAdapter, private val mRemoteControlList: List<IRemoteControl>):BasePlayerControllerService(), IRemoteControlUpdater{
    private val TAG = "CompositeRemoteControl"

    /**
     * Play time summed since the last time-driven refresh; after a refresh it is kept below the
     * configured interval.
     */
    private var mMediaSessionPlaybackTimeUpdateDurationMs = 0L

    /**
     * Either part of the context may be null, when no notification service or player controller is
     * available.
     */
    private fun buildRemoteControlContext():RemoteControlContext{
        val imageBitmap = getService(IUpdateNotificationControllerService::class.java)?.getNotificationBitmap()
        return RemoteControlContext(getPlayerController()?.currentQueueItem, imageBitmap)
    }

    /**
     * All controls write into one builder in list order, so a later control's setter call can
     * replace a value set by an earlier one. The state is built and returned even when the session
     * is null.
     */
    private fun internalUpdatePlaybackState(remoteContext: RemoteControlContext): PlaybackStateCompat{
        val stateBuilder = PlaybackStateCompat.Builder()
        mRemoteControlList.map {
            it.update(remoteContext, stateBuilder)
        }
        val state = stateBuilder.build()
        mSessionAdapter.session?.setPlaybackState(state)
        return state
    }

    /**
     * Metadata is set before the playback state, so onMetaDataAndPlaybackStateSet receives both
     * final values after the session holds them.
     */
    private fun internalUpdateRemoteControl() {
        val remoteContext = buildRemoteControlContext()
        val metaDataBuilder = MediaMetadataCompat.Builder()
        mRemoteControlList.map {
            it.update(remoteContext, metaDataBuilder)
        }
        val metaData = metaDataBuilder.build()
        mSessionAdapter.session?.setMetadata(metaData)

        val playbackState = internalUpdatePlaybackState(remoteContext)

        mRemoteControlList.map {
            it.onMetaDataAndPlaybackStateSet(remoteContext, metaData, playbackState)
        }

        RemoteControlLogger.logI(TAG){
            "internalUpdateRemoteControl context: $remoteContext, metaData: $metaData, playbackState: $playbackState, isActive: ${mSessionAdapter.session?.isActive()}"
        }
    }

    /**
     * With intervalMs 1000, a stored 700 and playDuration 500, the sum is 1200, which is kept as
     * 200 and triggers a refresh of the playback state only, not the metadata. Non-positive
     * durations are ignored. A disabled config or a non-positive interval clears the sum, so
     * counting starts from zero when it is enabled again.
     */
    private fun maybeUpdateRemoteControlByPlaybackTime(playDuration:Long){
        if(playDuration <= 0){
            return
        }
        val config = getMediaSessionPlaybackTimeUpdateConfig(bid)
        if(config.enable && config.intervalMs > 0){
            mMediaSessionPlaybackTimeUpdateDurationMs += playDuration
            if(mMediaSessionPlaybackTimeUpdateDurationMs >= config.intervalMs) {
                // The remainder is kept rather than zeroed, so leftover time counts toward the
                // next interval.
                mMediaSessionPlaybackTimeUpdateDurationMs %= config.intervalMs
                internalUpdatePlaybackState(buildRemoteControlContext())
            }
        }else{
            resetMediaSessionPlaybackTimeUpdateDuration()
        }
    }

    private fun resetMediaSessionPlaybackTimeUpdateDuration(){
        mMediaSessionPlaybackTimeUpdateDurationMs = 0
    }

    /**
     * Controls receive the bid before the listener is attached, so player events reach them only
     * after their own registration.
     */
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        mRemoteControlList.map { it.onRegister(bid) }
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        release()
    }

    /**
     * Also reached through onUnRegister; it undoes both steps of onRegister.
     */
    override fun release(){
        mRemoteControlList.forEach { remoteControl ->
            remoteControl.onUnRegister()
        }
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }

    /**
     * Most events trigger a full metadata and state refresh. Only onNewPlayDuration goes through
     * the interval path, and it calls internalUpdatePlaybackState directly on the calling thread.
     */
    private val mPlayerListener = object : IPlayerListener{
        override fun onFinalPlaybackStateChanged(queueItem: IQueueItem?, state: PlaybackState) {
            updateRemoteControl()
        }

        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            // A new item or player restarts the interval count, so time from the previous one is
            // not carried over.
            resetMediaSessionPlaybackTimeUpdateDuration()
            updateRemoteControl()
        }

        override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
            super.onLoadStateChanged(playable, loadState)
            updateRemoteControl()
        }

        override fun onPlaySourceChanged(playSource: PlaySource, continuePlay: Boolean) {
            updateRemoteControl()
        }

        override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
            updateRemoteControl()
        }

        override fun onPlayingPlayerChanged(playerType: PlayerType) {
            resetMediaSessionPlaybackTimeUpdateDuration()
            updateRemoteControl()
        }
        override fun onPlayIntercepted(playable: IPlayable, interceptResult: InterceptResult) {
            updateRemoteControl()
        }

        override fun onNewPlayDuration(playable: IPlayable, playDuration: Long) {
            maybeUpdateRemoteControlByPlaybackTime(playDuration)
        }

    }

    // The media session is updated on the player thread
    override fun updateRemoteControl() {
        // Does nothing when there is no player controller; otherwise the full refresh is posted
        // instead of run inline.
        getPlayerController()?.runInPlayerThread { internalUpdateRemoteControl() }
    }
}
