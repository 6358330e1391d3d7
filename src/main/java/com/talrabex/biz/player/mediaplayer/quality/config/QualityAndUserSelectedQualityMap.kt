/*
 * Gson-read pair linking a Quality to a UserSelectedQuality from keys quality and
 * user_selected_quality; either may be null.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

class QualityAndUserSelectedQualityMap(
    @SerializedName("quality")
    val quality: Quality?,

    @SerializedName("user_selected_quality")
    val userSelectedQuality: UserSelectedQuality?
)
