/*
 * Holds how an album is shown, with its colours, cover and player background image info, read by
 * Gson into nullable fields with private setters.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetAlbumDisplay {

	@SerializedName("album_colors")
	var albumColors: NetAlbumColors? = null
		private set

	/**
	 * The same cover_gradient_effect_color key also appears inside NetAlbumColors, so the JSON may
	 * carry it at either level.
	 */
	@SerializedName("cover_gradient_effect_color")
    var coverGradientEffectColor : List<NetColour>? = null
		private set

	@SerializedName("url_cover")
	var urlCover: NetUrlInfo? = null
		private set

	@SerializedName("url_player_bg")
	var urlPlayerBg: NetUrlInfo? = null
		private set

	@SerializedName("cover_shadow_color")
	var coverShadowColor : NetColour? = null
		private set

	@SerializedName("snack_bar_color")
	var snackBarColor : NetColour? = null
		private set

}
