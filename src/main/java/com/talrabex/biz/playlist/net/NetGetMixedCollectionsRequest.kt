/*
 * Paging request for the user's mixed collections. The cursor and count select a page, and
 * itemTypes names the item kinds asked for.
 */
package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetGetMixedCollectionsRequest(
    /**
     * 游标信息
     */
    @SerializedName("cursor")
    val cursor: String? = null,
    /**
     * 每页数量
     */
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("item_types")
    val itemTypes: List<NetItemName>? = null,
): BaseNetRequest()
