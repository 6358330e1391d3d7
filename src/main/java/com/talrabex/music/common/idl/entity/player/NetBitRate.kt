/*
 * Bit rate option read by Gson from the br, size and quality keys, and passed between components
 * as a Parcelable laid out as two ints followed by a string.
 */
package com.talrabex.music.common.idl.entity.player

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetBitRate() : Parcelable {
    @SerializedName("br")
    var br: Int? = null

    @SerializedName("size")
    var size: Int? = null

    @SerializedName("quality")
    var quality: String? = null

    constructor(parcel: Parcel) : this() {
        br = parcel.readInt()
        size = parcel.readInt()
        quality = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null is written as 0 and read back as 0, so a parceled bit rate never has a null br or
        // size.
        parcel.writeInt(br ?: 0)
        parcel.writeInt(size ?: 0)
        parcel.writeString(quality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetBitRate> {
        override fun createFromParcel(parcel: Parcel): NetBitRate {
            return NetBitRate(parcel)
        }

        override fun newArray(size: Int): Array<NetBitRate?> {
            return arrayOfNulls(size)
        }
    }
}
