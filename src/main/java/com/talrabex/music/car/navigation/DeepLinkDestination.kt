package com.talrabex.music.car.navigation

sealed class DeepLinkDestination(val uri: String) {
    open class MAIN : DeepLinkDestination("byted://deeplink/main_page")

    open class History : DeepLinkDestination("byted://deeplink/album/history?type=999")

    open class Album(playListId: String, type: Int, ownerId: String) :
        DeepLinkDestination("byted://deeplink/album/$playListId?type=$type&owner_id=$ownerId")

    open class Artist(artistId: String) : DeepLinkDestination("byted://deeplink/artist/$artistId")

    open class Search(keyword: String? = null) : DeepLinkDestination("byted://deeplink/search/main")

    open class SubPlayer : DeepLinkDestination("byted://deeplink/sub_player")

}
