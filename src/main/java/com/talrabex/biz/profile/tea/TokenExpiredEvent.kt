/*
 * Analytics event "token_expired_event" holding the expiry type, reason, time and token type.
 * ProfileEventLogger fills these fields as strings and a Long.
 */
package com.talrabex.biz.profile.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class TokenExpiredEvent : BaseEvent("token_expired_event") {
    @SerializedName("token_expired_type")
    var expiredType: String? = null

    @SerializedName("token_expired_reason")
    var tokenExpiredReason: String? = null

    /**
     * Gets the expiredTime passed to logTokenExpiredEvent, which defaults to the current epoch
     * milliseconds.
     */
    @SerializedName("token_expired_time")
    var tokenExpiredTime: Long? = null

    @SerializedName("token_type")
    var tokenType: String? = null
}
