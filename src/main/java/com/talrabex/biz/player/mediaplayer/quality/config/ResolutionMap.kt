package com.talrabex.biz.player.mediaplayer.quality.config

import rc.c

/**
 * Both fields are nullable, so callers must handle a missing value or resolution index.
 */
class ResolutionMap(
		@c("value")
		val value: String?,
		@c("resolution")
		val resolutionIndex: Int?
)
