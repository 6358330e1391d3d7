package com.talrabex.biz.dislike.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * Body of the dislike call; author ids and item type may be null.
 */
class NetDislikeRequest(
        @field:c_2("item_id")
        val itemId: String,
        @field:c_2("author_ids")
        val authorIds:List<String>?,
        @field:c_2("dislike_item_type")
        val dislikeItemType: NetItemName?,
        @field:c_2("action_type")
        val actionType: NetDislikeItemType
): BaseNetRequest()
