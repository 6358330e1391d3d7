/*
 * Holds a nullable text and event_attr string that Gson fills from JSON. It is Parcelable through
 * a matched one-int write and read.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetLabelDetail : Parcelable {
    @SerializedName("text")
    val text: String? = null

    @SerializedName("event_attr")
    val eventAttr: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int and neither string. The creator reads that int, so both strings are null on
     * the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetLabelDetail> = object : Parcelable.Creator<NetLabelDetail> {
            override fun createFromParcel(parcel: Parcel): NetLabelDetail {
                return NetLabelDetail().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetLabelDetail?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
