/*
 * Logs an event with the old and new effect keys each time the player reports an audio effect
 * change, listening only between onRegister and onUnRegister.
 */
package com.talrabex.biz.player.tea.effect

import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable

class SelectEffectResultEventLogger : BasePlayerControllerService(), ISelectEffectResultEventLogger {

  private val mPlayerListener = object : IPlayerListener {
    override fun onAudioEffectChange(
      playable: IPlayable?,
      oldEffect: EffectConfigData?,
      newEffect: EffectConfigData?
    ) {
      handleAudioEffectChanged(playable, oldEffect, newEffect)
    }
  }

  private fun handleAudioEffectChanged(
    playable: IPlayable?,
    oldEffect: EffectConfigData?,
    newEffect: EffectConfigData?
  ) {
    // A null old or new effect gives a null key in the event rather than skipping it.
    val event = SelectEffectResultEvent(oldEffect?.key, newEffect?.key)
    // Nothing is logged if the playable, its event context or its logger is null.
    playable?.getAVEventContext()?.getLogger()?.logEvent(event)
  }
  override fun onRegister(bid: String) {
    super.onRegister(bid)
    getPlayerController()?.addPlayerListener(mPlayerListener)
  }

  override fun onUnRegister() {
    super.onUnRegister()
    // Removes the same listener object added in onRegister, so later changes are not logged.
    getPlayerController()?.removePlayerListener(mPlayerListener)
  }
}
