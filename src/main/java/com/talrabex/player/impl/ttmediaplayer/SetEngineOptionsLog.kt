/*
 * Puts an engine config and the condition it is set under into a log message, built only when
 * invoked.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.player.api.ttmediaplayer.EngineConfig
import com.talrabex.player.api.ttmediaplayer.EngineConfigCondition
import kotlin.jvm.internal.Lambda

internal class SetEngineOptionsLog(
    private val condition: EngineConfigCondition,
    private val config: EngineConfig
) : Lambda<String>(0), () -> String {
    /**
     * The condition prints under the mediaType label through its string form.
     */
    override fun invoke(): String = "setEngineOptions(), mediaType: ${condition}, option: $config"
}
