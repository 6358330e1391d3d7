/*
 * Log routing settings: by default, release logs go to ALog and not also to logcat.
 */
package com.talrabex.music.car.service.api.config.log

import com.talrabex.music.car.service.api.log.Level

interface ILogConfig {
    fun enableReleaseToALog(): Boolean = true
    fun releaseAlsoToLogcat(): Boolean = false

    fun upgradeLevelTo(): Level = Level.V
}
