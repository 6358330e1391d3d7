package com.talrabex.music.common.idl.entity.track

import aa.c_2
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.album.NetAlbumLink
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing from these properties; album and artists stay null when
 * the payload omits them.
 */
@Parcelize
class NetRelatedInfo : Parcelable {

    /**
     * 专辑
     */
    @c_2("album_link")
    var album: NetAlbumLink? = null

    /**
     * 歌手
     */
    @c_2("artist_links")
    var artists: List<NetArtistLink>? = null

    override fun describeContents(): Int {
        return 0
    }
}
