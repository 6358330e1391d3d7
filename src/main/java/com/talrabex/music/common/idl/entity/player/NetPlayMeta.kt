/*
 * Playback metadata for one version of a track: bit rates, duration, video model and volume info,
 * all deserialized from JSON behind private setters.
 */
package com.talrabex.music.common.idl.entity.player

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetPlayMeta : Parcelable {

    @SerializedName("bit_rates")
    var bitRates: List<NetBitRate>? = null
        private set

    @SerializedName("duration")
    var duration: NetDuration? = null
        private set

    @SerializedName("video_model_info")
    var videoModelInfo: NetVideoModelInfo? = null
        private set

    @SerializedName("volume_info")
    var volumeInfo: NetVolumeInfo? = null
        private set

    /**
     * The only public way to change a field after deserialization; NetPlayerInfo calls it on both
     * its full and preview entries.
     */
    fun clearVideoModelInfo() {
        videoModelInfo = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes just a marker int, so bit rates, duration and the nested objects are not carried
        // through a parcel.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetPlayMeta> =
            object : Parcelable.Creator<NetPlayMeta> {
                override fun createFromParcel(`in`: Parcel): NetPlayMeta {
                    `in`.readInt()
                    return NetPlayMeta()
                }

                override fun newArray(size: Int): Array<NetPlayMeta?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
