/*
 * Holds scene mode values that only Gson sets, by reflection, because both setters are private.
 */
package com.talrabex.music.common.idl.entity.feed.mode

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class NetFeedSceneMode() : Parcelable {
    @SerializedName("scene_mode_id")
    var sceneModeId: Int? = null
        private set

    @SerializedName("sub_queue_type")
    var subQueueType: String? = null
        private set

    class Creator : Parcelable.Creator<NetFeedSceneMode> {
        override fun createFromParcel(parcel: Parcel): NetFeedSceneMode {
            // Reads back the one int writeToParcel writes; the returned instance keeps its null
            // defaults.
            parcel.readInt()
            return NetFeedSceneMode()
        }

        override fun newArray(size: Int): Array<NetFeedSceneMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetFeedSceneMode> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
