/*
 * Scope of a config: an optional media type and tag.
 */
package com.talrabex.player.api.ttmediaplayer

import com.talrabex.player.api.model.AVMediaType

data class EngineConfigCondition(
    val mediaType: AVMediaType?,
    val mediaTag: PlayerMediaTag?
)
