package com.talrabex.music.common.idl.entity.commerce

import json.JsonName

/**
 * All three strings default to null and may each be absent.
 */
class NetButton {
    @JsonName("action")
    val action: String? = null

    @JsonName("schema")
    val schema: String? = null

    @JsonName("text")
    val text: String? = null
}
