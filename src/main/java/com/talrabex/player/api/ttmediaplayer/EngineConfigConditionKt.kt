/*
 * Builds scope conditions and tests a config's media type and tag against one.
 */
@file:JvmName("EngineConfigConditionKt")

package com.talrabex.player.api.ttmediaplayer

import com.talrabex.player.api.model.AVMediaType

fun buildEngineConfigCondition(mediaType: AVMediaType?, mediaTag: PlayerMediaTag?): EngineConfigCondition? {
    return if (mediaType == null && mediaTag == null) null else EngineConfigCondition(mediaType, mediaTag)
}

/**
 * A null receiver matches only configs whose mediaType and mediaTag are both null.
 */
fun EngineConfigCondition?.isSatisfied(config: EngineConfig): Boolean {
    return this == buildEngineConfigCondition(config.mediaType, config.mediaTag)
}
