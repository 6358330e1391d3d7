/*
 * Holds avatar frame data, a resource id and a NetUrlInfo, which Gson fills from the resource_id
 * and url keys. Its Parcelable part writes one int, and the Creator reads that int and returns a
 * new, default-constructed frame.
 */
package com.talrabex.music.common.idl.entity.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetAvatarFrame : Parcelable {

    @SerializedName("resource_id")
    var resourceId: String? = null

    /**
     * 头像框资源 url（类型参考 [NetUrlInfo]）
     */
    @SerializedName("url")
    var url: NetUrlInfo? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetAvatarFrame> = Creator()
    }

    class Creator : Parcelable.Creator<NetAvatarFrame> {
        override fun createFromParcel(parcel: Parcel): NetAvatarFrame {
            // This read must match the single writeInt in writeToParcel so the parcel position
            // stays consistent.
            parcel.readInt()
            return NetAvatarFrame()
        }

        override fun newArray(size: Int): Array<NetAvatarFrame?> {
            return arrayOfNulls(size)
        }
    }
}
