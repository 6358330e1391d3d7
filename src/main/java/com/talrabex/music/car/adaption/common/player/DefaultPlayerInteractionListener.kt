/*
 * Implements the play-by-source interaction callbacks with empty bodies, so load-start and result
 * notifications arrive and are dropped without effect.
 */
package com.talrabex.music.car.adaption.common.player

import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult

class DefaultPlayerInteractionListener : IPlayBySourceWithInteractionListener{
    override fun onLoadStart() {

    }

    override fun onResult(result: PlayBySourceResult) {
    }

}
