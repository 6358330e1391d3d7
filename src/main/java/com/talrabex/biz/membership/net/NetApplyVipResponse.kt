package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 申请限免Vip
 */
internal class NetApplyVipResponse : BaseNetResponse() {
    /**
     * Stays null when no data arrives, and the setter is private, so callers must handle null.
     */
    @c_2("data")
    var applyVipData: NetApplyVipData? = null
        private set
}
