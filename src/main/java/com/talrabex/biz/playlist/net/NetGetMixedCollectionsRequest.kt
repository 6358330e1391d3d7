package com.talrabex.biz.playlist.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * Every field defaults to null. cursor and count page through the results, and itemTypes names the
 * item types wanted.
 */
class NetGetMixedCollectionsRequest(
    /**
     * 游标信息
     */
    @c_2("cursor")
    val cursor: String? = null,
    /**
     * 每页数量
     */
    @c_2("count")
    val count: Int? = null,
    @c_2("item_types")
    val itemTypes: List<NetItemName>? = null,
): BaseNetRequest()
