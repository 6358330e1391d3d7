/*
 * Campaign entry point. It exposes the activity entrance data and checks whether it is valid. It
 * supplies the popup frequency control, which may be null, and registers listeners for the result
 * of claiming a membership.
 */
package com.talrabex.biz.membership

import com.talrabex.music.common.idl.entity.commerce.NetVipEntrance

interface ICampaignService {

    /**
     * 获取活动入口数据
     */
    fun getActivityEntrance(): NetVipEntrance?

    /**
     * 获取活动弹窗频控
     */
    fun getToastDialogFrequencyControl() : ICampaignToastDialogFrequencyControl?

    /**
     * 活动入口数据是否有效
     */
    fun isActivityEntranceValid(): Boolean

    /**
     * 注册领取会员监听器
     */
    fun registerApplyVipListener(listener: IApplyVipListener)

    /**
     * 反注册领取会员监听器
     */
    fun unregisterApplyVipListener(listener: IApplyVipListener)
}
