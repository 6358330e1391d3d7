/*
 * Supplies fixed build-time values to the default host build config: branch and commit
 * identifiers, an empty custom vehicle type, day mode on and watermarking off.
 */
package com.talrabex.music.car.service

import com.talrabex.music.service.core.config.DefaultCubeHostBuildConfigServiceImpl

class CubeHostBuildConfigServiceImpl : DefaultCubeHostBuildConfigServiceImpl() {
    override fun buildBranchName(): String = "release/v1.1.0"
    override fun buildLastCommitId(): String = "5dda6765"
    override fun customVehicleType(): String = ""
    override fun enableDayMode(): Boolean = true
    override fun enableWaterMarking(): Boolean = false
}
