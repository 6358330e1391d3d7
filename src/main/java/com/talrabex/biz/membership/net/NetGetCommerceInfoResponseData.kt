/*
 * Groups the sections of commerce info: the VIP-apply activity, base benefits, membership state
 * and scene offers. Any section missing from the JSON stays null, so callers check each one on its
 * own.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetGetCommerceInfoResponseData {
    @SerializedName("activity_apply_vip")
    var activityApplyVip: NetActivityApplyVip? = null
        private set

    @SerializedName("benefit_base")
    var benefitBase: NetBenefitBaseInfo? = null
        private set

    @SerializedName("membership")
    var membership: NetMembership? = null
        private set

    @SerializedName("offers")
    var offers: NetSceneOffers? = null
        private set
}
