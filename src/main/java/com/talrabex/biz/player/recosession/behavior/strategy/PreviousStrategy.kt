/*
 * Maps an audio_play event to bit 21 when its play action type is PREVIOUS.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.player.api.tea.PlayAction
import org.json.JSONObject

class PreviousStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("audio_play")

    /**
     * Such an event also matches PlayStrategy, which accepts every audio_play event.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName)
            && eventPayload.optString("play_action_type") == PlayAction.PREVIOUS.value

    override val behaviorBitPosition = 21
}
