/*
 * Holds nullable ids and an extra_info string that Gson fills from JSON keys. It is Parcelable
 * through a matched write and read of a single int.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetActionContext : Parcelable {
    @SerializedName("group_id")
    val groupId: Long? = null

    @SerializedName("sim_id")
    val simId: Long? = null

    @SerializedName("display_name_hash_id")
    val displayNameHashId: Long? = null

    @SerializedName("extra_info")
    val extraInfo: String? = null

    @SerializedName("sim_id_v3")
    val simIdV3: Long? = null

    @SerializedName("same_work_group_id")
    val sameWorkGroupId: Long? = null

    @SerializedName("same_song_group_id")
    val sameSongGroupId: Long? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int and none of the ids or the string. createFromParcel consumes exactly that
     * int, so data after this object in the same parcel stays aligned. An instance built from a
     * parcel has every field null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetActionContext> = object : Parcelable.Creator<NetActionContext> {
            // The int read here is discarded. The returned instance keeps its default null fields.
            override fun createFromParcel(parcel: Parcel): NetActionContext {
                return NetActionContext().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetActionContext?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
