/*
 * Holds a short album reference, with its id, name and release date, that Gson fills in and that
 * can be written to a Parcel.
 */
package com.talrabex.music.common.idl.entity.album

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NetAlbumLink() : Parcelable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("release_date")
    var releaseData: Long? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)



    class Creator : Parcelable.Creator<NetAlbumLink> {
        override fun createFromParcel(parcel: Parcel): NetAlbumLink {
            // Reads the one int that writeToParcel writes, keeping the Parcel position in step.
            parcel.readInt()

            return NetAlbumLink()
        }

        override fun newArray(size: Int): Array<NetAlbumLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetAlbumLink> = Creator()
    }

}
