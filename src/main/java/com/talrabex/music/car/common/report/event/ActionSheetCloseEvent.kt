/*
 * Holds an "action_sheet_close" event: the sheet name and VIP status are required, while
 * enterMethod, type and clickRank start null and stay mutable.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class ActionSheetCloseEvent(
    @SerializedName("action_sheet_name") val actionSheetName: String,
    @SerializedName("user_vip_status") val userVipStatus: String,
    @SerializedName("enter_method") var enterMethod: String? = null,

    @SerializedName("type") var type: String? = null,
    @SerializedName("click_rank") var clickRank: String? = null
): BaseGroupEvent("action_sheet_close") {

}
