/*
 * Maps a volume_change event with direction up to bit 16, next to DecreaseVolumeStrategy's bit 17.
 * Any other direction, or none, leaves it untriggered.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 增大音量相关行为
 */
class IncreaseVolumeStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("volume_change")

    override val behaviorBitPosition: Int
        get() = 16 // 音量变化相关位

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && eventPayload.optString("direction") == "up"
    }
}
