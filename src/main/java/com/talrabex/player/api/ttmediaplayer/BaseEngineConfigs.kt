/*
 * Base for engine config collections that must reject contradictory settings. The list extension
 * walks configs in order and checks each one against those already seen. It then records the
 * config in an unconditional map keyed by config key, or in a conditional map keyed by key plus
 * condition. ensureValueEquals throws IllegalArgumentException on the first mismatch.
 */
package com.talrabex.player.api.ttmediaplayer

import androidx.collection.ArrayMap

abstract class BaseEngineConfigs {

    abstract fun ensureNotConflict()

    /**
     * Example: an unconditional config for key 5 followed by a conditional one for key 5 with a
     * different value throws on the second. Equal duplicates simply overwrite the map entry.
     */
    protected fun List<EngineConfig>.ensureNotConflict() {
        val configConditionOptions: MutableMap<EngineConfig.EngineConfigKey, EngineConfig> = ArrayMap()
        val normalOptions: MutableMap<Int, EngineConfig> = ArrayMap()
        forEach {
            val condition = buildEngineConfigCondition(it.mediaType, it.mediaTag)
            ensureNotConflictWithConfigCondition(it, condition, configConditionOptions, normalOptions)
            if (condition == null) {
                normalOptions[it.key] = it
            } else {
                configConditionOptions[EngineConfig.EngineConfigKey(it.key, condition)] = it
            }
        }
    }

    private fun ensureNotConflictWithConfigCondition(
        config: EngineConfig,
        condition: EngineConfigCondition?,
        configConditionOptions: Map<EngineConfig.EngineConfigKey, EngineConfig>,
        normalOptions: Map<Int, EngineConfig>
    ) {
        if (condition != null) {
            ensureValueEquals(config, normalOptions[config.key])
            ensureValueEquals(config, configConditionOptions[EngineConfig.EngineConfigKey(config.key, condition)])
        } else {
            ensureValueEquals(config, normalOptions[config.key])
            // An unconditional config must match every conditional config of the same key,
            // whatever its condition.
            configConditionOptions
                    .entries
                    .filter {
                        it.key.key == config.key
                    }
                    .forEach {
                        ensureValueEquals(config, it.value)
                    }
        }
    }

    private fun ensureValueEquals(config1: EngineConfig, config2: EngineConfig?) {
        if (config2 != null && !config2.isValueEquals(config1)) {
            throw IllegalArgumentException("engine config conflict, config1: $config1, config2: $config2")
        }
    }
}
