package com.talrabex.music.common.idl.entity.commerce

import serialization.JsonName

/**
 * Setters are private, so code outside the class cannot change these fields; enable starts as
 * false.
 */
class NetPopup {
    @JsonName("auxiliary_button")
    var auxiliaryButton: NetButton? = null
        private set

    @JsonName("calendar_dates")
    var calendarDates: List<NetVipCalendarDate>? = null
        private set

    @JsonName("confirm_button")
    var confirmButton: NetButton? = null
        private set

    @JsonName("enable")
    var enable: Boolean = false
        private set

    @JsonName("subtitle")
    var subtitle: String? = null
        private set

    @JsonName("title")
    var title: String? = null
        private set
}
