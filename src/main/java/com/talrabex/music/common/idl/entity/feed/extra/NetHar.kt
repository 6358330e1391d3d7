/*
 * A data class pairing two Gson-mapped strings, keyed res and detail.
 */
package com.talrabex.music.common.idl.entity.feed.extra

import com.google.gson.annotations.SerializedName

data class NetHar(
    @field:SerializedName("res") val res: String,
    @field:SerializedName("detail") val detail: String
)
