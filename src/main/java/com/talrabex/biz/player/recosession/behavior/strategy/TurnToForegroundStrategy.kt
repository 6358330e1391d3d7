/*
 * Maps an audio_over event to bit 13 when its finish status is FOREGROUND.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.player.api.tea.FinishStatus
import org.json.JSONObject

class TurnToForegroundStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("audio_over")

    /**
     * The next, shift and background strategies also listen to audio_over, and only the status
     * label tells them apart.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        eventName == "audio_over"
            && eventPayload.optString("audio_over_status") == FinishStatus.FOREGROUND.label

    override val behaviorBitPosition = 13
}
