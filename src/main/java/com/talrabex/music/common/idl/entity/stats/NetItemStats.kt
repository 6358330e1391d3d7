/*
 * Holds counts for collected, played, shared and commented, plus a collect_mocked flag, as
 * nullable values that Gson fills from JSON. Its properties are var, so callers can change them
 * after parsing. It is Parcelable through a matched write and read of one int.
 */
package com.talrabex.music.common.idl.entity.stats

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetItemStats : Parcelable {
    @SerializedName("count_collected")
    var countCollected: Long? = null

    @SerializedName("collect_mocked")
    var collectMocked: Boolean? = null

    @SerializedName("count_played")
    var countPlayed: Long? = null

    @SerializedName("count_shared")
    var countShared: Long? = null

    @SerializedName("count_comment")
    var countComment: Long? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant 1 goes into the parcel, not the counts. The creator reads one int and
     * returns a fresh instance, so every count on the read side is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetItemStats> = object : Parcelable.Creator<NetItemStats> {
            override fun createFromParcel(parcel: Parcel): NetItemStats {
                return NetItemStats().apply {
                    parcel.readInt()
                }
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects. The framework fills the slots afterwards.
            override fun newArray(size: Int): Array<NetItemStats?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
