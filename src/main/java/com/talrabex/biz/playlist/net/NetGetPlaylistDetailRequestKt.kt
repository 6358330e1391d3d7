@file:JvmName("NetGetPlaylistDetailRequestKt")

package com.talrabex.biz.playlist.net

import com.talrabex.music.common.idl.entity.playlist.NetPlaylist

/**
 * When baseInfo is null, the id and type come out null but ownerId comes out as "", because only
 * the owner falls back.
 */
fun NetPlaylist.toNetGetPlaylistDetailRequest(
    cursor: String?,
    count: Int?
) = NetGetPlaylistDetailRequest(
    playlistId = baseInfo?.id,
    cursor = cursor,
    ownerId = baseInfo?.ownerId ?: "",
    count = count,
    type = baseInfo?.type
)
