/*
 * Rebuilds the current play source whenever the profile's personalized-recommendation setting
 * changes. The listener is attached to the profile service in onRegister and detached in
 * onUnRegister. Each change is handled on the player thread. The main player is reset to the
 * default preference and switched to its daily mix. Any other player rebuilds its own current
 * source. If no source results, nothing changes.
 */
package com.talrabex.biz.player.personalrec

import com.talrabex.biz.feedmode.preference.PreferenceConfig
import com.talrabex.biz.feedmode.preference.PreferenceConfigData
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.idl.player.queue.buildServerPlaySource
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * 个性化推荐实现
 */
class PersonalRecommendationPlugin : BasePlayerControllerService(),
  IPersonalRecommendationPlugin {

  private val TAG = "PersonalRecommendationPlugin"

  private val mProfileStateListener = object : IProfileStateListener {
    override fun onPersonalizedRecommendChange(enabled: Boolean) {
      // The enabled value is not used; turning the setting on or off triggers the same rebuild.
      handlePersonalizedRecommendChanged()
    }
  }


  private fun handlePersonalizedRecommendChanged() {
    playerController?.runInPlayerThread { ptc ->
      val source: PlaySource? = if (ptc.playerType == DefaultPlayerType.MAIN) {
        PreferenceConfig.setValue(PreferenceConfigData(Preference.DEFAULT))
        PreferenceConfig.value().toDailyMixSource()
      } else {
        ptc.playSource
      }
      source?.buildServerPlaySource()?.let {
        // Playback continues only if the last known state was playing; a null state counts as not
        // playing.
        ptc.changePlaySource(it, ptc.finalPlaybackState?.isPlayingState() == true, true, TAG.toCallerContext())
      }
    }
  }

  override fun onRegister(bid: String) {
    super.onRegister(bid)
    profileService?.registerProfileListener(mProfileStateListener)
  }


  override fun onUnRegister() {
    super.onUnRegister()
    profileService?.unregisterProfileListener(mProfileStateListener)
  }
}
