/*
 * Holds the start, expiry and renewal payment times for one membership type, and is stored as a
 * value in NetMembership.membershipDetailMap.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetMembershipDetail {
    @SerializedName("expire_time")
    var expireTime: Long? = null
        private set

    @SerializedName("renew_pay_time")
    var renewPayTime: Long? = null
        private set

    @SerializedName("start_time")
    var startTime: Long? = null
        private set
}
