/*
 * Describes one lyric parsed from JSON: its id, text content, contributor, language and format,
 * with the two enum fields decoded by their value strings. Its Parcelable support uses a fixed
 * protocol: writeToParcel emits one int, and Creator.createFromParcel consumes that int before it
 * returns a newly constructed instance. The two sides must stay in step.
 */
package com.talrabex.music.common.idl.entity.track.lyric

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class NetLyricEntity : Parcelable {
    /**
     * 歌词 id
     */
    @SerializedName("id")
    val id: String? = null

    /**
     * 歌词内容
     */
    @SerializedName("content")
    val content: String? = null

    /**
     * 歌词贡献者
     */
    @SerializedName("lyric_contributor")
    val lyricContributor: NetLyricContributor? = null

    /**
     * 歌词语言
     */
    @SerializedName("lang")
    val lang: NetLyricsLanguage? = null

    /**
     * 歌词类型
     */
    @SerializedName("type")
    val type: NetLyricType? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write and the readInt in Creator must stay matched one for one, or any later reads
        // from the same parcel shift out of position.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetLyricEntity> = Creator()
    }

    class Creator : Parcelable.Creator<NetLyricEntity> {
        override fun createFromParcel(parcel: Parcel): NetLyricEntity {
            parcel.readInt()
            return NetLyricEntity()
        }

        override fun newArray(size: Int): Array<NetLyricEntity?> {
            return arrayOfNulls(size)
        }
    }
}
