/*
 * Formats a log line for building default engine options: the condition is printed under the
 * mediaType label, followed by the resulting option and the origin option, each through its own
 * toString.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.player.api.ttmediaplayer.EngineConfig
import com.talrabex.player.api.ttmediaplayer.EngineConfigCondition
import kotlin.jvm.internal.Lambda

internal class DefaultEngineOptionsLog(
    private val condition: EngineConfigCondition,
    private val option: EngineConfig,
    private val originOption: EngineConfig
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "buildDefaultEngineOptions(), " +
                "mediaType: $condition, option: $option, origin option: $originOption"
    }
}
