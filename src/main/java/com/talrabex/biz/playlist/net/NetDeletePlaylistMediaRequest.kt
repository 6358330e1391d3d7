package com.talrabex.biz.playlist.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

/**
 * Request to remove media from a playlist. It has the same fields as the append request.
 */
class NetDeletePlaylistMediaRequest(
    /**
     * 歌单id
     */
    @c_2("playlist_id")
    val playlistId: String? = null,
    /**
     * 期望删除 的媒资
     */
    @c_2("media")
    val media: List<NetMediaBrief>? = null
): BaseNetRequest()
