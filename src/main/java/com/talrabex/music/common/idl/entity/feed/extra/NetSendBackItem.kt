/*
 * Carries per-item fields that Gson binds to snake_case JSON keys; every field is nullable with a
 * null default, and numeric or flag values are kept as strings.
 */
package com.talrabex.music.common.idl.entity.feed.extra

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetItemName

data class NetSendBackItem(
	@field:SerializedName("gid") var gid: String? = null,
	@field:SerializedName("media_type") var mediaType: NetItemName? = null,
	@field:SerializedName("block_type") var blockType: String? = null,
	@field:SerializedName("played_time") var playedTime: String? = null,
	@field:SerializedName("index") var index: String? = null,
	@field:SerializedName("is_played") var played: String? = null,
	@field:SerializedName("is_playing") var playing: String? = null
)
