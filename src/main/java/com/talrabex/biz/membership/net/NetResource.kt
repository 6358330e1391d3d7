/*
 * Display text and behaviour for one offer resource, parsed by Gson and kept in NetOfferV2's
 * resourceMap under a string key. Every property is nullable, so callers must supply their own
 * defaults for labels, prices and flags the payload omits.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetResource {
    @SerializedName("bottom_label")
    var bottomLabel: String? = null
        private set
    @SerializedName("bubble_text")
    var bubbleText: String? = null
        private set
    /**
     * The duration is a bare Long with no unit given here, and it is separate from the
     * showCountdown flag below. A duration may arrive while the flag is false or absent, so read
     * the two together.
     */
    @SerializedName("countdown_duration")
    var countdownDuration: Long? = null
        private set
    /**
     * Boolean? has three states: true, false, and null for absent. Callers must decide how null is
     * treated instead of relying on false.
     */
    @SerializedName("delayed_show")
    var delayedShow: Boolean? = null
        private set
    @SerializedName("display_name")
    var displayName: String? = null
        private set
    @SerializedName("effects")
    var effects: List<NetEffect>? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    /**
     * Like the prices in NetOfferV2, this price is null when missing rather than 0.
     */
    @SerializedName("origin_price")
    var originPrice: Long? = null
        private set
    @SerializedName("popup_sub_title")
    var popupSubTitle: String? = null
        private set
    @SerializedName("pre_purchase_action")
    var prePurchaseAction: NetPrePurchaseAction? = null
        private set
    @SerializedName("promotion_bar")
    var promotionBar: NetPromotionBar? = null
        private set
    @SerializedName("promotion_label")
    var promotionLabel: String? = null
        private set
    @SerializedName("purchase_action_text")
    var purchaseActionText: String? = null
        private set
    /**
     * The rich description and the user agreement are both lists of NetRichText. Each list is null
     * when absent and empty when sent as an empty array.
     */
    @SerializedName("rich_desc")
    var richDesc: List<NetRichText>? = null
        private set
    @SerializedName("show_countdown")
    var showCountdown: Boolean? = null
        private set
    @SerializedName("tag")
    var tag: String? = null
        private set
    @SerializedName("user_agreement")
    var userAgreement: List<NetRichText>? = null
        private set
}
