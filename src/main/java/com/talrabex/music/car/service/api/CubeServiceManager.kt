/*
 * Static facade over BdpServiceLocator for looking up and registering BdpService implementations
 * by class.
 */
package com.talrabex.music.car.service.api

import com.bytedance.bdp.bdpbase.manager.BdpServiceLocator
import bdpservice.BdpService

object CubeServiceManager {
    @JvmStatic
    fun <T : BdpService> getService(clazz: Class<T>): T {
        // The non-null assertion throws NullPointerException when no implementation is registered;
        // use getServiceOrNull to probe instead.
        return BdpServiceLocator.getInstance().getService(clazz)!!
    }

    @JvmStatic
    fun <T : BdpService> getServiceOrNull(clazz: Class<T>): T? {
        return BdpServiceLocator.getInstance().getService(clazz)
    }

    @JvmStatic
    fun <T : BdpService> registerService(clazz: Class<T>, serviceImpl: T) {
        BdpServiceLocator.getInstance().registerService(clazz, serviceImpl)
    }

    @JvmStatic
    inline fun <reified T : BdpService> getService(): T {
        return BdpServiceLocator.getInstance().getService(T::class.java)!!
    }

    @JvmStatic
    inline fun <reified T : BdpService> getServiceOrNull(): T? {
        return BdpServiceLocator.getInstance().getService(T::class.java)
    }
}
