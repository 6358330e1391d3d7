/*
 * Groups player colors, card items, label info, lyric info and a cover URL, all nullable and
 * filled by Gson. clearEntitlementInfo changes the card items in place. Parcel writing and reading
 * pass just one int.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.card.NetCardItem
import com.talrabex.music.common.idl.entity.color.NetPlayerColors
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricInfo

class NetDisplayInfo : Parcelable {
    @SerializedName("colors")
    val colors: NetPlayerColors? = null

    @SerializedName("card_items")
    val cardItems: List<NetCardItem>? = null

    @SerializedName("label_info")
    val labelInfo: NetLabelInfo? = null

    @SerializedName("lyric_info")
    val lyricInfo: NetLyricInfo? = null

    @SerializedName("cover_url")
    val coverUrl: NetUrlInfo? = null

    /**
     * Walks cardItems and sets the anchor reached through each item's entity and cover to null. It
     * does nothing when cardItems is null and skips any item whose item, entity or cover is null.
     * The change is in place and applies to every holder of these card objects.
     */
    fun clearEntitlementInfo() {
        cardItems?.forEach {
            it?.entity?.cover?.anchor = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int only. The creator reads one int and returns an instance with null colors,
     * cards, labels, lyrics and cover.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetDisplayInfo> = object : Parcelable.Creator<NetDisplayInfo> {
            override fun createFromParcel(parcel: Parcel): NetDisplayInfo {
                return NetDisplayInfo().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetDisplayInfo?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
