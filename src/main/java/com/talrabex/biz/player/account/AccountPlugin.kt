/*
 * Rebuilds the player's play source when the profile's authorization changes. A profile listener,
 * registered in onRegister, moves work onto the player thread. It sends authorized states to
 * handleLogin and negative states to handleLogOut, and ignores any other state. Login can also
 * reload the current track through MediaRepo. That subscription is kept in a composite disposable,
 * which onUnRegister disposes after it removes the listener.
 */
package com.talrabex.biz.player.account

import com.talrabex.biz.media.MediaRepo
import com.talrabex.biz.player.ext.changeSubPlayerToRecentPlaySource
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.OpenSdkPlayerType
import com.talrabex.biz.playing.player.queue.empty.EmptyPlaySource
import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.buildServerPlaySource
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.toQueueItemStatusChangeContext
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo

class AccountPlugin : BasePlayerControllerService(), IAccountPlugin {

    private val TAG = "AccountPlugin"

    private val mHostLogger = HostLogger(TAG, TAG)

    private val mProfileStateListener = object : IProfileStateListener {

        override fun onAuthStateChange(state: AuthorizeStatus) {
            // When no player controller is attached, the change is dropped. Otherwise the handlers
            // read and change the play source on the player thread.
            getPlayerController()?.runInPlayerThread { playerController ->
                if (state is AuthorizeStatus.Positive.Authorized) {
                    handleLogin(playerController)
                } else if (state is AuthorizeStatus.Negative) {
                    handleLogOut(playerController)
                }
            }
        }
    }

    /**
     * Holds the track reload subscriptions started by maybeRefreshCurrentQueueItem until
     * onUnRegister disposes them.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()

    internal fun handleLogOut(player: IPlayerController) {
        val playSource = player.playSource
        val playerType = player.playerType
        // Null for any player type that is not OpenSdkPlayerType.
        val needChangeToEmptyWhenLogOut = (playerType as? OpenSdkPlayerType)?.needChangeToEmptyWhenLogOut()
        val playingState = player.finalPlaybackState?.isPlayingState() == true
        // Open SDK players may require an empty queue after logout; it then stays paused
        val newPlaySource = if (needChangeToEmptyWhenLogOut.isTrue()) {
            EmptyPlaySource()
        } else {
            playSource.buildServerPlaySource()
        } ?: return
        player.changePlaySource(
            newPlaySource,
            !needChangeToEmptyWhenLogOut.isTrue() && playingState,
            true,
            TAG.toCallerContext(),
        )
    }

    internal fun handleLogin(player: IPlayerController) {
        val playingState = player.finalPlaybackState?.isPlayingState() == true
        val oldPlaySource = player.playSource ?: return
        // A source that opts out of refreshing on login is left as it is, and its track is not
        // reloaded.
        if (oldPlaySource is BasePlaySource && !oldPlaySource.needRefreshWhenLogin()) {
            return
        }
        // A valid source is rebuilt and keeps its playing state. For an invalid source, only the
        // SUB player switches to its recent play source; other player types do nothing.
        if (oldPlaySource.isValid()) {
            val newPlaySource = oldPlaySource.buildServerPlaySource() ?: return
            player.changePlaySource(newPlaySource, playingState, false, TAG.toCallerContext())
            // Runs after the source change. It reloads the current track and reports it with a
            // "loginIn" status context.
            maybeRefreshCurrentQueueItem("loginIn".toQueueItemStatusChangeContext())
        } else if (player.playerType == DefaultPlayerType.SUB) {
            player.changeSubPlayerToRecentPlaySource(callerContext = TAG.toCallerContext())
        }
    }

    private fun maybeRefreshCurrentQueueItem(context: IQueueItemStatusChangeContext) {
        val playerController = getPlayerController()
        val currentQueueItem = playerController?.currentQueueItem
        // Only track items are reloaded. Any other queue item, or a missing MediaRepo plugin, ends
        // the refresh quietly.
        if (currentQueueItem is TrackPlayable) {
            val mediaRepo = UserLifecyclePluginStore.getPlugin(MediaRepo::class.java) ?: return
            mediaRepo.loadTrack(currentQueueItem.track, LoadTrackContext(currentQueueItem.cardContext), true)
                ?.observeOnPlayer(getPlayerController())
                ?.subscribe({
                    // The track is updated in place on the player thread. Then only this item's id
                    // is announced as changed, and the controller is fetched again in case it has
                    // gone.
                    currentQueueItem.track.update(it)
                    getPlayerController()?.notifyQueueItemStatusChange(listOf(currentQueueItem.queueItemId), context)
                }, {
                    // Failures are only logged, and the queue item keeps its earlier track data.
                    mHostLogger.e(it) { "maybeRefreshCurrentQueueItem error track: " + currentQueueItem.track }
                })?.addTo(mCompositeDisposable)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        profileService?.registerProfileListener(mProfileStateListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // The listener is removed before pending reloads are disposed, so no new login work can
        // start after teardown.
        profileService?.unregisterProfileListener(mProfileStateListener)
        mCompositeDisposable.dispose()
    }
}
