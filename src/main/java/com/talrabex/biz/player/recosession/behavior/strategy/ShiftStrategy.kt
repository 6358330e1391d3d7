/*
 * Maps an audio_over event to bit 23 when its finish status is SHIFT.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.player.api.tea.FinishStatus
import org.json.JSONObject

class ShiftStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("audio_over")

    /**
     * Tests the event name directly instead of through behaviorName, though both name the same
     * event.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        eventName == "audio_over"
            && eventPayload.optString("audio_over_status") == FinishStatus.SHIFT.label

    override val behaviorBitPosition = 23
}
