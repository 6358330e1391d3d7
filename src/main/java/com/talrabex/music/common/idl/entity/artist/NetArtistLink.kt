package com.talrabex.music.common.idl.entity.artist

import serialization.JsonName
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
    @JsonName("id")
    var id: String? = null

    /**
     * 用户信息
     */
    @JsonName("user_info")
    var userInfo: NetUserBrief? = null

    /**
     * 歌手名字
     */
    @JsonName("name")
    var name: String? = null

    /**
     * 简短展示名
     */
    @JsonName("simple_display_name")
    var simpleDisplayName: String? = null

    /**
     * 作品数
     */
    @JsonName("count_tracks")
    var countTracks: Int? = null

    /**
     * 歌手头像
     */
    @JsonName("url_avatar")
    var urlAvatar: NetUrlInfo? = null

    /**
     * UG身份
     */
    @JsonName("user_artist_type")
    var userArtistType: NetUserArtistType? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only one int goes into the parcel. createFromParcel must read exactly one int so the
        // parcel position stays aligned.
        out.writeInt(1)
    }

    /**
     * The companion must be named CREATOR for Android to find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<NetArtistLink> {
        override fun createFromParcel(parcel: Parcel): NetArtistLink {
            parcel.readInt()
            // The restored instance has every field at its default of null.
            return NetArtistLink()
        }

        override fun newArray(size: Int): Array<NetArtistLink?> {
            return arrayOfNulls(size)
        }
    }
}
