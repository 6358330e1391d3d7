package com.talrabex.player.api.ttmediaplayer

import aa.c_2
import androidx.annotation.Keep

/**
 * Kept whole so code shrinking does not strip or rename this class or its name field; name may be
 * null.
 */
@Keep
data class PlayerMediaTag(
    @c_2("name") val name: String?
)
