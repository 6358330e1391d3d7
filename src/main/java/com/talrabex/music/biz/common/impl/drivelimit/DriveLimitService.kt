/*
 * Singleton implementation of the drive-limit service interface that passes each change
 * notification unchanged to DriveLimitManager.
 */
package com.talrabex.music.biz.common.impl.drivelimit

import com.talrabex.music.biz.common.api.drivelimit.IDriveLimitService
import com.talrabex.music.common.arch.drivelimit.DriveLimitManager
import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData

internal object DriveLimitService: IDriveLimitService {
    override fun notifyDriveLimitChanged(data: LunaSdkDriveLimitData) {
        DriveLimitManager.notifyDriveLimitChanged(data)
    }
}
