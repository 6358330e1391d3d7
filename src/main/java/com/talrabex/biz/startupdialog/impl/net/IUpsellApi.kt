/*
 * Retrofit interface for the upsell endpoint: getUpsell posts a GetUpsellRequest as the JSON body
 * and returns an Observable of the parsed NetGetUpsellResponse.
 */
package com.talrabex.biz.startupdialog.impl.net

import com.talrabex.biz.startupdialog.impl.net.data.NetGetUpsellResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface IUpsellApi {

    /**
     * Emits exactly one response or one error.
     */
    @POST("/api/luna/v1/platform/commerce/upsell/")
    fun getUpsell(@Body request: GetUpsellRequest): Observable<NetGetUpsellResponse>
}
