/*
 * Parcelable dialog content. writeToParcel and Creator.createFromParcel handle the fields in one
 * fixed order, because a Parcel stores no field names; nullable strings go through writeString and
 * readString, which carry null.
 */
package com.talrabex.biz.startupdialog.model

import android.os.Parcel
import android.os.Parcelable
import com.talrabex.biz.startupdialog.net.NetUpsellItemType

data class StartupDialogInfo(
    override val dialogId: String,
    override val dialogType: NetUpsellItemType,
    val topIcon: String?,
    val title: String?,
    val content: String?,
    val buttonText: String?,
    val countdownSeconds: Int?,
    val cancelable: Boolean = false,
    val buttonBubbleText: String?,
) : IDialogInfo, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(dialogId)
        writeString(dialogType.name)
        writeString(topIcon)
        writeString(title)
        writeString(content)
        writeString(buttonText)
        // A nullable Int uses a presence flag: null writes 0 alone, while 7 writes 1 then 7, so
        // the reader can tell null apart from zero.
        if (countdownSeconds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(countdownSeconds)
        }
        // Written as 1 or 0; the reader takes any nonzero value as true.
        writeInt(if (cancelable) 1 else 0)
        writeString(buttonBubbleText)
    }

    class Creator : Parcelable.Creator<StartupDialogInfo> {

        /**
         * The !! reads and valueOf throw on a null id or type, or on an unknown type name.
         */
        override fun createFromParcel(parcel: Parcel) = StartupDialogInfo(
            parcel.readString()!!,
            NetUpsellItemType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<StartupDialogInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StartupDialogInfo> = Creator()
    }
}
