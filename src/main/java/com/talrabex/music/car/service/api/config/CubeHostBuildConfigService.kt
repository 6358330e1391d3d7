/*
 * Build-time switches for the host, each with a default that an implementation may override.
 */
package com.talrabex.music.car.service.api.config

import bdpservice.BdpService

interface CubeHostBuildConfigService : BdpService {

    /**
     * Watermarking is the only boolean switch here that defaults to true.
     */
    fun enableWaterMarking(): Boolean = true

    fun enableByteCast(): Boolean = false

    fun enableLynx(): Boolean = false

    fun enableDayMode(): Boolean = false

    fun customVehicleType(): String = ""

    fun buildBranchName(): String = ""

    fun buildLastCommitId(): String = ""

    fun productTypeName(): String = "lite"
}
