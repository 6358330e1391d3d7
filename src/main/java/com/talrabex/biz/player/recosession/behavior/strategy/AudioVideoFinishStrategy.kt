/*
 * Treats an audio_finish event as a completed play when more than 90% of it was played, mapping it
 * to bit 1 and incrementing the session finishCount, with null read as 0.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import org.json.JSONObject

/**
 * 音频播放完成相关行为
 */
class AudioVideoFinishStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName: Set<String>
        get() = setOf("audio_finish")

    override val behaviorBitPosition: Int
        get() = 1 // 第 1 位

    override fun recordBehavior() {
        // 更新播放完成次数
        RecoSessionConfig.updateRecoSession(
            finishCount = (RecoSessionConfig.value().finishCount ?: 0) + 1
        )
    }

    /**
     * The comparison is strict, so exactly 0.9 does not trigger; a missing duration_pct reads as
     * NaN through optDouble, which also compares false.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject): Boolean {
        // 分析播放完成比例是否大于 90%
        return behaviorName.contains(eventName) && eventPayload.optDouble("duration_pct") > 0.9
    }
}
