/*
 * Value holder for a feed request's related items, request id, cache origin and build timestamp,
 * compared by value.
 */
package com.talrabex.biz.player.check

import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem

data class RecContext(
    val needReportFeed: Boolean,
    val feedRelatedItems: List<NetFeedRelatedItem>,
    val feedRequestId: String?,
    val isFromCache: Boolean?,
    val buildTimeStamp: Long,
)
