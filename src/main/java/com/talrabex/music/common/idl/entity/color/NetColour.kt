/*
 * Holds a colour as separate rgb and alpha strings and builds hex strings from them, with alpha
 * placed either before or after the rgb part. It is parcelled by writing both strings and reading
 * them back in the same order.
 */
package com.talrabex.music.common.idl.entity.color

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class NetColour(
    @SerializedName("rgb")
    val rgb: String? = null,
    @SerializedName("alpha")
    val alpha: String? = null
) : Parcelable {

    /**
     * Returns null when rgb is missing, and a null alpha adds nothing. For example, rgb "FF0000"
     * with alpha "80" gives "#80FF0000", or "#FF0000" when withAlpha is false.
     */
    fun getColorHexString(withAlpha: Boolean = true): String? {
        if (rgb == null) return null
        return if (withAlpha) {
            "#" + (alpha ?: "") + rgb
        } else {
            "#$rgb"
        }
    }

    fun getColorHexStringWithAlpha(alpha: String?): String? {
        if (rgb == null) return null
        return "#" + (alpha ?: "") + rgb
    }

    /**
     * Puts alpha after rgb rather than before it, so the same values give "#FF000080".
     */
    fun getColorStringRgbWithAlpha(): String? {
        if (rgb == null) return null
        return "#$rgb${alpha ?: ""}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rgb)
        parcel.writeString(alpha)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetColour> {
        override fun createFromParcel(parcel: Parcel): NetColour {
            // Kotlin evaluates arguments left to right, so the first string read goes to rgb,
            // which matches the write order.
            return NetColour(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NetColour?> {
            return arrayOfNulls(size)
        }
    }
}
