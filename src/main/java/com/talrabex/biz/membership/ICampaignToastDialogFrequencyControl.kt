package com.talrabex.biz.membership

/**
 * Popup frequency control: a permission check, a show limit, and a record of each popup shown.
 */
interface ICampaignToastDialogFrequencyControl {

    /**
     * 能否弹框
     */
    fun canToastDialog(): Boolean

    /**
     * 弹框上限
     */
    fun getToastDialogShowLimit(): Int

    /**
     * 记录已弹框
     */
    fun recordShowToastDialog()
}
