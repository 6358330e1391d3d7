/*
 * Crash service contract: three setup hooks, two of them given the main-process flag, plus a
 * client factory that takes a CubeCrashConfig.
 */
package com.talrabex.music.car.service.api.apm

import bdpservice.BdpService

interface CubeApmCrashService : BdpService {
    fun exeInConstruction()

    fun exeInAttachBaseContext(isMainProcess: Boolean)

    fun exeOnCreate(isMainProcess: Boolean)

    fun createCrashClient(config: CubeCrashConfig): ICubeCrashClient
}
