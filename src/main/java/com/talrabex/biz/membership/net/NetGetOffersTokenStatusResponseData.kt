package com.talrabex.biz.membership.net

import aa.b_2
import aa.c_2

internal class NetGetOffersTokenStatusResponseData {
    /**
     * A missing data object and a missing status both reach callers as null.
     */
    @c_2("token_status")
    @b_2(NetTokenStatusAdapter::class)
    var tokenStatus: NetTokenStatus? = null
        private set
}
