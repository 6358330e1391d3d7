/*
 * Holds the shared crash client. It is null until init runs, which replaces it with a client that
 * CubeApmCrashService creates from the given config.
 */
package com.talrabex.music.service.core.apmcrash

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.apm.CubeApmCrashService
import com.talrabex.music.car.service.api.apm.CubeCrashConfig
import com.talrabex.music.car.service.api.apm.ICubeCrashClient

object CubeApmCrash {

    /**
     * Callers such as EnsureManagerInitializer use ?. on this, so a call made before init is
     * simply skipped.
     */
    var crashClient: ICubeCrashClient? = null
        private set

    fun init(config: CubeCrashConfig) {
        crashClient =
            CubeServiceManager.getService(CubeApmCrashService::class.java).createCrashClient(config)
    }
}
