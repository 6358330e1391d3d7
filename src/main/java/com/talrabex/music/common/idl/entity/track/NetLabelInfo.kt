/*
 * Collects a new-release label, instrumental and original flags, a display hint and a list of
 * taggings. Gson fills all of them, and all are nullable. Parcelling writes and reads a single
 * int.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.tag.NetContentTagging

class NetLabelInfo : Parcelable {
    @SerializedName("new_release_label")
    val newReleaseLabel: NetLabelDetail? = null

    @SerializedName("instrumental")
    val instrumental: Boolean? = null

    @SerializedName("display_hint")
    val displayHint: NetDisplayHint? = null

    @SerializedName("is_original")
    val isOriginal: Boolean? = null

    /**
     * Each NetContentTagging can hold up to three levels of tags. The list itself stays null when
     * the JSON has no tags key.
     */
    @SerializedName("tags")
    val tags: List<NetContentTagging>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int and none of the nested labels, hint or tags. createFromParcel reads one int
     * and returns an instance with every property null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetLabelInfo> = object : Parcelable.Creator<NetLabelInfo> {
            override fun createFromParcel(parcel: Parcel): NetLabelInfo {
                return NetLabelInfo().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetLabelInfo?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
