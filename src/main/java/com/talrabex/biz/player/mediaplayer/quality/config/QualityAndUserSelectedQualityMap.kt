package com.talrabex.biz.player.mediaplayer.quality.config

import aa.c_2
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * Pairs a Quality with a UserSelectedQuality, and either may be null.
 */
class QualityAndUserSelectedQualityMap(
    @c_2("quality")
    val quality: Quality?,

    @c_2("user_selected_quality")
    val userSelectedQuality: UserSelectedQuality?
)
