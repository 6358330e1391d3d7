/*
 * Models an anchor element of a card cover, with every field nullable and filled by Gson from the
 * JSON keys in the annotations. getStyleVersionOrDefault gives 0 when style_version is absent. The
 * Parcelable side writes and reads only a single int, so an anchor rebuilt from a parcel has every
 * field null.
 */
package com.talrabex.music.common.idl.entity.card.cover.anchor

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.common.idl.entity.user.NetUserForCard

class NetAnchor : Parcelable{

    @SerializedName("type")
    val type : String? = null

    @SerializedName("background_color")
    val backgroundColor: NetColour? = null

    @SerializedName("text")
    val text : NetTruncatedText? = null

    @SerializedName("image")
    val image : NetUrlInfo? = null

    @SerializedName("link")
    val link : String? = null

    @SerializedName("wave_on")
    val waveOn : Boolean? = null

    @SerializedName("show_jump_arrow")
    val showJumpArrow : Boolean? = null

    /**
     * Same element type that NetTruncatedText.getEllipsizeData accepts; a non-empty list there
     * takes precedence over the text's truncation position.
     */
    @SerializedName("users_info")
    val usersInfo : List<NetUserForCard>? = null

    @SerializedName("log_extra")
    val logExtra : String? = null

    @SerializedName("style_version")
    val styleVersion : Int? = null

    @SerializedName("require_login")
    val requireLogin : Boolean? = null

    @SerializedName("style_details")
    val styleDetails : NetAnchorStyleDetails? = null

    @SerializedName("sweep_light_cnt")
    val sweepLightCnt : Int? = null

    /**
     * Falls back to DEFAULT_STYLE_VERSION. A payload without style_version yields 0, while a value
     * of 2 is returned as 2.
     */
    fun getStyleVersionOrDefault() : Int {
        return styleVersion ?: DEFAULT_STYLE_VERSION
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields to parcel
        dest.writeInt(1) // placeholder value
    }

    companion object CREATOR : Parcelable.Creator<NetAnchor> {
        private const val DEFAULT_STYLE_VERSION = 0

        override fun createFromParcel(parcel: Parcel): NetAnchor {
            // Read the placeholder value we wrote
            parcel.readInt()
            return NetAnchor()
        }

        override fun newArray(size: Int): Array<NetAnchor?> {
            return arrayOfNulls(size)
        }
    }
}
