/*
 * Maps a view_switch event to bit 27 when the target view is the FRESH preference.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.playing.feedmode.preference.Preference
import org.json.JSONObject

class SwitchToFreshStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("view_switch")

    /**
     * SwitchToFamiliarStrategy listens to the same event, so the to_view value alone decides which
     * of the two fires.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName)
            && eventPayload.optString("to_view") == Preference.FRESH.value

    override val behaviorBitPosition = 27
}
