package com.talrabex.music.common.idl.entity.player

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Loudness and peak read from the "volume_info" object.
 */
class NetVolumeInfo(
    @SerializedName("loudness") val loudness: Float? = null,
    @SerializedName("peak") val peak: Float? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when both values are present and nonzero; for example, loudness -8.5 with peak 0
     * gives false, as does a missing peak.
     */
    fun isValid() = loudness != null && peak != null && loudness != 0f && peak != 0f

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each value is written as a presence flag int, then the float only when present; loudness
        // null and peak 0.9 writes 0, 1, 0.9.
        if (loudness == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(loudness)
        }
        if (peak == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(peak)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetVolumeInfo> {
            override fun createFromParcel(parcel: Parcel): NetVolumeInfo {
                // Reads in the same order as writeToParcel, so nulls survive the round trip; a
                // flag of 0 means no float follows.
                val loudness = if (parcel.readInt() != 0) parcel.readFloat() else null
                val peak = if (parcel.readInt() != 0) parcel.readFloat() else null
                return NetVolumeInfo(loudness, peak)
            }

            override fun newArray(size: Int): Array<NetVolumeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
