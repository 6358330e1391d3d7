/*
 * Holds album counters read by Gson. count_collected is turned into a Boolean by a custom adapter
 * that accepts a number, string or boolean token.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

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

	@JsonAdapter(CountAsBooleanAdapter::class)
	@SerializedName("count_collected")
	var countCollected: Boolean? = null
		private set

	@SerializedName("count_shared")
	var countShared: Int? = null
		private set

	private class CountAsBooleanAdapter : TypeAdapter<Boolean?>() {
		override fun write(out: JsonWriter, value: Boolean?) {
			out.value(value)
		}

		/**
		 * A number reads true unless it is exactly zero, so 3 gives true and 0 gives false. A
		 * string gives true only for "true" in any case, so "1" gives false. Any other token is
		 * read with nextBoolean.
		 */
		override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
			JsonToken.NUMBER -> reader.nextDouble() != 0.0
			JsonToken.STRING -> reader.nextString().toBoolean()
			else -> reader.nextBoolean()
		}
	}
}
