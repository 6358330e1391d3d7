/*
 * Adds each rendered item to the signed-in user's recent-play history. Registering the plugin
 * hooks a player listener. On every render start, that listener converts the playable into a
 * media-with-duration entry and appends it through the profile repository, but only when the
 * profile service reports authorization.
 */
package com.talrabex.biz.profile.player.recentplay

import com.talrabex.biz.profile.getProfileService
import com.talrabex.biz.profile.repo.ProfileRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.isNotTrue
import com.talrabex.music.common.idl.entity.media.toNetMediaWithDuration
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable

class RecentPlayPlugin : BasePlayerControllerService(), IRecentPlayPlugin {
    /**
     * Looked up again on each access, so when no repository is available the append is skipped.
     */
    private val mProfileRepo: ProfileRepo?
        get() {
            return UserLifecyclePluginStore.getPlugin(ProfileRepo::class.java)
        }

    private val mPlayerListener = object : IPlayerListener {
        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart(playable)
        }
    }

    private fun handleRenderStart(playable: IPlayable) {
        // Passes only when isAuthorized() returns true; a null service or a false result both skip
        // the append.
        if (!getProfileService()?.isAuthorized().isNotTrue()) {
            val mediaWithDuration = playable.toNetMediaWithDuration()
            mProfileRepo?.appendMyRecentPlayed(listOf(mediaWithDuration))
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }

}
