/*
 * Listens for changes to the user-selected quality. It shows an exit-immersive toast when the
 * current play source is immersive and the quality moves off the immersive quality. onRegister
 * attaches the one listener instance and onUnRegister detaches that same instance.
 */
package com.talrabex.music.car.home.player.immersive

import com.talrabex.biz.playing.getPlayingService
import com.talrabex.music.car.common.utils.ContextUtil
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.home_impl.R
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.quality.UserSelectedQuality

class ImmersivePlugin : BasePlayerControllerService(),IImmersivePlugin {

    private val mPlayerListener = object : IPlayerListener {

        override fun onUserSelectedQualityChanged(
            playable: IPlayable?,
            fromUserSelectedQuality: UserSelectedQuality,
            toUserSelectedQuality: UserSelectedQuality
        ) {
            handleUserSelectedQualityChanged(fromUserSelectedQuality, toUserSelectedQuality)
        }
    }


    private fun handleUserSelectedQualityChanged(
        fromUserSelectedQuality: UserSelectedQuality,
        toUserSelectedQuality: UserSelectedQuality
    ) {
        val playSource = getPlayerController()?.getPlaySource()
        // Returns with no toast when the playing service, its quality manager or the immersive
        // quality is null.
        val immersiveQuality =
            getPlayingService()?.qualityManager?.getImmersiveUserSelectedQuality() ?: return

        // A null playing service gives null here, which fails the "true" check, so the method also
        // returns.
        if (getPlayingService()?.isImmersivePlaySource(playSource) != true) {
            return
        }
        // Switching away from the immersive quality leaves immersive playback
        if ((fromUserSelectedQuality == immersiveQuality)
            && (toUserSelectedQuality != immersiveQuality) ) {
            ToastUtils.show(R.string.exit_immersive_play, ContextUtil.context)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Needs a player controller at registration; if there is none, no listener is ever
        // attached.
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }

}
