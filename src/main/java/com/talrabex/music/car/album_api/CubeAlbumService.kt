/*
 * Declares a BdpService that navigates from a given fragment to an artist page or an
 * album/playlist page; the event context for artist navigation is optional.
 */
package com.talrabex.music.car.album_api

import androidx.fragment.app.Fragment
import com.talrabex.music.common.idl.tea.EventContext
import bdpservice.BdpService

interface CubeAlbumService: BdpService {

    // 进入歌手页
    fun jumpArtistFragment(
        crossFragment: Fragment,
        artistId: String,
        eventContext: EventContext? = null)

    // 进入专辑/歌单页
    fun jumpPlayListFragment(
        crossFragment: Fragment,
        playlistId: String,
        playlistType: Int,
        ownerId: String)
}
