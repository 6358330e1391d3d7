package com.talrabex.biz.membership.net

import annotation.JsonName
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

/**
 * Offer as decoded from JSON. Every field is nullable and has a private setter, so a key missing
 * from the response stays null and callers must check each one before use.
 */
class NetOfferV2 {
    @JsonName("activity_promotion_type")
    var activityPromotionType: NetActivityPromotionType? = null
        private set
    @JsonName("activity_type")
    var activityType: NetActivityType? = null
        private set
    @JsonName("client_trace")
    var clientTrace: NetClientTrace? = null
        private set
    @JsonName("currency_code")
    var currencyCode: String? = null
        private set
    @JsonName("external_offer_id")
    var externalOfferId: String? = null
        private set
    @JsonName("iap_subs_group")
    var iapSubsGroup: String? = null
        private set
    @JsonName("membership_type")
    var membershipType: NetMembershipType? = null
        private set
    @JsonName("offer_snapshot_id")
    var offerSnapshotId: String? = null
        private set
    @JsonName("offer_trace_key")
    var offerTraceKey: String? = null
        private set
    @JsonName("old_encoded_offer_id")
    var oldEncodedOfferId: String? = null
        private set
    @JsonName("old_offer_params_type")
    var oldOfferParamsType: String? = null
        private set
    @JsonName("old_offer_sub_type")
    var oldOfferSubType: String? = null
        private set
    @JsonName("product_category")
    var productCategory: NetProductCategory? = null
        private set
    @JsonName("purchase_origin_price")
    var purchaseOriginPrice: Long? = null
        private set
    @JsonName("purchase_price")
    var purchasePOSTrice: Long? = null
        private set
    @JsonName("purchase_type")
    var purchaseType: NetPurchaseType? = null
        private set
    @JsonName("renew_price")
    var renewPrice: Long? = null
        private set
    /**
     * Keyed by the JSON object's own string keys. An absent key leaves the map null, not empty.
     */
    @JsonName("resource_map")
    var resourceMap: Map<String, NetResource>? = null
        private set
    /**
     * Null when the key is absent. An empty JSON array gives an empty list instead.
     */
    @JsonName("supported_pay_channels")
    var supportedPayChannels: List<NetPayChannelInfo>? = null
        private set
}
