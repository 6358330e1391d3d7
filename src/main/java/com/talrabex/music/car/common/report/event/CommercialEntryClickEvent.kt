package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Every field is optional and mutable. vip_type defaults to svip rather than null, while the day
 * counts are Long and stay null unless set.
 */
class CommercialEntryClickEvent(
    @JsonName("entrance_location") var entranceLocation: String?=null,

    @JsonName("action_type") var actionType: String?=null,
    @JsonName("entry_type") var entryType: String?=null,
    @JsonName("button_type") var buttonType: String?=null,
    @JsonName("user_vip_status") var userVipStatus: String?=null,

    @JsonName("vip_type") var vipType: String?="svip",
    @JsonName("vip_unused_days") var vipUnusedDays: Long?=null,
    @JsonName("vip_expired_days") var vipExpiredDays: Long?=null,
    @JsonName("vip_expired_type") var vipExpiredType: String?=null
): BaseGroupEvent("commercial_entry_click")
