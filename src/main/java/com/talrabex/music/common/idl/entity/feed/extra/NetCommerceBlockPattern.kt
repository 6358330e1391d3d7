package com.talrabex.music.common.idl.entity.feed.extra

import json.JsonName

/**
 * Not a data class, unlike its siblings: equality is by identity, with no copy().
 */
class NetCommerceBlockPattern (
    @field:JsonName("last_track_popup_block_interval") val lastTrackPopupBlockInterval: Long,
    @field:JsonName("last_track_popup_block_group_count") val lastTrackPopupBlockGroupCount: Long,
    @field:JsonName("last_popup_block_interval") val lastPopupBlockInterval: Long,
)
