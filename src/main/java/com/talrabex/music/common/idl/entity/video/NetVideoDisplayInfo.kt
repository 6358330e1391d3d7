package com.talrabex.music.common.idl.entity.video

import json.JsonName
import com.talrabex.music.common.idl.entity.card.NetCardItem
import com.talrabex.music.common.idl.entity.color.NetColour

class NetVideoDisplayInfo {
    @JsonName("colors")
    val colors: NetColour? = null

    /**
     * Nullable, so callers have to handle both a missing list and an empty one.
     */
    @JsonName("card_items")
    val cardItems: List<NetCardItem>? = null
}
