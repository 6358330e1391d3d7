package com.talrabex.biz.membership.net

import aa.c_2

internal class NetClientTrace {
    /**
     * A day count that stays null, not zero, when absent.
     */
    @c_2("dypay_sku_send_free_vip_days")
    var dypaySkuSendFreeVipDays: Int? = null
        private set
}
