/*
 * Gson-mapped feed item carrying an id, a type, a fallback type, a string map of card context and
 * a display entity, inside a Parcelable shell that keeps none of these fields.
 */
package com.talrabex.music.common.idl.entity.feed

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.media.NetItemName

class NetFeedItem() : Parcelable {
    // "card_context": ...
    @SerializedName("card_context")
    var cardContext: Map<String, String>? = null
        private set

    // "entity": ...
    @SerializedName("entity")
    var entity: NetDisplayEntity? = null
        private set

    // "fallback_type": ...
    @SerializedName("fallback_type")
    var fallbackType: String? = null
        private set

    // "id": ...
    @SerializedName("id")
    var id: String? = null
        private set

    // "type": ...
    @SerializedName("type")
    var type: NetItemName? = null
        private set

    override fun describeContents() = 0

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<NetFeedItem> {
        override fun createFromParcel(parcel: Parcel): NetFeedItem {
            // Reads the one marker int and returns a default instance, so cardContext, entity,
            // fallbackType, id and type are all null.
            parcel.readInt()
            return NetFeedItem()
        }

        /**
         * Gives Parcel a typed array whose slots start null.
         */
        override fun newArray(size: Int): Array<NetFeedItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetFeedItem> = Creator()
    }
}
