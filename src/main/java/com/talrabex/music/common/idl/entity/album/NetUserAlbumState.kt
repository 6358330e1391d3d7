/*
 * Holds per-user album state read by Gson: whether the album is collected and a purchase count.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName

class NetUserAlbumState {
	@SerializedName("is_collected")
	var isCollected: Boolean? = null
		private set

	@SerializedName("count_purchased")
	var countPurchased: Int? = null
		private set
}
