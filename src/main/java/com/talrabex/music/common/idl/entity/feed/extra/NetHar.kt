package com.talrabex.music.common.idl.entity.feed.extra

import json.JsonName

/**
 * Both fields are non-null; equality and hashCode compare res and detail.
 */
data class NetHar(
    @field:JsonName("res") val res: String,
    @field:JsonName("detail") val detail: String
)
