/*
 * Describes an item's id, name, type, sub name, duration in ms, explicit flag, publish time,
 * limiter, related media and maker team. Gson fills these from JSON. It is Parcelable through a
 * one-int write and matching read, so no field values travel in the parcel.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.limiter.NetOperateLimit
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetBaseInfo : Parcelable {

    /**
     * id, itemType, relationMedia and songMakerTeam are var, so code can reassign them after
     * parsing. The other properties are val and get their values only when Gson populates the
     * object.
     */
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("item_type")
    var itemType: NetItemName? = null

    @SerializedName("sub_name")
    val subName: String? = null

    @SerializedName("duration_ms")
    val durationMs: Int? = null

    @SerializedName("explicit")
    val explicit: Boolean? = null

    @SerializedName("time_published")
    val timePublished: Long? = null

    @SerializedName("limiter")
    val limiter: NetOperateLimit? = null

    @SerializedName("relation_media")
    var relationMedia: String? = null

    @SerializedName("song_maker_team")
    var songMakerTeam: NetSongMakerTeam? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the constant 1, and createFromParcel reads only one int back. A parcelled
     * instance arrives with every property null, including id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetBaseInfo> = object : Parcelable.Creator<NetBaseInfo> {
            override fun createFromParcel(parcel: Parcel): NetBaseInfo {
                return NetBaseInfo().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetBaseInfo?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
