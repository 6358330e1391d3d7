package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

/**
 * 用于修改歌单媒资内容的请求结构体
 */
class NetAppendPlaylistMediaRequest(
    /**
     * 歌单id
     */
    @SerializedName("playlist_id")
    val playlistId: String? = null,
    /**
     * 期望添加的媒资
     */
    @SerializedName("media")
    val media: List<NetMediaBrief>? = null
): BaseNetRequest()
