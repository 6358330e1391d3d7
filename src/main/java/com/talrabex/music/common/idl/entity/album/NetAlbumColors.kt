/*
 * Holds album colours read by Gson: a background colour string and a list of NetColour entries for
 * the cover gradient effect.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.color.NetColour

class NetAlbumColors {
	@SerializedName("background_color")
	var backgroundColor: String? = null
		private set

	@SerializedName("cover_gradient_effect_color")
	var coverGradientEffectColor: List<NetColour>? = null
		private set
}
