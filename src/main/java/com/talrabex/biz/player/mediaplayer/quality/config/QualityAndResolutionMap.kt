/*
 * Gson-read pair of a Quality and a resolution string from keys quality and resolution; either may
 * be null.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.quality.Quality

class QualityAndResolutionMap(
    @SerializedName("quality")
    val quality: Quality?,

    @SerializedName("resolution")
    val resolution: String?)
