/*
 * Gson-mapped benefit detail with a condition string, an icon condition string and a nullable
 * need-purchase flag, also passable through a Parcel.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetQualityBenefitDetail() : Parcelable {
    @SerializedName("condition")
    var condition: String? = null
        private set

    @SerializedName("icon_condition")
    var iconCondition: String? = null
        private set

    @SerializedName("need_purchase")
    var needPurchase: Boolean? = null
        private set

    override fun describeContents() = 0

    // Only a marker value is parceled; the fields are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<NetQualityBenefitDetail> {
        override fun createFromParcel(parcel: Parcel): NetQualityBenefitDetail {
            // Consumes the marker written by writeToParcel and returns a fresh instance, so every
            // field is null after unparceling.
            parcel.readInt()
            return NetQualityBenefitDetail()
        }

        override fun newArray(size: Int): Array<NetQualityBenefitDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetQualityBenefitDetail> = Creator()
    }
}
