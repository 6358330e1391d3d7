package com.talrabex.music.common.idl.entity.media

import serialization.JsonName

/**
 * Id is required; type and extra may be absent.
 */
data class NetMediaWithExtra(
    @JsonName("id") val id: String,
    @JsonName("type") val type: NetItemName?,
    @JsonName("extra") val extra: String?
)
