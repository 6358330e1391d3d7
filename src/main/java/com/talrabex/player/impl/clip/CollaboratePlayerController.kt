/*
 * Runs a muted secondary media player that follows the main player identified by mMainBid and
 * shows the same playable. All creation and syncing happens on the player thread inside
 * updateCollaborateMediaPlayer, which reuses the existing secondary player when the playable
 * matches and otherwise releases it and builds a new one. One CollaborateStateService instance is
 * shared with the synchronizer and bound into each new player's service center. The secondary
 * player is released when the main player is destroyed, its playable changes, the controller is
 * unregistered, or the new player reports a VIDEO_CLIP resource type.
 */
package com.talrabex.player.impl.clip

import com.talrabex.player.api.clip.getVideoClipConfigService
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.IMediaPlayerProvider
import com.talrabex.player.impl.mediaplayer.interceptor.CompositeInternalMediaPlayerInterceptor
import com.talrabex.player.impl.mediaplayer.listener.CompositeMediaPlayerListener
import com.talrabex.player.impl.util.ToastUtil

class CollaboratePlayerController(
    private val mMainBid: String,
    private val mediaPlayerProvider: IMediaPlayerProvider?,
    private val surfaceBinder: (playable: IPlayable, mediaPlayer: IMediaPlayer) -> Unit,
    mainPlayerListenerHost: CompositeMediaPlayerListener,
    mainPlayerInternalInterceptorHost: CompositeInternalMediaPlayerInterceptor,
    private val playerThreadExecutor: IPlayerThreadExecutor?,
    private val mMediaPlayerWrapperHashCode: Int
) {
    /**
     * Each controller's log lines carry the wrapper hash code, so output from several wrappers can
     * be told apart.
     */
    private val mLogger = HostLogger("playerVideoClip",
        "CollaboratePlayerController: MediaPlayerWrapper-$mMediaPlayerWrapperHashCode")
    /**
     * Non-null only while a secondary player exists; the early-return guards in the release paths
     * rely on this.
     */
    var collaborateMediaPlayer: IMediaPlayer? = null
        private set

    /**
     * Created once per controller, so the same state object outlives every secondary player it is
     * bound into.
     */
    private val collaborateStateService = CollaborateStateService()

    private val syncController = CollaboratePlayerSyncronizer(
        mMainBid = mMainBid,
        mainPlayerListenerHost = mainPlayerListenerHost,
        mainPlayerInternalInterceptorHost = mainPlayerInternalInterceptorHost,
        playerThreadExecutor = playerThreadExecutor,
        collaborateStateService = collaborateStateService,
        mMediaPlayerWrapperHashCode = mMediaPlayerWrapperHashCode
    )

    /**
     * Looked up from the provider on every call rather than cached; yields null when the provider
     * is null or has no default player.
     */
    private fun getMainPlayer(): IMediaPlayer? {
        return mediaPlayerProvider?.getDefaultMediaPlayer(mMainBid)
    }

    /**
     * The null check makes repeated calls no-ops. The main player is notified first, then the
     * synchronizer is released, then the player is destroyed. The field is cleared last.
     */
    private fun releaseCollaborate() {
        if (collaborateMediaPlayer == null) return
        getMainPlayer()?.notifyCollaboratePlayerControllerDestroyed(
            collaborateMediaPlayer as? IPlayerController
        )
        mLogger.i { "releaseCollaborate" }
        syncController.releaseCollaborate()
        (collaborateMediaPlayer as? IPlayerController)?.destroy(DestroyReason.HostMediaPlayerDestroy)
        collaborateMediaPlayer = null
    }

    /**
     * Nothing is shown for null or empty content, and onUserGuideToastShow is reported only after
     * the toast was shown.
     */
    private fun tryShowUserGuideToast() {
        val guideToastStr = getVideoClipConfigService(mMainBid)?.getUserGuideToastContent()
        if (guideToastStr == null || guideToastStr.isEmpty()) return
        ToastUtil.showToast(guideToastStr)
        getVideoClipConfigService(mMainBid)?.onUserGuideToastShow()
    }

    fun onDestroyed() {
        if (collaborateMediaPlayer == null) return
        mLogger.i { "mainPlayerDestroyed" }
        releaseCollaborate()
    }

    /**
     * Any playable change drops the current secondary player; a new one is built only by the next
     * updateCollaborateMediaPlayer call.
     */
    fun onPlayableChanged(playable: IPlayable?) {
        if (collaborateMediaPlayer == null) return
        mLogger.i { "onPlayableChanged" }
        releaseCollaborate()
    }

    /**
     * There is no guard here because releaseCollaborate returns early when no secondary player
     * exists.
     */
    fun onUnregister() {
        mLogger.i { "unregisterController" }
        releaseCollaborate()
    }

    /**
     * The whole body is posted to the player thread, and nothing happens when the executor is
     * null.
     */
    fun updateCollaborateMediaPlayer(isAudioMode: Boolean) {
        playerThreadExecutor?.runInPlayerThread {
            if (!isAudioMode) {
                val mainPlayer = getMainPlayer() ?: return@runInPlayerThread
                val playable = mainPlayer.playable ?: return@runInPlayerThread
                collaborateMediaPlayer?.let {
                    val cacheCoPlayable = collaborateMediaPlayer?.playable
                    // Same playable: the player is kept and only resynced, so calling this
                    // repeatedly with an unchanged playable is cheap.
                    if (cacheCoPlayable == playable) {
                        collaborateMediaPlayer?.let {
                            syncController.syncMediaPlayer(
                                mainPlayer = mainPlayer,
                                collaboratePlayer = it
                            )
                        }
                        return@runInPlayerThread
                    }
                    mLogger.i {
                        "updateCollaborateMediaPlayer, playableChanged collaboratePlayable=" +
                                "${collaborateMediaPlayer?.playable} mainPlayable=$playable"
                    }
                    // Different playable: the old player is torn down before a new one replaces
                    // the field.
                    releaseCollaborate()
                }

                // The listener releases this player again as soon as its resource type switches to
                // VIDEO_CLIP.
                collaborateMediaPlayer = mediaPlayerProvider?.getCollaborateMediaPlayer(mMainBid,
                    playable, object : InternalMediaPlayerListener {
                        override fun onMediaResTypeChanged(mediaResType: MediaResType?) {
                            if (mediaResType == MediaResType.VIDEO_CLIP) {
                                releaseCollaborate()
                            }
                        }
                    },
                    // Expose the shared collaborate state to the new player's service center
                    collaborateServiceCenterBuilder = { serviceCenter, sid ->
                        serviceCenter.bind(
                            sid,
                            ICollaborateStateService::class.java,
                            collaborateStateService
                        )
                    })
                mainPlayer.notifyCollaboratePlayerControllerCreated(
                    collaborateMediaPlayer as? IPlayerController
                )
                collaborateMediaPlayer?.let {
                    // The player is muted and fed the same playable at the main player's current
                    // speed with the default play mode.
                    it.setMute(true)
                    it.setDataSource(
                        playable,
                        MediaPlayerDataConfig(
                            playModeType = PlayModeType.DEFAULT,
                            playSpeed = mainPlayer.getPlaybackSpeed()
                        )
                    )
                    // The surface is bound before the first sync, which then aligns the new player
                    // with the main player.
                    surfaceBinder.invoke(playable, it)
                    syncController.syncMediaPlayer(mainPlayer, it)
                }
                // The toast is attempted every time a new player is created, never on reuse.
                tryShowUserGuideToast()
                mLogger.i {
                    "updateCollaborateMediaPlayer, createCollaboratePlayer " +
                            "player=$collaborateMediaPlayer, playable=$playable"
                }
            } else {
                // In audio mode the player is paused and sync is released, but the instance is
                // kept, so a later call with the same playable reuses and resyncs it.
                collaborateMediaPlayer?.pause(PauseReason.UnknownPauseReason)
                syncController.releaseCollaborate()
            }
        }
    }
}
