package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.idl.entity.commerce.NetPopup

internal class NetApplyVipData(
    @c_2("apply_status")
    val applyStatus: NetApplyFreeVipStatus? = null,
    @c_2("toast")
    val toast: String? = null,
    @c_2("popup")
    val popup: NetPopup? = null
) {
    /**
     * The string leaves out popup and shows only applyStatus and toast.
     */
    override fun toString(): String {
        return "NetApplyVipData(applyStatus=$applyStatus, toast=$toast)"
    }
}
