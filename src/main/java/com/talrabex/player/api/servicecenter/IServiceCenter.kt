package com.talrabex.player.api.servicecenter

/**
 * Per-bid registry of player services, keyed by the class a service is bound under.
 */
interface IServiceCenter {

    /**
     * Binding replaces any service bound under the same bid and class; the replaced one gets
     * onUnRegister. The new one gets onRegister(bid), onRegistered, then onBound.
     */
    fun <T : IBaseService> bind(
        id: String,
        serviceClass: Class<T>,
        service: T,
        onBound: ((T) -> Unit)? = null
    ): IServiceCenter

    /**
     * Null when nothing is bound under bid and clazz.
     */
    fun <T : IBaseService> get(bid: String, clazz: Class<T>): T?

    fun <T : IBaseService> unbind(bid: String, clazz: Class<T>)

    /**
     * Unregisters and drops every service of bid.
     */
    fun release(bid: String)
}
