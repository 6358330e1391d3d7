/*
 * Holds a membership snapshot built from two server responses, commerce info and commerce view
 * config, each filling its own group of fields. Every update starts from the current value or a
 * new empty MembershipData, applies the response and assigns the object back to value, so the
 * other response's fields survive. revokeAuthorization clears only the commerce info group and
 * leaves the view settings in place.
 */
package com.talrabex.biz.membership.config

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.membership.net.NetActivityApplyVip
import com.talrabex.biz.membership.net.NetBenefitAudioEffect
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetGetCommerceInfoResponseData
import com.talrabex.biz.membership.net.NetGetCommerceViewConfigResponseData
import com.talrabex.biz.membership.net.NetInterceptConfig
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.membership.net.NetSceneOffers
import com.talrabex.biz.membership.net.NetVariableTimeRange
import com.talrabex.biz.membership.net.NetViewConfig
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.base.ObjConfig

object MembershipConfig : ObjConfig<MembershipConfig.MembershipData>(
    name = "member_ship",
    dataType = MembershipData::class.java,
    configManager = DefaultConfigManager
) {
    /**
     * A null response still assigns value, creating an empty MembershipData on first use without
     * changing any field.
     */
    fun update(data: NetGetCommerceInfoResponseData?) {
        value = (value ?: MembershipData()).apply { data?.let { update(it) } }
    }

    fun update(data: NetGetCommerceViewConfigResponseData?) {
        value = (value ?: MembershipData()).apply { data?.let { update(it) } }
    }

    fun revokeAuthorization() {
        value = (value ?: MembershipData()).apply { revokeAuthorization() }
    }

    /**
     * Each response overwrites its whole group of fields, so a null field in a response clears the
     * stored one instead of keeping the old value.
     */
    class MembershipData {
        @SerializedName("benefit_base")
        var benefitBase: NetBenefitBaseInfo? = null

        @SerializedName("membership")
        var membership: NetMembership? = null

        @SerializedName("offers")
        var offers: NetSceneOffers? = null

        @SerializedName("view_config")
        var viewConfig: NetViewConfig? = null

        @SerializedName("audio_effect")
        var audioEffect: NetBenefitAudioEffect? = null

        @SerializedName("variables")
        var variables: Map<String, NetVariableTimeRange>? = null

        @SerializedName("intercept_config")
        var interceptConfig: NetInterceptConfig? = null

        @SerializedName("activity_apply_vip")
        var activityApplyVip: NetActivityApplyVip? = null


        /**
         * Clears the four fields set by the commerce info update; viewConfig, audioEffect,
         * variables and interceptConfig stay as they were.
         */
        fun revokeAuthorization() {
            benefitBase = null
            membership = null
            offers = null
            activityApplyVip = null
        }

        fun update(respData: NetGetCommerceInfoResponseData) {
            benefitBase = respData.benefitBase
            membership = respData.membership
            offers = respData.offers
            activityApplyVip = respData.activityApplyVip
        }

        /**
         * Sets only the view config group, leaving the fields from commerce info untouched.
         */
        fun update(respData: NetGetCommerceViewConfigResponseData) {
            viewConfig = respData.viewConfig
            audioEffect = respData.audioEffect
            variables = respData.variables
            interceptConfig = respData.interceptConfig
        }
    }
}
