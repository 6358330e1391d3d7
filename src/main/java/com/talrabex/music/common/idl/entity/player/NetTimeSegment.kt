/*
 * Fieldless Parcelable whose parcel form is a single int, written by writeToParcel and consumed by
 * CREATOR.
 */
package com.talrabex.music.common.idl.entity.player

import android.os.Parcel
import android.os.Parcelable

class NetTimeSegment : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetTimeSegment> =
            object : Parcelable.Creator<NetTimeSegment> {
                override fun createFromParcel(`in`: Parcel): NetTimeSegment {
                    // The marker must be read even though its value is ignored, or data after this
                    // object in the parcel would be misread.
                    `in`.readInt()
                    return NetTimeSegment()
                }

                override fun newArray(size: Int): Array<NetTimeSegment?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
