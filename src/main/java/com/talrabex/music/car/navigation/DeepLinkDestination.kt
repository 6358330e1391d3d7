/*
 * Maps each navigation target to a deep-link URI string that is fixed when the object is built,
 * with path and query values filled in from the constructor arguments.
 */
package com.talrabex.music.car.navigation

import android.net.Uri

sealed class DeepLinkDestination(val uri: String) {
    open class MAIN : DeepLinkDestination("byted://deeplink/main_page")

    open class History : DeepLinkDestination("byted://deeplink/album/history?type=999")

    open class Album(playListId: String, type: Int, ownerId: String) :
        DeepLinkDestination("byted://deeplink/album/$playListId?type=$type&owner_id=$ownerId")

    open class Artist(artistId: String) : DeepLinkDestination("byted://deeplink/artist/$artistId")

    /**
     * A null keyword gives the bare search URI. Otherwise Uri.encode escapes the keyword, so "a b"
     * becomes a%20b.
     */
    open class Search(keyword: String? = null) : DeepLinkDestination(
        if (keyword == null) "byted://deeplink/search/main"
        else "byted://deeplink/search/main?keyword=${Uri.encode(keyword)}"
    )

    open class SubPlayer : DeepLinkDestination("byted://deeplink/sub_player")

}
