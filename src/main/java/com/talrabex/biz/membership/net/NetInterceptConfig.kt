package com.talrabex.biz.membership.net

import aa.c_2

internal class NetInterceptConfig {
    /**
     * Keys and values are plain strings, and nothing here parses the conditions.
     */
    @c_2("queue_condition_map")
    var queueConditionMap: Map<String, String>? = null
        private set
}
