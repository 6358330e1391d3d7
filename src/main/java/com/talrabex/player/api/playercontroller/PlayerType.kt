/*
 * Identifies a kind of player by a nullable string that can be sent through a Parcel. Equality and
 * hashing use only that string, so a subclass equals any PlayerType with the same value.
 * Subclasses may override canInsertToNext.
 */
package com.talrabex.player.api.playercontroller

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 播放器类型
 */
@Keep
open class PlayerType(val value: String?) : Parcelable {

    /**
     * 是否可以插入到队列下一首
     */
    open fun canInsertToNext(): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PlayerType) return false
        return other.value == this.value
    }

    override fun toString(): String = "playerType: $value"

    override fun hashCode(): Int {
        // A null value hashes to 0, matching equals, which treats two nulls as equal.
        return this.value?.hashCode() ?: 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PlayerType> {
        override fun createFromParcel(parcel: Parcel): PlayerType? {
            // Rebuilds a plain PlayerType from the string alone, so a parcelled subclass loses its
            // canInsertToNext override.
            return PlayerType(parcel)
        }

        override fun newArray(size: Int): Array<PlayerType?> {
            return arrayOfNulls(size)
        }
    }
}
