package com.talrabex.biz.profile.tea

import annotations.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent

class TokenExpiredEvent : BaseEvent("token_expired_event") {
    @JsonName("token_expired_type")
    var expiredType: String? = null

    @JsonName("token_expired_reason")
    var tokenExpiredReason: String? = null

    /**
     * Milliseconds; by default, the time logTokenExpiredEvent was called.
     */
    @JsonName("token_expired_time")
    var tokenExpiredTime: Long? = null

    @JsonName("token_type")
    var tokenType: String? = null
}
