/*
 * Finds the preload config service either by bid or through a service token. When no service is
 * registered, the manager getters fall back to a new DefaultPreloadConfigManager, so they never
 * return null.
 */
@file:JvmName("IPreloadConfigServiceKt")

package com.talrabex.player.api.preload

import com.talrabex.player.api.servicecenter.IServiceToken
import com.talrabex.player.impl.preload.DefaultPreloadConfigManager
import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getPreloadConfigService(bid: String): IPreloadConfigService? {
    return ServiceCenter.get(bid, IPreloadConfigService::class.java)
}

fun getPreloadConfigManager(bid: String): IPreloadConfigManager {
    // Every call that misses builds a fresh default manager, so callers do not share one instance.
    return getPreloadConfigService(bid)?.getPreloadConfigManager() ?: DefaultPreloadConfigManager()
}

fun IServiceToken.getPreloadConfigService(): IPreloadConfigService? {
    return this.getService(IPreloadConfigService::class.java)
}

fun IServiceToken.getPreloadConfigManager(): IPreloadConfigManager {
    return this.getPreloadConfigService()?.getPreloadConfigManager() ?: DefaultPreloadConfigManager()
}
