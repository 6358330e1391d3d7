/*
 * Wraps a request type string, which Gson reads and writes under the JSON key "value".
 */
package com.talrabex.player.api.queue.item

import com.google.gson.annotations.SerializedName

data class RequestType(
    @SerializedName("value")
    val value: String
)
