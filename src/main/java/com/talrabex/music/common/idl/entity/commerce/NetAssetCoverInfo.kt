/*
 * Describes one cover asset: purchase counts, a show flag, a name and id, and a NetUrlInfo image,
 * all nullable and set by Gson. Its Parcelable form writes a single int and reads it back.
 * createFromParcel then returns a fresh instance whose fields stay null.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetAssetCoverInfo : Parcelable {
    @SerializedName("count_purchased")
    val countPurchased: Int? = null

    @SerializedName("cover_id")
    val coverId: String? = null

    @SerializedName("cover_name")
    val coverName: String? = null

    @SerializedName("is_set_to_show")
    val isSetToShow: Boolean? = null

    @SerializedName("purchase_cnt_limit")
    val purchaseCntLimit: Int? = null

    @SerializedName("url_cover")
    val urlCover: NetUrlInfo? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This single int must stay paired with the single readInt in createFromParcel.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetAssetCoverInfo> {
        override fun createFromParcel(parcel: Parcel): NetAssetCoverInfo {
            parcel.readInt()
            return NetAssetCoverInfo()
        }

        override fun newArray(size: Int): Array<NetAssetCoverInfo?> {
            return arrayOfNulls(size)
        }
    }
}
