/*
 * Holds a card entry made of a NetUserBrief plus subtitle and link strings; all three are
 * read-only in Kotlin and come from the user_info, subtitle and link JSON keys. For Parcelable it
 * writes one int, which the Creator reads before it returns a default-constructed object.
 */
package com.talrabex.music.common.idl.entity.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class NetUserForCard : Parcelable {
    /**
     * 用户信息（类型参考 [NetUserBrief]）
     */
    @SerializedName("user_info")
    val userInfo: NetUserBrief? = null

    /**
     * 副标题
     */
    @SerializedName("subtitle")
    val subtitle: String? = null

    /**
     * 链接
     */
    @SerializedName("link")
    val link: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetUserForCard> = Creator()
    }

    class Creator : Parcelable.Creator<NetUserForCard> {
        override fun createFromParcel(parcel: Parcel): NetUserForCard {
            // The readInt pairs with the single writeInt so that reads from a shared parcel stay
            // in order.
            parcel.readInt()
            return NetUserForCard()
        }

        override fun newArray(size: Int): Array<NetUserForCard?> {
            return arrayOfNulls(size)
        }
    }
}
