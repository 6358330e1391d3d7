package com.talrabex.biz.playlist.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType

/**
 * 获取歌单详情数据接口
 */
class NetGetPlaylistDetailRequest(
    /**
     * 查询歌单
     */
    @c_2("playlist_id")
    val playlistId: String? = null,
    /**
     * 分页游标
     */
    @c_2("cursor")
    val cursor: String? = null,
    /**
     * 该歌单创建者UID
     */
    @c_2("owner_id")
    val ownerId: String? = null,
    /**
     * 每页查询的条数
     */
    @c_2("count")
    val count: Int? = null,
    /**
     * 歌单类型
     */
    @c_2("type")
    val type: NetPlaylistType? = null
): BaseNetRequest()
