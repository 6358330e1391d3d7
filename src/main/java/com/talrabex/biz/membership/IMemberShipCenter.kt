package com.talrabex.biz.membership

import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

/**
 * Read access to the current user's membership, its type, and whether the user counts as VIP.
 */
interface IMemberShipCenter {

    fun getMemberShip(): NetMembership?

    fun getMembershipType(): NetMembershipType?

    fun isVip(): Boolean
}
