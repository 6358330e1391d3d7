/*
 * Carries the player's colour settings, each a NetColour or a list of them, which Gson fills from
 * the keys named in @SerializedName. Its Parcelable form holds one int and none of the field
 * values. An instance created from a Parcel therefore has every field at its declared null
 * default.
 */
package com.talrabex.music.common.idl.entity.color

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class NetPlayerColors : Parcelable {
    @SerializedName("background_color")
    val backgroundColor: NetColour? = null

    @SerializedName("base_colors")
    val baseColors: List<NetColour>? = null

    @SerializedName("comment_share_additional_color")
    val commentShareAdditionalColor: NetColour? = null

    @SerializedName("cover_gradient_effect_color")
    val coverGradientEffectColor: List<NetColour>? = null

    @SerializedName("featured_comment_tag_color")
    val featuredCommentTagColor: NetColour? = null

    @SerializedName("normal_lyric_color")
    val normalLyricColor: NetColour? = null

    @SerializedName("paused_wave_color")
    val pausedWaveColor: NetColour? = null

    @SerializedName("playing_lyric_color")
    val playingLyricColor: NetColour? = null

    @SerializedName("playing_wave_color")
    val playingWaveColor: NetColour? = null

    @SerializedName("recommend_reason_background_color")
    val recommendReasonBackgroundColor: NetColour? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This int is the only thing written. createFromParcel must read exactly one int so that
        // anything after it in the same Parcel stays aligned.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetPlayerColors> {
        override fun createFromParcel(parcel: Parcel): NetPlayerColors {
            // The int is read only to move past it; the returned instance keeps the null defaults.
            parcel.readInt()
            return NetPlayerColors()
        }

        override fun newArray(size: Int): Array<NetPlayerColors?> {
            return arrayOfNulls(size)
        }
    }
}
