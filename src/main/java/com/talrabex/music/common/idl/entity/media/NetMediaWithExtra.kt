/*
 * Gson-mapped record pairing a media id with its nullable item type and an extra string.
 */
package com.talrabex.music.common.idl.entity.media

import com.google.gson.annotations.SerializedName

data class NetMediaWithExtra(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: NetItemName?,
    @SerializedName("extra") val extra: String?
)
