/*
 * Playlist row model. Its cover URL and title are derived once from the optional NetPlaylist, and
 * each falls back to an empty string.
 */
package com.talrabex.music.car.home.me.adapter

import com.talrabex.music.car.player.utils.ImageUrlParseUtil
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

data class UiCustomPlaylist(
    val requestId: String,
    val playlist: NetPlaylist? = null,
) {
    /**
     * Unlike UiUser's getters, these are computed once when the object is built, from the playlist
     * passed in.
     */
    val coverUrl: String = playlist?.displayInfo?.urlCover?.let {
        ImageUrlParseUtil.parseUrlOriginal(it)
    } ?: ""
    val name: String = playlist?.baseInfo?.title ?:""
}
