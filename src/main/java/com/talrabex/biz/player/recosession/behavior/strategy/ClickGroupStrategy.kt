/*
 * Maps a click on a song to bit 28, whether it comes from a list (group_click) or from search
 * results (search_result_click). Each event name has its own id field and its own type check, so
 * getPlayableId and triggerBehavior branch on the name in the same way.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.music.common.idl.tea.GroupType
import org.json.JSONObject

/**
 * 点击歌曲或搜索结果歌曲相关行为
 */
class ClickGroupStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf(
            "group_click",
            "search_result_click"
        )

    /**
     * Returns true where the interface default is false.
     */
    override fun canRecordUnknownBehavior(): Boolean {
        return true
    }

    override val behaviorBitPosition: Int
        get() = 28

    override fun getPlayableId(eventName: String, eventPayload: JSONObject): String {

        return if (eventName == "search_result_click") {
            eventPayload.optString("search_result_id")
        } else {
            eventPayload.optString("group_id")
        }
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return if (eventName == "search_result_click") {
            eventPayload.optString("search_result_type") in setOf(GroupType.TRACK.value)
        } else if (eventName == "group_click") {
            groupTypeIsTrackOrVideo(eventPayload)
        } else {
            false
        }
    }
}
