/*
 * Gson-mapped popup payload with a template id and two optional variant bodies. getNetPopupData
 * returns one of them so the caller can turn it into dialog info.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetPopup(
    @SerializedName("template_id")
    val templateId: String?,
    @SerializedName("popup_data_multi_line")
    val popupDataMultiLine: NetPopupDataMultiLine?,
    @SerializedName("popup_data_svip_benefit_trial")
    val popupDataSvipBenefitTrial: NetPopupDataSvipBenefitTrial?,
) {
    /**
     * 获取支持的弹框数据
     */
    fun getNetPopupData(): INetPopupData? {
        // When both variants are present, the multi-line body wins.
        popupDataMultiLine?.let { return it }
        popupDataSvipBenefitTrial?.let { return it }
        return null
    }
}
