/*
 * Gson-mapped popup payload with an enable flag, title, subtitle, confirm and auxiliary buttons
 * and calendar dates; private setters leave outside code only reading what Gson fills in.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

class NetPopup {
    @SerializedName("auxiliary_button")
    var auxiliaryButton: NetButton? = null
        private set

    @SerializedName("calendar_dates")
    var calendarDates: List<NetVipCalendarDate>? = null
        private set

    @SerializedName("confirm_button")
    var confirmButton: NetButton? = null
        private set

    @SerializedName("enable")
    var enable: Boolean = false
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set
}
