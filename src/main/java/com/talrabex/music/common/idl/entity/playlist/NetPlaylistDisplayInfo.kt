/*
 * Groups the visual data for showing a playlist: cover URL info, a base color set, and single
 * colors for the snack bar and cover shadow.
 */
package com.talrabex.music.common.idl.entity.playlist

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.music.common.idl.entity.color.NetPlayerColors
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetPlaylistDisplayInfo {
    @SerializedName("url_cover")
    var urlCover: NetUrlInfo? = null
        private set

    @SerializedName("base_colors")
    var baseColors: NetPlayerColors? = null
        private set

    @SerializedName("snack_bar_color")
    var snackBarColor: NetColour? = null
        private set

    @SerializedName("cover_shadow_color")
    var coverShadowColor: NetColour? = null
        private set

    /**
     * Null when the key is missing and an empty list when the JSON array is empty; order follows
     * the array.
     */
    @SerializedName("cover_gradient_effect_color")
    var coverGradientEffectColor: List<NetColour>? = null
        private set

}
