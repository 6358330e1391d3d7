/*
 * Marker interface whose onRegistered only forwards to ISinglePlayerConfigService's default and
 * adds no behaviour.
 */
package com.talrabex.player.api.servicecenter

/**
 * 强制本service中的预置服务的配置覆盖用户的配置
 */
interface ICompulsiveSinglePlayerConfigService: ISinglePlayerConfigService {
    override fun onRegistered() {
        super<ISinglePlayerConfigService>.onRegistered()
    }
}
