/*
 * Exposes the app-alive switches through the player config service interface. Each override reads
 * the shared appAliveConfig property on every call, so each answer matches whatever the settings
 * delegate holds at that moment.
 */
package com.talrabex.biz.player.appaliveconfig

import com.talrabex.player.api.config.IAppAliveConfigService
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

/**
 * Keeps no state of its own and only forwards to the config data getters.
 */
class AppAliveConfigService : BaseSinglePlayerConfigService(), IAppAliveConfigService {
    override fun optimizeStartForeground(): Boolean =
        appAliveConfig.isOptimizeStartForeground
    override fun optimizeStopForeground(): Boolean =
        appAliveConfig.isOptimizeStopForeground
    override fun optimizePlayThread(): Boolean =
        appAliveConfig.isOptimizePlayThread
    override fun updatePriorityVisibleChange(): Boolean =
        appAliveConfig.isUpdatePriorityVisibleChange
}
