package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Collects commerce data for an item: digital asset info, icon info, a payment type, a playable
 * condition and a map of NetQualityBenefitInfo keyed by string. Gson fills these, and each is null
 * when absent. Parcelling writes one int and reads it back into a new instance with null fields.
 */
class NetCommerceInfo() : Parcelable {
    @SerializedName("digital_track_info")
    val digitalTrackInfo: NetDigitalAssetInfo? = null

    @SerializedName("icon_info")
    val iconInfo: NetCommerceIconInfo? = null
    
    /**
     * NetPaymentType constants carry the ints 1 to 4, and its of returns null for any other int.
     */
    @SerializedName("payment_type")
    val paymentType: NetPaymentType? = null

    @SerializedName("playable_condition")
    val playableCondition: String? = null

    @SerializedName("quality_map")
    val qualityMap: Map<String, NetQualityBenefitInfo>? = null

    /**
     * Must write exactly what createFromParcel reads, which is one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetCommerceInfo> {
        override fun createFromParcel(parcel: Parcel): NetCommerceInfo {
            parcel.readInt()
            return NetCommerceInfo()
        }

        override fun newArray(size: Int): Array<NetCommerceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
