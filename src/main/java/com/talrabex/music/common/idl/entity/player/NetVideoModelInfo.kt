/*
 * Video model data from JSON: vid, expiry, player URL info, model string and model type; unlike
 * the other player entities, its fields have public setters.
 */
package com.talrabex.music.common.idl.entity.player

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class NetVideoModelInfo : Parcelable {
    @SerializedName("vid")
    var vid: String? = null

    @SerializedName("expire_at")
    var expireAt: Long? = null

    @SerializedName("url_player_info")
    var urlPlayerInfo: String? = null

    @SerializedName("video_model")
    var videoModel: String? = null

    @SerializedName("video_model_type")
    var videoModelType: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Includes only vid and urlPlayerInfo; a null value prints as 'null' inside the quotes.
        return "NetPlayerInfo(vid='$vid', urlPlayerInfo='$urlPlayerInfo')"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written, so all five fields are lost when the object passes through
        // a parcel.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetVideoModelInfo> =
            object : Parcelable.Creator<NetVideoModelInfo> {
                override fun createFromParcel(`in`: Parcel): NetVideoModelInfo {
                    `in`.readInt()
                    return NetVideoModelInfo()
                }

                override fun newArray(size: Int): Array<NetVideoModelInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
