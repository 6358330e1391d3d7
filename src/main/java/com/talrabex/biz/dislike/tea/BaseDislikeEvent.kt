package com.talrabex.biz.dislike.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Base of the dislike events: the event name and whether the track was red-collected.
 */
abstract class BaseDislikeEvent(
    name: String,
    @field:SerializedName("is_red_collected")
    val isRedCollected: Int?
) : BaseEvent(name)
