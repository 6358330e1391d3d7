/*
 * A Gson-mapped record of the texts for one UserSelectedQuality: a display text, a subtitle and a
 * simplified display text. Each field is nullable and read from its snake_case JSON key.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.player.api.quality.UserSelectedQuality
import com.google.gson.annotations.SerializedName

class UserSelectedQualityAndDisplayTextMap(
        @SerializedName("user_selected_quality")
        val userSelectedQuality: UserSelectedQuality?,
        @SerializedName("display_text")
        val displayText: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("simplified_display_text")
        val simplifiedDisplayText: String?
)
