/*
 * Listens for app visibility changes and, when the app becomes visible while nothing plays,
 * switches the player's source to the default-preference daily mix. The listener is attached in
 * onRegister and removed in onUnRegister, and each callback moves to the player thread before any
 * check runs.
 */
package com.talrabex.biz.feedmode.preference

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService

class AutoChangeDailyMixToDefaultPlugin : BasePlayerControllerService(),
    IAutoChangeDailyMixToDefaultPlugin {

    /**
     * Identifies this plugin as the caller of the source changes it makes.
     */
    private val mCallerContext: ICallerContext = "AutoChangePlugin".toCallerContext()

    private val mVisibleStateChangeListener = object : ActivityMonitor.OnVisibleStateChangeListener {
        override fun onVisibleStateChanged(visible: Boolean) {
            // With a null playerController the lambda is skipped and nothing happens.
            playerController?.runInPlayerThread {
                handleVisibleStateChanged(visible)
            }
        }
    }

    /**
     * Any failing check returns early; the switch needs visibility, personalization on, no
     * playback and an expired scene mode period.
     */
    internal fun handleVisibleStateChanged(visible: Boolean) {
        if (!visible) return
        if (!PreferenceConfig.enablePreference()) return
        if (playerController?.isPlaying() == true) return
        if (!PreferenceConfig.needChangeSourceToDefaultWhenInSceneMode()) return
        changeMainPlayerToDefault()
    }

    private fun changeMainPlayerToDefault() {
        // Read before the change, so the new source starts playing only if the controller reported
        // this as the playing player.
        val isPlayingPlayer = playerController?.isPlayingPlayer() == true
        // 只设置为 defaultSource
        val newPlaySource = PreferenceConfigData(
            preference = Preference.DEFAULT,
            isAutoReset = true
        ).toDailyMixSource()

        playerController?.changePlaySource(
            playSource = newPlaySource,
            play = isPlayingPlayer,
            callerContext = mCallerContext
        )
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        ActivityMonitor.addOnVisibleStateChangeListener(mVisibleStateChangeListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        ActivityMonitor.removeOnVisibleStateChangeListener(mVisibleStateChangeListener)
    }
}
