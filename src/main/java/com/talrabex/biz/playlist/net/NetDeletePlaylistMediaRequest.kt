/*
 * Body sent to the delete endpoint, naming a playlist and the media to remove from it.
 */
package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

/**
 * It has the same fields and JSON keys as the append request.
 */
class NetDeletePlaylistMediaRequest(
    /**
     * 歌单id
     */
    @SerializedName("playlist_id")
    val playlistId: String? = null,
    /**
     * 期望删除 的媒资
     */
    @SerializedName("media")
    val media: List<NetMediaBrief>? = null
): BaseNetRequest()
