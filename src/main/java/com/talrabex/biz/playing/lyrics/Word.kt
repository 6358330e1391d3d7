/*
 * A single timed word, Parcelable by hand: writeToParcel writes content, start and end in that
 * order, and CREATOR reads them back in the same order.
 */
package com.talrabex.biz.playing.lyrics

import android.os.Parcel
import android.os.Parcelable

data class Word(
    val content: String,
    val startTimeMs: Long,
    val endTimeMs: Long
) : Parcelable {
    val durationMs: Long get() = endTimeMs - startTimeMs

    /**
     * Same half-open rule as Sentence: the start is inclusive and the end exclusive.
     */
    fun isInTime(time: Long) = time < endTimeMs && time >= startTimeMs

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeLong(startTimeMs)
        out.writeLong(endTimeMs)
    }

    companion object CREATOR : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel) = Word(
            content = parcel.readString()!!,
            startTimeMs = parcel.readLong(),
            endTimeMs = parcel.readLong()
        )

        override fun newArray(size: Int): Array<Word?> =
            arrayOfNulls(size)
    }
}
