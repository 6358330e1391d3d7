/*
 * Maps every group_dislike event to bit 14 and increments the session dislikeCount. It applies no
 * group type filter, so the payload is never inspected.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import org.json.JSONObject

/**
 * 不喜欢相关行为
 */
class DislikeStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf(
            "group_dislike"
        )

    override val behaviorBitPosition: Int
        get() = 14

    override fun recordBehavior() {
        // 更新行为日志，增加不喜欢次数
        RecoSessionConfig.updateRecoSession(
            dislikeCount = (RecoSessionConfig.value().dislikeCount ?: 0) + 1
        )
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        // group_dislike 相关行为都是不喜欢
        return behaviorName.contains(eventName)
    }
}
