/*
 * Maps a progress_bar_move event to bit 25, but only when the payload's group_type is a track or a
 * video.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import org.json.JSONObject

class ProgressBarMoveStrategy : IBehaviorBitMappingStrategy {

    override val behaviorName = setOf("progress_bar_move")

    override fun triggerBehavior(eventName: String, eventPayload: JSONObject) =
        behaviorName.contains(eventName) && groupTypeIsTrackOrVideo(eventPayload)

    override val behaviorBitPosition = 25
}
