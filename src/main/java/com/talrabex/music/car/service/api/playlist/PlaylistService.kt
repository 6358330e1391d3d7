/*
 * Service contract that exposes likePlaylist and douyinLikePlaylist as nullable properties, with
 * one suspend function that fetches each of them.
 */
package com.talrabex.music.car.service.api.playlist

import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

import bdpservice.BdpService

interface PlaylistService :BdpService{
    val likePlaylist:NetPlaylist?

    val douyinLikePlaylist:NetPlaylist?

    suspend fun fetchLikePlaylist():NetPlaylist?

    suspend fun fetchDouyinLikePlaylist():NetPlaylist?
}
