/*
 * A Gson-mapped pair of a Quality and its simplified title, where either may be null if the JSON
 * lacks it.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.player.api.quality.Quality
import com.google.gson.annotations.SerializedName

class QualityAndSimplifiedTitleMap(
		@SerializedName("quality")
		val quality: Quality?,
		@SerializedName("simplified_title")
		val simplifiedTitle: String?
)
