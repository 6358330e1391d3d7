/*
 * Registers the preload config service for a single player, handing out a new PreloadConfigManager
 * on each request and an empty list of trigger handlers.
 */
package com.talrabex.biz.player.preload

import com.talrabex.player.api.preload.IPreloadConfigManager
import com.talrabex.player.api.preload.IPreloadConfigService
import com.talrabex.player.api.preload.IPreloadTriggerHandler
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

class PreloadConfigService : BaseSinglePlayerConfigService(), IPreloadConfigService {
    override fun onRegistered() {
        // Explicitly runs IPreloadConfigService's onRegistered rather than the base class's.
        super<IPreloadConfigService>.onRegistered()
    }

  /**
   * Each call creates a new manager, so each instance parses the default JSON again on first use.
   */
  override fun getPreloadConfigManager(): IPreloadConfigManager = PreloadConfigManager()

  override fun getPreloadTriggerHandlers(): List<IPreloadTriggerHandler> = listOf()
}
