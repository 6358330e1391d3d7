package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.player.api.quality.UserSelectedQuality
import rc.c

/**
 * Every field is nullable, so an entry may lack its quality, text, subtitle or simplified text.
 */
class UserSelectedQualityAndDisplayTextMap(
        @c("user_selected_quality")
        val userSelectedQuality: UserSelectedQuality?,
        @c("display_text")
        val displayText: String?,
        @c("subtitle")
        val subtitle: String?,
        @c("simplified_display_text")
        val simplifiedDisplayText: String?
)
