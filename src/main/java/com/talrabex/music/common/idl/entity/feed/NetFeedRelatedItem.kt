package com.talrabex.music.common.idl.entity.feed

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * id is non-null; data class equality covers both id and type.
 */
data class NetFeedRelatedItem(
        // 对应 NetBaseInfo 中的 id
        @SerializedName("id")
        val id: String,

        // 对应 NetBaseInfo 中的 itemType
        @SerializedName("type")
        val type: NetItemName?
)
