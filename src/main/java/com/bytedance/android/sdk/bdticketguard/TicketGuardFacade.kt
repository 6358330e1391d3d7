/*
 * Offers a single entry point that initialises TicketGuardImpl.INSTANCE and publishes it through
 * sdkInstance, which stays null until an init call runs.
 */
package com.bytedance.android.sdk.bdticketguard

object TicketGuardFacade {

    var sdkInstance: TicketGuardHandler? = null
        private set


    @JvmStatic
    fun init(ticketGuardInitParam: TicketGuardInitParam) {
        initWithCallback(ticketGuardInitParam)
    }

    @JvmStatic
    fun initWithCallback(
        ticketGuardInitParam: TicketGuardInitParam,
        callback: ((Boolean) -> Unit)? = null
    ) {
        TicketGuardImpl.INSTANCE.apply {
            init(ticketGuardInitParam, callback)
            // Assigned after init(...) returns, whatever init does with the callback.
            sdkInstance = this
        }
    }


}
