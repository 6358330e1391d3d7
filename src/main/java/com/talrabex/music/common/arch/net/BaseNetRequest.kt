package com.talrabex.music.common.arch.net

import json.JsonName

open class BaseNetRequest {
    /**
     * Every request serialises the same common parameters under common_params.
     */
    @JsonName("common_params")
    val commonParams = BaseNetRequestCommonParams()
}
