/*
 * A Gson row that pairs a string value with the index read from the JSON key "resolution".
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName

class ResolutionMap(
		@SerializedName("value")
		val value: String?,
		@SerializedName("resolution")
		val resolutionIndex: Int?
)
