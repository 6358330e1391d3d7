package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * 透传字段
 */
class NetSearchTransit(
    /**
     * 相关电台Id
     */
    @JsonName("hint_radio_id")
    val hintRadioId: Int? = null,
    @JsonName("extra")
    val extra: String? = null
)
