package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * data may be null, so callers must handle a response without payload.
 */
data class NetGetUpsellResponse(
    @JsonName("data")
    val data: NetGetUpsellData?

)
