package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Each of the four sections is independently nullable, so check each before use.
 */
internal class NetGetCommerceInfoResponseData {
    @c_2("activity_apply_vip")
    var activityApplyVip: NetActivityApplyVip? = null
        private set

    @c_2("benefit_base")
    var benefitBase: NetBenefitBaseInfo? = null
        private set

    @c_2("membership")
    var membership: NetMembership? = null
        private set

    @c_2("offers")
    var offers: NetSceneOffers? = null
        private set
}
