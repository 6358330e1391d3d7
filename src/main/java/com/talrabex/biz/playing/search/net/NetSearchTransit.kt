package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

/**
 * 透传字段
 */
class NetSearchTransit(
    /**
     * 相关电台Id
     */
    @SerializedName("hint_radio_id")
    val hintRadioId: Int? = null,
    @SerializedName("extra")
    val extra: String? = null
)
