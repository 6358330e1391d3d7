/*
 * An immutable tag with a nullable id and name. Gson reads it from JSON, and it round-trips
 * through a Parcel by writing both strings and reading them back in the same order.
 */
package com.talrabex.music.common.idl.entity.tag

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class NetContentTag(
    @SerializedName("tag_id")
    val tagId: String? = null,
    @SerializedName("tag_name")
    val tagName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is tagId then tagName. createFromParcel must read in the same order, or the two
     * values swap. A null string is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(tagId)
            writeString(tagName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetContentTag> = object : Parcelable.Creator<NetContentTag> {
            override fun createFromParcel(parcel: Parcel): NetContentTag {
                // Reads the two strings in write order. For example, NetContentTag("7", "Pop")
                // comes back with tagId "7" and tagName "Pop".
                return NetContentTag(
                        tagId = parcel.readString(),
                        tagName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NetContentTag?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
