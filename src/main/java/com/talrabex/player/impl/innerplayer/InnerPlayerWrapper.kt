package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * Pairs an inner player with its bid; destroying it also releases the bid in the ServiceCenter.
 */
data class InnerPlayerWrapper(val bid: String, val player: IInnerPlayerController) {
  /**
   * The player is destroyed before its bid is released, so the bid stays registered while the
   * player tears down.
   */
  fun destroy(reason: DestroyReason) {
    player.destroy(reason)
    ServiceCenter.release(bid)
  }
}
