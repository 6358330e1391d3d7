/*
 * Wraps one list of engine options and checks it for conflicts.
 */
package com.talrabex.player.api.ttmediaplayer

class EngineConfigs(val engineOptions: List<EngineConfig>) : BaseEngineConfigs() {
    override fun ensureNotConflict() {
        engineOptions.ensureNotConflict()
    }
}
