package com.bytedance.android.sdk.bdticketguard

import json.JsonName

/**
 * JSON keys match the property names; only cert is nullable.
 */
data class TicketData(
    @JsonName("type")
    val type: String,
    @JsonName("ticket")
    val ticket: String,
    @JsonName("ts_sign")
    val ts_sign: String,
    @JsonName("cert")
    val cert: String?
)
