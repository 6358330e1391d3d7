package com.talrabex.biz.player.mediaplayer.quality.config

import aa.c_2
import com.talrabex.player.api.quality.Quality

/**
 * Both fields are nullable, so an entry may lack either side.
 */
class QualityAndResolutionMap(
    @c_2("quality")
    val quality: Quality?,

    @c_2("resolution")
    val resolution: String?)
