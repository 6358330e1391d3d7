package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.player.api.quality.Quality
import rc.c

/**
 * Both fields are nullable, so readers must handle a missing quality or title.
 */
class QualityAndSimplifiedTitleMap(
		@c("quality")
		val quality: Quality?,
		@c("simplified_title")
		val simplifiedTitle: String?
)
