/*
 * Exposes campaign features for membership. It holds one frequency-control instance per service
 * and reads the me-tab VIP entrance from config on each call. It delegates entrance validity to
 * the settings config and forwards apply-VIP listener registration to a module-wide dispatcher.
 */
package com.talrabex.biz.membership

import com.talrabex.biz.membership.config.MemberShipSettingsConfig
import com.talrabex.biz.membership.config.MembershipConfig
import com.talrabex.music.common.arch.util.Dispatcher
import com.talrabex.music.common.arch.util.IDispatcher
import com.talrabex.music.common.idl.entity.commerce.NetVipEntrance

/**
 * Shared by every CampaignServiceImpl, so listeners registered through any instance end up in one
 * dispatcher.
 */
internal val compositeApplyVipListener: IDispatcher<IApplyVipListener> = Dispatcher()

class CampaignServiceImpl : ICampaignService {

    private val mFrequencyControlImpl = CampaignToastDialogFrequencyControlImpl()

    override fun getToastDialogFrequencyControl(): ICampaignToastDialogFrequencyControl = mFrequencyControlImpl

    override fun getActivityEntrance(): NetVipEntrance? = MembershipConfig.value?.membership?.meTabVipEntrance

    override fun isActivityEntranceValid(): Boolean = MemberShipSettingsConfig.isActivityEntranceAvailable()

    override fun registerApplyVipListener(listener: IApplyVipListener) {
        compositeApplyVipListener.registerCallback(listener)
    }

    override fun unregisterApplyVipListener(listener: IApplyVipListener) {
        compositeApplyVipListener.unregisterCallback(listener)
    }
}
