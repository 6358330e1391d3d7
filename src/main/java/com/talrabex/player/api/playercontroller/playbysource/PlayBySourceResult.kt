/*
 * Holds a success flag, an optional Throwable and the PlayBySourceContext that the result belongs
 * to.
 */
package com.talrabex.player.api.playercontroller.playbysource

data class PlayBySourceResult(
    val isPlaySuccess: Boolean,
    val error: Throwable?,
    val context:PlayBySourceContext
)
