/*
 * Bundles a main lyric with its translations, which are keyed by NetLyricsLanguage; both are
 * filled from JSON and are null when their keys are missing. Its Parcelable support follows the
 * same single-int protocol as NetLyricEntity: writeToParcel writes 1, and the Creator reads that
 * int back before it returns a freshly constructed object.
 */
package com.talrabex.music.common.idl.entity.track.lyric

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class NetLyricInfo : Parcelable {
    /**
     * 主歌词实体（类型参考 [NetLyricEntity]）
     */
    @SerializedName("lyric_entity")
    val lyricEntity: NetLyricEntity? = null

    /**
     * 歌词翻译（类型参考 [NetLyricEntity]）
     */
    @SerializedName("lang_translations")
    val langTranslations: Map<NetLyricsLanguage, NetLyricEntity>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetLyricInfo> = Creator()
    }

    class Creator : Parcelable.Creator<NetLyricInfo> {
        override fun createFromParcel(parcel: Parcel): NetLyricInfo {
            // Reading the int keeps the parcel position aligned with what writeToParcel wrote.
            parcel.readInt()
            return NetLyricInfo()
        }

        override fun newArray(size: Int): Array<NetLyricInfo?> {
            return arrayOfNulls(size)
        }
    }
}
