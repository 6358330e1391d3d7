/*
 * Has no properties. It implements Parcelable by writing one int and reading one int back.
 */
package com.talrabex.music.common.idl.entity.track

import android.os.Parcel
import android.os.Parcelable

class NetExtraInfo : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The single int keeps writing and reading symmetric: createFromParcel consumes exactly this
     * value and ignores it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetExtraInfo> = object : Parcelable.Creator<NetExtraInfo> {
            override fun createFromParcel(parcel: Parcel): NetExtraInfo {
                return NetExtraInfo().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetExtraInfo?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
