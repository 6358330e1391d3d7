/*
 * Holds the data part of the apply-VIP reply, which is a status, a toast text and a popup. Each
 * one stays null when the JSON leaves it out.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.commerce.NetPopup

class NetApplyVipData(
    @SerializedName("apply_status")
    val applyStatus: NetApplyFreeVipStatus? = null,
    @SerializedName("toast")
    val toast: String? = null,
    @SerializedName("popup")
    val popup: NetPopup? = null
) {
    /**
     * Prints applyStatus and toast only, so popup never shows up in the string.
     */
    override fun toString(): String {
        return "NetApplyVipData(applyStatus=$applyStatus, toast=$toast)"
    }
}
