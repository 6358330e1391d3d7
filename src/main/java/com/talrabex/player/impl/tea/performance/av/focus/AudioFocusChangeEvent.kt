/*
 * Event "audio_focus_change" carrying an optional focus state and change reason, serialized by
 * Gson as state and change_reason.
 */
package com.talrabex.player.impl.tea.performance.av.focus

import com.google.gson.annotations.SerializedName

import com.talrabex.player.impl.tea.BaseEvent

internal class AudioFocusChangeEvent(
    @SerializedName("state")
    val state:String? = null,
    @SerializedName("change_reason")
    val changeReason:String? = null
):BaseEvent("audio_focus_change")
