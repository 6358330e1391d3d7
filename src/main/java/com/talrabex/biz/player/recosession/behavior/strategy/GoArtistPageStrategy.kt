/*
 * Maps entering an artist page from a song to bit 30. A page_status event counts when page is
 * artist or artist_user and fromGroupTypeIsTrackOrVideo accepts the payload, and the song id comes
 * from from_group_id. It shares page_status with ClickSearchStrategy, but their page values
 * differ.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 进入艺人页相关行为
 */
class GoArtistPageStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf(
            "page_status"
        )

    override val behaviorBitPosition: Int
        get() = 30

    override fun getPlayableId(eventName: String, eventPayload: JSONObject): String {
        // 取来源的 from_group_id 作为歌曲的 ID
        return eventPayload.optString("from_group_id")
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && fromGroupTypeIsTrackOrVideo(eventPayload) &&
                setOf("artist_user", "artist").contains(eventPayload.optString("page"))
    }
}
