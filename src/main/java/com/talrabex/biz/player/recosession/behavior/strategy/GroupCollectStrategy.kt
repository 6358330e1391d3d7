/*
 * Maps a group_collect event to bit 0 when groupTypeIsTrackOrVideo accepts the payload, and
 * increments the session favCount.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import org.json.JSONObject

/**
 * 收藏相关行为
 */
class GroupCollectStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("group_collect")

    override val behaviorBitPosition: Int
        get() = 0 // 收藏相关的第 0 位

    /**
     * Names bit 18, the cancel-collect position, as the bit to clear; CancelCollectStrategy names
     * 0 in return, so each points at the other's bit.
     */
    override val exclusiveResetsPosition: Int
        get() = 18 // 取消收藏相关位

    override fun recordBehavior() {
        // 更新行为日志，增加收藏次数
        RecoSessionConfig.updateRecoSession(
            favCount = (RecoSessionConfig.value().favCount ?: 0) + 1
        )
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        return behaviorName.contains(eventName) && groupTypeIsTrackOrVideo(eventPayload)
    }
}
