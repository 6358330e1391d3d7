package com.talrabex.biz.membership.net

import io.reactivex.p_2
import http.Body
import http.POST

/**
 * Commerce endpoints. Every call is a POST that sends the request object as the body, and each
 * result comes back wrapped in p_2.
 */
interface IMembershipApi {

    @POST("/api/luna/v1/platform/commerce/info/")
    fun getCommerceInfo(@Body netInfoRequest: NetGetCommerceInfoRequest): p_2<NetGetCommerceInfoResponse>

    @POST("/api/luna/v1/platform/commerce/view_config/")
    fun getCommerceViewConfig(@Body netInfoRequest: NetGetCommerceViewConfigRequest): p_2<NetGetCommerceViewConfigResponse>

    @POST("/api/luna/v1/platform/commerce/apply_vip/")
    fun applyVip(@Body netApplyVipRequest: NetApplyVipRequest): p_2<NetApplyVipResponse>

    @POST("/api/luna/v1/platform/commerce/offers/tokens/")
    fun getOffersToken(@Body netGetOffersTokensRequest: NetGetOffersTokensRequest): p_2<NetGetOffersTokensResponse>

    /**
     * Token status is polled through its own endpoint, separate from fetching the tokens.
     */
    @POST("/api/luna/v1/platform/commerce/offers/tokens/status/")
    fun getOffersTokenStatus(@Body netGetOffersTokenStatusRequest: NetGetOffersTokenStatusRequest): p_2<NetGetOffersTokenStatusResponse>

    @POST("/api/luna/v1/platform/commerce/tokens/purchase/")
    fun purchaseOffersByTokens(@Body netPurchaseOffersByTokensRequest: NetPurchaseOffersByTokensRequest): p_2<NetPurchaseOffersByTokensResponse>
}
