package com.talrabex.music.common.idl.entity.commerce

import serialization.JsonName

/**
 * date is kept as a raw string; no format is parsed here.
 */
class NetVipCalendarDate {
    @JsonName("content")
    var content: String? = null
        private set

    @JsonName("date")
    var date: String? = null
        private set

    @JsonName("status")
    var status: NetVipApplyStatus? = null
        private set
}
