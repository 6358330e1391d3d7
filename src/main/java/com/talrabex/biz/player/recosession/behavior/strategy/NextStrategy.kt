/*
 * Maps an audio_over event to bit 22 when the track ended by moving on to the next one.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayAction
import org.json.JSONObject

class NextStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("audio_over")

    /**
     * Both the play action type and the finish status must equal their NEXT values, so an event
     * with only one of them does not match.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName)
            && eventPayload.optString("play_action_type") == PlayAction.NEXT.value
            && eventName == "audio_over"
            && eventPayload.optString("audio_over_status") == FinishStatus.NEXT.label

    override val behaviorBitPosition = 22
}
