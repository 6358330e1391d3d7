/*
 * Gson model of a video's display data: a colour set and a list of card items, either of which may
 * be null.
 */
package com.talrabex.music.common.idl.entity.video

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.card.NetCardItem
import com.talrabex.music.common.idl.entity.color.NetColour

class NetVideoDisplayInfo {
    @SerializedName("colors")
    val colors: NetColour? = null

    @SerializedName("card_items")
    val cardItems: List<NetCardItem>? = null
}
