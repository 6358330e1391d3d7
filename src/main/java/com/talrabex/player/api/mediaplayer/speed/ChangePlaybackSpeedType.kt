/*
 * Speed change type compared by its string; APPLY_ALL is the one predefined instance.
 */
package com.talrabex.player.api.mediaplayer.speed

data class ChangePlaybackSpeedType(val type: String) {
    companion object {
        val APPLY_ALL = ChangePlaybackSpeedType("apply_all")
    }
}
