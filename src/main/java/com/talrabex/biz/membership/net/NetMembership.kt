/*
 * Describes membership state in the commerce info reply: expiry times, status flags, the current
 * and last membership type, a me-tab entrance, a label suffix and per-type details. Gson writes
 * each value through its backing field, so the private setters stop only outside code, which can
 * read but never assign. Any key that is missing leaves its field null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.commerce.NetVipEntrance
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

class NetMembership {
    @SerializedName("expire_time")
    var expireTime: Long? = null
        private set

    @SerializedName("expire_time_max")
    var expireTimeMax: Long? = null
        private set

    /**
     * These nullable Booleans keep null apart from false, so an absent flag is not the same as a
     * server-sent false.
     */
    @SerializedName("is_about_to_expire")
    var isAboutToExpire: Boolean? = null
        private set

    @SerializedName("is_membership")
    var isMembership: Boolean? = null
        private set

    @SerializedName("is_paying_user")
    var isPayingUser: Boolean? = null
        private set

    @SerializedName("last_membership_type")
    var lastMembershipType: NetMembershipType? = null
        private set

    @SerializedName("me_tab_vip_entrance")
    var meTabVipEntrance: NetVipEntrance? = null
        private set

    /**
     * MemberShipTypeAndDetailMapAdapter decodes this map, so the keys arrive as NetMembershipType
     * values instead of raw JSON strings.
     */
    @SerializedName("membership_detail_map")
    @JsonAdapter(MemberShipTypeAndDetailMapAdapter::class)
    var membershipDetailMap: Map<NetMembershipType, NetMembershipDetail>? = null
        private set

    @SerializedName("membership_type")
    var membershipType: NetMembershipType? = null
        private set

    @SerializedName("vip_label_suffix")
    var vipLabelSuffix: String? = null
        private set
}
