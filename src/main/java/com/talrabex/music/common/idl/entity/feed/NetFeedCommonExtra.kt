/*
 * Optional extra data attached to a feed entry, read by Gson from the JSON keys har,
 * commerce_block_pattern and real_groups; any key missing from the JSON leaves its field null.
 */
package com.talrabex.music.common.idl.entity.feed

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.extra.NetCommerceBlockPattern
import com.talrabex.music.common.idl.entity.feed.extra.NetHar
import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem

data class NetFeedCommonExtra(
    @SerializedName("har")
    val har: NetHar? = null,
    @SerializedName("commerce_block_pattern")
    val commerceBlockPattern: List<NetCommerceBlockPattern>? = null,
    @SerializedName("real_groups")
    val realGroups: List<NetSendBackItem>? = null
)
