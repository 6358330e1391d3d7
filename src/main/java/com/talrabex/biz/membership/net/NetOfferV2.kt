/*
 * Holds one offer parsed from JSON by Gson. Each property is filled from the snake_case key in its
 * SerializedName annotation, and a key missing from the payload leaves the property null. The
 * setters are private, so other code can only read the object; Gson writes the backing fields by
 * reflection and does not go through the setters. Enum-typed properties get their value from
 * whatever Gson adapter is registered for that enum, and the adapters in this package turn unknown
 * wire values into null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

class NetOfferV2 {
    @SerializedName("activity_promotion_type")
    var activityPromotionType: NetActivityPromotionType? = null
        private set
    @SerializedName("activity_type")
    var activityType: NetActivityType? = null
        private set
    @SerializedName("client_trace")
    var clientTrace: NetClientTrace? = null
        private set
    @SerializedName("currency_code")
    var currencyCode: String? = null
        private set
    @SerializedName("external_offer_id")
    var externalOfferId: String? = null
        private set
    @SerializedName("iap_subs_group")
    var iapSubsGroup: String? = null
        private set
    @SerializedName("membership_type")
    var membershipType: NetMembershipType? = null
        private set
    @SerializedName("offer_snapshot_id")
    var offerSnapshotId: String? = null
        private set
    @SerializedName("offer_trace_key")
    var offerTraceKey: String? = null
        private set
    @SerializedName("old_encoded_offer_id")
    var oldEncodedOfferId: String? = null
        private set
    @SerializedName("old_offer_params_type")
    var oldOfferParamsType: String? = null
        private set
    @SerializedName("old_offer_sub_type")
    var oldOfferSubType: String? = null
        private set
    @SerializedName("product_category")
    var productCategory: NetProductCategory? = null
        private set
    /**
     * The three prices are plain Long values with no unit attached here. Each is null, not zero,
     * when its key is absent, so callers must tell a missing price apart from a price of 0.
     */
    @SerializedName("purchase_origin_price")
    var purchaseOriginPrice: Long? = null
        private set
    @SerializedName("purchase_price")
    var purchasePOSTrice: Long? = null
        private set
    @SerializedName("purchase_type")
    var purchaseType: NetPurchaseType? = null
        private set
    @SerializedName("renew_price")
    var renewPrice: Long? = null
        private set
    @SerializedName("resource_map")
    var resourceMap: Map<String, NetResource>? = null
        private set
    @SerializedName("supported_pay_channels")
    var supportedPayChannels: List<NetPayChannelInfo>? = null
        private set
}
