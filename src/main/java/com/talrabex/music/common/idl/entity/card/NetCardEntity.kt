/*
 * Gson-read card payload holding a cover image and a cover object, both nullable with private
 * setters. It also implements Parcelable.
 */
package com.talrabex.music.common.idl.entity.card

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.card.cover.NetCardEntityCover
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetCardEntity : Parcelable {

    @SerializedName("cover_image")
    var coverImage: NetUrlInfo? = null
        private set

    @SerializedName("cover")
    var cover: NetCardEntityCover? = null
       private set

    override fun describeContents() = 0

    /**
     * The parcel form is the single int 1; createFromParcel consumes that int and builds an
     * instance whose fields are null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NetCardEntity> {
        override fun createFromParcel(parcel: Parcel): NetCardEntity {
            parcel.readInt()
            return NetCardEntity()
        }

        override fun newArray(size: Int): Array<NetCardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
