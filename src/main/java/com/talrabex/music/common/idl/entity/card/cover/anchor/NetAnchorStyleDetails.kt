/*
 * Wraps the plug detail held under an anchor's style details, filled by Gson from the plug key.
 * Its parcel form is a single int, so createFromParcel always returns an instance whose plug is
 * null.
 */
package com.talrabex.music.common.idl.entity.card.cover.anchor

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetAnchorStyleDetails : Parcelable  {

    @SerializedName("plug")
    val plug: NetAnchorPlugDetail? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields to write
        dest.writeInt(1) // placeholder value
    }

    companion object CREATOR : Parcelable.Creator<NetAnchorStyleDetails> {
        override fun createFromParcel(parcel: Parcel): NetAnchorStyleDetails {
            // Read the placeholder value we wrote
            parcel.readInt()
            // Reading that int first keeps later reads from the same parcel aligned with what was
            // written after it.
            return NetAnchorStyleDetails()
        }

        override fun newArray(size: Int): Array<NetAnchorStyleDetails?> {
            return arrayOfNulls(size)
        }
    }

}
