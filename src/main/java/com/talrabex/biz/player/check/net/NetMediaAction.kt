/*
 * Gson model of one media item's action state, with each property bound to a snake_case JSON key.
 */
package com.talrabex.biz.player.check.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * Only the five non-nullable properties must always be given when constructing; extra is sent as a
 * raw string.
 */
data class NetMediaAction(
    @SerializedName("id") val id: String, // 歌曲id
    @SerializedName("type") val type: NetItemName?, // 歌曲类型
    @SerializedName("scene_name") val sceneName: String,
    @SerializedName("queue_type") val queueType: String, // 来源类型
    @SerializedName("is_collected") val isCollected: Boolean, // 是否收藏
    @SerializedName("need_report_feed") val needReportFeed: Boolean?,
    @SerializedName("feed_related_items") val feedRelatedItems: List<NetFeedRelatedItem>?,
    @SerializedName("feed_request_id") val feedRequestId: String?,
    @SerializedName("is_from_cache") val isFromCache: Boolean, // key:is_from_cache
    @SerializedName("extra") val extra: String?
)
