/*
 * Groups two Gson-mapped benefit details, one for download and one for play, in a Parcelable
 * wrapper whose round trip keeps only a marker int.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetQualityBenefitInfo() : Parcelable {
    @SerializedName("download_detail")
    var downloadDetail: NetQualityBenefitDetail? = null
        private set

    @SerializedName("play_detail")
    var playDetail: NetQualityBenefitDetail? = null
        private set

    override fun describeContents() = 0

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<NetQualityBenefitInfo> {
        override fun createFromParcel(parcel: Parcel): NetQualityBenefitInfo {
            // Reads back the single marker int; the returned object has null downloadDetail and
            // playDetail.
            parcel.readInt()
            return NetQualityBenefitInfo()
        }

        /**
         * Backs typed array creation for Parcel; every slot starts null.
         */
        override fun newArray(size: Int): Array<NetQualityBenefitInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetQualityBenefitInfo> = Creator()
    }
}
