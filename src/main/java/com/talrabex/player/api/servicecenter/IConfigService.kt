/*
 * Root of the config-service interfaces, whose onRegistered forwards to IBaseService's empty
 * default.
 */
package com.talrabex.player.api.servicecenter

/**
 *  配置类service，此类型的service在注册时并不覆盖原service，但都内部都增加一个config的接口，
 *  但实际内部实现方还是原service
 */
interface IConfigService : IBaseService {
    override fun onRegistered() {
        super<IBaseService>.onRegistered()
    }
}
