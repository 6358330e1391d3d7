package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName

/**
 * Boxed types keep a missing key as null rather than zero or false.
 */
class NetAlbumStats {
	@SerializedName("total_count_purchased")
	var totalCountPurchased: Int? = null
		private set

    @SerializedName("count_only_vip_playable")
	var countOnlyVipPlayable: Int? = null
		private set

	@SerializedName("hide_sale_data")
	var hideSaleData: Boolean? = null
		private set

	@SerializedName("count_collected")
	var countCollected: Boolean? = null
		private set

	@SerializedName("count_shared")
	var countShared: Int? = null
		private set
}
