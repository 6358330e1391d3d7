/*
 * Maps a play_mode event to bit 20 when its mode_status carries the single-loop mode value.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import org.json.JSONObject

class SingleModeStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("play_mode")

    /**
     * A play_mode event that carries any other loop mode does not trigger this strategy.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName)
            && eventPayload.optString("mode_status") == QueueLoopMode.SINGLE.teaValue

    override val behaviorBitPosition = 20
}
