/*
 * Counts an audio_play event as a block when its is_preview flag is 1 or 2, adding one to the
 * session blockCnt. It has no bit position, so its only effect is this counter.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import org.json.JSONObject

/**
 * 勿扰电台相关行为
 */
class AudioBlockStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("audio_play")

    override val behaviorBitPosition: Int?
        get() = null // 无位置

    override fun recordBehavior() {
        // 增加勿扰电台次数
        RecoSessionConfig.updateRecoSession(
            blockCnt = (RecoSessionConfig.value().blockCnt ?: 0) + 1
        )
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        // is_preview 为 1 或 2 时触发
        val isPreview = eventPayload.optInt("is_preview")
        // A missing is_preview reads as 0 through optInt, so such events never trigger.
        return behaviorName.contains(eventName) && (isPreview == 1 || isPreview == 2)
    }
}
