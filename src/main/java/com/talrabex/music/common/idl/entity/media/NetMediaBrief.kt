/*
 * Parcelable pair of an item id and its NetItemName, serialized by Gson as "id" and "type".
 */
package com.talrabex.music.common.idl.entity.media

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class NetMediaBrief(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: NetItemName?
) : Parcelable
