/*
 * While registered with a player controller, watches play-source changes and saves each new
 * daily-mix source as the current PreferenceConfigData. Each change flows from the listener
 * through handlePlaySourceChanged and toPreferenceConfigData into PreferenceConfig.setValue.
 */
package com.talrabex.biz.feedmode.preference

import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.souce.PlaySource

class PreferencePlugin : BasePlayerControllerService(), IPreferencePlugin {
    private val mPlayerListener =
        object : IPlayerListener {
            override fun onPlaySourceChanged(
                playSource: PlaySource,
                isFromRestore: Boolean,
            ) {
                handlePlaySourceChanged(playSource)
            }
        }

    private fun handlePlaySourceChanged(source: PlaySource) {
        // Other source types leave the stored config unchanged. A source rebuilt from the stored
        // config carries its time and is not stored again, so the stored config keeps its time.
        if (source !is DailyMixPlaySource) {
            return
        }
        val storedTime = source.preferenceOrSceneModeSelectTimeStamp
        // A null timestamp never matches, so a source without one is always saved.
        if (storedTime != null && storedTime == PreferenceConfig.value().lastUpdateTime) {
            return
        }
        val value = source.toPreferenceConfigData()
        PreferenceConfig.setValue(value)
    }

    private fun DailyMixPlaySource.toPreferenceConfigData(): PreferenceConfigData {
        // If subType maps to no preference, the raw subType is kept as sceneModeSubType so
        // toDailyMixSource can restore it; otherwise only the preference is stored.
        val preference = PreferenceSettingsConfig.toPreference(subType)
        // The saved time is the current server time, not the source's own timestamp. A source
        // later rebuilt from this config carries that time and passes the check above.
        return PreferenceConfigData(
            preference = preference,
            sceneModeId = sceneModeId,
            sceneModeSubType = subType.takeIf { preference == null },
            sceneModeTitle = name,
            lastUpdateTime = ServerTimeSynchronizer.getServerUTCMillis(),
            isAutoReset = false,
            expireTime = expireDurationS,
            queueIconUrl = queueIconUrl,
            subSceneName = subSceneName,
        )
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If playerController is null, no listener is added.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }
}
