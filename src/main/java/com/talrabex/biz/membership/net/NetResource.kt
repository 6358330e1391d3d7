package com.talrabex.biz.membership.net

import annotation.JsonName

/**
 * Display texts for an offer, stored as values in NetOfferV2.resourceMap. Every field may be null.
 */
class NetResource {
    @JsonName("bottom_label")
    var bottomLabel: String? = null
        private set
    @JsonName("bubble_text")
    var bubbleText: String? = null
        private set
    @JsonName("countdown_duration")
    var countdownDuration: Long? = null
        private set
    /**
     * As a nullable Boolean, an absent flag is null, neither true nor false, so callers pick the
     * default.
     */
    @JsonName("delayed_show")
    var delayedShow: Boolean? = null
        private set
    @JsonName("display_name")
    var displayName: String? = null
        private set
    @JsonName("effects")
    var effects: List<NetEffect>? = null
        private set
    @JsonName("name")
    var name: String? = null
        private set
    @JsonName("origin_price")
    var originPrice: Long? = null
        private set
    @JsonName("popup_sub_title")
    var popupSubTitle: String? = null
        private set
    @JsonName("pre_purchase_action")
    var prePurchaseAction: NetPrePurchaseAction? = null
        private set
    @JsonName("promotion_bar")
    var promotionBar: NetPromotionBar? = null
        private set
    @JsonName("promotion_label")
    var promotionLabel: String? = null
        private set
    @JsonName("purchase_action_text")
    var purchaseActionText: String? = null
        private set
    /**
     * Null when absent. List order follows the JSON array.
     */
    @JsonName("rich_desc")
    var richDesc: List<NetRichText>? = null
        private set
    /**
     * Has the same three states as delayedShow.
     */
    @JsonName("show_countdown")
    var showCountdown: Boolean? = null
        private set
    @JsonName("tag")
    var tag: String? = null
        private set
    @JsonName("user_agreement")
    var userAgreement: List<NetRichText>? = null
        private set
}
