/*
 * Groups global engine values, algorithm configs and directory setup.
 */
package com.talrabex.player.api.ttmediaplayer

class GlobalEngineConfigs(
    val engineValues: List<EngineConfig>,
    val algorithms: List<EngineConfig>,
    val mdlMultiDirConfig: MdlMultiDirConfigData
) : BaseEngineConfigs() {
    override fun ensureNotConflict() {
        // Only the two lists are checked; mdlMultiDirConfig is not.
        engineValues.ensureNotConflict()
        algorithms.ensureNotConflict()
    }
}
