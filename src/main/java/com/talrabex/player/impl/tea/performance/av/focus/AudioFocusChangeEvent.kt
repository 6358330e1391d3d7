package com.talrabex.player.impl.tea.performance.av.focus

import json.JsonName

import com.talrabex.player.impl.tea.BaseEvent

/**
 * Reported as "audio_focus_change"; either field may stay null.
 */
internal class AudioFocusChangeEvent(
    @JsonName("state")
    val state:String? = null,
    @JsonName("change_reason")
    val changeReason:String? = null
):BaseEvent("audio_focus_change")
