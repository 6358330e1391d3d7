package com.talrabex.music.car.service.api.apm

import s7.c_2

interface CubeApmCrashService : c_2 {
    fun exeInConstruction()

    /**
     * isMainProcess lets implementations tell the main process apart from secondary processes.
     */
    fun exeInAttachBaseContext(isMainProcess: Boolean)

    fun exeOnCreate(isMainProcess: Boolean)

    fun createCrashClient(config: CubeCrashConfig): ICubeCrashClient
}
