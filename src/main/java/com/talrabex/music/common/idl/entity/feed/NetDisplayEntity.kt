/*
 * Wraps a feed mode and a media entity read by Gson from the "entity" object; when parceled it
 * writes only a marker int and comes back empty.
 */
package com.talrabex.music.common.idl.entity.feed

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.feed.mode.NetFeedMode
import com.talrabex.music.common.idl.entity.media.NetMediaEntity

/**
 * "entity": {
    "feed_mode": { ... },
    "media": { ... }
}
 */
class NetDisplayEntity() : Parcelable {
    @SerializedName("feed_mode")
    var feedMode: NetFeedMode? = null
        private set

    @SerializedName("media")
    var media: NetMediaEntity? = null
        private set

    override fun describeContents() = 0

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<NetDisplayEntity> {
        override fun createFromParcel(parcel: Parcel): NetDisplayEntity {
            // Consumes the marker and builds a new instance, so feedMode and media are null
            // afterwards.
            parcel.readInt()
            return NetDisplayEntity()
        }

        override fun newArray(size: Int): Array<NetDisplayEntity?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when reading the class back from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NetDisplayEntity> = Creator()
    }
}
