package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Start, expiry and renewal times are all optional.
 */
internal class NetMembershipDetail {
    @c_2("expire_time")
    var expireTime: Long? = null
        private set

    @c_2("renew_pay_time")
    var renewPayTime: Long? = null
        private set

    @c_2("start_time")
    var startTime: Long? = null
        private set
}
