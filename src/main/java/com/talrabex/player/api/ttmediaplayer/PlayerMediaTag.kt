/*
 * Carries one nullable tag name, which Gson maps from the JSON field "name".
 */
package com.talrabex.player.api.ttmediaplayer

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PlayerMediaTag(
    @SerializedName("name") val name: String?
)
