package com.talrabex.biz.startupdialog.impl.net

import com.talrabex.biz.startupdialog.impl.net.data.NetGetUpsellResponse

import io.reactivex.Single

import http.Body
import http.POST

interface IUpsellApi {

    /**
     * The Single emits exactly one response or one error, never a stream.
     */
    @POST("/api/luna/v1/platform/commerce/upsell/")
    fun getUpsell(@Body request: GetUpsellRequest): Single<NetGetUpsellResponse>
}
