/*
 * Artist reference read from JSON by Gson, with id, linked user, names, track count, avatar and
 * user-artist type. Unlike the sibling entities, every property here has a public setter. It
 * implements Parcelable through writeToParcel and the CREATOR companion so it can be put into
 * Android Parcels.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.common.idl.entity.user.NetUserBrief

/**
 * 歌手的简要信息，包括id，名字和头像
 */
class NetArtistLink : Parcelable {

    /**
     * 歌手id
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * 用户信息
     */
    @SerializedName("user_info")
    var userInfo: NetUserBrief? = null

    /**
     * 歌手名字
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * 简短展示名
     */
    @SerializedName("simple_display_name")
    var simpleDisplayName: String? = null

    /**
     * 作品数
     */
    @SerializedName("count_tracks")
    var countTracks: Int? = null

    /**
     * 歌手头像
     */
    @SerializedName("url_avatar")
    var urlAvatar: NetUrlInfo? = null

    /**
     * UG身份
     */
    @SerializedName("user_artist_type")
    var userArtistType: NetUserArtistType? = null

    override fun describeContents() = 0

    /**
     * The parcel form is one int, and createFromParcel reads that same int back, so the two
     * methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NetArtistLink> {
        /**
         * Returns a new instance whose properties all hold their null defaults.
         */
        override fun createFromParcel(parcel: Parcel): NetArtistLink {
            parcel.readInt()
            return NetArtistLink()
        }

        override fun newArray(size: Int): Array<NetArtistLink?> {
            return arrayOfNulls(size)
        }
    }
}
