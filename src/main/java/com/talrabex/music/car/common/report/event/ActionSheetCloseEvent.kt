package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Name and VIP status are fixed at construction, while enter_method, type and click_rank are
 * optional and can be set afterwards.
 */
class ActionSheetCloseEvent(
    @JsonName("action_sheet_name") val actionSheetName: String,
    @JsonName("user_vip_status") val userVipStatus: String,
    @JsonName("enter_method") var enterMethod: String? = null,

    @JsonName("type") var type: String? = null,
    @JsonName("click_rank") var clickRank: String? = null
): BaseGroupEvent("action_sheet_close") {

}
