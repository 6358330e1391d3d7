package com.talrabex.biz.player.check.net

import aa.c_2
import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * Only type and the last five fields besides isFromCache are nullable; the rest must be set.
 */
data class NetMediaAction(
    @c_2("id") val id: String, // 歌曲id
    @c_2("type") val type: NetItemName?, // 歌曲类型
    @c_2("scene_name") val sceneName: String,
    @c_2("queue_type") val queueType: String, // 来源类型
    @c_2("is_collected") val isCollected: Boolean, // 是否收藏
    @c_2("need_report_feed") val needReportFeed: Boolean?,
    @c_2("feed_related_items") val feedRelatedItems: List<NetFeedRelatedItem>?,
    @c_2("feed_request_id") val feedRequestId: String?,
    @c_2("is_from_cache") val isFromCache: Boolean, // key:is_from_cache
    @c_2("extra") val extra: String?
)
