/*
 * Gson-serialized id, item type and duration. All fields are nullable, and the class is not
 * Parcelable.
 */
package com.talrabex.music.common.idl.entity.media

import com.google.gson.annotations.SerializedName

data class NetMediaWithDuration(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: NetItemName?,
    @SerializedName("duration") val duration: Long?
)
