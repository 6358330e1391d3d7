/*
 * Callback for the result of claiming a membership; its default does nothing.
 */
package com.talrabex.biz.membership

import com.talrabex.biz.membership.net.NetApplyVipData

interface IApplyVipListener {

    /**
     * 领取会员兑换结果
     */
    fun onApplyVipResult(applyVipData: NetApplyVipData) = Unit
}
