/*
 * Describes the plug part of an anchor's style details, filled by Gson. The style field is an
 * enum, which Gson matches by constant name unless an adapter such as
 * NetAnchorPlugStyleTypeAdapter, which reads the integer code, is registered.
 */
package com.talrabex.music.common.idl.entity.card.cover.anchor

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetAnchorPlugDetail : Parcelable  {

    @SerializedName("style")
    val style: NetAnchorPlugStyle? = null

    @SerializedName("has_douyin_sync")
    val hasDouyinSync: Boolean? = null

    @SerializedName("plugs_count")
    val plugsCount: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields to write
        dest.writeInt(1) // placeholder value
    }

    /**
     * The parcel carries one int only, so a detail rebuilt here has its style, flag and count all
     * null.
     */
    companion object CREATOR : Parcelable.Creator<NetAnchorPlugDetail> {
        override fun createFromParcel(parcel: Parcel): NetAnchorPlugDetail {
            // Read the placeholder value we wrote
            parcel.readInt()
            return NetAnchorPlugDetail()
        }

        override fun newArray(size: Int): Array<NetAnchorPlugDetail?> {
            return arrayOfNulls(size)
        }
    }
}
