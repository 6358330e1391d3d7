/*
 * Maps opening the search page from a song to bit 29. A page_status event counts only when page is
 * search and fromGroupTypeIsTrackOrVideo accepts the payload, and the song id is the source's
 * from_group_id.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 进入搜索页相关行为
 */
class ClickSearchStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf(
            "page_status"
        )

    override val behaviorBitPosition: Int
        get() = 29

    override fun getPlayableId(eventName: String, eventPayload: JSONObject): String {
        // 取来源的 from_group_id 作为歌曲的 ID
        return eventPayload.optString("from_group_id")
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && fromGroupTypeIsTrackOrVideo(eventPayload) &&
                eventPayload.optString("page") == "search"
    }
}
