/*
 * Maps a group_click whose type is lyric to bit 15. It keeps no counter and uses the default
 * group_id as the song id.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 点击歌词相关行为
 */
class ClickLyricStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("group_click")

    override val behaviorBitPosition: Int
        get() = 15 // 点击歌词相关位

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && eventPayload.optString("type") == "lyric"
    }
}
