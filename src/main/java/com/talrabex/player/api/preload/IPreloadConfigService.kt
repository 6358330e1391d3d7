/*
 * Per-bid service that supplies the preload config manager and the list of trigger handlers;
 * onRegistered only calls the parent.
 */
package com.talrabex.player.api.preload

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

/**
 * 预加载配置接口，主要提供预加载配置管理器和预加载触发处理类
 */
interface IPreloadConfigService : ISinglePlayerConfigService {
    override fun onRegistered() {
        super.onRegistered()
    }
    fun getPreloadConfigManager(): IPreloadConfigManager
    fun getPreloadTriggerHandlers(): List<IPreloadTriggerHandler>
}
