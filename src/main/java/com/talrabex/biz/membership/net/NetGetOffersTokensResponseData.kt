package com.talrabex.biz.membership.net

import aa.c_2

internal class NetGetOffersTokensResponseData {
    /**
     * A plain string that nothing here checks for emptiness.
     */
    @c_2("token")
    var token: String? = null
        private set
}
