/*
 * Turns artist and playlist jumps into navigation calls on the root nav controller found from the
 * starting fragment. Each call attaches an event context to the navigation.
 */
package com.talrabex.music.car.album_impl

import androidx.fragment.app.Fragment
import com.talrabex.music.car.album_api.CubeAlbumService
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.navigation.navigateAlbumPage
import com.talrabex.music.car.navigation.navigateArtist
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.common.idl.tea.EventContext

class CubeAlbumServiceImpl : CubeAlbumService {
    override fun jumpArtistFragment(start: Fragment, artistId: String, context: EventContext?) {
        val rootNavController = start.findRootNavController()
        // An explicitly passed context takes priority; when it is null, the starting fragment's
        // own context is used.
        rootNavController.navigateArtist(artistId, context ?: start.findEventContext())
    }

    override fun jumpPlayListFragment(
        start: Fragment,
        playListId: String,
        type: Int,
        ownerId: String
    ) {
        val rootNavController = start.findRootNavController()
        // There is no context parameter here, so the starting fragment's context is always sent.
        rootNavController.navigateAlbumPage(
            playListId,
            type,
            ownerId,
            start.findEventContext()
        )
    }
}
