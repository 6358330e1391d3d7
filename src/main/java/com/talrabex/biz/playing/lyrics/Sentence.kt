/*
 * A timed lyric line with optional per-word timing and per-language translations, made Parcelable
 * by hand. writeToParcel and CREATOR.createFromParcel must stay in step field by field: type,
 * content, start, end, then a 0/1 flag with a count and the words, then a 0/1 flag with a count
 * and the translations. Each translation entry is a language enum name followed by a nested
 * sentence written in the same layout.
 */
package com.talrabex.biz.playing.lyrics

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import java.util.ArrayList
import java.util.LinkedHashMap

data class Sentence(
    val type: LyricType,
    val content: String,
    val startTimeMs: Long,
    var endTimeMs: Long,
    val wordList: List<Word>? = null,
    var translationMap: Map<NetLyricsLanguage, Sentence>? = null
) : Parcelable {
    /**
     * For example, a start of 1000 and an end of 3500 give 2500.
     */
    val duration get() = endTimeMs - startTimeMs

    /**
     * Half-open range: for 1000..3500, time 1000 is inside and 3500 is not, so a sentence starting
     * at 3500 alone matches that instant.
     */
    fun isInTime(time: Long) = time < endTimeMs && time >= startTimeMs

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeString(content)
        out.writeLong(startTimeMs)
        out.writeLong(endTimeMs)
        if (wordList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = wordList.size
            out.writeInt(size)
            wordList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        // Copied into a local because the property is a var, which lets the compiler smart-cast it
        // to non-null below.
        val translationMap = this.translationMap
        if (translationMap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = translationMap.size
            out.writeInt(size)
            translationMap.forEach { (key, sentence) ->
                out.writeString(key.name)
                sentence.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Sentence> {
        override fun createFromParcel(parcel: Parcel): Sentence = Sentence(
            type = parcelableCreator<LyricType>().createFromParcel(parcel),
            content = parcel.readString()!!,
            startTimeMs = parcel.readLong(),
            endTimeMs = parcel.readLong(),
            wordList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Word>(size)
                repeat(size) {
                    list.add(Word.CREATOR.createFromParcel(parcel))
                }
                list
            } else null,
            translationMap = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<NetLyricsLanguage, Sentence>(size)
                repeat(size) {
                    // The key is read back with valueOf on the written enum name, and the call
                    // recurses into this creator, so nested translations are read in the same
                    // layout.
                    map[NetLyricsLanguage.valueOf(parcel.readString()!!)] = createFromParcel(parcel)
                }
                map
            } else null
        )

        override fun newArray(size: Int): Array<Sentence?> =
            arrayOfNulls(size)
    }
}
