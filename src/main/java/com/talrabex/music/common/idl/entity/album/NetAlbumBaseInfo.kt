/*
 * Holds an album's core details as read by Gson. Each field is nullable and stays null when its
 * key is absent, and private setters leave other code able only to read them.
 */
package com.talrabex.music.common.idl.entity.album

import com.google.gson.annotations.SerializedName

class NetAlbumBaseInfo {

	@SerializedName("name")
	var name: String? = null
		private set

	@SerializedName("status")
	var status: NetAlbumStatus? = null
		private set

	/**
	 * NetAlbum compares and hashes albums by this id.
	 */
	@SerializedName("id")
	var id: String? = null
		private set

	@SerializedName("count_tracks")
	var countTracks: Int? = null
		private set

	@SerializedName("company")
	var company: String? = null
		private set

	/**
	 * Kept as the raw Long from the JSON, with no unit conversion here.
	 */
	@SerializedName("release_date")
	var releaseDate: Long? = null
		private set

	@SerializedName("intro")
	var intro: String? = null
		private set

	@SerializedName("pclines")
	var pclines: List<String>? = null
		private set

	@SerializedName("explicit")
	var explicit: Boolean? = null
		private set

	@SerializedName("search_explain_info")
	var searchExplainInfo: String? = null
		private set

	@SerializedName("relation_media")
	var relationMedia: String? = null
		private set
}
