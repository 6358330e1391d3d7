package com.talrabex.player.servicecenter.impl

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.servicecenter.IServiceCenter
import java.util.concurrent.ConcurrentHashMap

object ServiceCenter : IServiceCenter {

    private val mServices = ConcurrentHashMap<String, ConcurrentHashMap<Class<*>, IBaseService>>()

    override fun <T : IBaseService> bind(
        id: String,
        serviceClass: Class<T>,
        service: T,
        onBound: ((T) -> Unit)?
    ): IServiceCenter {
        val old = mServices.getOrPut(id) { ConcurrentHashMap() }.put(serviceClass, service)
        if (old != null && old !== service) {
            old.onUnRegister()
        }
        service.onRegister(id)
        service.onRegistered()
        onBound?.invoke(service)
        return this
    }

    override fun <T : IBaseService> get(bid: String, clazz: Class<T>): T? {
        return mServices[bid]?.get(clazz)?.let { clazz.cast(it) }
    }

    override fun <T : IBaseService> unbind(bid: String, clazz: Class<T>) {
        mServices[bid]?.remove(clazz)?.onUnRegister()
    }

    /**
     * Services are told before they are dropped, so one may still reach another of the same bid
     * while unregistering.
     */
    override fun release(bid: String) {
        val services = mServices[bid] ?: return
        services.values.distinct().forEach { it.onUnRegister() }
        mServices.remove(bid)
    }
}
