/*
 * Maps string keys to condition strings read as they are from queue_condition_map, with no
 * parsing.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetInterceptConfig {
    @SerializedName("queue_condition_map")
    var queueConditionMap: Map<String, String>? = null
        private set
}
