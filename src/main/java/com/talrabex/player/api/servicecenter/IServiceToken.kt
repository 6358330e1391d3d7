/*
 * Lets a service look up peer services under its own bid through ServiceCenter, and look up
 * dependencies through its optional context.
 */
package com.talrabex.player.api.servicecenter

import com.talrabex.player.servicecenter.impl.ServiceCenter

interface IServiceToken {

    fun <T : IBaseService> getService(clazz: Class<T>): T? {
        return ServiceCenter.get(bid, clazz)
    }

    fun <T> getDependency(clazz: Class<T>): T? {
        // Yields null whenever serviceContext is unset.
        return serviceContext?.getDependency(clazz)
    }

    var serviceContext: IServiceContext?

    val bid: String
}
