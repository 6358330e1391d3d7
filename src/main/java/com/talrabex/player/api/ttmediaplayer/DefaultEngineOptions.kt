/*
 * Pairs a condition with the engine configs applied under it.
 */
package com.talrabex.player.api.ttmediaplayer

data class DefaultEngineOptions(val condition: EngineConfigCondition,
                                val options: List<EngineConfig>)
