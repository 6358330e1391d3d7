package com.talrabex.music.common.idl.entity.feed.extra

import json.JsonName
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * The JSON key names are set by the annotations, so renaming a property leaves the wire format
 * unchanged. Every value, including index and played_time, is carried as a string.
 */
data class NetSendBackItem(
	@field:JsonName("gid") var gid: String? = null,
	@field:JsonName("media_type") var mediaType: NetItemName? = null,
	@field:JsonName("block_type") var blockType: String? = null,
	@field:JsonName("played_time") var playedTime: String? = null,
	@field:JsonName("index") var index: String? = null,
	@field:JsonName("is_played") var isPlayed: String? = null,
	@field:JsonName("is_playing") var isPlaying: String? = null
)
