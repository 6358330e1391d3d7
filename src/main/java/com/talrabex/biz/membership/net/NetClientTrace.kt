/*
 * Holds one trace value, dypay_sku_send_free_vip_days, as a nullable Int.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetClientTrace {
    @SerializedName("dypay_sku_send_free_vip_days")
    var dypaySkuSendFreeVipDays: Int? = null
        private set
}
