/*
 * Adds to PlayerType a per-type rule for switching to empty on logout.
 */
package com.talrabex.biz.playing.player

import com.talrabex.player.api.playercontroller.PlayerType

abstract class OpenSdkPlayerType(value: String) : PlayerType(value) {
    abstract fun needChangeToEmptyWhenLogOut(): Boolean
}
