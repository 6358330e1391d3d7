package com.talrabex.biz.membership.net

import aa.b_2
import aa.c_2
import com.talrabex.music.common.idl.entity.commerce.NetVipEntrance
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

/**
 * Every field may be null, so a null Boolean means unknown, not false.
 */
internal class NetMembership {
    @c_2("expire_time")
    var expireTime: Long? = null
        private set

    /**
     * expireTime and expireTimeMax are separate values, and nothing here orders them.
     */
    @c_2("expire_time_max")
    var expireTimeMax: Long? = null
        private set

    @c_2("is_about_to_expire")
    var isAboutToExpire: Boolean? = null
        private set

    @c_2("is_membership")
    var isMembership: Boolean? = null
        private set

    @c_2("is_paying_user")
    var isPayingUser: Boolean? = null
        private set

    @c_2("last_membership_type")
    var lastMembershipType: NetMembershipType? = null
        private set

    @c_2("me_tab_vip_entrance")
    var meTabVipEntrance: NetVipEntrance? = null
        private set

    /**
     * Keyed by NetMembershipType, so each membership type has at most one detail entry.
     */
    @c_2("membership_detail_map")
    @b_2(MemberShipTypeAndDetailMapAdapter::class)
    var membershipDetailMap: Map<NetMembershipType, NetMembershipDetail>? = null
        private set

    @c_2("membership_type")
    var membershipType: NetMembershipType? = null
        private set

    @c_2("vip_label_suffix")
    var vipLabelSuffix: String? = null
        private set
}
