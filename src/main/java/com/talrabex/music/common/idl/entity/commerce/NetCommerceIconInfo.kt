package com.talrabex.music.common.idl.entity.commerce

import json.JsonName

/**
 * The type defaults to null, so callers must handle it being missing.
 */
class NetCommerceIconInfo {
    @JsonName("type")
    val type: NetCommerceIconType? = null
}
