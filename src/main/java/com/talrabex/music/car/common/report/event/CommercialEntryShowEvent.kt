/*
 * Holds a "commercial_entry_show" event with the click event's fields minus entryType and
 * buttonType; all are optional.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

class CommercialEntryShowEvent(
    @SerializedName("entrance_location") var entranceLocation: String?=null,

    @SerializedName("action_type") var actionType: String?=null,
    @SerializedName("user_vip_status") var userVipStatus : String?=null,

    @SerializedName("vip_type") var vipType: String?="svip",
    @SerializedName("vip_unused_days") var vipUnusedDays: Long?=null,
    @SerializedName("vip_expired_days") var vipExpiredDays: Long?=null,
    @SerializedName("vip_expired_type") var vipExpiredType: String?=null
): BaseGroupEvent("commercial_entry_show")
