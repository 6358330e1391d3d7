/*
 * Minimal service base that holds a nullable context and a bid, which onRegister replaces.
 */
package com.talrabex.player.api.servicecenter

import androidx.annotation.CallSuper

open class BaseService : IBaseService, IServiceToken {

    override var serviceContext: IServiceContext? = null
    override fun onUnRegister() {}

    override var bid: String = BidConstants.DEFAULT

    /**
     * Overrides must call super, or bid keeps its default value.
     */
    @CallSuper
    override fun onRegister(bid: String) {
        this.bid = bid
    }
}
