package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Name and VIP status are fixed at construction; enter_method may be filled in later.
 */
class ActionSheetShowEvent(
    @JsonName("action_sheet_name") val actionSheetName: String,
    @JsonName("user_vip_status") val userVipStatus: String,
    @JsonName("enter_method") var enterMethod: String? = null
): BaseGroupEvent("action_sheet_show") {

}
