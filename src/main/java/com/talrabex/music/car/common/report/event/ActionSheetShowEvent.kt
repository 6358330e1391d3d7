/*
 * Holds an "action_sheet_show" event with the same required pair as ActionSheetCloseEvent and an
 * optional, mutable enterMethod.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class ActionSheetShowEvent(
    @SerializedName("action_sheet_name") val actionSheetName: String,
    @SerializedName("user_vip_status") val userVipStatus: String,
    @SerializedName("enter_method") var enterMethod: String? = null
): BaseGroupEvent("action_sheet_show") {

}
