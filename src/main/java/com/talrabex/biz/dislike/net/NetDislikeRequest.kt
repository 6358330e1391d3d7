/*
 * Request body for a dislike call, which Gson serializes under snake_case names; authorIds and
 * dislikeItemType may be null, while itemId and actionType are required.
 */
package com.talrabex.biz.dislike.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetDislikeRequest(
        @field:SerializedName("item_id")
        val itemId: String,
        @field:SerializedName("author_ids")
        val authorIds:List<String>?,
        @field:SerializedName("dislike_item_type")
        val dislikeItemType: NetItemName?,
        @field:SerializedName("action_type")
        val actionType: NetDislikeItemType
): BaseNetRequest()
