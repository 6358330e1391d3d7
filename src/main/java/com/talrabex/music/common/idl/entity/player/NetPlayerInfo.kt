/*
 * Top-level player payload holding fragment durations keyed by fragment type, plus full and
 * preview play metadata.
 */
package com.talrabex.music.common.idl.entity.player

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetPlayerInfo : Parcelable {

    @SerializedName("fragments")
    var fragments: Map<NetFragmentType, NetDuration>? = null
        private set

    @SerializedName("full")
    var full: NetPlayMeta? = null
        private set

    @SerializedName("preview")
    var preview: NetPlayMeta? = null
        private set

    /**
     * Drops video model info from both metadata entries; a null full or preview is skipped rather
     * than causing an error.
     */
    fun clearAllVideoModelInfo() {
        full?.clearVideoModelInfo()
        preview?.clearVideoModelInfo()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are not parceled: CREATOR reads back the single marker int and returns an
        // instance with fragments, full and preview all null.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetPlayerInfo> =
            object : Parcelable.Creator<NetPlayerInfo> {
                override fun createFromParcel(`in`: Parcel): NetPlayerInfo {
                    `in`.readInt()
                    return NetPlayerInfo()
                }

                override fun newArray(size: Int): Array<NetPlayerInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
