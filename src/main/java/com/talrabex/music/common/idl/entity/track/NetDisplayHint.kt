/*
 * Holds three nullable display strings, a title, a subtitle and a view-only message, that Gson
 * fills from JSON. It is Parcelable through a matched write and read of one int.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetDisplayHint : Parcelable {
    @SerializedName("track_title")
    val trackTitle: String? = null

    @SerializedName("track_subtitle")
    val trackSubtitle: String? = null

    @SerializedName("view_only_msg")
    val viewOnlyMsg: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int and none of the strings. The creator reads exactly one int, so the strings
     * are null after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetDisplayHint> = object : Parcelable.Creator<NetDisplayHint> {
            override fun createFromParcel(parcel: Parcel): NetDisplayHint {
                return NetDisplayHint().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetDisplayHint?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
