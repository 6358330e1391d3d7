/*
 * Keeps process-wide registries of provider and consumer injectors and registers the request
 * interceptor with RetrofitUtils. Both sets are LinkedHashSets, so iteration follows insertion
 * order and adding an injector already present changes nothing.
 */
package com.bytedance.android.sdk.bdticketguard

import com.bytedance.ttnet.utils.RetrofitUtils
import java.util.LinkedHashSet

object TicketGuardInjectManager{
    val providerInjectorSet: MutableSet<ProviderInjector> = LinkedHashSet()
    val consumerInjectorSet: MutableSet<ConsumerInjector> = LinkedHashSet()

    @JvmStatic
    fun tryInit() {
        // Each call constructs a new TicketGuardInterceptor instance before logging through
        // TicketGuardImpl.
        RetrofitUtils.addInterceptor(TicketGuardInterceptor())
        TicketGuardImpl.INSTANCE.logInfo("TicketGuardInterceptor added")
    }

    fun addConsumerInjector(consumerInjector: ConsumerInjector) {
        consumerInjectorSet.add(consumerInjector)
    }

    fun addProviderInjector(providerInjector: ProviderInjector) {
        providerInjectorSet.add(providerInjector)
    }

    fun removeConsumerInjector(consumerInjector: ConsumerInjector) {
        consumerInjectorSet.remove(consumerInjector)
    }

    fun removeProviderInjector(providerInjector: ProviderInjector) {
        providerInjectorSet.remove(providerInjector)
    }

}
