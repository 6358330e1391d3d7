/*
 * Start, end and total duration in milliseconds, filled from JSON; the setters are private, so
 * other code can only read these values.
 */
package com.talrabex.music.common.idl.entity.player

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetDuration : Parcelable {
    @SerializedName("duration_ms")
    var durationMs: Int? = null
        private set

    @SerializedName("end_ms")
    var endMs: Int? = null
        private set

    @SerializedName("start_ms")
    var startMs: Int? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker int is written; the fields are not in the parcel, so an instance rebuilt by
     * CREATOR has all three null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetDuration> =
            object : Parcelable.Creator<NetDuration> {
                override fun createFromParcel(`in`: Parcel): NetDuration {
                    // Consumes the marker so the parcel position stays in step with what
                    // writeToParcel wrote.
                    `in`.readInt()
                    return NetDuration()
                }

                override fun newArray(size: Int): Array<NetDuration?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
