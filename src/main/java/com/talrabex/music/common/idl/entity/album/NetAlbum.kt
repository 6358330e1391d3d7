/*
 * Groups the album sections that Gson fills in, and private setters leave other code able only to
 * read them.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName

class NetAlbum {
	@SerializedName("state")
	var state: NetUserAlbumState? = null
		private set

	@SerializedName("base_info")
	var baseInfo: NetAlbumBaseInfo? = null
		private set

	@SerializedName("related_info")
	var relatedInfo: NetAlbumRelatedInfo? = null
		private set

	@SerializedName("display")
	var display: NetAlbumDisplay? = null
		private set

	@SerializedName("stats")
	var stats: NetAlbumStats? = null
		private set

	/**
	 * Albums with matching base info ids are equal, including two that both lack an id or base
	 * info.
	 */
	override fun equals(other: Any?): Boolean {
		var result = false
		if (other is NetAlbum) {
			result = if (this === other) true else baseInfo?.id == other.baseInfo?.id
		}
		return result
	}

	override fun hashCode(): Int = baseInfo?.id.hashCode()
}
