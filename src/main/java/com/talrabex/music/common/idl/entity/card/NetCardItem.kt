/*
 * Gson-read card entry that pairs a NetCardEntityType with its NetCardEntity payload, a visibility
 * flag and a priority flag. It also implements Parcelable.
 */
package com.talrabex.music.common.idl.entity.card

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class NetCardItem : Parcelable {

    @SerializedName("type")
    var type: NetCardEntityType? = null
        private set

    /**
     * Non-null with default false, so an item whose JSON lacks is_show reads as hidden, while
     * priorityDisplay stays null when its key is absent.
     */
    @SerializedName("is_show")
    var isShow = false
        private set

    @SerializedName("entity")
    var entity: NetCardEntity? = null
        private set

    @SerializedName("priority_display")
    var priorityDisplay: Boolean? = null
        private set

    override fun describeContents() = 0

    /**
     * The parcel form is one int; createFromParcel reads it and returns an item with type and
     * entity null and isShow false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NetCardItem> {
        override fun createFromParcel(parcel: Parcel): NetCardItem {
            parcel.readInt()
            return NetCardItem()
        }

        override fun newArray(size: Int): Array<NetCardItem?> {
            return arrayOfNulls(size)
        }
    }
}
