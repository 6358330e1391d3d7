/*
 * Gates campaign toast dialogs by comparing ToastDialogShowLimitConfig's stored value with the
 * limit from settings. Recording a show goes through the same stored value.
 */
package com.talrabex.biz.membership

import com.talrabex.biz.membership.config.MemberShipSettingsConfig
import com.talrabex.biz.membership.config.ToastDialogShowLimitConfig

internal class CampaignToastDialogFrequencyControlImpl : ICampaignToastDialogFrequencyControl {

    /**
     * Uses <=, so a value equal to the limit still allows showing: value 3 with limit 3 gives
     * true.
     */
    override fun canToastDialog() = ToastDialogShowLimitConfig.value() <= MemberShipSettingsConfig.toastDialogShowLimit()

    override fun getToastDialogShowLimit() = ToastDialogShowLimitConfig.value()

    override fun recordShowToastDialog() {
        ToastDialogShowLimitConfig.shown()
    }
}
