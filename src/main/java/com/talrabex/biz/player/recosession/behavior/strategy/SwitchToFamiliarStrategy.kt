/*
 * Maps a view_switch event to bit 26 when the target view is the FAMILIAR preference.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.biz.playing.feedmode.preference.Preference
import org.json.JSONObject

class SwitchToFamiliarStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("view_switch")

    /**
     * SwitchToFreshStrategy listens to the same event, so the to_view value alone decides which of
     * the two fires.
     */
    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName)
            && eventPayload.optString("to_view") == Preference.FAMILIAR.value

    override val behaviorBitPosition = 26
}
