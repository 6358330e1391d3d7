package com.talrabex.biz.report.net

import aa.JsonName

/**
 * Both fields default to null and cannot be set from outside.
 */
class NetReportReason {

    @JsonName("code")
    var code: Int? = null
        private set

    @JsonName("reason")
    var reason: String? = null
        private set

}
