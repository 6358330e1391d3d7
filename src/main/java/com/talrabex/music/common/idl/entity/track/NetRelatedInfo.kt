/*
 * Gson-mapped, parcelable holder for the album link and artist links tied to a track; both fields
 * stay null when the JSON omits them.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.album.NetAlbumLink
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import kotlinx.parcelize.Parcelize

@Parcelize
class NetRelatedInfo : Parcelable {

    /**
     * 专辑
     */
    @SerializedName("album_link")
    var album: NetAlbumLink? = null

    /**
     * 歌手
     */
    @SerializedName("artist_links")
    var artists: List<NetArtistLink>? = null

    /**
     * Reports no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
