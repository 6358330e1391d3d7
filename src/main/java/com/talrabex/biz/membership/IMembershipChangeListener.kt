/*
 * Membership-change callback whose arguments both default to null, so callers may signal a change
 * without data.
 */
package com.talrabex.biz.membership

import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership

interface IMembershipChangeListener {

    /**
     * 会员相关信息变化
     */
    fun onMemberShipStateChange(membership: NetMembership? = null, info: NetBenefitBaseInfo? = null) = Unit

}
