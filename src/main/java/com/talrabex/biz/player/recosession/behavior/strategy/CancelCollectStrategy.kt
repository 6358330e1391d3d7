/*
 * Maps a group_cancel_collect event to bit 18 when groupTypeIsTrackOrVideo accepts the payload,
 * and keeps no counter.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

/**
 * 取消收藏相关行为
 */
class CancelCollectStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("group_cancel_collect")

    override val behaviorBitPosition: Int
        get() = 18

    /**
     * Names bit 0, the position GroupCollectStrategy sets, as the bit this behaviour clears.
     */
    override val exclusiveResetsPosition: Int
        get() = 0 // 复位收藏的位

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && groupTypeIsTrackOrVideo(eventPayload)
    }
}
