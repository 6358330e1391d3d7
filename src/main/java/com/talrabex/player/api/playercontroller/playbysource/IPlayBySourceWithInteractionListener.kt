/*
 * A callback interface with a load-start hook and a hook that receives a PlayBySourceResult.
 */
package com.talrabex.player.api.playercontroller.playbysource

interface IPlayBySourceWithInteractionListener {
    fun onLoadStart()

    fun onResult(result: PlayBySourceResult)
}
