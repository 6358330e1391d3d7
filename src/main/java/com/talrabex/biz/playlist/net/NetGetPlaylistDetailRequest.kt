package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType

/**
 * 获取歌单详情数据接口
 */
class NetGetPlaylistDetailRequest(
    /**
     * 查询歌单
     */
    @SerializedName("playlist_id")
    val playlistId: String? = null,
    /**
     * 分页游标
     */
    @SerializedName("cursor")
    val cursor: String? = null,
    /**
     * 该歌单创建者UID
     */
    @SerializedName("owner_id")
    val ownerId: String? = null,
    /**
     * 每页查询的条数
     */
    @SerializedName("count")
    val count: Int? = null,
    /**
     * 歌单类型
     */
    @SerializedName("type")
    val type: NetPlaylistType? = null
): BaseNetRequest()
