/*
 * Holds an optional anchor for a card cover and implements Parcelable so a cover can be put into
 * an Android Parcel.
 */
package com.talrabex.music.common.idl.entity.card.cover

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.card.cover.anchor.NetAnchor

class NetCardEntityCover : Parcelable{

    var anchor: NetAnchor? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields to parcel
        dest.writeInt(1) // placeholder value
    }

    companion object CREATOR : Parcelable.Creator<NetCardEntityCover> {
        override fun createFromParcel(parcel: Parcel): NetCardEntityCover {
            // Read the placeholder value we wrote
            parcel.readInt()
            // Reading that one int keeps the parcel position matched to writeToParcel. The
            // returned cover always has a null anchor, because the anchor is never written.
            return NetCardEntityCover()
        }

        override fun newArray(size: Int): Array<NetCardEntityCover?> {
            return arrayOfNulls(size)
        }
    }
}
