package com.talrabex.biz.membership

import com.talrabex.biz.membership.config.MembershipConfig
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

/**
 * Answers membership queries from MembershipConfig.value at the moment of each call. It returns
 * null when the config or its membership is absent.
 */
class MembershipCenterImpl : IMemberShipCenter {

    override fun getMemberShip(): NetMembership? {
        return MembershipConfig.value?.membership
    }

    override fun getMembershipType(): NetMembershipType? {
        return MembershipConfig.value?.membership?.membershipType
    }

    /**
     * A null membership type is not in the list, so a missing config gives false. Only VIP and
     * SVIP count as VIP.
     */
    override fun isVip(): Boolean {
        return listOf<NetMembershipType>(
            NetMembershipType.MembershipTypeVIP,
            NetMembershipType.MembershipTypeSVIP
        ).contains(MembershipConfig.value?.membership?.membershipType)
    }
}
