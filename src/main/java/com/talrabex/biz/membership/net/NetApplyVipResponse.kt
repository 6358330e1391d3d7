/*
 * Wraps the apply-VIP reply, adding the JSON "data" object, parsed as NetApplyVipData, to the
 * BaseNetResponse members.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 申请限免Vip
 */
class NetApplyVipResponse : BaseNetResponse() {
    @SerializedName("data")
    var applyVipData: NetApplyVipData? = null
        private set
}
