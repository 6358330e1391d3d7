/*
 * Holds three Long popup-blocking values that Gson reads from snake_case JSON keys.
 */
package com.talrabex.music.common.idl.entity.feed.extra

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so it gets no generated equals, hashCode or copy.
 */
class NetCommerceBlockPattern (
    @field:SerializedName("last_track_popup_block_interval") val lastTrackPopupBlockInterval: Long,
    @field:SerializedName("last_track_popup_block_group_count") val lastTrackPopupBlockGroupCount: Long,
    @field:SerializedName("last_popup_block_interval") val lastPopupBlockInterval: Long,
)
