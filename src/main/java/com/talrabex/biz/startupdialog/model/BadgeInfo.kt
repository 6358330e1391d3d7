/*
 * Parcelable badge data: writeToParcel writes the id, type name and text as three strings, and
 * Creator.createFromParcel reads them back in that same order.
 */
package com.talrabex.biz.startupdialog.model

import android.os.Parcel
import android.os.Parcelable
import com.talrabex.biz.startupdialog.net.NetUpsellItemType

data class BadgeInfo(
    override val dialogId: String,
    override val dialogType: NetUpsellItemType,
    val badgeText: String,
) : IDialogInfo, Parcelable {

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel; the enum is stored by its name so valueOf can restore
     * it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(dialogId)
        writeString(dialogType.name)
        writeString(badgeText)
    }

    class Creator : Parcelable.Creator<BadgeInfo> {

        /**
         * The !! reads throw on a null string, and valueOf throws on an unknown type name.
         */
        override fun createFromParcel(parcel: Parcel) = BadgeInfo(
            parcel.readString()!!,
            NetUpsellItemType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<BadgeInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BadgeInfo> = Creator()
    }
}
