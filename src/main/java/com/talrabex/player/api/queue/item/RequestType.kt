package com.talrabex.player.api.queue.item

import aa.c_2

/**
 * Data class: two instances with the same value are equal.
 */
data class RequestType(
    @c_2("value")
    val value: String
)
