/*
 * Maps a volume_change event with direction down to bit 17. IncreaseVolumeStrategy matches the
 * same event on up, so one event triggers at most one of the two.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 减小音量相关行为
 */
class DecreaseVolumeStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("volume_change")

    override val behaviorBitPosition: Int
        get() = 17 // 音量变化相关位

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && eventPayload.optString("direction") == "down"
    }
}
