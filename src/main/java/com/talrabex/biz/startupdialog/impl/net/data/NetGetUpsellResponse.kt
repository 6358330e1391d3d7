/*
 * Top-level upsell response; its nullable data field holds the whole payload.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetGetUpsellResponse(
    @SerializedName("data")
    val data: NetGetUpsellData?

)
