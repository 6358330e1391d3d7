/*
 * Counts short plays as skips: an audio_finish event whose duration is under 5000 maps to bit 3,
 * and recording it raises the stored skip count. A payload without a duration reads as 0 through
 * optLong, so it also matches.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import org.json.JSONObject

class SkipStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("audio_finish")

    override fun recordBehavior() {
        // A missing count reads as 0, so the first recorded skip stores 1.
        val skipCount = RecoSessionConfig.value().skipCount ?: 0
        RecoSessionConfig.updateRecoSession(
            skipCount = skipCount + 1
        )
    }

    // A track finished after less than five seconds counts as skipped
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName) && eventPayload.optLong("duration") < 5000

    override val behaviorBitPosition = 3
}
