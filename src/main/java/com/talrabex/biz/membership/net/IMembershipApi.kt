/*
 * Declares the Retrofit service for the membership commerce backend: info and view-config lookups,
 * applying for VIP, fetching offer tokens, checking token status and purchasing with tokens. Each
 * method has its own request and response type.
 */
package com.talrabex.biz.membership.net

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Commerce endpoints. Every call is a POST that sends the request object as the body, and each
 * result comes back wrapped in an Observable.
 */
interface IMembershipApi {

    /**
     * The paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path segment of the configured base URL.
     */
    @POST("/api/luna/v1/platform/commerce/info/")
    fun getCommerceInfo(@Body netInfoRequest: NetGetCommerceInfoRequest): Observable<NetGetCommerceInfoResponse>

    @POST("/api/luna/v1/platform/commerce/view_config/")
    fun getCommerceViewConfig(@Body netInfoRequest: NetGetCommerceViewConfigRequest): Observable<NetGetCommerceViewConfigResponse>

    @POST("/api/luna/v1/platform/commerce/apply_vip/")
    fun applyVip(@Body netApplyVipRequest: NetApplyVipRequest): Observable<NetApplyVipResponse>

    @POST("/api/luna/v1/platform/commerce/offers/tokens/")
    fun getOffersToken(@Body netGetOffersTokensRequest: NetGetOffersTokensRequest): Observable<NetGetOffersTokensResponse>

    @POST("/api/luna/v1/platform/commerce/offers/tokens/status/")
    fun getOffersTokenStatus(@Body netGetOffersTokenStatusRequest: NetGetOffersTokenStatusRequest): Observable<NetGetOffersTokenStatusResponse>

    @POST("/api/luna/v1/platform/commerce/tokens/purchase/")
    fun purchaseOffersByTokens(@Body netPurchaseOffersByTokensRequest: NetPurchaseOffersByTokensRequest): Observable<NetPurchaseOffersByTokensResponse>
}
