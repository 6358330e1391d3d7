/*
 * Callback for a change of the playing player type; the default ignores it.
 */
package com.talrabex.player.api.playercontroller

interface IPlayerChangeListener {

    fun onPlayingPlayerChanged(playerType: PlayerType) {

    }
}
