/*
 * Holds pricing, purchase-limit and sale-period data for a digital item and derives a display
 * string from amount. formatAmountString has no backing field, so Gson, which works on fields,
 * never reads or sets it. Parcelling writes one int and creates an empty instance.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class NetDigitalAssetInfo() : Parcelable {
    @SerializedName("amount")
    val amount: Long? = null

    /**
     * Recomputed on each access. It divides amount by 1,000,000 and formats the result to two
     * decimals under Locale.ROOT, so the separator is always a dot. For example, 2,500,000 gives
     * "2.50" and 1,234 gives "0.00". A null amount or any thrown exception leaves DEFAULT_AMOUNT.
     */
    val formatAmountString: String get() {
        var ret = DEFAULT_AMOUNT
        try {
            amount?.run{
                val wan = toFloat() / 1_000_000F
                ret = String.format(Locale.ROOT, "%.2f", wan)
            }
        }catch (e: Exception) {}
        return ret
    }

    @SerializedName("amount_cent")
    val amountCent: Long? = null

    @SerializedName("asset_covers")
    val assetCovers: List<NetAssetCoverInfo>? = null

    @SerializedName("count_purchased")
    val countPurchased: Int? = null

    @SerializedName("online_date")
    val onlineDate: Long? = null

    @SerializedName("payment_item_id")
    val paymentItemId: String? = null

    @SerializedName("payment_item_type")
    val paymentItemType: Int? = null

    @SerializedName("purchase_cnt_limit")
    val purchaseCntLimit: Int? = null

    @SerializedName("sale_period")
    val salePeriod: NetSalePeriod? = null

    @SerializedName("total_purchase_cnt_limit")
    val totalPurchaseCntLimit: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The result of formatAmountString whenever no amount is formatted.
         */
        const val DEFAULT_AMOUNT = "0.00"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NetDigitalAssetInfo> {
            override fun createFromParcel(parcel: Parcel): NetDigitalAssetInfo {
                parcel.readInt()
                return NetDigitalAssetInfo()
            }

            override fun newArray(size: Int): Array<NetDigitalAssetInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
