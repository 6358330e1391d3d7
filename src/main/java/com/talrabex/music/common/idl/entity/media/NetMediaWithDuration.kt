package com.talrabex.music.common.idl.entity.media

import json.JsonName

/**
 * Not Parcelable, unlike the other media types. Every field may be null.
 */
data class NetMediaWithDuration(
    @JsonName("id") val id: String?,
    @JsonName("type") val type: NetItemName?,
    @JsonName("duration") val duration: Long?
)
