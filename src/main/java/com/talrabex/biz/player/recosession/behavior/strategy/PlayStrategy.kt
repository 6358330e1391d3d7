/*
 * Matches every audio_play event to bit 2, and when the behavior is recorded it raises the play
 * count stored in RecoSessionConfig.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.player.recosession.config.local.RecoSessionConfig
import org.json.JSONObject

class PlayStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("audio_play")

    override fun recordBehavior() {
        // A missing count reads as 0, so the first recorded play stores 1.
        val playCount = RecoSessionConfig.value().playCount ?: 0
        RecoSessionConfig.updateRecoSession(
            playCount = playCount + 1
        )
    }

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName)

    override val behaviorBitPosition = 2
}
