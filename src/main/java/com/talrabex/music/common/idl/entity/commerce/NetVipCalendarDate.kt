/*
 * One calendar entry read by Gson: a date string, its content text and an apply status decoded
 * through NetVipApplyStatus.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.annotations.SerializedName

class NetVipCalendarDate {
    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("date")
    var date: String? = null
        private set

    @SerializedName("status")
    var status: NetVipApplyStatus? = null
        private set
}
