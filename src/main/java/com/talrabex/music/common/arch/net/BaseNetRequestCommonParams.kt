package com.talrabex.music.common.arch.net

import json.JsonName

class BaseNetRequestCommonParams {

    /**
     * Copies the supplier's userId when this object is built; later changes to the supplier don't
     * reach it.
     */
    @JsonName("user_id")
    val userId: String = BaseNetRequestParamsSupplier.userId
}
