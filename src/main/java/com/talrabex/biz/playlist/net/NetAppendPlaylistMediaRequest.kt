package com.talrabex.biz.playlist.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

/**
 * 用于修改歌单媒资内容的请求结构体
 */
class NetAppendPlaylistMediaRequest(
    /**
     * 歌单id
     */
    @c_2("playlist_id")
    val playlistId: String? = null,
    /**
     * 期望添加的媒资
     */
    @c_2("media")
    val media: List<NetMediaBrief>? = null
): BaseNetRequest()
