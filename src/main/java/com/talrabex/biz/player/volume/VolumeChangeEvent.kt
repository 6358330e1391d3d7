/*
 * Volume-change tracking event under the name volume_change, whose fields Gson serializes by their
 * annotated keys to record direction, change method, before/after percentages and play action.
 */
package com.talrabex.biz.player.volume

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.BasePlayingEvent
import com.talrabex.music.common.arch.util.volume.VolumeChangedWay
import com.talrabex.player.api.tea.PlayAction

class VolumeChangeEvent : BasePlayingEvent(EVENT_NAME) {
    companion object {
        const val EVENT_NAME = "volume_change"
        const val DIRECTION = "direction"
        const val VOLUME_CHANGE_UP = "up"
        const val VOLUME_CHANGE_DOWN = "down"
    }

    /**
     * Direction key; the companion supplies up and down as its values.
     */
    @SerializedName(DIRECTION)
    var direction : String? = null

    @SerializedName("changed_way")
    var changedWay : VolumeChangedWay? = null

    /**
     * Nullable like the other fields, so unset ones are left out by Gson's default null handling.
     */
    @SerializedName("origin_pct")
    var originPct : Float? = null

    @SerializedName("changed_pct")
    var changedPct : Float? = null

    /**
     * Defaults to NONE, so this key is present even when unset.
     */
    @SerializedName("play_action_type")
    var playActionType : PlayAction = PlayAction.NONE
}
