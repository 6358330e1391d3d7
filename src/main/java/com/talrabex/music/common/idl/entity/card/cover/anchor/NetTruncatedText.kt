/*
 * Holds anchor text as ordered segments plus a truncation index and a fallback, and turns them
 * into AnchorViewEllipsizeData. getEllipsizeData prefers the user nicknames passed in, then splits
 * contents around truncPos, and otherwise returns empty data that carries only fallbackText.
 * getText joins the segments with no separator and also serves as toString. Only contents goes
 * through a parcel, so truncPos and fallbackText are null after createFromParcel.
 */
package com.talrabex.music.common.idl.entity.card.cover.anchor

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.user.NetUserForCard

/**
 * Truncated text in anchor view
 */
class NetTruncatedText(
    @field:SerializedName("contents")
    val contents: List<String>? = null
) : Parcelable{

    /**
     * 截断位置
     */
    @field:SerializedName("trunc_pos")
    val truncPos : Int? = null

    /**
     * 兜底文案
     */
    @field:SerializedName("fallback_text")
    val fallbackText : String? = null

    fun getEllipsizeData(usersInfo : List<NetUserForCard>?) : AnchorViewEllipsizeData {

        // case 1：usersInfo不为空，直接使用usersInfo
        if (!usersInfo.isNullOrEmpty()) {
            // Users without a nickname are dropped and all of contents becomes the suffix. For
            // example, nicknames [x, y] with contents [" liked"] give concatenatedText "x、y
            // liked".
            val userList = usersInfo.mapNotNull { it.userInfo?.nickname }
            val suffixTxt = contents?.joinToString("") ?: ""
            return AnchorViewEllipsizeData(userList, "", suffixTxt, fallbackText)
        }

        // case 2: fallback
        if (contents == null) {
            return AnchorViewEllipsizeData(emptyList(), "", "", fallbackText)
        }

        // case 3: 根据truncPos进行兜底的
        if (truncPos != null && truncPos >= 0 && truncPos < contents.size) {
            // Splits contents around truncPos. For example, contents [A, B, C] with truncPos 1
            // give prefix A, source [B] and suffix C, so concatenatedText is ABC. An index outside
            // 0 until size falls through to the empty result below.
            val preFixTxt = StringBuilder()
            for (i in 0 until truncPos) {
                preFixTxt.append(contents.getOrNull(i) ?: "")
            }
            val quotedText = contents.getOrNull(truncPos) ?: ""

            val rightTxt = StringBuilder()
            for (i in truncPos + 1 until contents.size) {
                rightTxt.append(contents.getOrNull(i) ?: "")
            }
            return AnchorViewEllipsizeData(listOf(quotedText), preFixTxt.toString(), rightTxt.toString(), fallbackText)
        }

        // case 4: fallback
        return AnchorViewEllipsizeData(emptyList(), "", "", fallbackText)
    }



    fun getText(): String {
        val sb = StringBuilder()
        contents?.forEach { sb.append(it) }
        return sb.toString()
    }

    override fun toString(): String {
        return getText()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(contents)
    }

    companion object CREATOR : Parcelable.Creator<NetTruncatedText> {
        override fun createFromParcel(parcel: Parcel): NetTruncatedText {
            return NetTruncatedText(parcel.createStringArrayList())
        }
        override fun newArray(size: Int): Array<NetTruncatedText?> {
            return arrayOfNulls(size)
        }
    }
}
