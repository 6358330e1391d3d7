/*
 * Groups up to three NetContentTag values: a category and first- and second-level tags. Any of
 * them may be null. Writing puts a presence int before each tag, 1 followed by the tag's own
 * strings, or 0 alone. createFromParcel reads the same three slots in the same order, so the
 * writer and creator must change together.
 */
package com.talrabex.music.common.idl.entity.tag

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class NetContentTagging(
    @SerializedName("category")
    val category: NetContentTag? = null,
    @SerializedName("first_level_tag")
    val firstLevelTag: NetContentTag? = null,
    @SerializedName("second_level_tag")
    val secondLevelTag: NetContentTag? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For each slot, a present tag writes 1 and then its two strings, and a null tag
            // writes only 0. For example, category set, first level null and second level set
            // gives 1, id, name, 0, 1, id, name.
            category?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            firstLevelTag?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            secondLevelTag?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetContentTagging> {
            override fun createFromParcel(src: Parcel): NetContentTagging {
                // A 0 marks a null slot with no tag data after it. Any other value makes the
                // creator read a tag's two strings. The three checks follow the write order:
                // category, first level, second level.
                val category = if (src.readInt() == 0) {
                    null
                } else {
                    NetContentTag.CREATOR.createFromParcel(src)
                }
                val firstLevelTag = if (src.readInt() == 0) {
                    null
                } else {
                    NetContentTag.CREATOR.createFromParcel(src)
                }
                val secondLevelTag = if (src.readInt() == 0) {
                    null
                } else {
                    NetContentTag.CREATOR.createFromParcel(src)
                }
                return NetContentTagging(
                        category = category,
                        firstLevelTag = firstLevelTag,
                        secondLevelTag = secondLevelTag
                )
            }

            // Returns an array of the given size filled with null, for the framework to populate.
            override fun newArray(size: Int): Array<NetContentTagging?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
