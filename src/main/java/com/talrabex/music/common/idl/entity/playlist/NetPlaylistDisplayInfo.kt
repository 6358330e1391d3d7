package com.talrabex.music.common.idl.entity.playlist

import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.music.common.idl.entity.color.NetPlayerColors
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

/**
 * Setters are private, so outside code can only read these. Each stays null when its key is
 * missing.
 */
class NetPlaylistDisplayInfo {
    @json.JsonName("url_cover")
    var urlCover: NetUrlInfo? = null
        private set

    @json.JsonName("base_colors")
    var baseColors: NetPlayerColors? = null
        private set

    @json.JsonName("snack_bar_color")
    var snackBarColor: NetColour? = null
        private set

    @json.JsonName("cover_shadow_color")
    var coverShadowColor: NetColour? = null
        private set

    /**
     * Null means the key was absent, which is different from an empty list.
     */
    @json.JsonName("cover_gradient_effect_color")
    var coverGradientEffectColor: List<NetColour>? = null
        private set

}
