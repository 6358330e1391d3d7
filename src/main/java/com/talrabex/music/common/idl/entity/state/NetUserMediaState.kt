/*
 * Holds play progress, play action time and two flags as nullable values that Gson fills from the
 * JSON keys in @SerializedName. It also implements Parcelable. Writing and reading form a matched
 * pair: one int goes out and one int comes back in.
 */
package com.talrabex.music.common.idl.entity.state

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetUserMediaState : Parcelable {
    @SerializedName("play_progress")
    val playProgress: Long? = null

    @SerializedName("play_action_time")
    val playActionTime: Long? = null

    @SerializedName("is_collected")
    val isCollected: Boolean? = null

    @SerializedName("is_plug")
    val isPlug: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one int and no field values. createFromParcel reads that same single int
     * back, so any value parcelled after this one still starts at the right position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetUserMediaState> = object : Parcelable.Creator<NetUserMediaState> {
            override fun createFromParcel(parcel: Parcel): NetUserMediaState {
                return NetUserMediaState().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetUserMediaState?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
