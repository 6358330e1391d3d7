package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Same VIP fields as CommercialEntryClickEvent, minus entry_type and button_type; vip_type
 * defaults to svip.
 */
class CommercialEntryShowEvent(
    @JsonName("entrance_location") var entranceLocation: String?=null,

    @JsonName("action_type") var actionType: String?=null,
    @JsonName("user_vip_status") var userVipStatus : String?=null,

    @JsonName("vip_type") var vipType: String?="svip",
    @JsonName("vip_unused_days") var vipUnusedDays: Long?=null,
    @JsonName("vip_expired_days") var vipExpiredDays: Long?=null,
    @JsonName("vip_expired_type") var vipExpiredType: String?=null
): BaseGroupEvent("commercial_entry_show")
