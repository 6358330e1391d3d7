/*
 * Holds an album's linked artists and its digital album info, both read by Gson and null when
 * absent.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import com.talrabex.music.common.idl.entity.commerce.NetDigitalAssetInfo

class NetAlbumRelatedInfo {
	@SerializedName("artists")
	var artists: List<NetArtistLink>? = null
		private set

	@SerializedName("digital_album_info")
	var digitalAlbumInfo: NetDigitalAssetInfo? = null
		private set
}
